/*
 * Concrete binding for item_probes_renove that copies a DevicesTemperatureModel's serial number
 * and instant temperature into the serialNumber and tvTemp text views. setViewModel and
 * invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and reads the model once. No observable fields are tracked, so
 * changes made inside the model show up only after setViewModel or invalidateAll is called again.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;

@SuppressWarnings("deprecation")
public class ItemProbesRenoveBindingImpl extends ItemProbesRenoveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids of the seven views with no binding expression, mapped to fixed slots 3 to 9 in the
        // bindings array; slots 0 to 2 hold the root card, serialNumber and tvTemp.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_item_devices, 3);
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.ivITS, 5);
        sViewsWithIds.put(R.id.tvNumberAlias, 6);
        sViewsWithIds.put(R.id.textView6, 7);
        sViewsWithIds.put(R.id.textView114, 8);
        sViewsWithIds.put(R.id.imageView63, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemProbesRenoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot per indexed view, 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemProbesRenoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing in this layout is observed, which is why onFieldChange
        // returns false. The array slots here must follow the superclass constructor's parameter
        // order; for example, slot 9 becomes imageView63 and slot 5 becomes ivITS.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The three views that are not in sViewsWithIds have their tags cleared; setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.serialNumber.setTag(null);
        this.tvTemp.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 means everything is stale, and it replaces the
                // all-ones starting value of mDirtyFlags.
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
        // Id 1 is the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id is reported as not set.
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
            // Bit 0x1 marks the model as changed; executeBindings tests 0x3, so this bit and the
            // invalidate bit 0x2 trigger the same work.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks hear about the new model before the rebind is queued.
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
            // Snapshot and reset under the lock, so a flag set during binding starts a fresh pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSerialNumber = null;
        java.lang.String viewModelInstantTemp = null;
        com.qualario.technicalpremiummobile.model.common.DevicesTemperatureModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // read viewModel.serialNumber
            java.lang.String viewModelSerialNumber_ = null;
            // read viewModel.instantTemp
            java.lang.String viewModelInstantTemp_ = null;


            // With a null model both strings stay null, and null is passed to both text views.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSerialNumber_ = viewModel.getSerialNumber();
                viewModelInstantTemp_ = viewModel.getInstantTemp();
            }
            if (viewModelJavaLangObjectNull) {
                viewModelSerialNumber = viewModelSerialNumber_;
                viewModelInstantTemp = viewModelInstantTemp_;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setViewModel, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both
            // views are written from the values read above.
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
