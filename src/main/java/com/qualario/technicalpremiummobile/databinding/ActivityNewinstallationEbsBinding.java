/*
 * Gives typed access to the activity_newinstallation_ebs layout. It holds one public final field
 * per view with an id, nested bindings for the included toolbar and status layouts, and a bindable
 * view-model slot. Every static inflate and bind factory ends in ViewDataBinding, keyed by that
 * layout id. setViewModel and the change tracking live in the subclass. Callers inflate or bind
 * first and then set the view model; until then getViewModel returns null.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.newinstallation.ebs.EbsSensorCheckViewModel;

/**
 * Abstract so that view references and factories sit here while observation and text updates sit
 * in the subclass; every view field is final and assigned once in the constructor, so a binding
 * never points at a different view later.
 */
public abstract class ActivityNewinstallationEbsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final ConstraintLayout clDataEBS;

  @NonNull
  public final ConstraintLayout clNotDataEBS;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivLuzaviso;

  @NonNull
  public final ConstraintLayout llFrenoActivo;

  @NonNull
  public final ConstraintLayout llFrenoActivo2;

  @NonNull
  public final ConstraintLayout llFrenoActivo3;

  @NonNull
  public final ConstraintLayout llOdometro;

  @NonNull
  public final ConstraintLayout llVelocidad;

  @NonNull
  public final ConstraintLayout llluzAvisoAmbar;

  @NonNull
  public final ConstraintLayout llluzAvisoIntermitente;

  @NonNull
  public final ConstraintLayout llluzRemolque;

  /**
   * Built by binding the root view of the included status layout; the subclass passes null only
   * when that view was not found during lookup.
   */
  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final SwitchCompat switch12;

  @NonNull
  public final TextView textView191;

  @NonNull
  public final TextView textView192;

  /**
   * Built the same way as the status binding, from the root view of the included toolbar layout,
   * or null if that view was not found.
   */
  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  @NonNull
  public final TextView tvCalderin;

  @NonNull
  public final TextView tvCalderinData;

  @NonNull
  public final TextView tvDemanda;

  @NonNull
  public final TextView tvDemandaData;

  @NonNull
  public final ImageView tvEbs;

  @NonNull
  public final TextView tvEntrega;

  @NonNull
  public final TextView tvEntregaData;

  @NonNull
  public final TextView tvEntregaDer;

  @NonNull
  public final TextView tvEntregaDerData;

  @NonNull
  public final TextView tvFirmwareText;

  @NonNull
  public final TextView tvFrenoActivoData;

  @NonNull
  public final ImageView tvFrenoActivoTitle;

  @NonNull
  public final TextView tvIso;

  @NonNull
  public final TextView tvIsoData;

  @NonNull
  public final TextView tvLuzAmbarData;

  @NonNull
  public final TextView tvLuzAvisoData;

  @NonNull
  public final TextView tvLuzAvisoIntermitenteData;

  @NonNull
  public final TextView tvOdometroData;

  @NonNull
  public final TextView tvOdometroText;

  @NonNull
  public final TextView tvPeticionData;

  @NonNull
  public final TextView tvPotenciaData;

  @NonNull
  public final TextView tvS1A;

  @NonNull
  public final TextView tvS1AData;

  @NonNull
  public final TextView tvS1B;

  @NonNull
  public final TextView tvS1BData;

  @NonNull
  public final TextView tvSuspension;

  @NonNull
  public final TextView tvSuspensionData;

  @NonNull
  public final TextView tvVelocidadData;

  @Bindable
  protected EbsSensorCheckViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass passes 5, one
   * per LiveData it watches, and each view argument is stored as is in the field of the same name.
   */
  protected ActivityNewinstallationEbsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnStartAsistant, ConstraintLayout clDataEBS,
      ConstraintLayout clNotDataEBS, ConstraintLayout constraintLayout2, ImageView imageView,
      ImageView imageView2, ImageView imageView3, ImageView imageView5, ImageView ivLuzaviso,
      ConstraintLayout llFrenoActivo, ConstraintLayout llFrenoActivo2,
      ConstraintLayout llFrenoActivo3, ConstraintLayout llOdometro, ConstraintLayout llVelocidad,
      ConstraintLayout llluzAvisoAmbar, ConstraintLayout llluzAvisoIntermitente,
      ConstraintLayout llluzRemolque, StatusNewInstallationBinding statusChangesNewInstallation,
      SwitchCompat switch12, TextView textView191, TextView textView192,
      ToolbarNewInstallationBinding toolbarNewInstallation, TextView tvCalderin,
      TextView tvCalderinData, TextView tvDemanda, TextView tvDemandaData, ImageView tvEbs,
      TextView tvEntrega, TextView tvEntregaData, TextView tvEntregaDer,
      TextView tvEntregaDerData, TextView tvFirmwareText, TextView tvFrenoActivoData,
      ImageView tvFrenoActivoTitle, TextView tvIso, TextView tvIsoData, TextView tvLuzAmbarData,
      TextView tvLuzAvisoData, TextView tvLuzAvisoIntermitenteData, TextView tvOdometroData,
      TextView tvOdometroText, TextView tvPeticionData, TextView tvPotenciaData, TextView tvS1A,
      TextView tvS1AData, TextView tvS1B, TextView tvS1BData, TextView tvSuspension,
      TextView tvSuspensionData, TextView tvVelocidadData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartAsistant = btnStartAsistant;
    this.clDataEBS = clDataEBS;
    this.clNotDataEBS = clNotDataEBS;
    this.constraintLayout2 = constraintLayout2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.ivLuzaviso = ivLuzaviso;
    this.llFrenoActivo = llFrenoActivo;
    this.llFrenoActivo2 = llFrenoActivo2;
    this.llFrenoActivo3 = llFrenoActivo3;
    this.llOdometro = llOdometro;
    this.llVelocidad = llVelocidad;
    this.llluzAvisoAmbar = llluzAvisoAmbar;
    this.llluzAvisoIntermitente = llluzAvisoIntermitente;
    this.llluzRemolque = llluzRemolque;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.switch12 = switch12;
    this.textView191 = textView191;
    this.textView192 = textView192;
    this.toolbarNewInstallation = toolbarNewInstallation;
    this.tvCalderin = tvCalderin;
    this.tvCalderinData = tvCalderinData;
    this.tvDemanda = tvDemanda;
    this.tvDemandaData = tvDemandaData;
    this.tvEbs = tvEbs;
    this.tvEntrega = tvEntrega;
    this.tvEntregaData = tvEntregaData;
    this.tvEntregaDer = tvEntregaDer;
    this.tvEntregaDerData = tvEntregaDerData;
    this.tvFirmwareText = tvFirmwareText;
    this.tvFrenoActivoData = tvFrenoActivoData;
    this.tvFrenoActivoTitle = tvFrenoActivoTitle;
    this.tvIso = tvIso;
    this.tvIsoData = tvIsoData;
    this.tvLuzAmbarData = tvLuzAmbarData;
    this.tvLuzAvisoData = tvLuzAvisoData;
    this.tvLuzAvisoIntermitenteData = tvLuzAvisoIntermitenteData;
    this.tvOdometroData = tvOdometroData;
    this.tvOdometroText = tvOdometroText;
    this.tvPeticionData = tvPeticionData;
    this.tvPotenciaData = tvPotenciaData;
    this.tvS1A = tvS1A;
    this.tvS1AData = tvS1AData;
    this.tvS1B = tvS1B;
    this.tvS1BData = tvS1BData;
    this.tvSuspension = tvSuspension;
    this.tvSuspensionData = tvSuspensionData;
    this.tvVelocidadData = tvVelocidadData;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; passing null makes the
   * next rebind read no LiveData, so the bound text views receive null text.
   */
  public abstract void setViewModel(@Nullable EbsSensorCheckViewModel viewModel);

  @Nullable
  public EbsSensorCheckViewModel getViewModel() {
    // Returns the stored reference without triggering any rebind or reading any LiveData.
    return mViewModel;
  }

  /**
   * Inflates with no parent and no attach, so the root view gets no layout params from a parent;
   * uses the default binding component.
   */
  @NonNull
  public static ActivityNewinstallationEbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with an explicit binding component; the root is still
   * inflated detached.
   */
  @Deprecated
  @NonNull
  public static ActivityNewinstallationEbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root with attachToRoot false means the caller must add binding.getRoot() to
    // a view tree itself.
    return ViewDataBinding.<ActivityNewinstallationEbsBinding>inflateInternal(inflater, R.layout.activity_newinstallation_ebs, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
   * layout params; either way the binding is returned.
   */
  @NonNull
  public static ActivityNewinstallationEbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewinstallationEbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewinstallationEbsBinding>inflateInternal(inflater, R.layout.activity_newinstallation_ebs, root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from this layout; the view must be that tree's root, since
   * lookup is keyed by this layout id.
   */
  @NonNull
  public static ActivityNewinstallationEbsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewinstallationEbsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because binding with this layout id yields this layout's binding type.
    return (ActivityNewinstallationEbsBinding)bind(component, view, R.layout.activity_newinstallation_ebs);
  }
}
