/*
 * Declares the data-binding holder for the activity_select_support layout, keeping four of its
 * views as final fields and a TechnicalSupportViewModel as a bindable variable. Every inflate
 * overload routes to ViewDataBinding.inflateInternal with that layout id, and bind routes to
 * ViewDataBinding.bind. Each uses DataBindingUtil's default component unless one is passed.
 * Instances are of a concrete subclass that implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.support.TechnicalSupportViewModel;

public abstract class ActivitySelectSupportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appModuleList;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView tvTitleHome;

  /**
   * Read by getViewModel. This class never writes it, so it stays null unless a subclass assigns
   * it.
   */
  @Bindable
  protected TechnicalSupportViewModel mViewModel;

  protected ActivitySelectSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appModuleList, ConstraintLayout constraintLayout2, ImageView imageView8,
      TextView tvTitleHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appModuleList = appModuleList;
    this.constraintLayout2 = constraintLayout2;
    this.imageView8 = imageView8;
    this.tvTitleHome = tvTitleHome;
  }

  public abstract void setViewModel(@Nullable TechnicalSupportViewModel viewModel);

  @Nullable
  public TechnicalSupportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectSupportBinding>inflateInternal(inflater, R.layout.activity_select_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectSupportBinding>inflateInternal(inflater, R.layout.activity_select_support, null, false, component);
  }

  public static ActivitySelectSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding.bind can build the binding for this layout; the
    // result is cast to this class.
    return (ActivitySelectSupportBinding)bind(component, view, R.layout.activity_select_support);
  }
}
