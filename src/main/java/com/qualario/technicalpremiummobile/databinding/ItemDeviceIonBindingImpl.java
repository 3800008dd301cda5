package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.connection.bases.search.IonDeviceItemViewModel;

/**
 * Binds a device list row to IonDeviceItemViewModel. Bits 0x1 to 0x10 belong to the five LiveData
 * fields, 0x20 marks a newly set model, and 0x40 a full invalidation.
 */
public class ItemDeviceIonBindingImpl extends ItemDeviceIonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view with an id also has a binding expression (icon shows the model's icon), so all
    // of them are found by their binding_N tags and none by id.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mContainer;

  @NonNull
  private final android.widget.TextView mboundView3;

  private long mDirtyFlags = -1L;

  public ItemDeviceIonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 view slots, bindings[0] through bindings[5]; icon is bindings[5].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemDeviceIonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 observer slots, matching ids 0 to 4 in onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 5
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        );
    this.deviceLocation.setTag(null);
    this.deviceName.setTag(null);
    this.icon.setTag(null);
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
      // 0x40 is in every mask (0x61, 0x62, 0x64, 0x68, 0x70), so all five fields are re-read and
      // re-registered.
      mDirtyFlags = 0x40L;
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
      setViewModel((IonDeviceItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable IonDeviceItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is also in every mask, so a new or null model re-fetches all five LiveData fields and
      // moves the observers.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers must match the updateLiveDataRegistration calls, or the casts below fail. Only
    // fieldId 0 in each handler marks a field dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLevelIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelDeviceIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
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

  private boolean onChangeViewModelDeviceIcon(
      androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDeviceIcon, int fieldId) {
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
    // Copy and clear under the lock, so changes made during this pass trigger another one rather
    // than being lost.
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
    java.lang.Integer viewModelDeviceIconGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDeviceIcon = null;
    IonDeviceItemViewModel viewModel = mViewModel;

    // 0x7f covers all seven flags. With none set, nothing is read or re-registered.
    if ((dirtyFlags & 0x7fL) != 0) {


      // 0x61 = full invalidation (0x40) | new model (0x20) | level icon changed (0x1). The blocks
      // below use their own field bit in the same way.
      if ((dirtyFlags & 0x61L) != 0) {


        if (viewModel != null) {
          // read viewModel.levelIcon
          viewModelLevelIcon = viewModel.getLevelIcon();
        }
        // Also runs with a null model, so the old LiveData loses its observer.
        updateLiveDataRegistration(0, viewModelLevelIcon);


        if (viewModelLevelIcon != null) {
          // read viewModel.levelIcon.getValue()
          viewModelLevelIconGet = viewModelLevelIcon.getValue();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {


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
      if ((dirtyFlags & 0x64L) != 0) {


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
      if ((dirtyFlags & 0x68L) != 0) {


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
      if ((dirtyFlags & 0x70L) != 0) {


        if (viewModel != null) {
          // read viewModel.deviceIcon
          viewModelDeviceIcon = viewModel.getDeviceIcon();
        }
        updateLiveDataRegistration(4, viewModelDeviceIcon);


        if (viewModelDeviceIcon != null) {
          // read viewModel.deviceIcon.getValue()
          viewModelDeviceIconGet = viewModelDeviceIcon.getValue();
        }
      }
    }
    // Adapters get the LiveData objects, which are null when no model is set.
    if ((dirtyFlags & 0x68L) != 0) {

      com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.deviceLocation, viewModelLocation);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.deviceName, viewModelName);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setMutableSrc(this.icon, viewModelDeviceIcon);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setMutableSrc(this.ivSignal, viewModelLevelIcon);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      // Connection state goes through setMutableVisibleG, not the setMutableVisible adapter.
      com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisibleG(this.mboundView3, viewModelConnected);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.levelIcon
      flag 1 (0x2L): viewModel.connected
      flag 2 (0x4L): viewModel.name
      flag 3 (0x8L): viewModel.location
      flag 4 (0x10L): viewModel.deviceIcon
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
  flag mapping end*/
}
