/*
 * Concrete binding for the TPMS sensor layout. The constructor maps the view tree into an array of
 * slots, hands the typed views to the parent constructor, and marks everything dirty. setViewModel
 * and invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later snapshots and clears those bits, reads the adapter from the view model,
 * and pushes it into rvProbes through BindingAdaptersKt.setAdapter; that is the only view property
 * this class binds.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualario.technicalpremiummobile.R;

public class ActivityNewinstallationTpmsebssensorBindingImpl extends ActivityNewinstallationTpmsebssensorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here; they
        // hold the root and rvProbes, the two views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarNewInstallation, 2);
        sViewsWithIds.put(R.id.statusChangesNewInstallation, 3);
        sViewsWithIds.put(R.id.btnStartAsistant, 4);
        sViewsWithIds.put(R.id.textView188, 5);
        sViewsWithIds.put(R.id.switch11, 6);
        sViewsWithIds.put(R.id.textView189, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewinstallationTpmsebssensorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewinstallationTpmsebssensorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (bindings[3] != null) ? com.qualario.technicalpremiummobile.databinding.StatusNewInstallationBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (bindings[2] != null) ? com.qualario.technicalpremiummobile.databinding.ToolbarNewInstallationBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvProbes.setTag(null);
        setRootTag(root);
        // Sets the flag that forces a full first pass even before any view model is assigned.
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
        // Only variable id 1 is handled, by routing it to setViewModel. Any other id returns
        // false, so the caller can tell it was not consumed.
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.newinstallation.tpms.TpmsSensorCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.newinstallation.tpms.TpmsSensorCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 0. The lock keeps this update from racing with executeBindings, which
            // reads and clears the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together means a setViewModel that lands during this
            // pass sets its bit again and gets its own later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualario.technicalpremiummobile.ui.newinstallation.tpms.TpmsSensorCheckViewModel viewModel = mViewModel;
        com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms.TPMSAdapter viewModelTpmsAdapter = null;

        // 0x3 covers both the viewModel bit and the invalidateAll bit, so either one reloads the
        // adapter. With a null viewModel the adapter stays null and setAdapter receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tpmsAdapter
                    viewModelTpmsAdapter = viewModel.getTpmsAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.rvProbes, viewModelTpmsAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
