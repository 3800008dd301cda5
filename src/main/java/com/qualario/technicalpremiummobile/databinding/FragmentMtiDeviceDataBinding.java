/*
 * Collects the views of one inflated layout resource into typed, final, non-null fields so callers
 * can reach each one without repeated lookups. Control runs from either inflate overload into
 * bind, which looks up every ID in a fixed order and only then calls the private constructor. bind
 * can also be called directly on a view that was inflated elsewhere. If any ID is absent, bind
 * throws a NullPointerException naming the first missing ID, so no partly filled binding ever
 * exists. The class only holds references: it keeps no other state and attaches no listeners.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance is tied to the
 * single view tree it was built from, and a new inflate or bind call yields a separate instance
 * with separate references.
 */
public final class FragmentMtiDeviceDataBinding implements ViewBinding {
  /**
   * Holds the view passed to bind and is returned by getRoot. It is a FrameLayout only because
   * bind casts its argument, so a root of another type fails with ClassCastException when the
   * constructor is called, before this field is set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the ID of the same name. Like every public field below, it is assigned once in
   * the constructor and is never null after bind returns, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final Button btnUpdateConfSerie;

  @NonNull
  public final Button btnUpdateMatricula;

  /**
   * Typed ImageButton rather than Button. bind assigns the view found under this ID to an
   * ImageButton variable, so the layout element must be an ImageButton or a subclass, or that
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final ImageButton btnUpdateTime;

  /**
   * The container layouts are exposed alongside the views they contain. Each child is held as its
   * own reference, so callers can reach a child directly without walking down from its container.
   */
  @NonNull
  public final ConstraintLayout clDataConectado;

  @NonNull
  public final ConstraintLayout clDataGeneral;

  @NonNull
  public final ConstraintLayout clDevicesConnected;

  @NonNull
  public final ConstraintLayout clEntradaContacto;

  @NonNull
  public final ConstraintLayout clLocalitation;

  @NonNull
  public final ConstraintLayout clMatricula;

  @NonNull
  public final ConstraintLayout clRS232;

  @NonNull
  public final ConstraintLayout clTitleTable;

  /**
   * Fields follow string order of their names, which is why constraintLayout10 and
   * constraintLayout11 come before constraintLayout5. The constructor parameters and the bind
   * lookups follow the same order.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * Declared only as the base View type, so any view class under these IDs passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * These are editable inputs whose current text callers can read through getText(). The binding
   * itself never reads, fills or validates them.
   */
  @NonNull
  public final EditText etCicleContact;

  @NonNull
  public final EditText etCicleNotContact;

  /**
   * Declared as TextView, as is etDate, while etCicleContact, etCicleNotContact and etMatricula
   * are EditText. Without a cast, callers get only TextView methods on these two fields.
   */
  @NonNull
  public final TextView etDataBits;

  @NonNull
  public final TextView etDate;

  @NonNull
  public final EditText etMatricula;

  /**
   * Both ImageButton fields carry no click handling from this class. Any listener must be set by
   * the code that owns the binding.
   */
  @NonNull
  public final ImageButton ibtCiclos;

  @NonNull
  public final ImageButton ibtnCiclosContact;

  /**
   * Held by plain ImageView type, so callers can change their drawable, but bind places no
   * requirement on the image itself.
   */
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
   * These status image views are separate references from the ImageView fields above, even though
   * they share the same type.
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
   * The Spinner arrives without an adapter set by this class. Callers must supply one before it
   * shows any entries.
   */
  @NonNull
  public final Spinner spinnerProtocolo;

  /**
   * Like the other fields, these numbered TextView names are used exactly as the lookup IDs, so
   * renaming an ID in the layout changes the field name.
   */
  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView92;

  /**
   * These two ConstraintLayout fields sort here by name rather than beside the other layouts.
   * Their type is checked at lookup exactly like the cl-prefixed ones.
   */
  @NonNull
  public final ConstraintLayout titleConfigRS232;

  @NonNull
  public final ConstraintLayout titleEntradaContacto;

  @NonNull
  public final TextView tvBitStop;

  @NonNull
  public final TextView tvBitXSeg;

  @NonNull
  public final TextView tvBitsStopTitle;

  @NonNull
  public final TextView tvConf;

  @NonNull
  public final TextView tvEntrada;

  @NonNull
  public final TextView tvEntrada1;

  @NonNull
  public final TextView tvEntrada2;

  @NonNull
  public final TextView tvEntrada3;

  /**
   * Read-only TextView fields: their displayed text changes only through setText calls made by
   * code holding this binding.
   */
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

