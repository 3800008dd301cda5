/*
 * Fills a cold-temperature device card from a DevicesiColdTemperatureModel. The constructor maps
 * the inflated tree into a seven-slot array, keeps the CardView root of slot 0 itself, passes the
 * rest to the parent, and schedules the first pass. setViewModel, or setVariable with id 1, stores
 * the model and sets a dirty bit. executeBindings then reads the alias and instant temperature and
 * writes them into two text views, while the other four views are only located.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.model.mtis.DevicesiColdTemperatureModel;

public class ItemIcoldDevicesTempBindingImpl extends ItemIcoldDevicesTempBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Id-only views fill slots 3 to 6; slots 0 to 2 are the card root, the alias text and the
    // temperature text.
    sViewsWithIds.put(R.id.cl_item_devices, 3);
    sViewsWithIds.put(R.id.constraintLayout2, 4);
    sViewsWithIds.put(R.id.ivITS, 5);
    sViewsWithIds.put(R.id.textView6, 6);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  /**
   * 0x1 marks a new model and 0x2 a full refresh; starting at -1 keeps every bit set until
   * invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemIcoldDevicesTempBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemIcoldDevicesTempBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    this.aliasHubAsociado.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTemp.setTag(null);
    setRootTag(root);
    // Starts the first refresh, which with no model yet writes null into both text views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing a pending 0x1 is harmless because 0x2 also passes the 0x3 mask.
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
      if (1 == variableId) {
      setViewModel((DevicesiColdTemperatureModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DevicesiColdTemperatureModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of property 1 that the model changed, then schedules executeBindings for
    // later instead of running it now.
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
      // Read-and-clear under the lock so a model set during this pass leaves a fresh bit for
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelInstantTemp = null;
    java.lang.String viewModelAlias = null;
    com.qualario.technicalpremiummobile.model.mtis.DevicesiColdTemperatureModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // If the model is null both strings stay null and the two views are emptied.
        if (viewModel != null) {
          // read viewModel.instantTemp
          viewModelInstantTemp = viewModel.getInstantTemp();
          // read viewModel.alias
          viewModelAlias = viewModel.getAlias();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aliasHubAsociado, viewModelAlias);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemp, viewModelInstantTemp);
    }
  }
}
