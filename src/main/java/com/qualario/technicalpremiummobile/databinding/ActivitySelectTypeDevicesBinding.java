/*
 * Declares the typed handle to the views of layout activity_select_type_devices and the static
 * factories that create it. Every inflate and bind overload ends in one of two ViewDataBinding
 * calls, inflateInternal or the protected bind, with R.layout.activity_select_type_devices;
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 * ActivitySelectTypeDevicesBindingImpl fills the final view fields through the protected
 * constructor and implements setViewModel. A caller inflates, then sets the model, and the next
 * binding pass puts the model's adapter on the list.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.HomeSelectDevicesViewModel;

/**
 * Data binding for layout activity_select_type_devices, the home screen: the module list, the menu
 * button, the four unit cards (MTi-S, iCAN, iON, iTS) and the text under them. The concrete
 * subclass supplies setViewModel and puts the model's adapter on the module list.
 */
public abstract class ActivitySelectTypeDevicesBinding extends ViewDataBinding {
  /**
   * The Impl sets this list's adapter from viewModel.getAppModuleListAdapter(). With no model set,
   * setAdapter is called with null.
   */
  @NonNull
  public final RecyclerView appModuleList;

  @NonNull
  public final ImageButton btnMenuStart;

  /**
   * The four cards and textView45 have ids but no binding expression, so the Impl finds them
   * through its id table (slots 2 to 7) and never writes to them.
   */
  @NonNull
  public final CardView linkFromMTiS;

  @NonNull
  public final CardView linkFromiCan;

  @NonNull
  public final CardView linkFromiON;

  @NonNull
  public final CardView linkFromiTS;

  @NonNull
  public final TextView textView45;

  /**
   * The layout's viewModel variable. It stays null until setViewModel is called.
   */
  @Bindable
  protected HomeSelectDevicesViewModel mViewModel;

  /**
   * The Impl passes 0 for _localFieldCount because nothing observable is watched. Card arguments
   * come in declaration order, not slot order: linkFromiCan is bindings[6], while linkFromiON and
   * linkFromiTS are bindings[4] and bindings[5].
   */
  protected ActivitySelectTypeDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appModuleList, ImageButton btnMenuStart,
      CardView linkFromMTiS, CardView linkFromiCan, CardView linkFromiON, CardView linkFromiTS,
      TextView textView45) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appModuleList = appModuleList;
    this.btnMenuStart = btnMenuStart;
    this.linkFromMTiS = linkFromMTiS;
    this.linkFromiCan = linkFromiCan;
    this.linkFromiON = linkFromiON;
    this.linkFromiTS = linkFromiTS;
    this.textView45 = textView45;
  }

  /**
   * The Impl stores the model, sets dirty flag 0x1 and requests a rebind. The adapter is applied
   * on the next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable HomeSelectDevicesViewModel viewModel);

  @Nullable
  public HomeSelectDevicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySelectTypeDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTypeDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTypeDevicesBinding>inflateInternal(inflater, R.layout.activity_select_type_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectTypeDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTypeDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is attached nowhere and gets no layout
    // params from a parent; the caller must place getRoot() itself, for example as the activity's
    // content view.
    return ViewDataBinding.<ActivitySelectTypeDevicesBinding>inflateInternal(inflater, R.layout.activity_select_type_devices, null, false, component);
  }

  /**
   * The view must be the root of activity_select_type_devices, or the cast of the bound result
   * fails.
   */
  public static ActivitySelectTypeDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTypeDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectTypeDevicesBinding)bind(component, view, R.layout.activity_select_type_devices);
  }
}
