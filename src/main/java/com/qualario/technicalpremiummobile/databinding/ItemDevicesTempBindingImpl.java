/*
 * Fills a temperature device card from a DevicesTemperatureModel. The constructor maps the
 * inflated tree into an eleven-slot array, keeps the CardView root of slot 0 privately, hands the
 * other slots to the parent, and schedules the first pass. setViewModel, or setVariable with id 1,
 * stores the model and flags it dirty. executeBindings then reads serial number, battery level,
 * instant temperature and location, and writes them into four text views. The remaining six views
 * are only located and get no data here.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.model.common.DevicesTemperatureModel;

public class ItemDevicesTempBindingImpl extends ItemDevicesTempBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views without bound expressions are looked up by id into slots 5 to 10; slots 0 to 4 are the
    // card root and the four bound text views.
    sViewsWithIds.put(R.id.cl_item_devices, 5);
    sViewsWithIds.put(R.id.constraintLayout2, 6);
    sViewsWithIds.put(R.id.ivITS, 7);
    sViewsWithIds.put(R.id.textView6, 8);
    sViewsWithIds.put(R.id.imageView3, 9);
    sViewsWithIds.put(R.id.tvNumberAlias, 10);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  /**
   * 0x1 means a new model and 0x2 a full refresh; the initial -1 sets every bit so bindings are
   * pending from the start.
   */
  private long mDirtyFlags = -1L;

  public ItemDevicesTempBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemDevicesTempBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        );
    this.aliasHubAsociado.setTag(null);
    // Slot 0 is the root; its binding tag is cleared just like the tags of the bound text views.
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.serialNumber.setTag(null);
    this.tvBaterryLevel.setTag(null);
    this.tvTemp.setTag(null);
    setRootTag(root);
    // First refresh; with no model yet it writes null into the four text views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of ORing, yet any pending 0x1 is covered because the 0x3 mask in
        // executeBindings also accepts 0x2.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 1 is routed to setViewModel; any other id returns false so the caller knows this
      // binding does not own it.
      if (1 == variableId) {
      setViewModel((DevicesTemperatureModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DevicesTemperatureModel ViewModel) {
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
      // Taking and zeroing the flags under one lock ensures a model set during the pass leaves a
      // new bit and causes another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSerialNumber = null;
    java.lang.String viewModelLevelBattery = null;
    java.lang.String viewModelInstantTemp = null;
    com.qualario.technicalpremiummobile.model.common.DevicesTemperatureModel viewModel = mViewModel;
    java.lang.String viewModelLocation = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null model leaves all four strings null, and they are still written, emptying the
        // views.
        if (viewModel != null) {
          // read viewModel.serialNumber
          viewModelSerialNumber = viewModel.getSerialNumber();
          // read viewModel.levelBattery
          viewModelLevelBattery = viewModel.getLevelBattery();
          // read viewModel.instantTemp
          viewModelInstantTemp = viewModel.getInstantTemp();
          // read viewModel.location
          viewModelLocation = viewModel.getLocation();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The location is shown in the aliasHubAsociado view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aliasHubAsociado, viewModelLocation);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumber, viewModelSerialNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBaterryLevel, viewModelLevelBattery);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemp, viewModelInstantTemp);
    }
  }
}
