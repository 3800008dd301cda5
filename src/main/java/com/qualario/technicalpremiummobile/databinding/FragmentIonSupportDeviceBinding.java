/*
 * Holds typed references to the views of the fragment_ion_support_device layout, plus a bindable
 * BasesRestrictedViewModel, so a fragment can reach its buttons, spinners, switches and text
 * fields without looking each one up by id. Callers get an instance from one of the static inflate
 * or bind methods. Each of them passes R.layout.fragment_ion_support_device and a binding
 * component to ViewDataBinding, and that component is the DataBindingUtil default unless the
 * caller passes one in. The class is abstract: a concrete subclass hands the view instances to the
 * protected constructor and implements setViewModel. Once the binding is built, the view fields
 * never change, and mViewModel is the only mutable state it keeps.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device.BasesRestrictedViewModel;

/**
 * Each public view field is final and is assigned once in the constructor, so it points to the
 * same widget for the life of this binding. Pointing a field at a different widget means building
 * a new binding.
 */
public abstract class FragmentIonSupportDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdateBajoConsumo;

  @NonNull
  public final Button btnUpdateMatricula;

  @NonNull
  public final Button btnUpdateTime;

  @NonNull
  public final Button button17;

  @NonNull
  public final Button button4;

  @NonNull
  public final ConstraintLayout clBajoConsumoTitle;

  @NonNull
  public final ConstraintLayout clDataGeneral;

  @NonNull
  public final ConstraintLayout clEntradaContacto;

  @NonNull
  public final ConstraintLayout clFechaHora;

  @NonNull
  public final ConstraintLayout clFechayHora;

  @NonNull
  public final ConstraintLayout clLayoutBajoConsumo;

  @NonNull
  public final ConstraintLayout clLocalitation;

  @NonNull
  public final ConstraintLayout clMatricula;

  @NonNull
  public final ConstraintLayout clMotorCold;

  @NonNull
  public final ConstraintLayout clMotorFrio;

  @NonNull
  public final ConstraintLayout clRS232;

  @NonNull
  public final ConstraintLayout clTitleTable;

  @NonNull
  public final ConstraintLayout clTitleUreader;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout35;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout55;

  @NonNull
  public final ConstraintLayout constraintLayout56;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * etDataBitsIon and etDate are declared as TextView, not EditText, so code that reads them gets
   * plain getText() without editing support; the two-letter prefix does not decide the type.
   */
  @NonNull
  public final TextView etDataBitsIon;

  @NonNull
  public final TextView etDate;

  /**
   * etMatricula and etMinutos are the only EditText fields here, so typed user input on this
   * screen can only be read from these two, through getText().
   */
  @NonNull
  public final EditText etMatricula;

  @NonNull
  public final EditText etMinutos;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivPuerta;

  @NonNull
  public final Spinner spinner4;

  @NonNull
  public final Spinner spinnerMascaraTPMS;

  @NonNull
  public final Spinner spinnerProtocolo;

  @NonNull
  public final Spinner spinnerProtocoloIon;

  @NonNull
  public final Spinner spinnerUreader;

  /**
   * The four SwitchCompat fields (swchEquipoFrio, switch8, switchTpmsEbs, switchiColdTicket)
   * expose their state through isChecked() and setChecked(); this class attaches no listeners to
   * them.
   */
  @NonNull
  public final SwitchCompat swchEquipoFrio;

  @NonNull
  public final SwitchCompat switch8;

  @NonNull
  public final SwitchCompat switchTpmsEbs;

  @NonNull
  public final SwitchCompat switchiColdTicket;

  @NonNull
  public final TextView textView149;

  @NonNull
  public final TextView textView150;

  @NonNull
  public final TextView textView151;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final TextView textView153;

  @NonNull
  public final TextView textView198;

  @NonNull
  public final TextView textView199;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Spinner tipeSpinnerTPMS;

  @NonNull
  public final ConstraintLayout titleConfigRS232;

  @NonNull
  public final ConstraintLayout titleEntradaContacto;

  @NonNull
  public final ConstraintLayout titlePuertoAux;

  @NonNull
  public final TextView titleSatellites;

  @NonNull
  public final TextView titleSignalLevel;

  @NonNull
  public final ConstraintLayout titleTPMS;

  @NonNull
  public final TextView tvBitStopIon;

  @NonNull
  public final TextView tvBitxSegIon;

  @NonNull
  public final TextView tvConf;

  @NonNull
  public final TextView tvEbsTitle;

  @NonNull
  public final TextView tvEntrada;

  @NonNull
  public final TextView tvEntrada1;

  @NonNull
  public final TextView tvEntrada2;

  @NonNull
  public final TextView tvEntrada3;

  @NonNull
  public final TextView tvEntradaCold;

  @NonNull
  public final TextView tvEntradaPuerta;

  @NonNull
  public final TextView tvEntradaSC;

  @NonNull
  public final TextView tvLevelCold;

  @NonNull
  public final TextView tvLevelPuerta;

  @NonNull
  public final TextView tvLevelSC;

  @NonNull
  public final TextView tvMascaraTpms;

  @NonNull
  public final TextView tvMatricula;

  @NonNull
  public final TextView tvMotorCold;

  @NonNull
  public final TextView tvNivel;

  @NonNull
  public final TextView tvNumEntrada;

  @NonNull
  public final TextView tvNumSatelites;

  @NonNull
  public final TextView tvParidadIon;

  @NonNull
  public final TextView tvParidadTitleIon;

  @NonNull
  public final TextView tvProtocoloTitle;

  @NonNull
  public final TextView tvSignalLevel;

  /**
   * tvTipeEBS is declared as a Spinner, so callers use Spinner methods such as getSelectedItem()
   * or setSelection() on it; TextView methods such as setText are not available here.
   */
  @NonNull
  public final Spinner tvTipeEBS;

  @NonNull
  public final TextView tvTitleDataGeneral;

  @NonNull
  public final TextView tvTitleEntradaContacto;

  @NonNull
  public final TextView tvTitleFechayHora;

  @NonNull
  public final TextView tvTitleProtocolIon;

  @Bindable
  protected BasesRestrictedViewModel mViewModel;

  protected FragmentIonSupportDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpdateBajoConsumo, Button btnUpdateMatricula,
      Button btnUpdateTime, Button button17, Button button4, ConstraintLayout clBajoConsumoTitle,
      ConstraintLayout clDataGeneral, ConstraintLayout clEntradaContacto,
      ConstraintLayout clFechaHora, ConstraintLayout clFechayHora,
      ConstraintLayout clLayoutBajoConsumo, ConstraintLayout clLocalitation,
      ConstraintLayout clMatricula, ConstraintLayout clMotorCold, ConstraintLayout clMotorFrio,
      ConstraintLayout clRS232, ConstraintLayout clTitleTable, ConstraintLayout clTitleUreader,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout35,
      ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout55, ConstraintLayout constraintLayout56, View divider4,
      View divider5, View divider6, TextView etDataBitsIon, TextView etDate, EditText etMatricula,
      EditText etMinutos, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView ivPuerta, Spinner spinner4, Spinner spinnerMascaraTPMS, Spinner spinnerProtocolo,
      Spinner spinnerProtocoloIon, Spinner spinnerUreader, SwitchCompat swchEquipoFrio,
      SwitchCompat switch8, SwitchCompat switchTpmsEbs, SwitchCompat switchiColdTicket,
      TextView textView149, TextView textView150, TextView textView151, TextView textView152,
      TextView textView153, TextView textView198, TextView textView199, TextView textView20,
      TextView textView29, TextView textView33, TextView textView35, TextView textView68,
      TextView textView69, TextView textView8, Spinner tipeSpinnerTPMS,
      ConstraintLayout titleConfigRS232, ConstraintLayout titleEntradaContacto,
      ConstraintLayout titlePuertoAux, TextView titleSatellites, TextView titleSignalLevel,
      ConstraintLayout titleTPMS, TextView tvBitStopIon, TextView tvBitxSegIon, TextView tvConf,
      TextView tvEbsTitle, TextView tvEntrada, TextView tvEntrada1, TextView tvEntrada2,
      TextView tvEntrada3, TextView tvEntradaCold, TextView tvEntradaPuerta, TextView tvEntradaSC,
      TextView tvLevelCold, TextView tvLevelPuerta, TextView tvLevelSC, TextView tvMascaraTpms,
      TextView tvMatricula, TextView tvMotorCold, TextView tvNivel, TextView tvNumEntrada,
      TextView tvNumSatelites, TextView tvParidadIon, TextView tvParidadTitleIon,
      TextView tvProtocoloTitle, TextView tvSignalLevel, Spinner tvTipeEBS,
      TextView tvTitleDataGeneral, TextView tvTitleEntradaContacto, TextView tvTitleFechayHora,
      TextView tvTitleProtocolIon) {
    // Java requires the super call first. It hands the binding component, the root view and the
    // subclass's local field count to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateBajoConsumo = btnUpdateBajoConsumo;
    this.btnUpdateMatricula = btnUpdateMatricula;
    this.btnUpdateTime = btnUpdateTime;
    this.button17 = button17;
    this.button4 = button4;
    this.clBajoConsumoTitle = clBajoConsumoTitle;
    this.clDataGeneral = clDataGeneral;
    this.clEntradaContacto = clEntradaContacto;
    this.clFechaHora = clFechaHora;
    this.clFechayHora = clFechayHora;
    this.clLayoutBajoConsumo = clLayoutBajoConsumo;
    this.clLocalitation = clLocalitation;
    this.clMatricula = clMatricula;
    this.clMotorCold = clMotorCold;
    this.clMotorFrio = clMotorFrio;
    this.clRS232 = clRS232;
    this.clTitleTable = clTitleTable;
    this.clTitleUreader = clTitleUreader;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout35 = constraintLayout35;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout55 = constraintLayout55;
    this.constraintLayout56 = constraintLayout56;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.etDataBitsIon = etDataBitsIon;
    this.etDate = etDate;
    this.etMatricula = etMatricula;
    this.etMinutos = etMinutos;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivPuerta = ivPuerta;
    this.spinner4 = spinner4;
    this.spinnerMascaraTPMS = spinnerMascaraTPMS;
    this.spinnerProtocolo = spinnerProtocolo;
    this.spinnerProtocoloIon = spinnerProtocoloIon;
    this.spinnerUreader = spinnerUreader;
    this.swchEquipoFrio = swchEquipoFrio;
    this.switch8 = switch8;
    this.switchTpmsEbs = switchTpmsEbs;
    this.switchiColdTicket = switchiColdTicket;
    this.textView149 = textView149;
    this.textView150 = textView150;
    this.textView151 = textView151;
    this.textView152 = textView152;
    this.textView153 = textView153;
    this.textView198 = textView198;
    this.textView199 = textView199;
    this.textView20 = textView20;
    this.textView29 = textView29;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.textView8 = textView8;
    this.tipeSpinnerTPMS = tipeSpinnerTPMS;
    this.titleConfigRS232 = titleConfigRS232;
    this.titleEntradaContacto = titleEntradaContacto;
    this.titlePuertoAux = titlePuertoAux;
    this.titleSatellites = titleSatellites;
    this.titleSignalLevel = titleSignalLevel;
    this.titleTPMS = titleTPMS;
    this.tvBitStopIon = tvBitStopIon;
    this.tvBitxSegIon = tvBitxSegIon;
    this.tvConf = tvConf;
    this.tvEbsTitle = tvEbsTitle;
    this.tvEntrada = tvEntrada;
    this.tvEntrada1 = tvEntrada1;
    this.tvEntrada2 = tvEntrada2;
    this.tvEntrada3 = tvEntrada3;
    this.tvEntradaCold = tvEntradaCold;
    this.tvEntradaPuerta = tvEntradaPuerta;
    this.tvEntradaSC = tvEntradaSC;
    this.tvLevelCold = tvLevelCold;
    this.tvLevelPuerta = tvLevelPuerta;
    this.tvLevelSC = tvLevelSC;
    this.tvMascaraTpms = tvMascaraTpms;
    this.tvMatricula = tvMatricula;
    this.tvMotorCold = tvMotorCold;
    this.tvNivel = tvNivel;
    this.tvNumEntrada = tvNumEntrada;
    this.tvNumSatelites = tvNumSatelites;
    this.tvParidadIon = tvParidadIon;
    this.tvParidadTitleIon = tvParidadTitleIon;
    this.tvProtocoloTitle = tvProtocoloTitle;
    this.tvSignalLevel = tvSignalLevel;
    this.tvTipeEBS = tvTipeEBS;
    this.tvTitleDataGeneral = tvTitleDataGeneral;
    this.tvTitleEntradaContacto = tvTitleEntradaContacto;
    this.tvTitleFechayHora = tvTitleFechayHora;
    this.tvTitleProtocolIon = tvTitleProtocolIon;
  }

  /**
   * The concrete subclass decides how the model is stored in mViewModel and what rebinding
   * follows. A null argument is allowed by the annotation, which clears the model.
   */
  public abstract void setViewModel(@Nullable BasesRestrictedViewModel viewModel);

  /**
   * Returns the field itself and makes no copy, so the caller shares the same model instance. The
   * result is null before a model has been set or after setViewModel(null).
   */
  @Nullable
  public BasesRestrictedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that uses DataBindingUtil.getDefaultComponent(). As with LayoutInflater,
   * root supplies the layout parameters for the inflated view. attachToRoot true also adds the
   * view to root; false leaves adding it to the caller, for example a fragment returning getRoot()
   * from onCreateView.
   */
  @NonNull
  public static FragmentIonSupportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload in which the caller chooses the component, which may be null. Every inflation that
   * takes a parent goes through here, so a change to how this layout is inflated with a parent
   * belongs in this method.
   */
  @NonNull
  @Deprecated
  public static FragmentIonSupportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type rather than the
    // ViewDataBinding base, so callers need no cast.
    return ViewDataBinding.<FragmentIonSupportDeviceBinding>inflateInternal(inflater, R.layout.fragment_ion_support_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. As with LayoutInflater, a null parent means the root element's
   * layout_ attributes from the XML are not applied, so use the overload that takes a root when a
   * container is available.
   */
  @NonNull
  public static FragmentIonSupportDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless variant with a caller-chosen component; the overload above routes through here with
   * the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentIonSupportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because null and false are fixed here, the returned binding's root is detached, and the
    // caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentIonSupportDeviceBinding>inflateInternal(inflater, R.layout.fragment_ion_support_device, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, such as one obtained outside these inflate
   * methods, using the default component; no new views are created.
   */
  public static FragmentIonSupportDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIonSupportDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast relies on view being the root of
    // fragment_ion_support_device. Passing a view from another layout does not yield a usable
    // binding of this type.
    return (FragmentIonSupportDeviceBinding)bind(component, view, R.layout.fragment_ion_support_device);
  }
}
