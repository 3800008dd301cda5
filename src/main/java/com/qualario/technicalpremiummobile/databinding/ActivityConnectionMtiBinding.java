/*
 * Declares the data-binding type for the activity_connection_mti layout, with fields for its icon,
 * spinner and text views and a bindable viewModel variable. The static inflate and bind methods
 * load or wrap the layout through ViewDataBinding and return the concrete subclass that does the
 * work. The overloads without a component fill in DataBindingUtil's default component. Setting the
 * view model goes through the abstract setViewModel, which a subclass must implement.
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
import com.qualario.technicalpremiummobile.ui.connection.bases.connectionMTiS.ConnectionMtiViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class ActivityConnectionMtiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView text;

  /**
   * Holds the viewModel layout variable. Only a subclass's setViewModel writes it, and
   * getViewModel returns null until it is set.
   */
  @Bindable
  protected ConnectionMtiViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches. The subclass shown
   * passes 2.
   */
  protected ActivityConnectionMtiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, SpinKitView spinKit, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.spinKit = spinKit;
    this.text = text;
  }

  public abstract void setViewModel(@Nullable ConnectionMtiViewModel viewModel);

  @Nullable
  public ConnectionMtiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConnectionMtiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the other inflate method instead.
   */
  @Deprecated
  @NonNull
  public static ActivityConnectionMtiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_connection_mti, honours root and attachToRoot, and returns
    // the binding typed to this class.
    return ViewDataBinding.<ActivityConnectionMtiBinding>inflateInternal(inflater, R.layout.activity_connection_mti, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectionMtiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the other inflate method instead.
   */
  @Deprecated
  @NonNull
  public static ActivityConnectionMtiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attaching.
    return ViewDataBinding.<ActivityConnectionMtiBinding>inflateInternal(inflater, R.layout.activity_connection_mti, null, false, component);
  }

  public static ActivityConnectionMtiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * Use the other bind method instead.
   */
  @Deprecated
  public static ActivityConnectionMtiBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout from the given view, and the cast
    // narrows the result to this type.
    return (ActivityConnectionMtiBinding)bind(component, view, R.layout.activity_connection_mti);
  }
}
