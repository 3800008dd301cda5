/*
 * Declares the view fields and view model slot of the activity_ican_search_device layout, plus
 * static factories that inflate or attach it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the concrete binding returned
 * there sets the fields through the constructor and implements setViewModel.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.qualario.technicalpremiummobile.ui.connection.ican.search.IcanDevicesViewModel;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for the activity_ican_search_device layout. It holds the views the layout exposes and the
 * bound view model. Writing values into the views is left to the subclass.
 */
public abstract class ActivityIcanSearchDeviceBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, assigned once in the constructor and never replaced.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final RecyclerView devicesList;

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
  protected IcanDevicesViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass may register; the views must be
   * passed in this parameter order.
   */
  protected ActivityIcanSearchDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clInfo, RecyclerView devicesList,
      AVLoadingIndicatorView livIndicator, LinearLayout llConnect, TextView tvDeviceAlias,
      TextView tvDeviceAliasLabel, TextView tvDeviceId, TextView tvDeviceIdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.devicesList = devicesList;
    this.livIndicator = livIndicator;
    this.llConnect = llConnect;
    this.tvDeviceAlias = tvDeviceAlias;
    this.tvDeviceAliasLabel = tvDeviceAliasLabel;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIdLabel = tvDeviceIdLabel;
  }

  public abstract void setViewModel(@Nullable IcanDevicesViewModel viewModel);

  @Nullable
  public IcanDevicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIcanSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, using the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIcanSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcanSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIcanSearchDeviceBinding>inflateInternal(inflater, R.layout.activity_ican_search_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIcanSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityIcanSearchDeviceBinding>inflateInternal(inflater, R.layout.activity_ican_search_device, null, false, component);
  }

  @NonNull
  public static ActivityIcanSearchDeviceBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIcanSearchDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an activity_ican_search_device layout, and the result
    // is cast to this type.
    return (ActivityIcanSearchDeviceBinding)bind(component, view, R.layout.activity_ican_search_device);
  }
}
