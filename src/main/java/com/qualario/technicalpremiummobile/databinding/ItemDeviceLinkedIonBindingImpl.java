/*
 * Fills the linked-device row from a DeviceItemViewModelIon. The constructor maps the inflated
 * tree into a five-slot array, passes the slots up to the parent, and calls invalidateAll for the
 * first pass. setViewModel, called directly or through setVariable with id 1, stores the model and
 * sets a dirty bit. executeBindings later takes and clears the bits under the lock, reads alias,
 * device id and type from the model, and writes them into three text views, leaving the delete
 * icon untouched.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.devicelistIon.DeviceItemViewModelIon;

public class ItemDeviceLinkedIonBindingImpl extends ItemDeviceLinkedIonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The delete icon is found by its id and put in slot 4; slots 0 to 3 are the root layout and
    // the three bound text views.
    sViewsWithIds.put(R.id.deleteLinkDevice, 4);
  }

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full refresh; starting at -1 makes the binding
   * count as pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemDeviceLinkedIonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemDeviceLinkedIonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields are registered, so onFieldChange has nothing to react to and
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.aliasHubAsociado.setTag(null);
    this.clItemDevices.setTag(null);
    this.serialNumber.setTag(null);
    this.typeDevices.setTag(null);
    // Tags the root so a later bind on this view finds this same binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces a pending 0x1, but both bits fall in the 0x3 mask of
        // executeBindings, so the refresh still happens.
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
      // Id 1 is the only one routed, to setViewModel; any other id returns false so the caller
      // knows this binding does not own it.
      if (1 == variableId) {
      setViewModel((DeviceItemViewModelIon) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DeviceItemViewModelIon ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Informs listeners of property 1 and schedules executeBindings rather than running it on the
    // spot.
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
    // Reading and clearing the flags in one locked step means a setViewModel arriving during the
    // rebind sets a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelAliasHubAsociado = null;
    java.lang.String viewModelIdDevice = null;
    java.lang.String viewModelTypeDevices = null;
    com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.devicelistIon.DeviceItemViewModelIon viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model the three strings stay null and are still written below, which empties
        // the text views.
        if (viewModel != null) {
          // read viewModel.aliasHubAsociado
          viewModelAliasHubAsociado = viewModel.getAliasHubAsociado();
          // read viewModel.idDevice
          viewModelIdDevice = viewModel.getIdDevice();
          // read viewModel.typeDevices
          viewModelTypeDevices = viewModel.getTypeDevices();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The adapter skips the write when the new text matches what the view already holds.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aliasHubAsociado, viewModelAliasHubAsociado);
      // The serialNumber view shows the model's device id.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumber, viewModelIdDevice);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeDevices, viewModelTypeDevices);
    }
  }
}
