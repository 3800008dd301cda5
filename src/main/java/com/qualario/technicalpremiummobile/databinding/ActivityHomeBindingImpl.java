/*
 * Binds the home layout to its view model through the data binding runtime. The public constructor
 * runs mapBindings over the inflated tree to fill a 32-slot array. The private constructor hands
 * slots 1 to 31 to the base class, keeps slot 0 as the root, and invalidateAll queues the first
 * pass. setViewModel and invalidateAll only set dirty bits and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock and, when either is set, passes the
 * model's appModuleListAdapter to the list through BindingAdaptersKt.setAdapter.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesViewModel;

/**
 * Binds viewModel.appModuleListAdapter to appModuleList. Dirty bits: 0x1 a new view model, 0x2 a
 * full invalidation; no observable fields are watched.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; a view absent here is found by its
     * binding tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 1 are the bound views, found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings[] indexes in the private constructor, or the
        // base class would receive the wrong view for a field.
        sViewsWithIds.put(R.id.btnResetDevice, 2);
        sViewsWithIds.put(R.id.button13, 3);
        sViewsWithIds.put(R.id.clLoadingData, 4);
        sViewsWithIds.put(R.id.imageView45, 5);
        sViewsWithIds.put(R.id.imageView49, 6);
        sViewsWithIds.put(R.id.ivAGSServer, 7);
        sViewsWithIds.put(R.id.ivApp, 8);
        sViewsWithIds.put(R.id.ivBootloaderHub, 9);
        sViewsWithIds.put(R.id.ivHub, 10);
        sViewsWithIds.put(R.id.ivLib, 11);
        sViewsWithIds.put(R.id.progressAGSServer, 12);
        sViewsWithIds.put(R.id.progressVersionApp, 13);
        sViewsWithIds.put(R.id.progressVersionHubBootloader, 14);
        sViewsWithIds.put(R.id.progressVersionLib, 15);
        sViewsWithIds.put(R.id.progresVersionHub, 16);
        sViewsWithIds.put(R.id.textView129, 17);
        sViewsWithIds.put(R.id.textView132, 18);
        sViewsWithIds.put(R.id.textView133, 19);
        sViewsWithIds.put(R.id.textView134, 20);
        sViewsWithIds.put(R.id.textView135, 21);
        sViewsWithIds.put(R.id.textView136, 22);
        sViewsWithIds.put(R.id.textView137, 23);
        sViewsWithIds.put(R.id.textView140, 24);
        sViewsWithIds.put(R.id.textView141, 25);
        sViewsWithIds.put(R.id.tvStatusServer, 26);
        sViewsWithIds.put(R.id.tvTitleHome, 27);
        sViewsWithIds.put(R.id.tvVersionApp, 28);
        sViewsWithIds.put(R.id.tvVersionAppHub, 29);
        sViewsWithIds.put(R.id.tvVersionBootloaderHub, 30);
        sViewsWithIds.put(R.id.tvVersionLibrary, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root at 0, the list at 1 and the id-mapped views at 2 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no LiveData or observable is registered. The casts follow
        // the slot numbers set in the static block.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find the root and the list, now that
        // they are mapped.
        this.mboundView0.setTag(null);
        this.appModuleList.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Queues the first pass. If no model has been set by then, the list receives a null
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x2 alone already passes the 0x3 mask, so no pending
                // work is lost.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it on the spot, so several changes collapse
        // into one pass.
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
        // 1 is the id of the viewModel variable (BR.viewModel).
        if (1 == variableId) {
            setViewModel((OptionsMenuDevicesViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OptionsMenuDevicesViewModel ViewModel) {
        // Stored before the bit is set, so the pass that the bit triggers reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners that variable 1, the view model, has changed.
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
        // Snapshotting and zeroing the flags under the lock keeps any bits set while bindings run
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionsMenuDevicesViewModel viewModel = mViewModel;
        com.qualario.technicalpremiummobile.model.appmodule.AppModuleListAdapter viewModelAppModuleListAdapter = null;

        // 0x3 covers both bits, so a new model and a full invalidation each re-read the adapter.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appModuleListAdapter
                    viewModelAppModuleListAdapter = viewModel.getAppModuleListAdapter();
                }
        }
        // A null view model gives null adapters, which are still passed on.
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass that has a dirty bit, even when the adapter is the same object as
            // before.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.appModuleList, viewModelAppModuleListAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
