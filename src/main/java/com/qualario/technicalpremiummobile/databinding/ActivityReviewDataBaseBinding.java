/*
 * Ties the views of the R.layout.activity_review_data_base layout to typed public fields and
 * carries a BaseDataViewModel for that layout's binding expressions. Callers get an instance only
 * through the static inflate or bind methods. Each of them passes the layout id to the
 * ViewDataBinding base class, which builds the concrete binding and calls the constructor below
 * with every view already found in the hierarchy. The view model is the one piece of mutable
 * state. Subclasses write it through the abstract setViewModel, and getViewModel reads it back.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.qualario.technicalpremiummobile.ui.reviewdevices.bases.BaseDataViewModel;

/**
 * The class is abstract, so it cannot be instantiated directly; the inflate and bind methods
 * return a concrete subclass typed as this class. Every view field is public and final. Each one
 * is assigned once in the constructor and then points at the same view for the binding's whole
 * life, so a maintainer can cache these references without watching for reassignment.
 */
public abstract class ActivityReviewDataBaseBinding extends ViewDataBinding {
  /**
   * The three Button fields come first. Click listeners are not attached anywhere in this class,
   * so any click handling has to be wired up by whoever holds the binding.
   */
  @NonNull
  public final Button btnChangeConsignaReview;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Button button18;

  @NonNull
  public final ConstraintLayout clAlarmReview;

  @NonNull
  public final ConstraintLayout clCanBUSInfo;

  @NonNull
  public final ConstraintLayout clColdDieselHour;

  @NonNull
  public final ConstraintLayout clColdElectricHour;

  @NonNull
  public final ConstraintLayout clColdLevelCombustible;

  @NonNull
  public final ConstraintLayout clColdTotalHour;

  @NonNull
  public final ConstraintLayout clDataEBS;

  @NonNull
  public final ConstraintLayout clDatosGPSInfo;

  @NonNull
  public final ConstraintLayout clEBSInfo;

  @NonNull
  public final ConstraintLayout clEquipoDeFrioInfo;

  @NonNull
  public final ConstraintLayout clIoStatusInfo;

  @NonNull
  public final ConstraintLayout clLevelBatery;

  @NonNull
  public final ConstraintLayout clMatriculaDevice;

  @NonNull
  public final ConstraintLayout clNotDataEBS;

  @NonNull
  public final ConstraintLayout clSondasInfo;

  @NonNull
  public final ConstraintLayout clTPMSInfo;

  @NonNull
  public final ConstraintLayout clTacografoInfo;

  @NonNull
  public final ConstraintLayout clTitleVehicule;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clVehiculeInfo;

  @NonNull
  public final ConstraintLayout clZone1ColdEngine;

  @NonNull
  public final ConstraintLayout clZone2ColdEngine;

  @NonNull
  public final ConstraintLayout clZone3ColdEngine;

  /**
   * A TextView whose content is not set anywhere in this class. Its text comes from the layout,
   * from binding expressions or from outside code.
   */
  @NonNull
  public final TextView coldInfoContent1;

  @NonNull
  public final TextView coldInfoTitle1;

  /**
   * The numbered constraintLayout fields are referenced only by their layout ids. Use them as they
   * stand, and check the layout file before relying on what each one contains.
   */
  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final ConstraintLayout constraintLayout26;

  @NonNull
  public final ConstraintLayout constraintLayout27;

  @NonNull
  public final ConstraintLayout constraintLayout44;

  @NonNull
  public final TextView contactInfoContent1;

  @NonNull
  public final TextView contactInfoTitle1;

  /**
   * This is the first of the three RecyclerView fields, with recyclerView and rvProbes further
   * down. This class sets no adapter or layout manager on any of them, so a list shows nothing
   * until outside code supplies both.
   */
  @NonNull
  public final RecyclerView deviceListAdapteriColdReview;

  @NonNull
  public final TextView doorInfoContent;

  /**
   * The field is typed ImageView even though its neighbour doorInfoContent is a TextView. Code
   * that expects text calls on it will not compile.
   */
  @NonNull
  public final ImageView doorInfoTitle1;

