/*
 * Concrete data binding for this activity's layout. It maps the views by tag and id, hands each
 * one to the abstract base, and on rebind puts the RenoveTermotelViewModel's two
 * ProbesRenoveAdapter instances into the two recycler views. setViewModel, or setVariable with id
 * 1, stores the model, sets dirty bit 0x1 and schedules a rebind. invalidateAll sets bit 0x2.
 * executeBindings then takes and clears the bits under the lock, and if either bit is set it reads
 * both adapters and passes them to the setAdapter binding adapter. No field is observed, so a
 * change inside the model reaches the views only through another setViewModel or invalidateAll.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.renove.mti.termotel.RenoveTermotelViewModel;

/**
 * Binds the server probes adapter to rvDataRenoveServerMtiS and the device probes adapter to
 * rvDataRenoveMtiS. Dirty bits: 0x1 a new view model, 0x2 a full invalidation.
 */
public class ActivityRenoveMtiSactivityBindingImpl extends ActivityRenoveMtiSactivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 2 are the bound views, found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression take slots 3 to 14, and mapBindings
        // stores each one at its slot so the constructor can pass it to the base.
        sViewsWithIds.put(R.id.button16, 3);
        sViewsWithIds.put(R.id.constraintLayout48, 4);
        sViewsWithIds.put(R.id.constraintLayout49, 5);
        sViewsWithIds.put(R.id.constraintLayout50, 6);
        sViewsWithIds.put(R.id.constraintLayout52, 7);
        sViewsWithIds.put(R.id.imageView67, 8);
        sViewsWithIds.put(R.id.textView205, 9);
        sViewsWithIds.put(R.id.textView210, 10);
        sViewsWithIds.put(R.id.textView214, 11);
        sViewsWithIds.put(R.id.textView216, 12);
        sViewsWithIds.put(R.id.toolbarRenoveInstallation, 13);
        sViewsWithIds.put(R.id.tvDateServerRenoveMTi, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRenoveMtiSactivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, covering slots 0 to 14, which matches the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRenoveMtiSactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout registers no LiveData. Slot 13 holds the
        // included toolbar's root view, which is wrapped in its own binding, or null when
        // mapBindings found no view there.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (bindings[13] != null) ? ToolbarRenoveInstallationBinding.bind((View) bindings[13]) : null
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags are no longer needed once mapBindings has run, so they are cleared, and
        // setRootTag then stores this binding on the root view so it can be found from that view
        // later.
        this.mboundView0.setTag(null);
        this.rvDataRenoveServerMtiS.setTag(null);
        this.rvDataRenoveMtiS.setTag(null);
        setRootTag(root);
        // The first rebind is scheduled here with bit 0x2, so both adapters are set even before a
        // view model arrives, both null at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending 0x1, and nothing is lost because
                // either bit triggers the same full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // again after each setViewModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable (BR.viewModel).
        if (1 == variableId) {
            setViewModel((RenoveTermotelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RenoveTermotelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2. Either bit makes executeBindings read both adapters again,
            // even when the same model is set a second time.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same variable id that setVariable accepts, so listeners on the viewModel
        // property are told it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setViewModel that runs during this pass
            // leaves its bit for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RenoveTermotelViewModel viewModel = mViewModel;
        com.qualario.technicalpremiummobile.model.adapters.ProbesRenoveAdapter viewModelDevicesConnectedFromServerAdapter = null;
        com.qualario.technicalpremiummobile.model.adapters.ProbesRenoveAdapter viewModelDevicesConnectedFromDeviceAdapter = null;

        // Mask 0x3 covers both bits. For example, a new model alone gives 0x1 & 0x3 = 0x1, which
        // is non-zero, so both adapters are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.devicesConnectedFromServerAdapter
                    viewModelDevicesConnectedFromServerAdapter = viewModel.getDevicesConnectedFromServerAdapter();
                    // read viewModel.devicesConnectedFromDeviceAdapter
                    viewModelDevicesConnectedFromDeviceAdapter = viewModel.getDevicesConnectedFromDeviceAdapter();
                }
        }
        // A null view model gives null adapters, which are still passed on.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both recycler views are updated together, since one mask drives both calls.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.rvDataRenoveServerMtiS, viewModelDevicesConnectedFromServerAdapter);
            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.rvDataRenoveMtiS, viewModelDevicesConnectedFromDeviceAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
