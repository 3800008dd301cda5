/*
 * Gives typed access to the views of the activity_ion_search_device layout and holds the
 * BaseDevicesViewModel bound to it. The inflate methods create the layout, and the bind methods
 * attach to a root that is already inflated. Each overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. Every path ends in a
 * ViewDataBinding call keyed by R.layout.activity_ion_search_device. The view fields are set once
 * in the constructor and are final, while the view model is written through the abstract
 * setViewModel and read back through getViewModel.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.connection.bases.search.BaseDevicesViewModel;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for the activity_ion_search_device layout, the iON and MTi-S search screen. It holds the
 * views the layout exposes, the scan button among them, and the bound view model. Writing values
 * into the views is left to the subclass.
 */
public abstract class ActivityIonSearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final ImageView ivStartScand;

  @NonNull
  public final AVLoadingIndicatorView livIndicator;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final TextView tvDeviceAlias;

  @NonNull
  public final TextView tvDeviceAliasLabel;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceIdLabel;

  @Bindable
  protected BaseDevicesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the subclass
   * passes 3; each view argument is the subclass's cast of one entry of its bindings array.
   */
  protected ActivityIonSearchDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clInfo, RecyclerView devicesList,
      ImageView ivStartScand, AVLoadingIndicatorView livIndicator, LinearLayout llConnect,
      TextView tvDeviceAlias, TextView tvDeviceAliasLabel, TextView tvDeviceId,
      TextView tvDeviceIdLabel) {
    // Java requires the super call first, so the view fields are assigned only after the base
    // binding is set up with its root and slot count.
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.devicesList = devicesList;
    this.ivStartScand = ivStartScand;
    this.livIndicator = livIndicator;
    this.llConnect = llConnect;
    this.tvDeviceAlias = tvDeviceAlias;
    this.tvDeviceAliasLabel = tvDeviceAliasLabel;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIdLabel = tvDeviceIdLabel;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so views update on a
   * later binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable BaseDevicesViewModel viewModel);

  @Nullable
  public BaseDevicesViewModel getViewModel() {
    // Null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityIonSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIonSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIonSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root view, typed
    // by the explicit type argument.
    return ViewDataBinding.<ActivityIonSearchDeviceBinding>inflateInternal(inflater, R.layout.activity_ion_search_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIonSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the layout_* attributes on the layout's top element get no parent to apply
    // them, and nothing is attached.
    return ViewDataBinding.<ActivityIonSearchDeviceBinding>inflateInternal(inflater, R.layout.activity_ion_search_device, null, false, component);
  }

  @NonNull
  public static ActivityIonSearchDeviceBinding bind(@NonNull View view) {
    // Used when the layout was inflated without data binding, for example by a plain
    // LayoutInflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIonSearchDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an activity_ion_search_device layout, and the result
    // is cast to this type.
    return (ActivityIonSearchDeviceBinding)bind(component, view, R.layout.activity_ion_search_device);
  }
}
