/*
 * Drives the iON and MTi-S search screen's views from a BaseDevicesViewModel. A call to
 * setViewModel, or a change reported by one of three watched LiveData values, sets a bit in
 * mDirtyFlags and asks for a rebind. Later, executeBindings takes and clears the bits under a
 * lock. It re-registers the LiveData in observer slots 0 to 2 and writes only the views whose
 * masks hit the taken bits. The constructor ends with invalidateAll, so the first pass fills every
 * bound view.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualario.technicalpremiummobile.R;

/**
 * Binds a BaseDevicesViewModel to the iON and MTi-S search screen: the device list adapter, the
 * loading indicator's visibility, and the device id and alias texts. Each bit in mDirtyFlags marks one
 * input that has changed, and only the expressions that depend on a set bit are re-read.
 */
public class ActivityIonSearchDeviceBindingImpl extends ActivityIonSearchDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // These views have an id but no binding expression. The value is each view's slot in the
        // array that mapBindings fills. Slot 0 is the root and slots 1 to 4 are the bound views.
        // The scan button, ivStartScand, is found by id in slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_info, 5);
        sViewsWithIds.put(R.id.tvDeviceIdLabel, 6);
        sViewsWithIds.put(R.id.tvDeviceAliasLabel, 7);
        sViewsWithIds.put(R.id.ll_connect, 8);
        sViewsWithIds.put(R.id.ivStartScand, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and fills a 10-slot array with the views it finds, which the
     * private constructor then casts.
     */
    public ActivityIonSearchDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, covering slots 0 to 9. It must exceed the highest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityIonSearchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots: 0 for showLoading, 1 for deviceId and 2 for
        // deviceAlias. Slots 1 to 4 of bindings hold tvDeviceId, tvDeviceAlias, livIndicator and
        // devicesList.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The bound views were found through their layout tags, and setting the tags to null
        // removes those markers once the views are held in fields.
        this.devicesList.setTag(null);
        this.livIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceAlias.setTag(null);
        this.tvDeviceId.setTag(null);
        // Stores this binding on the root view so a later bind call on the same root can find it.
        setRootTag(root);
        // Sets bit 0x10, and every mask in executeBindings (0x18, 0x19, 0x1a, 0x1c) contains it,
        // so the first pass reads all inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x10 already selects every expression
                // and makes the other bits redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set from another thread, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the viewModel variable. Any other id returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.connection.bases.search.BaseDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.connection.bases.search.BaseDevicesViewModel ViewModel) {
        // The field is written before the bit is set, so a pass that sees bit 0x8 also reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Reports property 1 as changed to listeners on this binding, and the rebind request then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the same slot number given to updateLiveDataRegistration in
        // executeBindings; an unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceAlias((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading, int fieldId) {
        // For LiveData, fieldId 0 stands for a change of the whole value. Returning true tells the
        // base class to request a rebind, and other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDeviceId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDeviceAlias(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceAlias, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during the pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceIdGetValue = null;
        boolean viewModelShowLoadingInt0Visible0Gone4 = false;
        int viewModelShowLoadingInt0Visible0Gone4Int = 0;
        com.qualario.technicalpremiummobile.ui.connection.bases.search.BaseDevicesViewModel viewModel = mViewModel;
        com.qualario.technicalpremiummobile.ui.connection.bases.search.IonDevicesAdapter viewModelDevicesAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceAlias = null;
        java.lang.String viewModelDeviceAliasGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceId = null;

        // 0x1f covers bits 0 to 4, every bit that can be set outside this method; 0x20 and 0x40
        // are only ever set in the local copy below.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 is view model or full refresh: the adapter is not LiveData, so a LiveData
            // change alone does not re-read it.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDevicesAdapter()
                        viewModelDevicesAdapter = viewModel.getDevicesAdapter();
                    }
            }
            // 0x19 adds bit 0x1, so a showLoading change re-reads its value without re-reading the
            // adapter or the texts.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getShowLoading()
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // This runs even when viewModelShowLoading is null. Slot 0 then stops watching
                    // the old LiveData, so a swapped-out view model no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelShowLoading);


                    // safeUnbox turns a null Boolean into false, so an unset showLoading counts as
                    // not loading.
                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.getValue()
                        viewModelShowLoadingInt0Visible0Gone4 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoading.getValue());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    // Bits 0x40 and 0x20 record which branch was taken, true or false, in the
                    // local copy only.
                    if(viewModelShowLoadingInt0Visible0Gone4) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.showLoading.int0Visible0Gone4
                    viewModelShowLoadingInt0Visible0Gone4Int = ((viewModelShowLoadingInt0Visible0Gone4) ? (0) : (4));
            }
            // 0x1a is deviceId (0x2), view model (0x8) or full refresh (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeviceId()
                        viewModelDeviceId = viewModel.getDeviceId();
                    }
                    // Same slot rule as showLoading: slot 1 always follows the current deviceId
                    // LiveData, or none when it is null.
                    updateLiveDataRegistration(1, viewModelDeviceId);


                    if (viewModelDeviceId != null) {
                        // read viewModel.deviceId.getValue()
                        viewModelDeviceIdGetValue = viewModelDeviceId.getValue();
                    }
            }
            // 0x1c is deviceAlias (0x4), view model (0x8) or full refresh (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeviceAlias()
                        viewModelDeviceAlias = viewModel.getDeviceAlias();
                    }
                    updateLiveDataRegistration(2, viewModelDeviceAlias);


                    if (viewModelDeviceAlias != null) {
                        // read viewModel.deviceAlias.getValue()
                        viewModelDeviceAliasGetValue = viewModelDeviceAlias.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When the view model is null, the adapter passed here is null too.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.devicesList, viewModelDevicesAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // 0 is View.VISIBLE and 4 is View.INVISIBLE. For example, a showLoading value of false
            // or null gives 4, and the indicator is hidden but keeps its space in the layout.
            this.livIndicator.setVisibility(viewModelShowLoadingInt0Visible0Gone4Int);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null alias, as with no view model or an unset LiveData, leaves the view showing no
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceAlias, viewModelDeviceAliasGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceId, viewModelDeviceIdGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel.deviceId
        flag 2 (0x4L): viewModel.deviceAlias
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.showLoading.int0Visible0Gone4
        flag 6 (0x40L): viewModel.showLoading.int0Visible0Gone4
    flag mapping end*/
}