  /**
   * tvMatricula is a TextView, separate from the EditText etMatricula, so the two hold independent
   * text.
   */
  @NonNull
  public final TextView tvMatricula;

  @NonNull
  public final TextView tvNivel;

  @NonNull
  public final TextView tvNumEntrada;

  @NonNull
  public final TextView tvParidad;

  @NonNull
  public final TextView tvPariedadTitle;

  @NonNull
  public final TextView tvProtocoloTitle;

  @NonNull
  public final TextView tvTitleBitxSeg;

  @NonNull
  public final TextView tvTitleDataBit;

  /**
   * The final group of title TextView fields, ending the list that the constructor and bind mirror
   * one-for-one.
   */
  @NonNull
  public final TextView tvTitleDataConnectado;

  @NonNull
  public final TextView tvTitleDataGeneral;

  @NonNull
  public final TextView tvTitleEntradaContacto;

  private FragmentMtiDeviceDataBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnUpdateConfSerie, @NonNull Button btnUpdateMatricula,
      @NonNull ImageButton btnUpdateTime, @NonNull ConstraintLayout clDataConectado,
      @NonNull ConstraintLayout clDataGeneral, @NonNull ConstraintLayout clDevicesConnected,
      @NonNull ConstraintLayout clEntradaContacto, @NonNull ConstraintLayout clLocalitation,
      @NonNull ConstraintLayout clMatricula, @NonNull ConstraintLayout clRS232,
      @NonNull ConstraintLayout clTitleTable, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull EditText etCicleContact, @NonNull EditText etCicleNotContact,
      @NonNull TextView etDataBits, @NonNull TextView etDate, @NonNull EditText etMatricula,
      @NonNull ImageButton ibtCiclos, @NonNull ImageButton ibtnCiclosContact,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView ivExpansor,
      @NonNull ImageView ivFrio, @NonNull ImageView ivGPS, @NonNull ImageView ivMCR,
      @NonNull ImageView ivModen, @NonNull ImageView ivPuerta, @NonNull ImageView ivStatusBluetooth,
      @NonNull ImageView ivStatusExpansor, @NonNull ImageView ivStatusGps,
      @NonNull ImageView ivStatusModen, @NonNull ImageView ivStatusMrc,
      @NonNull ImageView ivStatusTermografo, @NonNull ImageView ivTemografo,
      @NonNull Spinner spinnerProtocolo, @NonNull TextView textView15, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView92,
      @NonNull ConstraintLayout titleConfigRS232, @NonNull ConstraintLayout titleEntradaContacto,
      @NonNull TextView tvBitStop, @NonNull TextView tvBitXSeg,
      @NonNull TextView tvBitsStopTitle, @NonNull TextView tvConf, @NonNull TextView tvEntrada,
      @NonNull TextView tvEntrada1, @NonNull TextView tvEntrada2, @NonNull TextView tvEntrada3,
      @NonNull TextView tvEntradaCold, @NonNull TextView tvEntradaPuerta,
      @NonNull TextView tvEntradaSC, @NonNull TextView tvLevelCold,
      @NonNull TextView tvLevelPuerta, @NonNull TextView tvLevelSC, @NonNull TextView tvMatricula,
      @NonNull TextView tvNivel, @NonNull TextView tvNumEntrada, @NonNull TextView tvParidad,
      @NonNull TextView tvPariedadTitle, @NonNull TextView tvProtocoloTitle,
      @NonNull TextView tvTitleBitxSeg, @NonNull TextView tvTitleDataBit,
      @NonNull TextView tvTitleDataConnectado, @NonNull TextView tvTitleDataGeneral,
      @NonNull TextView tvTitleEntradaContacto) {
    // The constructor only stores references. No view is modified, re-parented or given a listener
    // here.
    this.rootView = rootView;
    this.btnUpdateConfSerie = btnUpdateConfSerie;
    this.btnUpdateMatricula = btnUpdateMatricula;
    this.btnUpdateTime = btnUpdateTime;
    this.clDataConectado = clDataConectado;
    this.clDataGeneral = clDataGeneral;
    this.clDevicesConnected = clDevicesConnected;
    this.clEntradaContacto = clEntradaContacto;
    this.clLocalitation = clLocalitation;
    this.clMatricula = clMatricula;
    this.clRS232 = clRS232;
    this.clTitleTable = clTitleTable;
    this.constraintLayout = constraintLayout;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.etCicleContact = etCicleContact;
    this.etCicleNotContact = etCicleNotContact;
    this.etDataBits = etDataBits;
    this.etDate = etDate;
    this.etMatricula = etMatricula;
    this.ibtCiclos = ibtCiclos;
    this.ibtnCiclosContact = ibtnCiclosContact;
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
    this.spinnerProtocolo = spinnerProtocolo;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView92 = textView92;
    this.titleConfigRS232 = titleConfigRS232;
    this.titleEntradaContacto = titleEntradaContacto;
    this.tvBitStop = tvBitStop;
    this.tvBitXSeg = tvBitXSeg;
    this.tvBitsStopTitle = tvBitsStopTitle;
    this.tvConf = tvConf;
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
    this.tvMatricula = tvMatricula;
    this.tvNivel = tvNivel;
    this.tvNumEntrada = tvNumEntrada;
    this.tvParidad = tvParidad;
    this.tvPariedadTitle = tvPariedadTitle;
    this.tvProtocoloTitle = tvProtocoloTitle;
    this.tvTitleBitxSeg = tvTitleBitxSeg;
    this.tvTitleDataBit = tvTitleDataBit;
    this.tvTitleDataConnectado = tvTitleDataConnectado;
    this.tvTitleDataGeneral = tvTitleDataGeneral;
    this.tvTitleEntradaContacto = tvTitleEntradaContacto;
  }

  /**
   * Satisfies ViewBinding, narrowing the return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that bind received. When the binding came through inflate, this is
    // the layout root, even if it was attached to a parent.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams derived from a container. Whoever
   * later adds the root to a parent must supply them.
   */
  @NonNull
  public static FragmentMtiDeviceDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so no addView call is made.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When parent is null and attachToParent is false, this behaves like the one-argument
   * overload.
   */
  @NonNull
  public static FragmentMtiDeviceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted. The parent still supplies LayoutParams for the
    // root, while adding it separately keeps the returned view the layout root rather than the
    // parent that inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.fragment_mti_device_data, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, using the LayoutParams set during
      // inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup then fails, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Given a view from a different layout, it
   * throws at the first ID in the fixed order that the view lacks.
   */
  @NonNull
  public static FragmentMtiDeviceDataBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out to report its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing ID.
    // When every lookup succeeds, the block ends in a return, so the code after it runs only on
    // failure.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names exactly the missing
      // view. For example, if the two Button lookups succeed and btnUpdateTime is absent, id
      // equals R.id.btnUpdateTime at the break.
      id = R.id.btnUpdateConfSerie;
      // findChildViewById returns null when no view with this ID exists under rootView. Its
      // generic result is cast to Button at this assignment.
      Button btnUpdateConfSerie = ViewBindings.findChildViewById(rootView, id);
      // This check stops at the first absence, so IDs later in the order are not looked up at all.
      if (btnUpdateConfSerie == null) {
        break missingId;
      }

      id = R.id.btnUpdateMatricula;
      Button btnUpdateMatricula = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateMatricula == null) {
        break missingId;
      }

      id = R.id.btnUpdateTime;
      ImageButton btnUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateTime == null) {
        break missingId;
      }

      id = R.id.clDataConectado;
      ConstraintLayout clDataConectado = ViewBindings.findChildViewById(rootView, id);
      if (clDataConectado == null) {
        break missingId;
      }

      id = R.id.clDataGeneral;
      ConstraintLayout clDataGeneral = ViewBindings.findChildViewById(rootView, id);
      if (clDataGeneral == null) {
        break missingId;
      }

      id = R.id.clDevicesConnected;
      ConstraintLayout clDevicesConnected = ViewBindings.findChildViewById(rootView, id);
      if (clDevicesConnected == null) {
        break missingId;
      }

      id = R.id.clEntradaContacto;
      ConstraintLayout clEntradaContacto = ViewBindings.findChildViewById(rootView, id);
      if (clEntradaContacto == null) {
        break missingId;
      }

      id = R.id.clLocalitation;
      ConstraintLayout clLocalitation = ViewBindings.findChildViewById(rootView, id);
      if (clLocalitation == null) {
        break missingId;
      }

      id = R.id.clMatricula;
      ConstraintLayout clMatricula = ViewBindings.findChildViewById(rootView, id);
      if (clMatricula == null) {
        break missingId;
      }

      id = R.id.clRS232;
      ConstraintLayout clRS232 = ViewBindings.findChildViewById(rootView, id);
      if (clRS232 == null) {
        break missingId;
      }

      id = R.id.clTitleTable;
      ConstraintLayout clTitleTable = ViewBindings.findChildViewById(rootView, id);
      if (clTitleTable == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.etCicleContact;
      EditText etCicleContact = ViewBindings.findChildViewById(rootView, id);
      if (etCicleContact == null) {
        break missingId;
      }

      id = R.id.etCicleNotContact;
      EditText etCicleNotContact = ViewBindings.findChildViewById(rootView, id);
      if (etCicleNotContact == null) {
        break missingId;
      }

      // Assigned to a TextView variable, so an EditText in the layout would also pass here, since
      // EditText extends TextView.
      id = R.id.etDataBits;
      TextView etDataBits = ViewBindings.findChildViewById(rootView, id);
      if (etDataBits == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextView etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etMatricula;
      EditText etMatricula = ViewBindings.findChildViewById(rootView, id);
      if (etMatricula == null) {
        break missingId;
      }

      id = R.id.ibtCiclos;
      ImageButton ibtCiclos = ViewBindings.findChildViewById(rootView, id);
      if (ibtCiclos == null) {
        break missingId;
      }

      id = R.id.ibtnCiclosContact;
      ImageButton ibtnCiclosContact = ViewBindings.findChildViewById(rootView, id);
      if (ibtnCiclosContact == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivExpansor;
      ImageView ivExpansor = ViewBindings.findChildViewById(rootView, id);
      if (ivExpansor == null) {
        break missingId;
      }

      id = R.id.ivFrio;
      ImageView ivFrio = ViewBindings.findChildViewById(rootView, id);
      if (ivFrio == null) {
        break missingId;
      }

      id = R.id.ivGPS;
      ImageView ivGPS = ViewBindings.findChildViewById(rootView, id);
      if (ivGPS == null) {
        break missingId;
      }

      id = R.id.ivMCR;
      ImageView ivMCR = ViewBindings.findChildViewById(rootView, id);
      if (ivMCR == null) {
        break missingId;
      }

      id = R.id.ivModen;
      ImageView ivModen = ViewBindings.findChildViewById(rootView, id);
      if (ivModen == null) {
        break missingId;
      }

      id = R.id.ivPuerta;
      ImageView ivPuerta = ViewBindings.findChildViewById(rootView, id);
      if (ivPuerta == null) {
        break missingId;
      }

      id = R.id.ivStatusBluetooth;
      ImageView ivStatusBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBluetooth == null) {
        break missingId;
      }

      id = R.id.ivStatusExpansor;
      ImageView ivStatusExpansor = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusExpansor == null) {
        break missingId;
      }

      id = R.id.ivStatusGps;
      ImageView ivStatusGps = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusGps == null) {
        break missingId;
      }

      id = R.id.ivStatusModen;
      ImageView ivStatusModen = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusModen == null) {
        break missingId;
      }

      id = R.id.ivStatusMrc;
      ImageView ivStatusMrc = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusMrc == null) {
        break missingId;
      }

      id = R.id.ivStatusTermografo;
      ImageView ivStatusTermografo = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTermografo == null) {
        break missingId;
      }

      id = R.id.ivTemografo;
      ImageView ivTemografo = ViewBindings.findChildViewById(rootView, id);
      if (ivTemografo == null) {
        break missingId;
      }

      // The view under this ID must be a Spinner or a subclass, or the assignment throws
      // ClassCastException instead of the missing-view error.
      id = R.id.spinnerProtocolo;
      Spinner spinnerProtocolo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProtocolo == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.titleConfigRS232;
      ConstraintLayout titleConfigRS232 = ViewBindings.findChildViewById(rootView, id);
      if (titleConfigRS232 == null) {
        break missingId;
      }

      id = R.id.titleEntradaContacto;
      ConstraintLayout titleEntradaContacto = ViewBindings.findChildViewById(rootView, id);
      if (titleEntradaContacto == null) {
        break missingId;
      }

      id = R.id.tvBitStop;
      TextView tvBitStop = ViewBindings.findChildViewById(rootView, id);
      if (tvBitStop == null) {
        break missingId;
      }

      id = R.id.tvBitXSeg;
      TextView tvBitXSeg = ViewBindings.findChildViewById(rootView, id);
      if (tvBitXSeg == null) {
        break missingId;
      }

      id = R.id.tvBitsStopTitle;
      TextView tvBitsStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBitsStopTitle == null) {
        break missingId;
      }

      id = R.id.tvConf;
      TextView tvConf = ViewBindings.findChildViewById(rootView, id);
      if (tvConf == null) {
        break missingId;
      }

      id = R.id.tvEntrada;
      TextView tvEntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrada == null) {
        break missingId;
      }

      id = R.id.tvEntrada1;
      TextView tvEntrada1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrada1 == null) {
        break missingId;
      }

      id = R.id.tvEntrada2;
      TextView tvEntrada2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrada2 == null) {
        break missingId;
      }

      id = R.id.tvEntrada3;
      TextView tvEntrada3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrada3 == null) {
        break missingId;
      }

      id = R.id.tvEntradaCold;
      TextView tvEntradaCold = ViewBindings.findChildViewById(rootView, id);
      if (tvEntradaCold == null) {
        break missingId;
      }

      id = R.id.tvEntradaPuerta;
      TextView tvEntradaPuerta = ViewBindings.findChildViewById(rootView, id);
      if (tvEntradaPuerta == null) {
        break missingId;
      }

      id = R.id.tvEntradaSC;
      TextView tvEntradaSC = ViewBindings.findChildViewById(rootView, id);
      if (tvEntradaSC == null) {
        break missingId;
      }

      id = R.id.tvLevelCold;
      TextView tvLevelCold = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCold == null) {
        break missingId;
      }

      id = R.id.tvLevelPuerta;
      TextView tvLevelPuerta = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelPuerta == null) {
        break missingId;
      }

      id = R.id.tvLevelSC;
      TextView tvLevelSC = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelSC == null) {
        break missingId;
      }

      id = R.id.tvMatricula;
      TextView tvMatricula = ViewBindings.findChildViewById(rootView, id);
      if (tvMatricula == null) {
        break missingId;
      }

      id = R.id.tvNivel;
      TextView tvNivel = ViewBindings.findChildViewById(rootView, id);
      if (tvNivel == null) {
        break missingId;
      }

      id = R.id.tvNumEntrada;
      TextView tvNumEntrada = ViewBindings.findChildViewById(rootView, id);
      if (tvNumEntrada == null) {
        break missingId;
      }

      id = R.id.tvParidad;
      TextView tvParidad = ViewBindings.findChildViewById(rootView, id);
      if (tvParidad == null) {
        break missingId;
      }

      id = R.id.tvPariedadTitle;
      TextView tvPariedadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPariedadTitle == null) {
        break missingId;
      }

      id = R.id.tvProtocoloTitle;
      TextView tvProtocoloTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocoloTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleBitxSeg;
      TextView tvTitleBitxSeg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBitxSeg == null) {
        break missingId;
      }

      id = R.id.tvTitleDataBit;
      TextView tvTitleDataBit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDataBit == null) {
        break missingId;
      }

      id = R.id.tvTitleDataConnectado;
      TextView tvTitleDataConnectado = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDataConnectado == null) {
        break missingId;
      }

      id = R.id.tvTitleDataGeneral;
      TextView tvTitleDataGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDataGeneral == null) {
        break missingId;
      }

      // This is the last lookup. If its check passes, every lookup above has succeeded, since any
      // null would have left the block earlier.
      id = R.id.tvTitleEntradaContacto;
      TextView tvTitleEntradaContacto = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEntradaContacto == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all lookups, so a missing child is reported
      // before a root of the wrong type. Arguments must match the constructor's parameter order
      // exactly, because many share a type and a swap would compile yet bind the wrong view to a
      // field.
      return new FragmentMtiDeviceDataBinding((FrameLayout) rootView, btnUpdateConfSerie,
          btnUpdateMatricula, btnUpdateTime, clDataConectado, clDataGeneral, clDevicesConnected,
          clEntradaContacto, clLocalitation, clMatricula, clRS232, clTitleTable, constraintLayout,
          constraintLayout10, constraintLayout11, constraintLayout5, constraintLayout7,
          constraintLayout8, constraintLayout9, divider4, divider5, divider6, etCicleContact,
          etCicleNotContact, etDataBits, etDate, etMatricula, ibtCiclos, ibtnCiclosContact,
          imageView3, imageView4, ivExpansor, ivFrio, ivGPS, ivMCR, ivModen, ivPuerta,
          ivStatusBluetooth, ivStatusExpansor, ivStatusGps, ivStatusModen, ivStatusMrc,
          ivStatusTermografo, ivTemografo, spinnerProtocolo, textView15, textView17, textView18,
          textView92, titleConfigRS232, titleEntradaContacto, tvBitStop, tvBitXSeg, tvBitsStopTitle,
          tvConf, tvEntrada, tvEntrada1, tvEntrada2, tvEntrada3, tvEntradaCold, tvEntradaPuerta,
          tvEntradaSC, tvLevelCold, tvLevelPuerta, tvLevelSC, tvMatricula, tvNivel, tvNumEntrada,
          tvParidad, tvPariedadTitle, tvProtocoloTitle, tvTitleBitxSeg, tvTitleDataBit,
          tvTitleDataConnectado, tvTitleDataGeneral, tvTitleEntradaContacto);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never hold a binding with absent views and no
    // partial instance is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
