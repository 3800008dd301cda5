package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;

/**
 * Generated binding that keeps appModuleList's adapter in step with viewModel.appModuleListAdapter.
 */
public class ActivitySelectTypeDevicesBindingImpl extends ActivitySelectTypeDevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, in slots 2 to 7. Slot 0 is the root and slot
        // 1 the module list, which is found by its binding_1 tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMenuStart, 2);
        sViewsWithIds.put(R.id.linkFromMTiS, 3);
        sViewsWithIds.put(R.id.linkFromiON, 4);
        sViewsWithIds.put(R.id.linkFromiTS, 5);
        sViewsWithIds.put(R.id.linkFromiCan, 6);
        sViewsWithIds.put(R.id.textView45, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySelectTypeDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, indices 0 to 7, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySelectTypeDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the adapter is a plain property, so nothing observable is watched.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.appModuleList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set. It still falls inside mask 0x3, so the next pass rereads the
                // adapter.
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
        // 1: viewModel
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.HomeSelectDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.HomeSelectDevicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualario.technicalpremiummobile.ui.HomeSelectDevicesViewModel viewModel = mViewModel;
        com.qualario.technicalpremiummobile.model.appmodule.AppModuleListAdapter viewModelAppModuleListAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewModel the adapter stays null and null is passed to setAdapter.
                if (viewModel != null) {
                    // read viewModel.appModuleListAdapter
                    viewModelAppModuleListAdapter = viewModel.getAppModuleListAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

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
