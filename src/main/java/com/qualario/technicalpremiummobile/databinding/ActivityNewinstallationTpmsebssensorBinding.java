/*
 * Declares the data-binding holder for the activity_newinstallation_tpmsebssensor layout: the
 * typed view fields and a bindable view-model slot, with setViewModel left abstract for the
 * implementation class. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the result is returned as this type.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.newinstallation.tpms.TpmsSensorCheckViewModel;

public abstract class ActivityNewinstallationTpmsebssensorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final RecyclerView rvProbes;

  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final SwitchCompat switch11;

  @NonNull
  public final TextView textView188;

  @NonNull
  public final TextView textView189;

  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  /**
   * Read by getViewModel and by the implementation's executeBindings; the implementation's
   * setViewModel stores it and also schedules a rebind.
   */
  @Bindable
  protected TpmsSensorCheckViewModel mViewModel;

  protected ActivityNewinstallationTpmsebssensorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnStartAsistant, RecyclerView rvProbes,
      StatusNewInstallationBinding statusChangesNewInstallation, SwitchCompat switch11,
      TextView textView188, TextView textView189,
      ToolbarNewInstallationBinding toolbarNewInstallation) {
    // _localFieldCount is how many observable fields the base class tracks for this binding; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartAsistant = btnStartAsistant;
    this.rvProbes = rvProbes;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.switch11 = switch11;
    this.textView188 = textView188;
    this.textView189 = textView189;
    this.toolbarNewInstallation = toolbarNewInstallation;
  }

  public abstract void setViewModel(@Nullable TpmsSensorCheckViewModel viewModel);

  @Nullable
  public TpmsSensorCheckViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewinstallationTpmsebssensorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil instead of one given by the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewinstallationTpmsebssensorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id passed here decides which binding is created; the generic type argument only
    // fixes the declared return type.
    return ViewDataBinding.<ActivityNewinstallationTpmsebssensorBinding>inflateInternal(inflater, R.layout.activity_newinstallation_tpmsebssensor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewinstallationTpmsebssensorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewinstallationTpmsebssensorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewinstallationTpmsebssensorBinding>inflateInternal(inflater, R.layout.activity_newinstallation_tpmsebssensor, null, false, component);
  }

  public static ActivityNewinstallationTpmsebssensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewinstallationTpmsebssensorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since ViewDataBinding.bind is told
    // which layout id to bind against.
    return (ActivityNewinstallationTpmsebssensorBinding)bind(component, view, R.layout.activity_newinstallation_tpmsebssensor);
  }
}
