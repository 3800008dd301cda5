/*
 * Declares the binding for the fragment_ebs layout as one public final field per view, plus a
 * bindable EBSViewModel reference. The static inflate and bind factories create or attach a
 * binding through the data binding library using R.layout.fragment_ebs and cast the result to this
 * type. The overloads without a component pass DataBindingUtil's default component. The
 * constructor only stores the views it receives, and a subclass supplies setViewModel.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.reviewdevices.ican.ebs.EBSViewModel;

/**
 * Abstract base: a generated subclass maps the views, passes them to the constructor and
 * implements setViewModel.
 */
public abstract class FragmentEbsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked NonNull. Field types follow the
   * views' real classes, so tvEbs and tvFrenoActivoTitle are ImageViews even though other tv
   * fields are TextViews.
   */
  @NonNull
  public final ImageButton btnUpdateEBS;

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
  public final LinearLayout llTopbar;

  @NonNull
  public final ConstraintLayout llVelocidad;

  @NonNull
  public final ConstraintLayout llluzAvisoAmbar;

  @NonNull
  public final ConstraintLayout llluzAvisoIntermitente;

  @NonNull
  public final ConstraintLayout llluzRemolque;

  @NonNull
  public final TextView textTitle;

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

  /**
   * Bindable view model reference. It is protected so the subclass's setViewModel can store into
   * it, and it stays null until that happens.
   */
  @Bindable
  protected EBSViewModel mViewModel;

  /**
   * The caller passes the views in this exact parameter order, and each one is stored in the field
   * of the same name. _localFieldCount tells the parent how many observable fields the subclass
   * tracks.
   */
  protected FragmentEbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnUpdateEBS, ConstraintLayout clDataEBS, ConstraintLayout clNotDataEBS,
      ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2,
      ImageView imageView3, ImageView imageView5, ImageView ivLuzaviso,
      ConstraintLayout llFrenoActivo, ConstraintLayout llFrenoActivo2,
      ConstraintLayout llFrenoActivo3, ConstraintLayout llOdometro, LinearLayout llTopbar,
      ConstraintLayout llVelocidad, ConstraintLayout llluzAvisoAmbar,
      ConstraintLayout llluzAvisoIntermitente, ConstraintLayout llluzRemolque, TextView textTitle,
      TextView tvCalderin, TextView tvCalderinData, TextView tvDemanda, TextView tvDemandaData,
      ImageView tvEbs, TextView tvEntrega, TextView tvEntregaData, TextView tvEntregaDer,
      TextView tvEntregaDerData, TextView tvFirmwareText, TextView tvFrenoActivoData,
      ImageView tvFrenoActivoTitle, TextView tvIso, TextView tvIsoData, TextView tvLuzAmbarData,
      TextView tvLuzAvisoData, TextView tvLuzAvisoIntermitenteData, TextView tvOdometroData,
      TextView tvOdometroText, TextView tvPeticionData, TextView tvPotenciaData, TextView tvS1A,
      TextView tvS1AData, TextView tvS1B, TextView tvS1BData, TextView tvSuspension,
      TextView tvSuspensionData, TextView tvVelocidadData) {
    // The parent constructor must run first. It receives the component, the root view and the
    // observable field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateEBS = btnUpdateEBS;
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
    this.llTopbar = llTopbar;
    this.llVelocidad = llVelocidad;
    this.llluzAvisoAmbar = llluzAvisoAmbar;
    this.llluzAvisoIntermitente = llluzAvisoIntermitente;
    this.llluzRemolque = llluzRemolque;
    this.textTitle = textTitle;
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
   * The subclass decides how storing the model affects the views.
   */
  public abstract void setViewModel(@Nullable EBSViewModel viewModel);

  /**
   * Returns whatever was last stored, or null if no view model has been set.
   */
  @Nullable
  public EBSViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentEbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behaves similarly to {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   * <p>
   * Use this method only if you want to use the databinding s
   * included by this one. Otherwise, use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentEbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ebs into the given parent, attaching it only when attachToRoot is true,
    // and casts the created binding to this type.
    return (FragmentEbsBinding)inflateInternal(inflater, R.layout.fragment_ebs, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static FragmentEbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behaves similarly to {@link #inflate(LayoutInflater)}.
   * <p>
   * Use this method only if you want to use the databinding s
   * included by this one. Otherwise, use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentEbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached view tree; the caller must add
    // binding.getRoot() to a container itself.
    return (FragmentEbsBinding)inflateInternal(inflater, R.layout.fragment_ebs, null, false, component);
  }

  /**
   * Binds to a view tree that already exists instead of inflating a new one, using the default
   * component.
   */
  public static FragmentEbsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behaves similarly to {@link #bind(View)}.
   * <p>
   * Use this method only if you want to use the databinding s
   * included by this one. Otherwise, use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentEbsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view tree against the fragment_ebs layout id and
    // casts it to this type.
    return (FragmentEbsBinding)bind(component, view, R.layout.fragment_ebs);
  }
}
