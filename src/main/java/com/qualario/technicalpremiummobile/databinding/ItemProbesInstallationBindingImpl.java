/*
 * Implements the probe row binding. The constructor maps six slots, clears the binding tags of the
 * three views that carry them, and requests a first rebind. setViewModel, or setVariable with id
 * 1, stores the model and sets the model bit. executeBindings then copies and clears the bits
 * under the lock and writes the model's serial number and instant temperature into serialNumber
 * and tvTemp. The other three views are found through the id table and take nothing from the
 * model.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;

@SuppressWarnings("deprecation")
public class ItemProbesInstallationBindingImpl extends ItemProbesInstallationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expression; slots 1 and 2 carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivITS, 3);
        sViewsWithIds.put(R.id.tvNumberAlias, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemProbesInstallationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 2 are the root, serialNumber and tvTemp, found through binding tags; slots 3
        // to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemProbesInstallationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serialNumber.setTag(null);
        this.tvTemp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x2. It falls under the 0x3 mask in
                // executeBindings, so a full invalidate refreshes both texts just as a new model
                // does.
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
            setViewModel((com.qualario.technicalpremiummobile.model.common.DevicesTemperatureModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.model.common.DevicesTemperatureModel ViewModel) {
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
            // Reading and resetting together under the monitor means a setter racing this pass
            // leaves a new bit set and triggers another rebind. Example: the initial 0x2 plus a
            // setViewModel gives 0x3 here, and mDirtyFlags drops to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSerialNumber = null;
        java.lang.String viewModelInstantTemp = null;
        com.qualario.technicalpremiummobile.model.common.DevicesTemperatureModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves both strings null, and both TextViews are still set, so clearing
            // the model also clears the texts.
            if (viewModel != null) {
                viewModelSerialNumber = viewModel.getSerialNumber();
                viewModelInstantTemp = viewModel.getInstantTemp();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumber, viewModelSerialNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemp, viewModelInstantTemp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
