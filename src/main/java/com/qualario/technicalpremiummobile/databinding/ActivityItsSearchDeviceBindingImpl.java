/*
 * Fills the device-search views from an ItsDevicesViewModel and keeps them current by tracking
 * what changed in a bit mask, mDirtyFlags. setViewModel and the LiveData callbacks reached through
 * onFieldChange only set bits and request a rebind. executeBindings later takes the mask, clears
 * it, and re-reads and re-applies just the values whose bits are set. Three LiveData slots are
 * re-registered during each pass so they follow whatever model is current: 0 for showLoading, 1
 * for deviceId and 2 for deviceAlias. Methods touch mDirtyFlags only inside synchronized(this).
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;

public class ActivityItsSearchDeviceBindingImpl extends ActivityItsSearchDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression get fixed slots 5 to 8 in the array mapBindings
        // returns, while slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_info, 5);
        sViewsWithIds.put(R.id.tvDeviceIdLabel, 6);
        sViewsWithIds.put(R.id.tvDeviceAliasLabel, 7);
        sViewsWithIds.put(R.id.ll_connect, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityItsSearchDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and collects nine views into the slot array that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityItsSearchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then marks root as
        // belonging to this binding.
        this.devicesList.setTag(null);
        this.livIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceAlias.setTag(null);
        this.tvDeviceId.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the views are filled even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask executeBindings checks, so it forces every read and
                // every view update; it replaces the all-ones starting value.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.qualario.technicalpremiummobile.ui.connection.its.search.ItsDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.connection.its.search.ItsDevicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is also in every mask of executeBindings, so a new model causes the adapter,
            // loading state, id and alias to be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; returning true asks
        // the base class to rebind.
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
        // Only fieldId 0 sets the bit; anything else leaves the flags alone and returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceAlias(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceAlias, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowLoading = null;
        int viewModelShowLoadingViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelDeviceIdGetValue = null;
        com.qualario.technicalpremiummobile.ui.connection.its.search.ItsDevicesViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceAlias = null;
        com.qualario.technicalpremiummobile.ui.connection.its.search.ItsDevicesAdapter viewModelDevicesAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceId = null;
        java.lang.String viewModelDeviceAliasGetValue = null;
        boolean viewModelShowLoadingGetValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x18 is the model bit plus the full-pass bit; the adapter is not LiveData, so
            // it is re-read only when the model itself changes or on a full pass.
            if ((dirtyFlags & 0x18L) != 0) {
                    // read viewModel.devicesAdapter
                    viewModelDevicesAdapter = (((dirtyFlags & 0x18L) != 0)) ? (viewModel!=null)?viewModel.getDevicesAdapter():null : null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.showLoading
                    viewModelShowLoading = (viewModel != null) ? viewModel.getShowLoading() : null;
                    // Moves the observer for slot 0 onto the current LiveData, or drops it when
                    // the value is null, so a replaced model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelShowLoading);


                    // read viewModel.showLoading.getValue()
                    viewModelShowLoadingGetValue = ViewDataBinding.safeUnbox(viewModelShowLoading!=null?viewModelShowLoading.getValue():null);
                if((dirtyFlags & 0x19L) != 0) {
                    // safeUnbox turns a null value into false, so an unset showLoading hides the
                    // indicator with INVISIBLE, which keeps its layout space, while true gives
                    // VISIBLE.
                    if(viewModelShowLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read safeUnbox(viewModel.showLoading.getValue()) ? (View.VISIBLE) : (View.INVISIBLE)
                viewModelShowLoadingViewVISIBLEViewINVISIBLE = ((viewModelShowLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.deviceId
                    viewModelDeviceId = (viewModel != null) ? viewModel.getDeviceId() : null;
                    updateLiveDataRegistration(1, viewModelDeviceId);
                    // A null model or LiveData leaves the text null, and that null is what gets
                    // applied to tvDeviceId.
                    if (viewModelDeviceId != null) {
                            // read viewModel.deviceId.getValue()
                            viewModelDeviceIdGetValue = viewModelDeviceId.getValue();
                    }


            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.deviceAlias
                    viewModelDeviceAlias = (viewModel != null) ? viewModel.getDeviceAlias() : null;
                    updateLiveDataRegistration(2, viewModelDeviceAlias);
                    if (viewModelDeviceAlias != null) {
                            // read viewModel.deviceAlias.getValue()
                            viewModelDeviceAliasGetValue = viewModelDeviceAlias.getValue();
                    }


          }
        }
        // Worked case: only deviceAlias emits, so dirtyFlags is 0x4; 0x4 & 0x1c is nonzero while
        // 0x4 & 0x18, 0x19 and 0x1a are zero, so only tvDeviceAlias gets new text.
        if ((dirtyFlags & 0x18L) != 0) {
            // BindingAdaptersKt.setAdapter receives null when there is no model.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.devicesList, viewModelDevicesAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.livIndicator.setVisibility(viewModelShowLoadingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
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
    flag mapping end*/
}