  /**
   * The three EditText fields are the only input views in the binding. Their current text has to
   * be read from the views themselves, because this class copies nothing into the view model.
   */
  @NonNull
  public final EditText editTextTextPersonName1;

  @NonNull
  public final EditText editTextTextPersonName2;

  @NonNull
  public final EditText editTextTextPersonName3;

  /**
   * This TextView gets no value from this class; whatever it shows is supplied from elsewhere.
   */
  @NonNull
  public final TextView fechaUpdate;

  /**
   * The numbered imageView fields are plain ImageView references with no behaviour here. Any image
   * or tint they show comes from the layout or from outside code.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ImageView imageView59;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * The iv-prefixed ImageView fields, like the others, have no click or image handling in this
   * class.
   */
  @NonNull
  public final ImageView ivAlarma12;

  @NonNull
  public final ImageView ivBackReview;

  @NonNull
  public final ImageView ivLuzaviso;

  @NonNull
  public final ImageView ivReload;

  /**
   * The ll-prefixed fields are all typed ConstraintLayout. Casting one of them, or its layout
   * params, to another layout class would throw ClassCastException at run time.
   */
  @NonNull
  public final ConstraintLayout llAdblue;

  @NonNull
  public final ConstraintLayout llComConsumido;

  @NonNull
  public final ConstraintLayout llDriver1states;

  @NonNull
  public final ConstraintLayout llDriver2states;

  @NonNull
  public final ConstraintLayout llFrenoActivo;

  @NonNull
  public final ConstraintLayout llFrenoActivo2;

  @NonNull
  public final ConstraintLayout llFrenoActivo3;

  @NonNull
  public final ConstraintLayout llLatitudGps;

  @NonNull
  public final ConstraintLayout llLongitudGps;

  @NonNull
  public final ConstraintLayout llModem;

  @NonNull
  public final ConstraintLayout llMovState;

  @NonNull
  public final ConstraintLayout llNivelDepositoCombustible;

  @NonNull
  public final ConstraintLayout llNumstatePresenterDriver1;

  @NonNull
  public final ConstraintLayout llNumstatePresenterDriver2;

  @NonNull
  public final ConstraintLayout llOdometro;

  @NonNull
  public final ConstraintLayout llOdometroEbs;

  @NonNull
  public final ConstraintLayout llStatusGps;

  @NonNull
  public final ConstraintLayout llTiemposConductor1;

  @NonNull
  public final ConstraintLayout llTiemposConductor2;

  @NonNull
  public final ConstraintLayout llVelocidad;

  @NonNull
  public final ConstraintLayout llluzAvisoAmbar;

  @NonNull
  public final ConstraintLayout llluzAvisoIntermitente;

  @NonNull
  public final ConstraintLayout llluzRemolque;

  /**
   * Like deviceListAdapteriColdReview, this RecyclerView and rvProbes below receive no adapter or
   * layout manager from this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvProbes;

  /**
   * The numbered textView fields are TextView references that this class only stores. Their order
   * follows the sorted field names, not their place on screen.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView9;

  /**
   * The tv-prefixed fields are mostly TextView. The exceptions are tvEbs, tvFrenoActivoTitle and
   * tvModem, which are ImageView, so check each field's declared type rather than the prefix.
   */
  @NonNull
  public final TextView tvAdblue;

  @NonNull
  public final TextView tvArrancado;

  @NonNull
  public final TextView tvCalderin;

  @NonNull
  public final TextView tvCalderinData;

  @NonNull
  public final TextView tvCanBusTitle;

  @NonNull
  public final TextView tvClockTitle;

  @NonNull
  public final TextView tvColdDieselHour;

  @NonNull
  public final TextView tvColdElectricHour;

  @NonNull
  public final TextView tvColdLevelBattery;

  @NonNull
  public final TextView tvColdLevelCombustible;

  @NonNull
  public final TextView tvColdTotalHour;

  @NonNull
  public final TextView tvComConsumido;

  @NonNull
  public final TextView tvDatosGpsTitle;

  @NonNull
  public final TextView tvDemanda;

