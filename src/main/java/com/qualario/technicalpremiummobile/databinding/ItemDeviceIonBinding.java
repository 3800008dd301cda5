/*
 * Declares the typed handle for one row of layout item_device_ion: the location and name texts,
 * the device icon, the signal icon and the IonDeviceItemViewModel variable. All inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or bind with R.layout.item_device_ion,
 * using the default component when none is given. ItemDeviceIonBindingImpl passes the views and an
 * observer count of 5 into the protected constructor and implements setViewModel, which marks all
 * five LiveData fields dirty so the row is redrawn from the new model.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.connection.bases.search.IonDeviceItemViewModel;

/**
 * Base type for the item_device_ion layout. It exposes the four views that have ids and holds the
 * view model variable; the concrete subclass implements setViewModel.
 */
public abstract class ItemDeviceIonBinding extends ViewDataBinding {
  /**
   * Shows viewModel.location through setMutableText. It is rebound when that LiveData fires (flag
   * 0x8), when the model is replaced or on full invalidation.
   */
  @NonNull
  public final TextView deviceLocation;

  @NonNull
  public final TextView deviceName;

  /**
   * Fed from viewModel.deviceIcon through setMutableSrc.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Fed from viewModel.levelIcon through setMutableSrc.
   */
  @NonNull
  public final ImageView ivSignal;

  @Bindable
  protected IonDeviceItemViewModel mViewModel;

  /**
   * The Impl passes deviceName as bindings[1] and deviceLocation as bindings[2], so argument order
   * differs from slot order.
   */
  protected ItemDeviceIonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceLocation, TextView deviceName, ImageView icon, ImageView ivSignal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceLocation = deviceLocation;
    this.deviceName = deviceName;
    this.icon = icon;
    this.ivSignal = ivSignal;
  }

  /**
   * A null model makes the Impl register null for all five observers and hand null LiveData to
   * each binding adapter.
   */
  public abstract void setViewModel(@Nullable IonDeviceItemViewModel viewModel);

  @Nullable
  public IonDeviceItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDeviceIonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceIonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceIonBinding>inflateInternal(inflater, R.layout.item_device_ion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceIonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceIonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root gets no layout params from a list. The three-argument
    // overload, given the parent and false, supplies them without attaching.
    return ViewDataBinding.<ItemDeviceIonBinding>inflateInternal(inflater, R.layout.item_device_ion, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_device_ion.
   */
  public static ItemDeviceIonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceIonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceIonBinding)bind(component, view, R.layout.item_device_ion);
  }
}
