/*
 * Offers typed access to the item_icold_devices_temp layout through six final view references and
 * a bindable DevicesiColdTemperatureModel, leaving the text updates to a concrete subclass. A
 * binding is created by the static inflate overloads, which build the layout, or by bind, which
 * wraps an existing view. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). A caller then passes data through setViewModel, which
 * schedules the refresh.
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
import com.qualario.technicalpremiummobile.model.mtis.DevicesiColdTemperatureModel;

public abstract class ItemIcoldDevicesTempBinding extends ViewDataBinding {
  @NonNull
  public final TextView aliasHubAsociado;

  @NonNull
  public final ConstraintLayout clItemDevices;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivITS;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvTemp;

  /**
   * Model last given to setViewModel, returned by getViewModel; null before any call.
   */
  @Bindable
  protected DevicesiColdTemperatureModel mViewModel;

  /**
   * The subclass supplies the views found in the inflated layout in this parameter order; final
   * fields keep the references fixed.
   */
  protected ItemIcoldDevicesTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aliasHubAsociado, ConstraintLayout clItemDevices, ConstraintLayout constraintLayout2,
      ImageView ivITS, TextView textView6, TextView tvTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliasHubAsociado = aliasHubAsociado;
    this.clItemDevices = clItemDevices;
    this.constraintLayout2 = constraintLayout2;
    this.ivITS = ivITS;
    this.textView6 = textView6;
    this.tvTemp = tvTemp;
  }

  /**
   * Implemented by the subclass, which records the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DevicesiColdTemperatureModel viewModel);

  @Nullable
  public DevicesiColdTemperatureModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemIcoldDevicesTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root, if given, only supplies layout parameters and the row is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_icold_devices_temp, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemIcoldDevicesTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds R.layout.item_icold_devices_temp and returns the binding for its root view.
    return ViewDataBinding.<ItemIcoldDevicesTempBinding>inflateInternal(inflater, R.layout.item_icold_devices_temp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIcoldDevicesTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_icold_devices_temp, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemIcoldDevicesTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIcoldDevicesTempBinding>inflateInternal(inflater, R.layout.item_icold_devices_temp, null, false, component);
  }

  public static ItemIcoldDevicesTempBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemIcoldDevicesTempBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from item_icold_devices_temp.
    return (ItemIcoldDevicesTempBinding)bind(component, view, R.layout.item_icold_devices_temp);
  }
}