  @NonNull
  public final TextView tvDemandaData;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceSerialNumber;

  @NonNull
  public final TextView tvDriver1states;

  @NonNull
  public final TextView tvDriver2states;

  @NonNull
  public final TextView tvEBSTitle;

  /**
   * This field is an ImageView even though it carries the tv prefix used by the TextView fields
   * around it.
   */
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
  public final TextView tvEquipoDeFrioTitle;

  @NonNull
  public final TextView tvFirmwareText;

  @NonNull
  public final TextView tvFrenoActivoData;

  /**
   * This field is an ImageView, while its sibling tvFrenoActivoData is a TextView.
   */
  @NonNull
  public final ImageView tvFrenoActivoTitle;

  @NonNull
  public final TextView tvInfoVehicule;

  @NonNull
  public final TextView tvIoStatusTitle;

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
  public final TextView tvMatricula;

  /**
   * This field is an ImageView, while tvModemTitle just below it is a TextView.
   */
  @NonNull
  public final ImageView tvModem;

  @NonNull
  public final TextView tvModemTitle;

  @NonNull
  public final TextView tvMovState;

  @NonNull
  public final TextView tvNivelDepositoCombustible;

  @NonNull
  public final TextView tvNumstatePresenterDriver1;

  @NonNull
  public final TextView tvNumstatePresenterDriver2;

  @NonNull
  public final TextView tvOdometro;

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
  public final TextView tvSondasTitle;

  @NonNull
  public final TextView tvStateAlarmDisableorEnable;

  @NonNull
  public final TextView tvSuspension;

  @NonNull
  public final TextView tvSuspensionData;

  @NonNull
  public final TextView tvTPMSTitle;

  @NonNull
  public final TextView tvTacografo;

  @NonNull
  public final TextView tvTermografoTicket;

  @NonNull
  public final TextView tvTiemposConductor1;

  @NonNull
  public final TextView tvTiemposConductor2;

  @NonNull
  public final TextView tvTitleAlarmsReview;

  @NonNull
  public final TextView tvTitleColdDieselHour;

  @NonNull
  public final TextView tvTitleColdElectricHour;

  @NonNull
  public final TextView tvTitleColdLevelBattery;

  @NonNull
  public final TextView tvTitleColdLevelCombustible;

  @NonNull
  public final TextView tvTitleColdTotalHour;

  @NonNull
  public final TextView tvTitleHome;

  @NonNull
  public final TextView tvTitleReview;

  @NonNull
  public final TextView tvVelocidadData;

  @NonNull
  public final TextView tvVoltajeVehiculo;

  @Bindable
  protected BaseDataViewModel mViewModel;

