/*
 * Declares the typed view fields and the view-model slot for the probes-check screen on top of the
 * data-binding base class, and leaves setViewModel to a concrete subclass that tracks changes.
 * Every inflate overload funnels into ViewDataBinding.inflateInternal with the probes-check
 * layout, and both bind overloads funnel into the base bind. When no binding component is given,
 * the default component is used, and the result is cast back to this type. The model lives in
 * mViewModel and stays null until setViewModel is called.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.newinstallation.probescheck.DevicesConnectedCheckViewModel;

public abstract class ActivityNewinstallationCheckprobesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup rgAliasOption;

  @NonNull
  public final RecyclerView rvProbes;

  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  @NonNull
  public final TextView tvOrdenAlias;

  @Bindable
  protected DevicesConnectedCheckViewModel mViewModel;

  /**
   * Receives views that the subclass has already located in the inflated layout; _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  protected ActivityNewinstallationCheckprobesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnStartAsistant, ImageView imageView34, RadioButton radioButton,
      RadioButton radioButton2, RadioButton radioButton3, RadioGroup rgAliasOption,
      RecyclerView rvProbes, StatusNewInstallationBinding statusChangesNewInstallation,
      TextView textView55, ToolbarNewInstallationBinding toolbarNewInstallation,
      TextView tvOrdenAlias) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartAsistant = btnStartAsistant;
    this.imageView34 = imageView34;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.rgAliasOption = rgAliasOption;
    this.rvProbes = rvProbes;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.textView55 = textView55;
    this.toolbarNewInstallation = toolbarNewInstallation;
    this.tvOrdenAlias = tvOrdenAlias;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind rather than updating
   * views immediately.
   */
  public abstract void setViewModel(@Nullable DevicesConnectedCheckViewModel viewModel);

  @Nullable
  public DevicesConnectedCheckViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewinstallationCheckprobesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is left to inflateInternal, which receives attachToRoot unchanged together with
    // the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewinstallationCheckprobesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewinstallationCheckprobesBinding>inflateInternal(inflater, R.layout.activity_newinstallation_checkprobes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewinstallationCheckprobesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and no attach, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewinstallationCheckprobesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewinstallationCheckprobesBinding>inflateInternal(inflater, R.layout.activity_newinstallation_checkprobes, null, false, component);
  }

  @NonNull
  public static ActivityNewinstallationCheckprobesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewinstallationCheckprobesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result back to this type; the layout id selects which concrete binding
    // is constructed for the view.
    return (ActivityNewinstallationCheckprobesBinding)bind(component, view, R.layout.activity_newinstallation_checkprobes);
  }
}
