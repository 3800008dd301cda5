/*
 * Concrete binding for item_tpms that copies five LiveData strings from a TPMSItemViewModel into
 * the axle text view and four pressure text views. Changes are tracked in a bit mask: bits 0 to 4
 * mark one LiveData each, bit 5 marks a new view model and bit 6 marks a full invalidation.
 * setViewModel and the LiveData observers set bits and request a rebind. executeBindings then
 * takes a snapshot of the mask, reads and re-registers only the affected LiveData, and calls the
 * text and visibility adapters for only those views. The five observer slots used by
 * updateLiveDataRegistration match the localFieldId cases in onFieldChange.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.BR;
import com.qualario.technicalpremiummobile.R;

public class ItemTpmsBindingImpl extends ItemTpmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get slots 6 and 7 of the bindings array; slots 0
        // to 5 hold the root and the five bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.cl_center, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTpmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTpmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed LiveData slots (0 to 4). The array indexes here must match
        // the mapping: slot 1 is the axle view, 5 and 4 are the right-hand pressures, and 2 and 3
        // are the left-hand ones.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // The tag is cleared once the view has been located, so it is free for other use.
        this.ejeNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.presionDrc0.setTag(null);
        this.presionDrc1.setTag(null);
        this.presionIzq0.setTag(null);
        this.presionIzq1.setTag(null);
        // Links the root view to this binding so a later bind or lookup on the same root returns
        // this instance.
        setRootTag(root);
        // Schedules the first full pass; without it, nothing would be written to the views until
        // the model or a LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 6 is set, but every mask in executeBindings includes 0x40 (for example
                // 0x40 & 0x61 = 0x40), so every read and every view update runs.
                mDirtyFlags = 0x40L;
        }
        // Rebinding is deferred to the next frame through the base class, so several changes made
        // together collapse into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 (the view model) is accepted; any other id returns false so the
        // caller knows it was not handled.
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms.TPMSItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms.TPMSItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) appears in all five masks (0x61, 0x62, 0x64, 0x68, 0x70), so a new
            // model makes every LiveData be re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding that the view model property changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true makes the
        // base class request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPresionDr1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEje((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPresionDr0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPresionIzq1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPresionIzq0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPresionDr1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPresionDr1, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Only bit 0 is set, so the next pass
        // refreshes just the presionDrc1 view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEje(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEje, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresionDr0(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPresionDr0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresionIzq1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPresionIzq1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresionIzq0(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPresionIzq0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPresionDr1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEje = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPresionDr0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPresionIzq1 = null;
        com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms.TPMSItemViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPresionIzq0 = null;
        java.lang.String viewModelPresionDr1PresionDr1GetValue = null;
        java.lang.String viewModelEjeEjeGetValue = null;
        java.lang.String viewModelPresionDr0PresionDr0GetValue = null;
        java.lang.String viewModelPresionIzq1PresionIzq1GetValue = null;
        java.lang.String viewModelPresionIzq0PresionIzq0GetValue = null;

        // 0x7f covers all seven bits; with none of them set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0, bit 5 and bit 6, so this block runs when presionDr1 changed, the
            // model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presionDr1
                        viewModelPresionDr1 = viewModel.getPresionDr1();
                    }
                    // Re-registers slot 0 on the current LiveData, replacing any earlier one; with
                    // a null model the LiveData is null, so slot 0 stops observing.
                    updateLiveDataRegistration(0, viewModelPresionDr1);


                    // With no LiveData, the value stays null.
                    if (viewModelPresionDr1 != null) {
                        // read viewModel.presionDr1.getValue()
                        viewModelPresionDr1PresionDr1GetValue = viewModelPresionDr1.getValue();
                    }
            }
            // 0x62 covers bit 1 (eje) plus the model and invalidate bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eje
                        viewModelEje = viewModel.getEje();
                    }
                    updateLiveDataRegistration(1, viewModelEje);


                    if (viewModelEje != null) {
                        // read viewModel.eje.getValue()
                        viewModelEjeEjeGetValue = viewModelEje.getValue();
                    }
            }
            // 0x64 covers bit 2 (presionDr0) plus the model and invalidate bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presionDr0
                        viewModelPresionDr0 = viewModel.getPresionDr0();
                    }
                    updateLiveDataRegistration(2, viewModelPresionDr0);


                    if (viewModelPresionDr0 != null) {
                        // read viewModel.presionDr0.getValue()
                        viewModelPresionDr0PresionDr0GetValue = viewModelPresionDr0.getValue();
                    }
            }
            // 0x68 covers bit 3 (presionIzq1) plus the model and invalidate bits.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presionIzq1
                        viewModelPresionIzq1 = viewModel.getPresionIzq1();
                    }
                    updateLiveDataRegistration(3, viewModelPresionIzq1);


                    if (viewModelPresionIzq1 != null) {
                        // read viewModel.presionIzq1.getValue()
                        viewModelPresionIzq1PresionIzq1GetValue = viewModelPresionIzq1.getValue();
                    }
            }
            // 0x70 covers bit 4 (presionIzq0) plus the model and invalidate bits.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presionIzq0
                        viewModelPresionIzq0 = viewModel.getPresionIzq0();
                    }
                    updateLiveDataRegistration(4, viewModelPresionIzq0);


                    if (viewModelPresionIzq0 != null) {
                        // read viewModel.presionIzq0.getValue()
                        viewModelPresionIzq0PresionIzq0GetValue = viewModelPresionIzq0.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // The adapter is given the LiveData itself, not the extracted string, and may receive
            // null when no model is set. The axle view gets text only, with no visibility adapter.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.ejeNumber, viewModelEje);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The view updates use the same masks as the reads above, so a view is touched only
            // when its own LiveData was refreshed in this pass.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.presionDrc0, viewModelPresionDr0);
            // The visibility adapter receives the same LiveData as the text adapter, and the two
            // calls are made in this order.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisibilityString(this.presionDrc0, viewModelPresionDr0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.presionDrc1, viewModelPresionDr1);
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisibilityString(this.presionDrc1, viewModelPresionDr1);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.presionIzq0, viewModelPresionIzq0);
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisibilityString(this.presionIzq0, viewModelPresionIzq0);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.presionIzq1, viewModelPresionIzq1);
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisibilityString(this.presionIzq1, viewModelPresionIzq1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.presionDr1
        flag 1 (0x2L): viewModel.eje
        flag 2 (0x4L): viewModel.presionDr0
        flag 3 (0x8L): viewModel.presionIzq1
        flag 4 (0x10L): viewModel.presionIzq0
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
