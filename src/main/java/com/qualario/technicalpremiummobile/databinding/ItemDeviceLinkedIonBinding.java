/*
 * Gives callers typed access to the item_device_linked_ion layout: five final view references plus
 * a bindable DeviceItemViewModelIon, while a concrete subclass performs the text updates. An
 * instance comes either from inflating the layout through one of the static inflate overloads or
 * from wrapping an already inflated view with bind. Each overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to its longer form. After creation, setViewModel
 * is the entry point that schedules the views to be refreshed from the model.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.devicelistIon.DeviceItemViewModelIon;

public abstract class ItemDeviceLinkedIonBinding extends ViewDataBinding {
  @NonNull
  public final TextView aliasHubAsociado;

  @NonNull
  public final ConstraintLayout clItemDevices;

  @NonNull
  public final ImageView deleteLinkDevice;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView typeDevices;

  /**
   * Holds the model last passed to setViewModel and is returned by getViewModel; it stays null
   * until a model is set.
   */
  @Bindable
  protected DeviceItemViewModelIon mViewModel;

  /**
   * Called only from a subclass, which supplies the views it located in the inflated layout in
   * parameter order; the fields are final, so these references cannot change afterwards.
   */
  protected ItemDeviceLinkedIonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aliasHubAsociado, ConstraintLayout clItemDevices, ImageView deleteLinkDevice,
      TextView serialNumber, TextView typeDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliasHubAsociado = aliasHubAsociado;
    this.clItemDevices = clItemDevices;
    this.deleteLinkDevice = deleteLinkDevice;
    this.serialNumber = serialNumber;
    this.typeDevices = typeDevices;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable DeviceItemViewModelIon viewModel);

  @Nullable
  public DeviceItemViewModelIon getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated row is added to root; otherwise root, if not null, only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemDeviceLinkedIonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_device_linked_ion, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemDeviceLinkedIonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_device_linked_ion and returns the binding that belongs to its root
    // view.
    return ViewDataBinding.<ItemDeviceLinkedIonBinding>inflateInternal(inflater, R.layout.item_device_linked_ion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceLinkedIonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_device_linked_ion, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemDeviceLinkedIonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceLinkedIonBinding>inflateInternal(inflater, R.layout.item_device_linked_ion, null, false, component);
  }

  public static ItemDeviceLinkedIonBinding bind(@NonNull View view) {
    // Uses a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemDeviceLinkedIonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup match the view to this layout; the cast assumes the view
    // really came from item_device_linked_ion.
    return (ItemDeviceLinkedIonBinding)bind(component, view, R.layout.item_device_linked_ion);
  }
}
