/*
 * Declares the data-binding class for the activity_renove_mti_sactivity layout: public references
 * to its views, two of them RecyclerViews, an included toolbar wrapped in its own binding, and a
 * bindable RenoveTermotelViewModel variable. The static inflate and bind methods pass this
 * layout's id to ViewDataBinding and cast what it returns to this type. Subclasses implement
 * setViewModel and hold the logic that moves model data into the views; this class only exposes
 * the stored model through getViewModel.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.qualario.technicalpremiummobile.ui.renove.mti.termotel.RenoveTermotelViewModel;

public abstract class ActivityRenoveMtiSactivityBinding extends ViewDataBinding {
  @NonNull
  public final Button button16;

  @NonNull
  public final ConstraintLayout constraintLayout48;

  @NonNull
  public final ConstraintLayout constraintLayout49;

  @NonNull
  public final ConstraintLayout constraintLayout50;

  @NonNull
  public final ConstraintLayout constraintLayout52;

  @NonNull
  public final ImageView imageView67;

  @NonNull
  public final RecyclerView rvDataRenoveMtiS;

  @NonNull
  public final RecyclerView rvDataRenoveServerMtiS;

  @NonNull
  public final TextView textView205;

  @NonNull
  public final TextView textView210;

  @NonNull
  public final TextView textView214;

  @NonNull
  public final TextView textView216;

  /**
   * Binding object for the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final ToolbarRenoveInstallationBinding toolbarRenoveInstallation;

  @NonNull
  public final TextView tvDateServerRenoveMTi;

  /**
   * Assigned by a subclass in setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected RenoveTermotelViewModel mViewModel;

  /**
   * Only stores the views it is given; _localFieldCount tells the base class how many observable
   * fields the subclass watches.
   */
  protected ActivityRenoveMtiSactivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button16, ConstraintLayout constraintLayout48,
      ConstraintLayout constraintLayout49, ConstraintLayout constraintLayout50,
      ConstraintLayout constraintLayout52, ImageView imageView67, RecyclerView rvDataRenoveMtiS,
      RecyclerView rvDataRenoveServerMtiS, TextView textView205, TextView textView210,
      TextView textView214, TextView textView216, ToolbarRenoveInstallationBinding toolbarRenoveInstallation,
      TextView tvDateServerRenoveMTi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button16 = button16;
    this.constraintLayout48 = constraintLayout48;
    this.constraintLayout49 = constraintLayout49;
    this.constraintLayout50 = constraintLayout50;
    this.constraintLayout52 = constraintLayout52;
    this.imageView67 = imageView67;
    this.rvDataRenoveMtiS = rvDataRenoveMtiS;
    this.rvDataRenoveServerMtiS = rvDataRenoveServerMtiS;
    this.textView205 = textView205;
    this.textView210 = textView210;
    this.textView214 = textView214;
    this.textView216 = textView216;
    this.toolbarRenoveInstallation = toolbarRenoveInstallation;
    this.tvDateServerRenoveMTi = tvDateServerRenoveMTi;
  }

  /**
   * Subclasses store the model in mViewModel and refresh dependent views; null is allowed by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable RenoveTermotelViewModel viewModel);

  @Nullable
  public RenoveTermotelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRenoveMtiSactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenoveMtiSactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed through unchanged; a given root also supplies layout params for the
    // inflated view.
    return ViewDataBinding.<ActivityRenoveMtiSactivityBinding>inflateInternal(inflater, R.layout.activity_renove_mti_sactivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRenoveMtiSactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenoveMtiSactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRenoveMtiSactivityBinding>inflateInternal(inflater, R.layout.activity_renove_mti_sactivity, null, false, component);
  }

  public static ActivityRenoveMtiSactivityBinding bind(@NonNull View view) {
    // The given view must be the root of this layout, because the layout id is passed along with
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRenoveMtiSactivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind's result is cast to this type before it is returned.
    return (ActivityRenoveMtiSactivityBinding)bind(component, view, R.layout.activity_renove_mti_sactivity);
  }
}
