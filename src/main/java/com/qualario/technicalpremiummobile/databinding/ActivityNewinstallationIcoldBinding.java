/*
 * Gives typed access to the views of the icold new-installation layout, keeps the view model that
 * a subclass binds to those views, and offers static inflate and bind entry points. Each entry
 * point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_newinstallation_icold layout id, so the object returned is built by the data-binding
 * library rather than by this class. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.newinstallation.icold.TermografoNewInstallationViewModel;

public abstract class ActivityNewinstallationIcoldBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout clIcold;

  @NonNull
  public final RecyclerView deviceListAdapteriCold;

  /**
   * Nullable because the subclass passes null here when the mapped slot for the included status
   * layout is empty; the toolbar binding below follows the same rule.
   */
  @Nullable
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final TextView textView13;

  @Nullable
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  /**
   * Set by setViewModel in the subclass and read back by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected TermografoNewInstallationViewModel mViewModel;

  /**
   * Only stores the references; the subclass resolves them from its mapped view array and decides
   * which nested bindings are null.
   */
  protected ActivityNewinstallationIcoldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnStartAsistant, Button button, ConstraintLayout clIcold,
      RecyclerView deviceListAdapteriCold, StatusNewInstallationBinding statusChangesNewInstallation,
      TextView textView13, ToolbarNewInstallationBinding toolbarNewInstallation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartAsistant = btnStartAsistant;
    this.button = button;
    this.clIcold = clIcold;
    this.deviceListAdapteriCold = deviceListAdapteriCold;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.textView13 = textView13;
    this.toolbarNewInstallation = toolbarNewInstallation;
  }

  public abstract void setViewModel(@Nullable TermografoNewInstallationViewModel viewModel);

  @Nullable
  public TermografoNewInstallationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewinstallationIcoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewinstallationIcoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths pass this same layout id, so switching to another layout resource means
    // changing this call and its parentless twin below.
    return ViewDataBinding.<ActivityNewinstallationIcoldBinding>inflateInternal(inflater, R.layout.activity_newinstallation_icold, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewinstallationIcoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewinstallationIcoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the inflated tree is left detached for the caller to add.
    return ViewDataBinding.<ActivityNewinstallationIcoldBinding>inflateInternal(inflater, R.layout.activity_newinstallation_icold, null, false, component);
  }

  public static ActivityNewinstallationIcoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewinstallationIcoldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast to this type, so view is expected to be the root of
    // activity_newinstallation_icold, the layout id passed with it.
    return (ActivityNewinstallationIcoldBinding)bind(component, view, R.layout.activity_newinstallation_icold);
  }
}
