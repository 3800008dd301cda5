/*
 * Shows the app module adapter of a TechnicalSupportViewModel in the appModuleList RecyclerView.
 * No LiveData or observable field is watched, so the adapter is read only after setViewModel or a
 * full invalidation. An adapter replaced inside the view model later does not reach the list
 * through this binding. The constructor takes its views from the array that mapBindings fills,
 * clears the list's and root's tags and ends with invalidateAll, so the first pass sets the
 * adapter.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;

/**
 * Binds the support modules adapter of TechnicalSupportViewModel to the module list. Dirty bits:
 * 0x1 means the view model changed and 0x2 means a full invalidation.
 */
public class ActivitySelectSupportBindingImpl extends ActivitySelectSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 (the root) and slot 1 (the RecyclerView) are found by tag; the other views by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The header views have ids but no expressions and take slots 2 to 4.
        sViewsWithIds.put(R.id.constraintLayout2, 2);
        sViewsWithIds.put(R.id.imageView8, 3);
        sViewsWithIds.put(R.id.tvTitleHome, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySelectSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot index in use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means onFieldChange is never asked to track anything; bindings[1] is the
        // module list.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The list and the root were found through their layout tags, and setting the tags to null
        // removes those markers once the views are held in fields.
        this.appModuleList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask in executeBindings, so the pass sets the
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
        // Only id 1, the viewModel variable, is accepted; a value of another type fails the cast.
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.support.TechnicalSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.support.TechnicalSupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is set after the field is written, so the pass that sees it reads the new
            // view model.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are copied and cleared under the lock the setter also takes, so a
            // setViewModel call during the pass leaves its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualario.technicalpremiummobile.ui.support.TechnicalSupportViewModel viewModel = mViewModel;
        com.qualario.technicalpremiummobile.model.appmodule.AppModuleListAdapter viewModelAppModuleListAdapter = null;

        // Either bit leads to the same work, since the adapter is the only bound value.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appModuleListAdapter
                    viewModelAppModuleListAdapter = viewModel.getAppModuleListAdapter();
                }


                // A null view model passes a null adapter to setAdapter.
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