  /**
   * The constructor is protected because instances are meant to come from the data binding library
   * through inflate or bind, never from app code. _bindingComponent is the component passed
   * through those methods, and it may be null. _root is the top view of the inflated layout.
   * _localFieldCount tells ViewDataBinding how many observable slots to track for binding
   * expressions. The view arguments follow the same sorted order as the fields. Many of them share
   * a type, so swapping two TextView arguments would still compile but would leave fields pointing
   * at the wrong views.
   */
  protected ActivityReviewDataBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangeConsignaReview, Button btnYes, Button button18,
      ConstraintLayout clAlarmReview, ConstraintLayout clCanBUSInfo,
      ConstraintLayout clColdDieselHour, ConstraintLayout clColdElectricHour,
      ConstraintLayout clColdLevelCombustible, ConstraintLayout clColdTotalHour,
      ConstraintLayout clDataEBS, ConstraintLayout clDatosGPSInfo, ConstraintLayout clEBSInfo,
      ConstraintLayout clEquipoDeFrioInfo, ConstraintLayout clIoStatusInfo,
      ConstraintLayout clLevelBatery, ConstraintLayout clMatriculaDevice,
      ConstraintLayout clNotDataEBS, ConstraintLayout clSondasInfo, ConstraintLayout clTPMSInfo,
      ConstraintLayout clTacografoInfo, ConstraintLayout clTitleVehicule,
      ConstraintLayout clToolbar, ConstraintLayout clVehiculeInfo,
      ConstraintLayout clZone1ColdEngine, ConstraintLayout clZone2ColdEngine,
      ConstraintLayout clZone3ColdEngine, TextView coldInfoContent1, TextView coldInfoTitle1,
      ConstraintLayout constraintLayout13, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout21, ConstraintLayout constraintLayout22,
      ConstraintLayout constraintLayout26, ConstraintLayout constraintLayout27,
      ConstraintLayout constraintLayout44, TextView contactInfoContent1, TextView contactInfoTitle1,
      RecyclerView deviceListAdapteriColdReview, TextView doorInfoContent, ImageView doorInfoTitle1,
      EditText editTextTextPersonName1, EditText editTextTextPersonName2,
      EditText editTextTextPersonName3, TextView fechaUpdate, ImageView imageView,
      ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13,
      ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17,
      ImageView imageView2, ImageView imageView23, ImageView imageView24, ImageView imageView25,
      ImageView imageView26, ImageView imageView27, ImageView imageView28, ImageView imageView3,
      ImageView imageView5, ImageView imageView53, ImageView imageView59, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, ImageView ivAlarma12, ImageView ivBackReview,
      ImageView ivLuzaviso, ImageView ivReload, ConstraintLayout llAdblue,
      ConstraintLayout llComConsumido, ConstraintLayout llDriver1states,
      ConstraintLayout llDriver2states, ConstraintLayout llFrenoActivo,
      ConstraintLayout llFrenoActivo2, ConstraintLayout llFrenoActivo3,
      ConstraintLayout llLatitudGps, ConstraintLayout llLongitudGps, ConstraintLayout llModem,
      ConstraintLayout llMovState, ConstraintLayout llNivelDepositoCombustible,
      ConstraintLayout llNumstatePresenterDriver1, ConstraintLayout llNumstatePresenterDriver2,
      ConstraintLayout llOdometro, ConstraintLayout llOdometroEbs, ConstraintLayout llStatusGps,
      ConstraintLayout llTiemposConductor1, ConstraintLayout llTiemposConductor2,
      ConstraintLayout llVelocidad, ConstraintLayout llluzAvisoAmbar,
      ConstraintLayout llluzAvisoIntermitente, ConstraintLayout llluzRemolque,
      RecyclerView recyclerView, RecyclerView rvProbes, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14, TextView textView19,
      TextView textView20, TextView textView21, TextView textView22, TextView textView23,
      TextView textView25, TextView textView27, TextView textView3, TextView textView32,
      TextView textView41, TextView textView49, TextView textView5, TextView textView53,
      TextView textView56, TextView textView57, TextView textView6, TextView textView62,
      TextView textView63, TextView textView65, TextView textView66, TextView textView7,
      TextView textView75, TextView textView9, TextView tvAdblue, TextView tvArrancado,
      TextView tvCalderin, TextView tvCalderinData, TextView tvCanBusTitle, TextView tvClockTitle,
      TextView tvColdDieselHour, TextView tvColdElectricHour, TextView tvColdLevelBattery,
      TextView tvColdLevelCombustible, TextView tvColdTotalHour, TextView tvComConsumido,
      TextView tvDatosGpsTitle, TextView tvDemanda, TextView tvDemandaData, TextView tvDevice,
      TextView tvDeviceSerialNumber, TextView tvDriver1states, TextView tvDriver2states,
      TextView tvEBSTitle, ImageView tvEbs, TextView tvEntrega, TextView tvEntregaData,
      TextView tvEntregaDer, TextView tvEntregaDerData, TextView tvEquipoDeFrioTitle,
      TextView tvFirmwareText, TextView tvFrenoActivoData, ImageView tvFrenoActivoTitle,
      TextView tvInfoVehicule, TextView tvIoStatusTitle, TextView tvIso, TextView tvIsoData,
      TextView tvLuzAmbarData, TextView tvLuzAvisoData, TextView tvLuzAvisoIntermitenteData,
      TextView tvMatricula, ImageView tvModem, TextView tvModemTitle, TextView tvMovState,
      TextView tvNivelDepositoCombustible, TextView tvNumstatePresenterDriver1,
      TextView tvNumstatePresenterDriver2, TextView tvOdometro, TextView tvOdometroData,
      TextView tvOdometroText, TextView tvPeticionData, TextView tvPotenciaData, TextView tvS1A,
      TextView tvS1AData, TextView tvS1B, TextView tvS1BData, TextView tvSondasTitle,
      TextView tvStateAlarmDisableorEnable, TextView tvSuspension, TextView tvSuspensionData,
      TextView tvTPMSTitle, TextView tvTacografo, TextView tvTermografoTicket,
      TextView tvTiemposConductor1, TextView tvTiemposConductor2, TextView tvTitleAlarmsReview,
      TextView tvTitleColdDieselHour, TextView tvTitleColdElectricHour,
      TextView tvTitleColdLevelBattery, TextView tvTitleColdLevelCombustible,
      TextView tvTitleColdTotalHour, TextView tvTitleHome, TextView tvTitleReview,
      TextView tvVelocidadData, TextView tvVoltajeVehiculo) {
    // The superclass call must come first, as Java requires. It records the root view, the
    // component and the observable slot count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each of the following lines copies one constructor argument into the final field of the same
    // name. Java requires every final field to be assigned exactly once here. Adding a view to the
    // layout therefore means adding a field, a parameter and an assignment together, or the class
    // will not compile.
    this.btnChangeConsignaReview = btnChangeConsignaReview;
    this.btnYes = btnYes;
    this.button18 = button18;
    this.clAlarmReview = clAlarmReview;
    this.clCanBUSInfo = clCanBUSInfo;
    this.clColdDieselHour = clColdDieselHour;
    this.clColdElectricHour = clColdElectricHour;
    this.clColdLevelCombustible = clColdLevelCombustible;
    this.clColdTotalHour = clColdTotalHour;
    this.clDataEBS = clDataEBS;
    this.clDatosGPSInfo = clDatosGPSInfo;
    this.clEBSInfo = clEBSInfo;
    this.clEquipoDeFrioInfo = clEquipoDeFrioInfo;
    this.clIoStatusInfo = clIoStatusInfo;
    this.clLevelBatery = clLevelBatery;
    this.clMatriculaDevice = clMatriculaDevice;
    this.clNotDataEBS = clNotDataEBS;
    this.clSondasInfo = clSondasInfo;
    this.clTPMSInfo = clTPMSInfo;
    this.clTacografoInfo = clTacografoInfo;
    this.clTitleVehicule = clTitleVehicule;
    this.clToolbar = clToolbar;
    this.clVehiculeInfo = clVehiculeInfo;
    this.clZone1ColdEngine = clZone1ColdEngine;
    this.clZone2ColdEngine = clZone2ColdEngine;
    this.clZone3ColdEngine = clZone3ColdEngine;
    this.coldInfoContent1 = coldInfoContent1;
    this.coldInfoTitle1 = coldInfoTitle1;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout22 = constraintLayout22;
    this.constraintLayout26 = constraintLayout26;
    this.constraintLayout27 = constraintLayout27;
    this.constraintLayout44 = constraintLayout44;
    this.contactInfoContent1 = contactInfoContent1;
    this.contactInfoTitle1 = contactInfoTitle1;
    this.deviceListAdapteriColdReview = deviceListAdapteriColdReview;
    this.doorInfoContent = doorInfoContent;
    this.doorInfoTitle1 = doorInfoTitle1;
    this.editTextTextPersonName1 = editTextTextPersonName1;
    this.editTextTextPersonName2 = editTextTextPersonName2;
    this.editTextTextPersonName3 = editTextTextPersonName3;
    this.fechaUpdate = fechaUpdate;
    this.imageView = imageView;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView2 = imageView2;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView53 = imageView53;
    this.imageView59 = imageView59;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.ivAlarma12 = ivAlarma12;
    this.ivBackReview = ivBackReview;
    this.ivLuzaviso = ivLuzaviso;
    this.ivReload = ivReload;
    this.llAdblue = llAdblue;
    this.llComConsumido = llComConsumido;
    this.llDriver1states = llDriver1states;
    this.llDriver2states = llDriver2states;
    this.llFrenoActivo = llFrenoActivo;
    this.llFrenoActivo2 = llFrenoActivo2;
    this.llFrenoActivo3 = llFrenoActivo3;
    this.llLatitudGps = llLatitudGps;
    this.llLongitudGps = llLongitudGps;
    this.llModem = llModem;
    this.llMovState = llMovState;
    this.llNivelDepositoCombustible = llNivelDepositoCombustible;
    this.llNumstatePresenterDriver1 = llNumstatePresenterDriver1;
    this.llNumstatePresenterDriver2 = llNumstatePresenterDriver2;
    this.llOdometro = llOdometro;
    this.llOdometroEbs = llOdometroEbs;
    this.llStatusGps = llStatusGps;
    this.llTiemposConductor1 = llTiemposConductor1;
    this.llTiemposConductor2 = llTiemposConductor2;
    this.llVelocidad = llVelocidad;
    this.llluzAvisoAmbar = llluzAvisoAmbar;
    this.llluzAvisoIntermitente = llluzAvisoIntermitente;
    this.llluzRemolque = llluzRemolque;
    this.recyclerView = recyclerView;
    this.rvProbes = rvProbes;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView3 = textView3;
    this.textView32 = textView32;
    this.textView41 = textView41;
    this.textView49 = textView49;
    this.textView5 = textView5;
    this.textView53 = textView53;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView6 = textView6;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView7 = textView7;
    this.textView75 = textView75;
    this.textView9 = textView9;
    this.tvAdblue = tvAdblue;
    this.tvArrancado = tvArrancado;
    this.tvCalderin = tvCalderin;
    this.tvCalderinData = tvCalderinData;
    this.tvCanBusTitle = tvCanBusTitle;
    this.tvClockTitle = tvClockTitle;
    this.tvColdDieselHour = tvColdDieselHour;
    this.tvColdElectricHour = tvColdElectricHour;
    this.tvColdLevelBattery = tvColdLevelBattery;
    this.tvColdLevelCombustible = tvColdLevelCombustible;
    this.tvColdTotalHour = tvColdTotalHour;
    this.tvComConsumido = tvComConsumido;
    this.tvDatosGpsTitle = tvDatosGpsTitle;
    this.tvDemanda = tvDemanda;
    this.tvDemandaData = tvDemandaData;
    this.tvDevice = tvDevice;
    this.tvDeviceSerialNumber = tvDeviceSerialNumber;
    this.tvDriver1states = tvDriver1states;
    this.tvDriver2states = tvDriver2states;
    this.tvEBSTitle = tvEBSTitle;
    this.tvEbs = tvEbs;
    this.tvEntrega = tvEntrega;
    this.tvEntregaData = tvEntregaData;
    this.tvEntregaDer = tvEntregaDer;
    this.tvEntregaDerData = tvEntregaDerData;
    this.tvEquipoDeFrioTitle = tvEquipoDeFrioTitle;
    this.tvFirmwareText = tvFirmwareText;
    this.tvFrenoActivoData = tvFrenoActivoData;
    this.tvFrenoActivoTitle = tvFrenoActivoTitle;
    this.tvInfoVehicule = tvInfoVehicule;
    this.tvIoStatusTitle = tvIoStatusTitle;
    this.tvIso = tvIso;
    this.tvIsoData = tvIsoData;
    this.tvLuzAmbarData = tvLuzAmbarData;
    this.tvLuzAvisoData = tvLuzAvisoData;
    this.tvLuzAvisoIntermitenteData = tvLuzAvisoIntermitenteData;
    this.tvMatricula = tvMatricula;
    this.tvModem = tvModem;
    this.tvModemTitle = tvModemTitle;
    this.tvMovState = tvMovState;
    this.tvNivelDepositoCombustible = tvNivelDepositoCombustible;
    this.tvNumstatePresenterDriver1 = tvNumstatePresenterDriver1;
    this.tvNumstatePresenterDriver2 = tvNumstatePresenterDriver2;
    this.tvOdometro = tvOdometro;
    this.tvOdometroData = tvOdometroData;
    this.tvOdometroText = tvOdometroText;
    this.tvPeticionData = tvPeticionData;
    this.tvPotenciaData = tvPotenciaData;
    this.tvS1A = tvS1A;
    this.tvS1AData = tvS1AData;
    this.tvS1B = tvS1B;
    this.tvS1BData = tvS1BData;
    this.tvSondasTitle = tvSondasTitle;
    this.tvStateAlarmDisableorEnable = tvStateAlarmDisableorEnable;
    this.tvSuspension = tvSuspension;
    this.tvSuspensionData = tvSuspensionData;
    this.tvTPMSTitle = tvTPMSTitle;
    this.tvTacografo = tvTacografo;
    this.tvTermografoTicket = tvTermografoTicket;
    this.tvTiemposConductor1 = tvTiemposConductor1;
    this.tvTiemposConductor2 = tvTiemposConductor2;
    this.tvTitleAlarmsReview = tvTitleAlarmsReview;
    this.tvTitleColdDieselHour = tvTitleColdDieselHour;
    this.tvTitleColdElectricHour = tvTitleColdElectricHour;
    this.tvTitleColdLevelBattery = tvTitleColdLevelBattery;
    this.tvTitleColdLevelCombustible = tvTitleColdLevelCombustible;
    this.tvTitleColdTotalHour = tvTitleColdTotalHour;
    this.tvTitleHome = tvTitleHome;
    this.tvTitleReview = tvTitleReview;
    this.tvVelocidadData = tvVelocidadData;
    this.tvVoltajeVehiculo = tvVoltajeVehiculo;
  }

  /**
   * Concrete subclasses implement this. A null argument is allowed. getViewModel returns only what
   * mViewModel holds, so an implementation that stores the value somewhere else would leave the
   * getter reporting a stale or null model.
   */
  public abstract void setViewModel(@Nullable BaseDataViewModel viewModel);

  /**
   * The method returns mViewModel as it stands, with no copy or check. The result is null before
   * any setViewModel call and after setViewModel(null).
   */
  @Nullable
  public BaseDataViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This overload forwards to the four-argument form with DataBindingUtil.getDefaultComponent().
   * That value is null unless the app has registered a default component. As with LayoutInflater,
   * attachToRoot set to true needs a non-null root and adds the inflated hierarchy to it. With
   * root present and attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ActivityReviewDataBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both this overload and the two-argument one below are deprecated. The single call to
   * ViewDataBinding.inflateInternal does the whole job. It inflates
   * R.layout.activity_review_data_base into root and returns the binding typed as this class, with
   * every view field already filled in by the constructor.
   */
  @Deprecated
  @NonNull
  public static ActivityReviewDataBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewDataBaseBinding>inflateInternal(inflater, R.layout.activity_review_data_base, root, attachToRoot, component);
  }

  /**
   * This overload inflates with no parent, using the default component. The root element's layout
   * params are therefore not resolved against any container until the caller adds the view
   * somewhere, for example through setContentView.
   */
  @NonNull
  public static ActivityReviewDataBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload passes null for the parent and false for attachToRoot. It is the same as calling
   * the four-argument form with those two values and the given component.
   */
  @Deprecated
  @NonNull
  public static ActivityReviewDataBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewDataBaseBinding>inflateInternal(inflater, R.layout.activity_review_data_base, null, false, component);
  }

  /**
   * This overload wraps a view that is already inflated, using the default component. The view
   * should be the root of an inflated activity_review_data_base layout, because the binding looks
   * up its child views against that layout id.
   */
  public static ActivityReviewDataBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is deprecated. The two-argument bind below resolves to ViewDataBinding's static
   * bind(component, view, layoutId), not to this method. The cast is needed because that call
   * returns the general ViewDataBinding type.
   */
  @Deprecated
  public static ActivityReviewDataBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReviewDataBaseBinding)bind(component, view, R.layout.activity_review_data_base);
  }
}
