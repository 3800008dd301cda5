/*
 * Concrete binding that takes an adapter from a BaseDataViewModel and sets it on the probes
 * RecyclerView. Two mask bits drive it: bit 0 marks a new view model and bit 1 marks a full
 * invalidation. setViewModel or invalidateAll sets a bit and requests a rebind, and
 * executeBindings reads the adapter once and hands it to the setAdapter binding helper. No
 * LiveData is observed, so field changes never trigger a rebind here.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;

public class LayoutReviewdeviceBaseTempAndWetProbesBindingImpl extends LayoutReviewdeviceBaseTempAndWetProbesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions get slots 2 to 4; slot 0 is the root and slot 1 is
        // rvProbes.
        sViewsWithIds.put(R.id.imageView13, 2);
        sViewsWithIds.put(R.id.tvSondasTitle, 3);
        sViewsWithIds.put(R.id.clSondasInfo, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutReviewdeviceBaseTempAndWetProbesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutReviewdeviceBaseTempAndWetProbesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvProbes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough for a full pass, because the single mask 0x3 in
                // executeBindings includes it.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.reviewdevices.bases.BaseDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.reviewdevices.bases.BaseDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the model as replaced, so the next pass re-reads the adapter.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualario.technicalpremiummobile.ui.reviewdevices.bases.BaseDataViewModel viewModel = mViewModel;
        com.qualario.technicalpremiummobile.model.adapters.DevicesTempDataAdapter viewModelDevicesConnectedAdapter = null;

        // Either bit leads to one read. A null model leaves the adapter null, and that null is
        // still passed to setAdapter below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.devicesConnectedAdapter
                    viewModelDevicesConnectedAdapter = viewModel.getDevicesConnectedAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same 0x3 mask, so the adapter is reapplied on every pass that follows
            // a model change or an invalidation.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.rvProbes, viewModelDevicesConnectedAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
