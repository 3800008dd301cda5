/*
 * Concrete binding for item_temperature_record that feeds three LiveData values of a
 * HistoricItemViewModel into two text views. The date value drives the date view's text, isHour
 * drives the date view's background through setMutableBackgroundHour, and temp drives the
 * temperature view's text. Each LiveData sits in its own observation slot, so a change in one sets
 * only its own dirty bit, and executeBindings recomputes only the bindings whose masks contain
 * that bit. A new model or invalidateAll sets a bit shared by all three masks, which refreshes
 * every binding and re-registers each slot on the current model's LiveData.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public class ItemTemperatureRecordBindingImpl extends ItemTemperatureRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTemperatureRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: slot 0 is the root, slot 1 the date view and slot 2 the
        // temperature view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTemperatureRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed LiveData: slot 0 is date, 1 is isHour and 2 is
        // temp, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the three indexed views are cleared; setRootTag then stores this binding on the
        // root view.
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.temperature.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views reflect the model, or its absence, from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 falls in every mask used by executeBindings (0x19, 0x1a and 0x1c), so
                // it forces all three bindings; it also replaces the all-ones start value.
                mDirtyFlags = 0x10L;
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
        // Only id 1, the viewModel variable, is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic.HistoricItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic.HistoricItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is also in all three masks, so a new model causes every LiveData to be
            // re-read and each observer to move to the new one.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes, with localFieldId being the slot given to
        // updateLiveDataRegistration. LiveData changes only reach this method while the binding
        // has a lifecycle owner.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHour((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTemp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        // fieldId 0 means the observed object as a whole changed; returning true asks the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHour(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHour, int fieldId) {
        // Same pattern with bit 0x2, which only the isHour mask 0x1a contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTemp, int fieldId) {
        // Bit 0x4 is only in the temp mask 0x1c. For example, a new temp value gives 0x4 & 0x19 =
        // 0 and 0x4 & 0x1a = 0, so only the temperature view is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset under the lock, so updates that arrive during this pass
        // schedule another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsHour = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTemp = null;
        com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic.HistoricItemViewModel viewModel = mViewModel;
        java.lang.String viewModelDateGetValue = null;
        java.lang.String viewModelTempGetValue = null;
        java.lang.Boolean viewModelIsHourJavaLangObjectNull = null;

        // 0x1f is the union of all five bits; when none is set, nothing below runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the date bit 0x1, the model bit 0x8 and the invalidate bit 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    // Slot 0 is registered on the current date LiveData, replacing any earlier
                    // one. If the model or the LiveData is null, the slot ends up unobserved.
                    updateLiveDataRegistration(0, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
            }
            // 0x1a combines the isHour bit 0x2 with the model and invalidate bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHour
                        viewModelIsHour = viewModel.isHour();
                    }
                    updateLiveDataRegistration(1, viewModelIsHour);


                    if (viewModelIsHour != null) {
                        // read viewModel.isHour.getValue()
                        viewModelIsHourJavaLangObjectNull = viewModelIsHour.getValue();
                    }
            }
            // 0x1c combines the temp bit 0x4 with the model and invalidate bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temp
                        viewModelTemp = viewModel.getTemp();
                    }
                    updateLiveDataRegistration(2, viewModelTemp);


                    if (viewModelTemp != null) {
                        // read viewModel.temp.getValue()
                        viewModelTempGetValue = viewModelTemp.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapters receive the LiveData objects themselves, which may be null, rather than
            // their current values.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.date, viewModelDate);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // isHour styles the date view, not the temperature view.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableBackgroundHour(this.date, viewModelIsHour);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.temperature, viewModelTemp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.date
        flag 1 (0x2L): viewModel.isHour
        flag 2 (0x4L): viewModel.temp
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
