/*
 * Binds the icold layout to its view model and keeps the device RecyclerView's adapter in step
 * with it. Construction maps the layout's views into an eight-slot array, hands them to the parent
 * class, clears the mapping tags and marks everything dirty. Setting a view model raises a dirty
 * bit and requests a rebind; executeBindings later takes and clears the bits under the instance
 * lock and, when a relevant bit is set, reads the adapter from the view model and passes it to
 * setAdapter.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;

public class ActivityNewinstallationIcoldBindingImpl extends ActivityNewinstallationIcoldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to array slots 2 to 7; slot 0 (the root layout) and slot 1 (the
        // RecyclerView) are not in this map, and both have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarNewInstallation, 2);
        sViewsWithIds.put(R.id.statusChangesNewInstallation, 3);
        sViewsWithIds.put(R.id.btnStartAsistant, 4);
        sViewsWithIds.put(R.id.clIcold, 5);
        sViewsWithIds.put(R.id.textView13, 6);
        sViewsWithIds.put(R.id.button, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewinstallationIcoldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indices 0 through 7 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewinstallationIcoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false; an empty include slot gives a null nested binding instead
        // of an exception.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (bindings[3] != null) ? StatusNewInstallationBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[6]
            , (bindings[2] != null) ? ToolbarNewInstallationBinding.bind((android.view.View) bindings[2]) : null
            );
        this.deviceListAdapteriCold.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2, so the first executeBindings applies the
        // adapter even before a view model is set, passing null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // unchanged, while a value of the wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.newinstallation.icold.TermografoNewInstallationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.newinstallation.icold.TermografoNewInstallationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is enough to trigger the adapter update, because executeBindings tests the
            // mask 0x3, which also covers the invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewModel arriving during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualario.technicalpremiummobile.ui.newinstallation.icold.TermografoNewInstallationViewModel viewModel = mViewModel;
        com.qualario.technicalpremiummobile.model.adapters.DevicesTempiColdDataAdapter devicesConnectedAdapterICold = null;

        // Example: flags 0x1 or 0x2 both pass, since 0x1 & 0x3 and 0x2 & 0x3 are non-zero; with no
        // bits set the RecyclerView is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.devicesConnectedAdapterICold
                    devicesConnectedAdapterICold = viewModel.getDevicesConnectedAdapterICold();
                }


                // A null view model, or one whose getter returns null, sends null to setAdapter.
                com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.deviceListAdapteriCold, devicesConnectedAdapterICold);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
