/*
 * Binds one incidence record row to an IncidencesItemViewModel: five LiveData fields of the model
 * feed the text of four views and the visibility of four views through the app's binding adapters.
 * setViewModel and invalidateAll set dirty bits and request a rebind, and onFieldChange sets one
 * field bit when a registered LiveData reports a change. executeBindings then takes and clears the
 * bits, re-reads and re-registers only the LiveData whose mask matches, and calls the adapters
 * under those same masks. The constructor finds the seven views through mapBindings and ends with
 * invalidateAll, so the first pass binds every field.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public class ItemIncidenceRecordBindingImpl extends ItemIncidenceRecordBinding  {

    /**
     * Null because the layout includes no other binding layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 7 is the bindings array size: the root at 0, date at 1, tvDescription at 2, the new value's
     * title and value at 3 and 4, the old value's at 5 and 6. No view is tracked by id alone.
     */
    public ItemIncidenceRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemIncidenceRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five LiveData slots: 0 date, 1 description, 2 newValue, 3 oldValue, 4 valuesVisible.
        // These indexes must match the updateLiveDataRegistration calls and the onFieldChange
        // cases.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings found each view by its binding tag; once the references are held, the tags
        // are cleared.
        this.date.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNewValue.setTag(null);
        this.tvNewValueTitle.setTag(null);
        this.tvOldValue.setTag(null);
        this.tvOldValueTitle.setTag(null);
        // Links this binding to the root view, so DataBindingUtil can find this instance from that
        // view later.
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, which has already run here;
        // invalidateAll narrows it to 0x40, which still matches every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the "null" flag. It lies inside every mask, so a full invalidate rebinds
                // every view.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it here, so several calls before the next
        // pass share one rebind, with their bits ORed together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; executeBindings clears all of them at its start.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the viewModel variable id, the same id passed to notifyPropertyChanged below; any
        // other id returns false, and an object of the wrong type fails the cast.
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences.IncidencesItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences.IncidencesItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in every mask, so swapping the model re-reads and re-registers all five
            // LiveData.
            mDirtyFlags |= 0x20L;
        }
        // Reports a change of property 1, the @Bindable viewModel, to callbacks registered on this
        // binding; the rebind request follows separately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                // Only the MutableLiveData cast is checked at runtime, so a LiveData holding
                // another element type in a slot is not caught here.
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOldValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelValuesVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole LiveData value, sets the bit; any other fieldId
     * returns false and asks for no rebind. Example: a new date sets 0x1, and the next pass
     * matches only mask 0x61, so only the date view is refreshed.
     */
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValuesVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelValuesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits together under the lock means a change that arrives during
        // this pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null when the model is null or its getter returns null, and the
        // adapters below then receive null.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelValuesVisible = null;
        com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences.IncidencesItemViewModel viewModel = mViewModel;

        // Every mask below lies inside 0x7f, so this check only skips the block when no bit is
        // set. Example: after setViewModel alone the bits are 0x20, which all five masks contain,
        // so all five LiveData are re-read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = date 0x1 | viewModel 0x20 | null 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    // Runs even when the model is null, so slot 0 drops its observer on the
                    // previous model's LiveData; the same holds for the four calls below.
                    updateLiveDataRegistration(0, viewModelDate);
            }
            // 0x62 = description 0x2 | viewModel 0x20 | null 0x40.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(1, viewModelDescription);
            }
            // 0x64 = newValue 0x4 | viewModel 0x20 | null 0x40.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newValue
                        viewModelNewValue = viewModel.getNewValue();
                    }
                    updateLiveDataRegistration(2, viewModelNewValue);
            }
            // 0x68 = oldValue 0x8 | viewModel 0x20 | null 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldValue
                        viewModelOldValue = viewModel.getOldValue();
                    }
                    updateLiveDataRegistration(3, viewModelOldValue);
            }
            // 0x70 = valuesVisible 0x10 | viewModel 0x20 | null 0x40.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valuesVisible
                        viewModelValuesVisible = viewModel.getValuesVisible();
                    }
                    updateLiveDataRegistration(4, viewModelValuesVisible);
            }
        }
        // Each adapter call uses the same mask as the read above it, so it only runs when its
        // local was just refreshed.
        if ((dirtyFlags & 0x61L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.date, viewModelDate);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.tvDescription, viewModelDescription);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.tvNewValue, viewModelNewValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.tvOldValue, viewModelOldValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // One valuesVisible drives both values and their titles: configuration changes show
            // them, every other incidence hides them.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisibleG(this.tvNewValue, viewModelValuesVisible);
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisibleG(this.tvNewValueTitle, viewModelValuesVisible);
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisibleG(this.tvOldValue, viewModelValuesVisible);
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisibleG(this.tvOldValueTitle, viewModelValuesVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.date
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.newValue
        flag 3 (0x8L): viewModel.oldValue
        flag 4 (0x10L): viewModel.valuesVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
