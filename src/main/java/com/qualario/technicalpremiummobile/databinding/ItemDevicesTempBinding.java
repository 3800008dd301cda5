/*
 * Provides typed access to the item_devices_temp layout: ten final view references, among them
 * alias, serial number, battery level and temperature texts. It also holds a bindable
 * DevicesTemperatureModel that a concrete subclass turns into text. Instances come from the static
 * inflate overloads, which build the layout, or from bind, which wraps an existing view. Overloads
 * lacking a component argument pass DataBindingUtil.getDefaultComponent() to the longer forms.
 * setViewModel is how a caller supplies data and triggers a refresh.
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
import com.qualario.technicalpremiummobile.model.common.DevicesTemperatureModel;

public abstract class ItemDevicesTempBinding extends ViewDataBinding {
  @NonNull
  public final TextView aliasHubAsociado;

  @NonNull
  public final ConstraintLayout clItemDevices;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivITS;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvBaterryLevel;

  @NonNull
  public final TextView tvNumberAlias;

  @NonNull
  public final TextView tvTemp;

  /**
   * Last model passed to setViewModel, exposed by getViewModel; null until one is set.
   */
  @Bindable
  protected DevicesTemperatureModel mViewModel;

  /**
   * A subclass passes the located views in parameter order; because the fields are final, every
   * view reference is fixed for the life of the binding.
   */
  protected ItemDevicesTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aliasHubAsociado, ConstraintLayout clItemDevices, ConstraintLayout constraintLayout2,
      ImageView imageView3, ImageView ivITS, TextView serialNumber, TextView textView6,
      TextView tvBaterryLevel, TextView tvNumberAlias, TextView tvTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliasHubAsociado = aliasHubAsociado;
    this.clItemDevices = clItemDevices;
    this.constraintLayout2 = constraintLayout2;
    this.imageView3 = imageView3;
    this.ivITS = ivITS;
    this.serialNumber = serialNumber;
    this.textView6 = textView6;
    this.tvBaterryLevel = tvBaterryLevel;
    this.tvNumberAlias = tvNumberAlias;
    this.tvTemp = tvTemp;
  }

  /**
   * Left to the subclass, which stores the model, marks it changed and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DevicesTemperatureModel viewModel);

  @Nullable
  public DevicesTemperatureModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDevicesTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_devices_temp, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemDevicesTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_devices_temp and hands back the binding of its root view.
    return ViewDataBinding.<ItemDevicesTempBinding>inflateInternal(inflater, R.layout.item_devices_temp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevicesTempBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_devices_temp, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemDevicesTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDevicesTempBinding>inflateInternal(inflater, R.layout.item_devices_temp, null, false, component);
  }

  public static ItemDevicesTempBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_devices_temp rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemDevicesTempBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view that came from item_devices_temp.
    return (ItemDevicesTempBinding)bind(component, view, R.layout.item_devices_temp);
  }
}
