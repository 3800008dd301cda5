/*
 * Wraps the activity_bases_peripherals layout so callers reach its views through typed final
 * fields instead of repeated id lookups. A caller either inflates the layout with one of the two
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up every required id in a fixed order and builds the object only when all of them are
 * present; otherwise it throws, so no partly filled binding ever exists. After construction the
 * fields never change, and getRoot hands back the top-level ConstraintLayout, for example as the
 * screen's content view.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

/**
 * Holds one reference per view with an id in the layout; the fields, the constructor parameters
 * and the lookups in bind must stay in step with each other and with the layout.
 */
public final class ActivityBasesPeripheralsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot with its ConstraintLayout type, so the layout's top
   * element must stay a ConstraintLayout for the cast at the end of bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyChange;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final Button btnStartAsistant;

  /**
   * Declared as ImageView even though its name reads like a button, so only ImageView and View
   * methods such as click listeners are available on it; bind throws ClassCastException if the
   * view under this id is of another class.
   */
  @NonNull
  public final ImageView button6;

  @NonNull
  public final Button buttonLink;

  @NonNull
  public final ConstraintLayout clDataToSelect;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout24;

  /**
   * Dividers are held as plain View, so any view class under these ids binds without a cast
   * failure.
   */
  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  @NonNull
  public final View divider15;

  @NonNull
  public final View divider16;

  @NonNull
  public final View divider17;

  @NonNull
  public final View divider18;

  @NonNull
  public final View divider22;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider25;

  @NonNull
  public final View dividerBottonSpinnerIcold;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Spinner spinnerEquipoDeFrio;

  @NonNull
  public final Spinner spinnerICold;

  @NonNull
  public final Spinner spinnerTipoEBS;

  @NonNull
  public final Spinner spinnerTipoTPMS;

  @NonNull
  public final SwitchCompat swBidireccional;

  @NonNull
  public final SwitchCompat swCanbus;

  @NonNull
  public final SwitchCompat swEquipoFrio;

  @NonNull
  public final SwitchCompat swIcold;

  @NonNull
  public final SwitchCompat swSensorPuerta;

  @NonNull
  public final SwitchCompat swTPMS;

  @NonNull
  public final SwitchCompat swTPMSCableado;

  @NonNull
  public final SwitchCompat swTPMSInalambrico;

  @NonNull
  public final SwitchCompat swTacografo;

  @NonNull
  public final SwitchCompat swTomaFuerza;

  @NonNull
  public final SwitchCompat swVodafone;

  @NonNull
  public final TextView textView166;

  @NonNull
  public final TextView textView168;

  @NonNull
  public final TextView textView171;

  @NonNull
  public final TextView textView182;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView90;

  /**
   * Declared as SwitchCompat despite its tv prefix; because SwitchCompat is itself a TextView
   * subclass, both its checked state and its text are available through this field.
   */
  @NonNull
  public final SwitchCompat tvSondas;

  @NonNull
  public final TextView tvTipeEBSTitle;

  @NonNull
  public final TextView tvTipeTPMSTitle;

  @NonNull
  public final TextView tvTitleHome;

  @NonNull
  public final TextView tvTpmsConexionDirecta;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes only non-null
   * views; the parameters follow the field declaration order, and any reordering here must be
   * matched in the call at the end of bind.
   */
  private ActivityBasesPeripheralsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyChange, @NonNull Button btnCancel, @NonNull Button btnModify,
      @NonNull Button btnStartAsistant, @NonNull ImageView button6, @NonNull Button buttonLink,
      @NonNull ConstraintLayout clDataToSelect, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout24, @NonNull View divider11,
      @NonNull View divider12, @NonNull View divider13, @NonNull View divider14,
      @NonNull View divider15, @NonNull View divider16, @NonNull View divider17,
      @NonNull View divider18, @NonNull View divider22, @NonNull View divider23,
      @NonNull View divider25, @NonNull View dividerBottonSpinnerIcold,
      @NonNull ImageView imageView8, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView2, @NonNull Spinner spinnerEquipoDeFrio,
      @NonNull Spinner spinnerICold, @NonNull Spinner spinnerTipoEBS,
      @NonNull Spinner spinnerTipoTPMS, @NonNull SwitchCompat swBidireccional,
      @NonNull SwitchCompat swCanbus, @NonNull SwitchCompat swEquipoFrio,
      @NonNull SwitchCompat swIcold, @NonNull SwitchCompat swSensorPuerta,
      @NonNull SwitchCompat swTPMS, @NonNull SwitchCompat swTPMSCableado,
      @NonNull SwitchCompat swTPMSInalambrico, @NonNull SwitchCompat swTacografo,
      @NonNull SwitchCompat swTomaFuerza, @NonNull SwitchCompat swVodafone,
      @NonNull TextView textView166, @NonNull TextView textView168, @NonNull TextView textView171,
      @NonNull TextView textView182, @NonNull TextView textView55, @NonNull TextView textView90,
      @NonNull SwitchCompat tvSondas, @NonNull TextView tvTipeEBSTitle,
      @NonNull TextView tvTipeTPMSTitle, @NonNull TextView tvTitleHome,
      @NonNull TextView tvTpmsConexionDirecta) {
    this.rootView = rootView;
    this.btnApplyChange = btnApplyChange;
    this.btnCancel = btnCancel;
    this.btnModify = btnModify;
    this.btnStartAsistant = btnStartAsistant;
    this.button6 = button6;
    this.buttonLink = buttonLink;
    this.clDataToSelect = clDataToSelect;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout24 = constraintLayout24;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider14 = divider14;
    this.divider15 = divider15;
    this.divider16 = divider16;
    this.divider17 = divider17;
    this.divider18 = divider18;
    this.divider22 = divider22;
    this.divider23 = divider23;
    this.divider25 = divider25;
    this.dividerBottonSpinnerIcold = dividerBottonSpinnerIcold;
    this.imageView8 = imageView8;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.spinnerEquipoDeFrio = spinnerEquipoDeFrio;
    this.spinnerICold = spinnerICold;
    this.spinnerTipoEBS = spinnerTipoEBS;
    this.spinnerTipoTPMS = spinnerTipoTPMS;
    this.swBidireccional = swBidireccional;
    this.swCanbus = swCanbus;
    this.swEquipoFrio = swEquipoFrio;
    this.swIcold = swIcold;
    this.swSensorPuerta = swSensorPuerta;
    this.swTPMS = swTPMS;
    this.swTPMSCableado = swTPMSCableado;
    this.swTPMSInalambrico = swTPMSInalambrico;
    this.swTacografo = swTacografo;
    this.swTomaFuerza = swTomaFuerza;
    this.swVodafone = swVodafone;
    this.textView166 = textView166;
    this.textView168 = textView168;
    this.textView171 = textView171;
    this.textView182 = textView182;
    this.textView55 = textView55;
    this.textView90 = textView90;
    this.tvSondas = tvSondas;
    this.tvTipeEBSTitle = tvTipeEBSTitle;
    this.tvTipeTPMSTitle = tvTipeTPMSTitle;
    this.tvTitleHome = tvTitleHome;
    this.tvTpmsConexionDirecta = tvTpmsConexionDirecta;
  }

  /**
   * Returns the same root instance on every call; the field is final and never changes after bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-derived layout parameters are applied and nothing is
   * attached; the caller must place getRoot on screen itself.
   */
  @NonNull
  public static ActivityBasesPeripheralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasesPeripheralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false even when a parent is given: the parent still
    // supplies layout parameters, and the call returns the layout's own root instead of the
    // parent, which is the view bind must search and cast.
    View root = inflater.inflate(R.layout.activity_bases_peripherals, parent, false);
    // Attaching is done by hand afterwards; passing true together with a null parent fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is absent the exception is thrown while
    // the root stays added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold the required ids, such as one inflated elsewhere; the
   * final cast needs rootView itself to be a ConstraintLayout, otherwise a ClassCastException
   * replaces the missing-view error.
   */
  @NonNull
  public static ActivityBasesPeripheralsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labelled block lets every failed lookup jump straight to the error path while id still
    // holds the id being searched for; the block can only be left by a break, since it ends in a
    // return.
    missingId: {
      id = R.id.btnApplyChange;
      // findChildViewById returns null when no matching view is found; its generic result is cast
      // to the declared local type, so a view of the wrong class under this id throws
      // ClassCastException here rather than reaching the error below.
      Button btnApplyChange = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyChange == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnModify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btnStartAsistant;
      Button btnStartAsistant = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAsistant == null) {
        break missingId;
      }

      id = R.id.button6;
      ImageView button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.buttonLink;
      Button buttonLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonLink == null) {
        break missingId;
      }

      id = R.id.clDataToSelect;
      ConstraintLayout clDataToSelect = ViewBindings.findChildViewById(rootView, id);
      if (clDataToSelect == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout24;
      ConstraintLayout constraintLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout24 == null) {
        break missingId;
      }

      // Only the first absent id is reported: if divider11 and progressBar were both absent, the
      // message names divider11 alone and progressBar is never searched.
      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.divider14;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.divider15;
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.divider16;
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.divider17;
      View divider17 = ViewBindings.findChildViewById(rootView, id);
      if (divider17 == null) {
        break missingId;
      }

      id = R.id.divider18;
      View divider18 = ViewBindings.findChildViewById(rootView, id);
      if (divider18 == null) {
        break missingId;
      }

      id = R.id.divider22;
      View divider22 = ViewBindings.findChildViewById(rootView, id);
      if (divider22 == null) {
        break missingId;
      }

      id = R.id.divider23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.divider25;
      View divider25 = ViewBindings.findChildViewById(rootView, id);
      if (divider25 == null) {
        break missingId;
      }

      id = R.id.dividerBottonSpinnerIcold;
      View dividerBottonSpinnerIcold = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottonSpinnerIcold == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // Views found before a failed check are locals of the block and are dropped when it is left.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.spinnerEquipoDeFrio;
      Spinner spinnerEquipoDeFrio = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEquipoDeFrio == null) {
        break missingId;
      }

      id = R.id.spinnerICold;
      Spinner spinnerICold = ViewBindings.findChildViewById(rootView, id);
      if (spinnerICold == null) {
        break missingId;
      }

      id = R.id.spinnerTipoEBS;
      Spinner spinnerTipoEBS = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoEBS == null) {
        break missingId;
      }

      id = R.id.spinnerTipoTPMS;
      Spinner spinnerTipoTPMS = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipoTPMS == null) {
        break missingId;
      }

      id = R.id.swBidireccional;
      SwitchCompat swBidireccional = ViewBindings.findChildViewById(rootView, id);
      if (swBidireccional == null) {
        break missingId;
      }

      id = R.id.swCanbus;
      SwitchCompat swCanbus = ViewBindings.findChildViewById(rootView, id);
      if (swCanbus == null) {
        break missingId;
      }

      id = R.id.swEquipoFrio;
      SwitchCompat swEquipoFrio = ViewBindings.findChildViewById(rootView, id);
      if (swEquipoFrio == null) {
        break missingId;
      }

      id = R.id.swIcold;
      SwitchCompat swIcold = ViewBindings.findChildViewById(rootView, id);
      if (swIcold == null) {
        break missingId;
      }

      id = R.id.swSensorPuerta;
      SwitchCompat swSensorPuerta = ViewBindings.findChildViewById(rootView, id);
      if (swSensorPuerta == null) {
        break missingId;
      }

      id = R.id.swTPMS;
      SwitchCompat swTPMS = ViewBindings.findChildViewById(rootView, id);
      if (swTPMS == null) {
        break missingId;
      }

      id = R.id.swTPMSCableado;
      SwitchCompat swTPMSCableado = ViewBindings.findChildViewById(rootView, id);
      if (swTPMSCableado == null) {
        break missingId;
      }

      id = R.id.swTPMSInalambrico;
      SwitchCompat swTPMSInalambrico = ViewBindings.findChildViewById(rootView, id);
      if (swTPMSInalambrico == null) {
        break missingId;
      }

      id = R.id.swTacografo;
      SwitchCompat swTacografo = ViewBindings.findChildViewById(rootView, id);
      if (swTacografo == null) {
        break missingId;
      }

      id = R.id.swTomaFuerza;
      SwitchCompat swTomaFuerza = ViewBindings.findChildViewById(rootView, id);
      if (swTomaFuerza == null) {
        break missingId;
      }

      id = R.id.swVodafone;
      SwitchCompat swVodafone = ViewBindings.findChildViewById(rootView, id);
      if (swVodafone == null) {
        break missingId;
      }

      id = R.id.textView166;
      TextView textView166 = ViewBindings.findChildViewById(rootView, id);
      if (textView166 == null) {
        break missingId;
      }

      id = R.id.textView168;
      TextView textView168 = ViewBindings.findChildViewById(rootView, id);
      if (textView168 == null) {
        break missingId;
      }

      id = R.id.textView171;
      TextView textView171 = ViewBindings.findChildViewById(rootView, id);
      if (textView171 == null) {
        break missingId;
      }

      id = R.id.textView182;
      TextView textView182 = ViewBindings.findChildViewById(rootView, id);
      if (textView182 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      // Looked up as SwitchCompat, so the layout element with this id must be that class or a
      // subclass of it.
      id = R.id.tvSondas;
      SwitchCompat tvSondas = ViewBindings.findChildViewById(rootView, id);
      if (tvSondas == null) {
        break missingId;
      }

      id = R.id.tvTipeEBSTitle;
      TextView tvTipeEBSTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipeEBSTitle == null) {
        break missingId;
      }

      id = R.id.tvTipeTPMSTitle;
      TextView tvTipeTPMSTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipeTPMSTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleHome;
      TextView tvTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHome == null) {
        break missingId;
      }

      // Last required lookup; once it passes every local is non-null, which is what the NonNull
      // constructor parameters rely on.
      id = R.id.tvTpmsConexionDirecta;
      TextView tvTpmsConexionDirecta = ViewBindings.findChildViewById(rootView, id);
      if (tvTpmsConexionDirecta == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; since many share a type,
      // swapping two of the same type would still compile but wire the fields to the wrong views.
      return new ActivityBasesPeripheralsBinding((ConstraintLayout) rootView, btnApplyChange,
          btnCancel, btnModify, btnStartAsistant, button6, buttonLink, clDataToSelect,
          constraintLayout2, constraintLayout24, divider11, divider12, divider13, divider14,
          divider15, divider16, divider17, divider18, divider22, divider23, divider25,
          dividerBottonSpinnerIcold, imageView8, progressBar, scrollView2, spinnerEquipoDeFrio,
          spinnerICold, spinnerTipoEBS, spinnerTipoTPMS, swBidireccional, swCanbus, swEquipoFrio,
          swIcold, swSensorPuerta, swTPMS, swTPMSCableado, swTPMSInalambrico, swTacografo,
          swTomaFuerza, swVodafone, textView166, textView168, textView171, textView182, textView55,
          textView90, tvSondas, tvTipeEBSTitle, tvTipeTPMSTitle, tvTitleHome, tvTpmsConexionDirecta);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, so an absent progress bar is reported with a name ending in
    // id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
