/*
 * Gives typed access to the views of the activity_home layout and its bindable view model, and
 * leaves the actual binding to a subclass. The subclass maps the inflated tree, passes each view
 * to the constructor in a fixed order and implements setViewModel. The static inflate and bind
 * methods are the entry points. The overloads without a component fall through to the ones that
 * take DataBindingUtil's default component. Those end in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_home, which selects the class that gets created.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesViewModel;

/**
 * Data binding for layout activity_home, the options menu of the connected unit: the module list
 * and the checking overlay with the server and version rows.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * The only view whose content the layout sets: on every rebind the implementation gives it the
   * view model's appModuleListAdapter. The other fields are plain view references for code that
   * drives the screen.
   */
  @NonNull
  public final RecyclerView appModuleList;

  @NonNull
  public final Button btnResetDevice;

  @NonNull
  public final Button button13;

  @NonNull
  public final ConstraintLayout clLoadingData;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView ivAGSServer;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivBootloaderHub;

  @NonNull
  public final ImageView ivHub;

  @NonNull
  public final ImageView ivLib;

  @NonNull
  public final ProgressBar progressAGSServer;

  @NonNull
  public final ProgressBar progressVersionApp;

  @NonNull
  public final ProgressBar progressVersionHubBootloader;

  @NonNull
  public final ProgressBar progressVersionLib;

  @NonNull
  public final ProgressBar progresVersionHub;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView textView132;

  @NonNull
  public final TextView textView133;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final TextView textView136;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final TextView textView140;

  @NonNull
  public final TextView textView141;

  @NonNull
  public final TextView tvStatusServer;

  @NonNull
  public final TextView tvTitleHome;

  @NonNull
  public final TextView tvVersionApp;

  @NonNull
  public final TextView tvVersionAppHub;

  @NonNull
  public final TextView tvVersionBootloaderHub;

  @NonNull
  public final TextView tvVersionLibrary;

  /**
   * The layout's viewModel variable; null until setViewModel is called.
   */
  @Bindable
  protected OptionsMenuDevicesViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches, and the home
   * implementation passes 0. Each view is stored as given, so the arguments must arrive in the
   * order the subclass reads them from its bindings array.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appModuleList, Button btnResetDevice, Button button13, ConstraintLayout clLoadingData, ImageView imageView45, ImageView imageView49, ImageView ivAGSServer, ImageView ivApp, ImageView ivBootloaderHub, ImageView ivHub, ImageView ivLib, ProgressBar progressAGSServer, ProgressBar progressVersionApp, ProgressBar progressVersionHubBootloader, ProgressBar progressVersionLib, ProgressBar progresVersionHub, TextView textView129, TextView textView132, TextView textView133, TextView textView134, TextView textView135, TextView textView136, TextView textView137, TextView textView140, TextView textView141, TextView tvStatusServer, TextView tvTitleHome, TextView tvVersionApp, TextView tvVersionAppHub, TextView tvVersionBootloaderHub, TextView tvVersionLibrary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appModuleList = appModuleList;
    this.btnResetDevice = btnResetDevice;
    this.button13 = button13;
    this.clLoadingData = clLoadingData;
    this.imageView45 = imageView45;
    this.imageView49 = imageView49;
    this.ivAGSServer = ivAGSServer;
    this.ivApp = ivApp;
    this.ivBootloaderHub = ivBootloaderHub;
    this.ivHub = ivHub;
    this.ivLib = ivLib;
    this.progressAGSServer = progressAGSServer;
    this.progressVersionApp = progressVersionApp;
    this.progressVersionHubBootloader = progressVersionHubBootloader;
    this.progressVersionLib = progressVersionLib;
    this.progresVersionHub = progresVersionHub;
    this.textView129 = textView129;
    this.textView132 = textView132;
    this.textView133 = textView133;
    this.textView134 = textView134;
    this.textView135 = textView135;
    this.textView136 = textView136;
    this.textView137 = textView137;
    this.textView140 = textView140;
    this.textView141 = textView141;
    this.tvStatusServer = tvStatusServer;
    this.tvTitleHome = tvTitleHome;
    this.tvVersionApp = tvVersionApp;
    this.tvVersionAppHub = tvVersionAppHub;
    this.tvVersionBootloaderHub = tvVersionBootloaderHub;
    this.tvVersionLibrary = tvVersionLibrary;
  }

  /**
   * Implementations store the model, set a dirty bit and request a rebind, so the change reaches
   * the views on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable OptionsMenuDevicesViewModel viewModel);

  @Nullable
  public OptionsMenuDevicesViewModel getViewModel() {
    // Returns the field as setViewModel last wrote it, which can be null again after a model was
    // set.
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the layout is added to root, and when false
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because of the explicit component; inflateInternal inflates
    // R.layout.activity_home and creates the binding for its root.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container, and the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_home instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from activity_home; the layout id tells DataBinding which
    // binding class to create.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
