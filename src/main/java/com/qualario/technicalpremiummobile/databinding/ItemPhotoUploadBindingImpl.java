/*
 * Implements the photo row binding. The constructor maps the inflated hierarchy into three slots,
 * then marks everything dirty and asks for a rebind. setViewModel, or setVariable with id 1,
 * stores the model, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits, then pushes the model's path into the image through setImagePath and its allowDeletion
 * flag into the delete button's visibility. mDirtyFlags is the state shared between the setters
 * and the rebind pass, so each access to it holds this object's monitor.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;

@SuppressWarnings("deprecation")
public class ItemPhotoUploadBindingImpl extends ItemPhotoUploadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Both views with ids (image, delete) carry expressions and are found through their binding
    // tags, so no view is looked up by id alone.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPhotoUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the ConstraintLayout root, 1 the image and 2 the delete button,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPhotoUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.delete.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x2, which executeBindings treats like a changed
                // model because both bits fall under its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.newinstallation.photoupload.adapter.PhotoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.newinstallation.photoupload.adapter.PhotoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Copying and resetting the flags in one locked step means a setter running during
            // this pass sets a fresh bit and causes another rebind instead of being lost. Example:
            // after construction and one setViewModel the copy is 0x3, and mDirtyFlags becomes 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPath = null;
        boolean viewModelAllowDeletion = false;
        int viewModelAllowDeletionViewVISIBLEViewGONE = 0;
        com.qualario.technicalpremiummobile.ui.newinstallation.photoupload.adapter.PhotoItemViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the path stays null and allowDeletion stays false, so the delete
            // button is set to GONE and setImagePath receives null.
            if (viewModel != null) {
                // read viewModel.path
                viewModelPath = viewModel.getPath();
                // read viewModel.allowDeletion
                viewModelAllowDeletion = viewModel.getAllowDeletion();
            }
            // read viewModel.allowDeletion ? View.VISIBLE : View.GONE
            viewModelAllowDeletionViewVISIBLEViewGONE = ((viewModelAllowDeletion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.delete.setVisibility(viewModelAllowDeletionViewVISIBLEViewGONE);
            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setImagePath(this.image, viewModelPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
