/*
 * Abstract data binding for activity_renove_termotel. It holds the views that a concrete subclass
 * passes to its constructor and the RenoveTermotelViewModel that setViewModel stores, which the
 * subclass turns into adapters for the two recycler views. The static inflate and bind overloads
 * build a binding from the layout id. The forms without a component use DataBindingUtil's default
 * component and hand off to the deprecated forms.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.renove.mti.termotel.RenoveTermotelViewModel;

/**
 * Data binding for layout activity_renove_termotel: the probes the server holds for the unit and
 * the ones the new thermograph reports, the renove toolbar, and the check texts.
 */
public abstract class ActivityRenoveTermotelBinding extends ViewDataBinding {
  @NonNull
  public final Button button15;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView rvDataToRenove;

  /**
   * This is not a View: the included toolbar layout arrives as its own binding, built by the
   * subclass from the included root view.
   */
  @NonNull
  public final ToolbarRenoveInstallationBinding toolbarRenoveInstallation;

  @NonNull
  public final TextView tvDataDateFromServerRenove;

  @NonNull
  public final TextView tvInfoCheckDataRenove;

  @NonNull
  public final TextView tvSerialNumberTermotelServer;

  @NonNull
  public final TextView tvTermotelConnected;

  /**
   * The layout's viewModel variable; null until setViewModel is called.
   */
  @Bindable
  protected RenoveTermotelViewModel mViewModel;

  protected ActivityRenoveTermotelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button15, RecyclerView recyclerView2, RecyclerView rvDataToRenove, ToolbarRenoveInstallationBinding toolbarRenoveInstallation, TextView tvDataDateFromServerRenove, TextView tvInfoCheckDataRenove, TextView tvSerialNumberTermotelServer, TextView tvTermotelConnected) {
    // The count passed on is the number of observed fields, and the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.button15 = button15;
    this.recyclerView2 = recyclerView2;
    this.rvDataToRenove = rvDataToRenove;
    this.toolbarRenoveInstallation = toolbarRenoveInstallation;
    this.tvDataDateFromServerRenove = tvDataDateFromServerRenove;
    this.tvInfoCheckDataRenove = tvInfoCheckDataRenove;
    this.tvSerialNumberTermotelServer = tvSerialNumberTermotelServer;
    this.tvTermotelConnected = tvTermotelConnected;
  }

  /**
   * The implementation stores the model and then schedules a rebind, so getViewModel returns the
   * new model at once, before the views have changed.
   */
  public abstract void setViewModel(@Nullable RenoveTermotelViewModel viewModel);

  @Nullable
  public RenoveTermotelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRenoveTermotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenoveTermotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<ActivityRenoveTermotelBinding>inflateInternal(inflater, R.layout.activity_renove_termotel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRenoveTermotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenoveTermotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout gets no parent and is not attached, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivityRenoveTermotelBinding>inflateInternal(inflater, R.layout.activity_renove_termotel, null, false, component);
  }

  public static ActivityRenoveTermotelBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRenoveTermotelBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for the given layout id, and the cast matches because that id is
    // this class's layout.
    return (ActivityRenoveTermotelBinding)bind(component, view, R.layout.activity_renove_termotel);
  }
}
