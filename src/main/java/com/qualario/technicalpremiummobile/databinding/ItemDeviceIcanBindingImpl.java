/*
 * Binds a device list row to an IcanDeviceItemViewModel with four MutableLiveData properties:
 * level icon, connected flag, name and location. A new view model or a LiveData update ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then clears the bits under the lock,
 * re-reads and re-registers only the dirty LiveData, and passes each one to a binding adapter for
 * its view.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.connection.ican.search.IcanDeviceItemViewModel;

public class ItemDeviceIcanBindingImpl extends ItemDeviceIcanBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The icon view has no binding expression, so it is found by its id and stored at index 5
    // instead of by a binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mContainer;

  /**
   * Holds the TextView at binding index 3; its visibility follows the connected LiveData.
   */
  @NonNull
  private final android.widget.TextView mboundView3;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x20.
   */
  private long mDirtyFlags = -1L;

  public ItemDeviceIcanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Of the six slots, indices 0–4 come from binding tags and index 5 comes from the id lookup
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemDeviceIcanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 local fields match LiveData slots 0–3.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        );
    this.deviceLocation.setTag(null);
    this.deviceName.setTag(null);
    // icon is left alone here, because it was found by id through sViewsWithIds rather than by a
    // binding tag.
    this.ivSignal.setTag(null);
    this.mContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the full-refresh bit; every mask in executeBindings includes it, so this one bit
      // reaches every view.
      mDirtyFlags = 0x20L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 1 is the id of the viewModel variable
    if (1 == variableId) {
      setViewModel((IcanDeviceItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable IcanDeviceItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 makes executeBindings fetch all four LiveData again from the new view model.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0–3 match the updateLiveDataRegistration calls and bits 0x1–0x8; each handler below
    // reacts only to fieldId 0 and returns false otherwise.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLevelIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLevelIcon(
      androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLevelIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelConnected(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConnected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelName(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLocation(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLocation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so updates that arrive during the pass set
    // new bits and cause another rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelNameGet = null;
    java.lang.Integer viewModelLevelIconGet = null;
    java.lang.Boolean viewModelConnectedGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLevelIcon = null;
    java.lang.String viewModelLocationGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocation = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConnected = null;
    IcanDeviceItemViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3fL) != 0) {


      // Each mask adds 0x30, the view-model and full-refresh bits, to the field's own bit.
      // Example: a new name value gives dirtyFlags 0x4, which matches only 0x34, so only the name
      // is re-read and deviceName updated.
      if ((dirtyFlags & 0x31L) != 0) {


        if (viewModel != null) {
          // read viewModel.levelIcon
          viewModelLevelIcon = viewModel.getLevelIcon();
        }
        // Registering the current LiveData moves the slot 0 observer to it; a null view model
        // passes null and leaves the slot unobserved.
        updateLiveDataRegistration(0, viewModelLevelIcon);


        if (viewModelLevelIcon != null) {
          // read viewModel.levelIcon.getValue()
          viewModelLevelIconGet = viewModelLevelIcon.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {


        if (viewModel != null) {
          // read viewModel.connected
          viewModelConnected = viewModel.getConnected();
        }
        updateLiveDataRegistration(1, viewModelConnected);


        if (viewModelConnected != null) {
          // read viewModel.connected.getValue()
          viewModelConnectedGet = viewModelConnected.getValue();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {


        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.getName();
        }
        updateLiveDataRegistration(2, viewModelName);


        if (viewModelName != null) {
          // read viewModel.name.getValue()
          viewModelNameGet = viewModelName.getValue();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {


        if (viewModel != null) {
          // read viewModel.location
          viewModelLocation = viewModel.getLocation();
        }
        updateLiveDataRegistration(3, viewModelLocation);


        if (viewModelLocation != null) {
          // read viewModel.location.getValue()
          viewModelLocationGet = viewModelLocation.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {

      com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.deviceLocation, viewModelLocation);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.deviceName, viewModelName);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setMutableSrc(this.ivSignal, viewModelLevelIcon);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // The connected flag reaches mboundView3 through setMutableVisibleG rather than
      // setMutableVisible.
      com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisibleG(this.mboundView3, viewModelConnected);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.levelIcon
      flag 1 (0x2L): viewModel.connected
      flag 2 (0x4L): viewModel.name
      flag 3 (0x8L): viewModel.location
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
}
