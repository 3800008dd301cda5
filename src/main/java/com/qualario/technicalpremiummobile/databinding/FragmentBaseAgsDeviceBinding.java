/*
 * Gives typed access to the views of the fragment_base_ags_device layout, along with a bindable
 * BasesRestrictedViewModel reference. The static inflate and bind methods are the only way to get
 * an instance. They call into ViewDataBinding, which inflates or adopts the layout, finds each
 * view and hands them to the constructor, which stores them in public final fields. A caller
 * obtains a binding this way first, then passes a view model through setViewModel and reads it
 * back with getViewModel.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device.BasesRestrictedViewModel;

/**
 * The class is abstract because setViewModel has no body here, so every instance is a subclass
 * returned by the inflate or bind factories below. All view fields are public and final, so
 * fragments reach widgets directly instead of calling findViewById.
 */
public abstract class FragmentBaseAgsDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdateConfIon;

  @NonNull
  public final Button btnUpdateConfSerie;

  @NonNull
  public final Button btnUpdateETIon;

  @NonNull
  public final Button btnUpdateMatricula;

  @NonNull
  public final Button btnUpdateTime;

  /**
   * The name button4 is kept as it stands; this class gives it no meaning beyond being a Button.
   */
  @NonNull
  public final Button button4;

  @NonNull
  public final ConstraintLayout clDataConectado;

  @NonNull
  public final ConstraintLayout clDataGeneral;

  @NonNull
  public final ConstraintLayout clDevicesConnected;

  @NonNull
  public final ConstraintLayout clEntradaContacto;

  /**
   * clFechaHora and clFechayHora are two separate fields, each filled from its own constructor
   * argument, so code that changes one does not touch the other.
   */
  @NonNull
  public final ConstraintLayout clFechaHora;

  @NonNull
  public final ConstraintLayout clFechayHora;

  @NonNull
  public final ConstraintLayout clLocalitation;

  @NonNull
  public final ConstraintLayout clMatricula;

  /**
   * clMotorCold and clMotorFrio are likewise distinct fields; check which one a change is meant
   * for before editing either.
   */
  @NonNull
  public final ConstraintLayout clMotorCold;

  @NonNull
  public final ConstraintLayout clMotorFrio;

  @NonNull
  public final ConstraintLayout clRS232;

  @NonNull
  public final ConstraintLayout clTitleTable;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * Despite its name, constraintLayout54 is declared as a CardView, so only CardView and View
   * methods are available on it without a cast.
   */
  @NonNull
  public final CardView constraintLayout54;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * The divider fields are plain Views, so only View methods such as visibility changes can be
   * called on them without a cast.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * etCicleContact and etCicleNotContact are EditTexts, so their contents can be read with getText
   * like the other EditText fields.
   */
  @NonNull
  public final EditText etCicleContact;

  @NonNull
  public final EditText etCicleNotContact;

  /**
   * etDataBits is declared as a TextView even though its prefix matches the EditText fields, so
   * callers see only TextView methods on it.
   */
  @NonNull
  public final TextView etDataBits;

  /**
   * etDataBitsIon is also a TextView, not an EditText, so the same limit applies.
   */
  @NonNull
  public final TextView etDataBitsIon;

  /**
   * etDate is a TextView as well, unlike etMatricula and etMinutos below, which are EditTexts.
   */
  @NonNull
  public final TextView etDate;

  @NonNull
  public final EditText etMatricula;

  @NonNull
  public final EditText etMinutos;

  /**
   * ibtCiclos and ibtnCiclosContact are ImageButtons. This class attaches no click listeners to
   * them or to any other view.
   */
  @NonNull
  public final ImageButton ibtCiclos;

  @NonNull
  public final ImageButton ibtnCiclosContact;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivExpansor;

  @NonNull
  public final ImageView ivFrio;

  @NonNull
  public final ImageView ivGPS;

  @NonNull
  public final ImageView ivMCR;

  @NonNull
  public final ImageView ivModen;

  @NonNull
  public final ImageView ivPuerta;

  /**
   * The ivStatus fields are ImageViews separate from the same-named ivGPS and ivModen icons above,
   * so updating a status image does not change its companion icon.
   */
  @NonNull
  public final ImageView ivStatusBluetooth;

  @NonNull
  public final ImageView ivStatusExpansor;

  @NonNull
  public final ImageView ivStatusGps;

  @NonNull
  public final ImageView ivStatusModen;

  @NonNull
  public final ImageView ivStatusMrc;

  @NonNull
  public final ImageView ivStatusTermografo;

  @NonNull
  public final ImageView ivTemografo;

  /**
   * None of the Spinner fields gets an adapter, selection or listener in this class; the fields
   * only expose the widgets.
   */
  @NonNull
  public final Spinner spinnerMascaraTPMS;

  @NonNull
  public final Spinner spinnerProtocolo;

  @NonNull
  public final Spinner spinnerProtocoloIon;

  /**
   * The numbered textView fields keep their layout names as they stand, and only their TextView
   * type is known here.
   */
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView219;

  @NonNull
  public final TextView textView220;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final Spinner tipeSpinnerTPMS;

  @NonNull
  public final ConstraintLayout titleConfigRS232;

  @NonNull
  public final ConstraintLayout titleEntradaContacto;

  @NonNull
  public final ConstraintLayout titlePuertoAux;

  /**
   * titleSatellites and titleSignalLevel are TextViews, while the other title fields such as
   * titleTPMS are ConstraintLayouts, so they cannot be treated alike without a cast.
   */
  @NonNull
  public final TextView titleSatellites;

  @NonNull
  public final TextView titleSignalLevel;

  @NonNull
  public final ConstraintLayout titleTPMS;

  @NonNull
  public final TextView tvBitStop;

  @NonNull
  public final TextView tvBitStopIon;

  @NonNull
  public final TextView tvBitXSeg;

  @NonNull
  public final TextView tvBitsStopTitle;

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
  public final TextView tvParidad;

  @NonNull
  public final TextView tvParidadIon;

  /**
   * tvParidadTitleIon and tvPariedadTitle are spelled differently; use each name exactly as
   * declared, because a misspelling will not compile.
   */
  @NonNull
  public final TextView tvParidadTitleIon;

  @NonNull
  public final TextView tvPariedadTitle;

  @NonNull
  public final TextView tvProtocoloTitle;

  @NonNull
  public final TextView tvSignalLevel;

  /**
   * tvTipeEBS is a Spinner, not a TextView, despite its tv prefix, so selection methods apply to
   * it.
   */
  @NonNull
  public final Spinner tvTipeEBS;

  @NonNull
  public final TextView tvTitleBitxSeg;

  @NonNull
  public final TextView tvTitleDataBit;

  @NonNull
  public final TextView tvTitleDataConnectado;

  @NonNull
  public final TextView tvTitleDataGeneral;

  @NonNull
  public final TextView tvTitleEntradaContacto;

  @NonNull
  public final TextView tvTitleFechayHora;

  @NonNull
  public final TextView tvTitleProtocolIon;

  @NonNull
  public final TextView tvTitleTPMS;

  /**
   * view12 is held only as a plain View.
   */
  @NonNull
  public final View view12;

  @Bindable
  protected BasesRestrictedViewModel mViewModel;

  /**
   * _bindingComponent and _localFieldCount go unchanged to ViewDataBinding, and every other
   * argument is stored in the field of the same name. Many neighbouring parameters share a type,
   * so swapping two of them would still compile but would bind the wrong views. Any caller must
   * keep the argument order exactly aligned with this parameter list.
   */
  protected FragmentBaseAgsDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdateConfIon, Button btnUpdateConfSerie, Button btnUpdateETIon,
      Button btnUpdateMatricula, Button btnUpdateTime, Button button4,
      ConstraintLayout clDataConectado, ConstraintLayout clDataGeneral,
      ConstraintLayout clDevicesConnected, ConstraintLayout clEntradaContacto,
      ConstraintLayout clFechaHora, ConstraintLayout clFechayHora,
      ConstraintLayout clLocalitation, ConstraintLayout clMatricula,
      ConstraintLayout clMotorCold, ConstraintLayout clMotorFrio, ConstraintLayout clRS232,
      ConstraintLayout clTitleTable, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5, CardView constraintLayout54,
      ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8,
      ConstraintLayout constraintLayout9, View divider3, View divider4, View divider5,
      View divider6, EditText etCicleContact, EditText etCicleNotContact, TextView etDataBits,
      TextView etDataBitsIon, TextView etDate, EditText etMatricula, EditText etMinutos,
      ImageButton ibtCiclos, ImageButton ibtnCiclosContact, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView ivExpansor, ImageView ivFrio,
      ImageView ivGPS, ImageView ivMCR, ImageView ivModen, ImageView ivPuerta,
      ImageView ivStatusBluetooth, ImageView ivStatusExpansor, ImageView ivStatusGps,
      ImageView ivStatusModen, ImageView ivStatusMrc, ImageView ivStatusTermografo,
      ImageView ivTemografo, Spinner spinnerMascaraTPMS, Spinner spinnerProtocolo,
      Spinner spinnerProtocoloIon, TextView textView12, TextView textView17,
      TextView textView18, TextView textView20, TextView textView219, TextView textView220,
      TextView textView29, TextView textView33, TextView textView35, TextView textView8,
      TextView textView92, Spinner tipeSpinnerTPMS, ConstraintLayout titleConfigRS232,
      ConstraintLayout titleEntradaContacto, ConstraintLayout titlePuertoAux,
      TextView titleSatellites, TextView titleSignalLevel, ConstraintLayout titleTPMS,
      TextView tvBitStop, TextView tvBitStopIon, TextView tvBitXSeg, TextView tvBitsStopTitle,
      TextView tvBitxSegIon, TextView tvConf, TextView tvEbsTitle, TextView tvEntrada,
      TextView tvEntrada1, TextView tvEntrada2, TextView tvEntrada3, TextView tvEntradaCold,
      TextView tvEntradaPuerta, TextView tvEntradaSC, TextView tvLevelCold,
      TextView tvLevelPuerta, TextView tvLevelSC, TextView tvMascaraTpms, TextView tvMatricula,
      TextView tvMotorCold, TextView tvNivel, TextView tvNumEntrada, TextView tvNumSatelites,
      TextView tvParidad, TextView tvParidadIon, TextView tvParidadTitleIon,
      TextView tvPariedadTitle, TextView tvProtocoloTitle, TextView tvSignalLevel,
      Spinner tvTipeEBS, TextView tvTitleBitxSeg, TextView tvTitleDataBit,
      TextView tvTitleDataConnectado, TextView tvTitleDataGeneral, TextView tvTitleEntradaContacto,
      TextView tvTitleFechayHora, TextView tvTitleProtocolIon, TextView tvTitleTPMS, View view12) {
    // The super call has to come first in a Java constructor. It also sets up the root view and
    // binding component before any field assignment runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateConfIon = btnUpdateConfIon;
    this.btnUpdateConfSerie = btnUpdateConfSerie;
    this.btnUpdateETIon = btnUpdateETIon;
    this.btnUpdateMatricula = btnUpdateMatricula;
    this.btnUpdateTime = btnUpdateTime;
    this.button4 = button4;
    this.clDataConectado = clDataConectado;
    this.clDataGeneral = clDataGeneral;
    this.clDevicesConnected = clDevicesConnected;
    this.clEntradaContacto = clEntradaContacto;
    this.clFechaHora = clFechaHora;
    this.clFechayHora = clFechayHora;
    this.clLocalitation = clLocalitation;
    this.clMatricula = clMatricula;
    this.clMotorCold = clMotorCold;
    this.clMotorFrio = clMotorFrio;
    this.clRS232 = clRS232;
    this.clTitleTable = clTitleTable;
    this.constraintLayout = constraintLayout;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout54 = constraintLayout54;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.etCicleContact = etCicleContact;
    this.etCicleNotContact = etCicleNotContact;
    this.etDataBits = etDataBits;
    this.etDataBitsIon = etDataBitsIon;
    this.etDate = etDate;
    this.etMatricula = etMatricula;
    this.etMinutos = etMinutos;
    this.ibtCiclos = ibtCiclos;
    this.ibtnCiclosContact = ibtnCiclosContact;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivExpansor = ivExpansor;
    this.ivFrio = ivFrio;
    this.ivGPS = ivGPS;
    this.ivMCR = ivMCR;
    this.ivModen = ivModen;
    this.ivPuerta = ivPuerta;
    this.ivStatusBluetooth = ivStatusBluetooth;
    this.ivStatusExpansor = ivStatusExpansor;
    this.ivStatusGps = ivStatusGps;
    this.ivStatusModen = ivStatusModen;
    this.ivStatusMrc = ivStatusMrc;
    this.ivStatusTermografo = ivStatusTermografo;
    this.ivTemografo = ivTemografo;
    this.spinnerMascaraTPMS = spinnerMascaraTPMS;
    this.spinnerProtocolo = spinnerProtocolo;
    this.spinnerProtocoloIon = spinnerProtocoloIon;
    this.textView12 = textView12;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView219 = textView219;
    this.textView220 = textView220;
    this.textView29 = textView29;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.textView8 = textView8;
    this.textView92 = textView92;
    this.tipeSpinnerTPMS = tipeSpinnerTPMS;
    this.titleConfigRS232 = titleConfigRS232;
    this.titleEntradaContacto = titleEntradaContacto;
    this.titlePuertoAux = titlePuertoAux;
    this.titleSatellites = titleSatellites;
    this.titleSignalLevel = titleSignalLevel;
    this.titleTPMS = titleTPMS;
    this.tvBitStop = tvBitStop;
    this.tvBitStopIon = tvBitStopIon;
    this.tvBitXSeg = tvBitXSeg;
    this.tvBitsStopTitle = tvBitsStopTitle;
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
    this.tvParidad = tvParidad;
    this.tvParidadIon = tvParidadIon;
    this.tvParidadTitleIon = tvParidadTitleIon;
    this.tvPariedadTitle = tvPariedadTitle;
    this.tvProtocoloTitle = tvProtocoloTitle;
    this.tvSignalLevel = tvSignalLevel;
    this.tvTipeEBS = tvTipeEBS;
    this.tvTitleBitxSeg = tvTitleBitxSeg;
    this.tvTitleDataBit = tvTitleDataBit;
    this.tvTitleDataConnectado = tvTitleDataConnectado;
    this.tvTitleDataGeneral = tvTitleDataGeneral;
    this.tvTitleEntradaContacto = tvTitleEntradaContacto;
    this.tvTitleFechayHora = tvTitleFechayHora;
    this.tvTitleProtocolIon = tvTitleProtocolIon;
    this.tvTitleTPMS = tvTitleTPMS;
    this.view12 = view12;
  }

  public abstract void setViewModel(@Nullable BasesRestrictedViewModel viewModel);

  @Nullable
  public BasesRestrictedViewModel getViewModel() {
    // Returns null when no view model has been set, or after null was passed to setViewModel, so
    // callers must handle the null case.
    return mViewModel;
  }

  @NonNull
  public static FragmentBaseAgsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the default component from DataBindingUtil.
    // That default is null unless the app has installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding.
   * The DataBindingComponent has to be proper class generated by the Data Binding Library.
   * @deprecated Use DataBindingUtil.inflate(inflater, com.qualario.technicalpremiummobile.R.layout.fragment_base_ags_device, root, attachToRoot, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static FragmentBaseAgsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_base_ags_device. Following LayoutInflater rules, a non-null root
    // supplies layout params to the new root view even when attachToRoot is false. With
    // attachToRoot true, the view is also added to root, and the returned binding's root is still
    // the inflated view, not the parent.
    return ViewDataBinding.<FragmentBaseAgsDeviceBinding>inflateInternal(inflater, R.layout.fragment_base_ags_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseAgsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root view gets no layout params from one. The caller must
    // supply them when adding it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding.
   * The DataBindingComponent has to be proper class generated by the Data Binding Library.
   * @deprecated Use DataBindingUtil.inflate(inflater, com.qualario.technicalpremiummobile.R.layout.fragment_base_ags_device, null, false, component)
   *             instead.
   */
  @NonNull
  @Deprecated
  public static FragmentBaseAgsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot here give the same result as the deprecated
    // three-argument form of DataBindingUtil.inflate named in the note above, but with an explicit
    // component.
    return ViewDataBinding.<FragmentBaseAgsDeviceBinding>inflateInternal(inflater, R.layout.fragment_base_ags_device, null, false, component);
  }

  @NonNull
  public static FragmentBaseAgsDeviceBinding bind(@NonNull View view) {
    // Use this for a view that is already inflated, for example one returned by a fragment's
    // onCreateView, instead of inflating again. It uses the same default component lookup as
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding.
   * The DataBindingComponent has to be proper class generated by the Data Binding Library.
   * @deprecated Use DataBindingUtil.bind(view, component)
   *             instead.
   */
  @Deprecated
  public static FragmentBaseAgsDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static ViewDataBinding.bind with this layout id and casts the result. The view
    // passed in must be the root of a fragment_base_ags_device layout for the returned binding to
    // be of this type.
    return (FragmentBaseAgsDeviceBinding)bind(component, view, R.layout.fragment_base_ags_device);
  }
}
