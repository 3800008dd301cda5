/*
 * Concrete binding for fragment_tpms. A static table maps view ids to slots in a 25-entry array;
 * the constructor lets mapBindings fill that array from the view tree and passes the slots to the
 * superclass in its parameter order. The only data bound is the RecyclerView adapter, read from
 * TPMSViewModel.getTpmsAdapter() and applied through BindingAdaptersKt.setAdapter. A dirty mask
 * records pending work: setViewModel sets bit 0 and invalidateAll sets bit 1. executeBindings
 * copies and clears the mask under this object's lock, then reapplies the adapter if either bit
 * was set.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms.TPMSViewModel;

public class FragmentTpmsBindingImpl extends FragmentTpmsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
     * RecyclerView) have no entry here; mapBindings finds those two views by their binding tags,
     * which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_topbar, 2);
        sViewsWithIds.put(R.id.ll_disconnect, 3);
        sViewsWithIds.put(R.id.iv_disconnect, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.btn_link_device_ican, 6);
        sViewsWithIds.put(R.id.button2, 7);
        sViewsWithIds.put(R.id.cl_online, 8);
        sViewsWithIds.put(R.id.tv_online_title, 9);
        sViewsWithIds.put(R.id.tv_online, 10);
        // The views in slots 11 and 12 reach the superclass as tvTPMSdata and tvTpms.
        sViewsWithIds.put(2131297922, 11);
        sViewsWithIds.put(2131297976, 12);
        sViewsWithIds.put(R.id.cl_firmware, 13);
        sViewsWithIds.put(R.id.tv_firmware_title, 14);
        // The view in slot 15 reaches the superclass as tvSoftDevice.
        sViewsWithIds.put(2131298066, 15);
        sViewsWithIds.put(R.id.cl_library, 16);
        sViewsWithIds.put(R.id.tv_lib_title, 17);
        // The view in slot 18 reaches the superclass as tvVersionapp.
        sViewsWithIds.put(2131298073, 18);
        sViewsWithIds.put(R.id.cl_bootloader, 19);
        sViewsWithIds.put(R.id.tv_bootlooader_title, 20);
        sViewsWithIds.put(R.id.tv_bootloader, 21);
        sViewsWithIds.put(R.id.cl_battery, 22);
        sViewsWithIds.put(R.id.tv_battery_title, 23);
        sViewsWithIds.put(R.id.tv_battery, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size 25 must be greater than the largest slot index used, which is 24; otherwise
     * mapBindings could not store that view.
     */
    public FragmentTpmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because this binding observes no fields. Each cast must match the view
     * type actually at that slot, or construction throws ClassCastException.
     */
    private FragmentTpmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 is the layout's root ConstraintLayout. It is kept here rather than in a public
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Ensures the first binding pass applies the adapter even when no view model has been set,
        // in which case null is passed.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x2 instead of OR-ing into it. Bit 1 alone is enough because
     * executeBindings tests both bits with 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setViewModel or invalidateAll until the next executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the view model; any other id returns false, telling the caller this binding has no
     * such variable. A non-TPMSViewModel value passed for id 1 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((TPMSViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set. That way, a binding pass started by the
     * rebind request reads the new model.
     */
    public void setViewModel(@Nullable TPMSViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 1, the view model, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Always false: no observable fields are tracked, so field changes never cause a rebind
     * through this path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and clearing the mask under the lock means a setViewModel that arrives during this
     * pass sets a fresh bit and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms.TPMSAdapter tpmsAdapter = null;
        // Reads the field once, so the null check and the getter call use the same reference.
        com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms.TPMSViewModel viewModel = mViewModel;

        // Example: after setViewModel(vm), the mask is 0x1, and 0x1 & 0x3 is nonzero, so the
        // adapter is read. With a null model, tpmsAdapter stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tpmsAdapter
                    tpmsAdapter = viewModel.getTpmsAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the same condition as the read above, so the adapter passed is the one just
            // read, or null.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.recyclerView, tpmsAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
