/*
 * Wraps the inflated cold-engine check layout with typed references to its two buttons, two
 * ConstraintLayout containers, a radio group and two radio buttons, a spinner, many text views,
 * and the included status and toolbar layouts. inflate always produces a detached root and
 * optionally adds it to a parent. bind then resolves all twenty views in a fixed order before the
 * private constructor stores them. Any absent id stops bind with a NullPointerException naming
 * that id, so a returned binding has no null fields. A layout edit that drops or renames one of
 * these ids therefore makes every call to bind fail.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class ActivityNewinstallationColdEngineCheckInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final Button buttonChange;

  /**
   * clColdOptional and clRS232 are typed as ConstraintLayout, so the assignment in bind throws
   * ClassCastException if the layout declares either id on another view class.
   */
  @NonNull
  public final ConstraintLayout clColdOptional;

  @NonNull
  public final ConstraintLayout clRS232;

  /**
   * Held as a TextView, so only TextView methods are available through this field, whatever
   * subclass the layout uses.
   */
  @NonNull
  public final TextView etDataBits;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioGroup radioButtonColdEngine;

  @NonNull
  public final Spinner spinnerProtocolo;

  /**
   * Nested binding for the included status layout; its inner views are reached through this object
   * rather than directly on this class.
   */
  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final TextView textView145;

  /**
   * Also a nested binding, created in bind once its include root has been found.
   */
  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  @NonNull
  public final TextView tvBitStop;

  @NonNull
  public final TextView tvBitXSeg;

  @NonNull
  public final TextView tvBitsStopTitle;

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
   * Private, so instances come only from bind, which guarantees every argument is non-null; the
   * constructor itself stores them without checks.
   */
  private ActivityNewinstallationColdEngineCheckInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartAsistant, @NonNull Button buttonChange,
      @NonNull ConstraintLayout clColdOptional, @NonNull ConstraintLayout clRS232,
      @NonNull TextView etDataBits, @NonNull RadioButton radioButton4,
      @NonNull RadioButton radioButton5, @NonNull RadioGroup radioButtonColdEngine,
      @NonNull Spinner spinnerProtocolo,
      @NonNull StatusNewInstallationBinding statusChangesNewInstallation,
      @NonNull TextView textView145, @NonNull ToolbarNewInstallationBinding toolbarNewInstallation,
      @NonNull TextView tvBitStop, @NonNull TextView tvBitXSeg, @NonNull TextView tvBitsStopTitle,
      @NonNull TextView tvParidad, @NonNull TextView tvPariedadTitle,
      @NonNull TextView tvProtocoloTitle, @NonNull TextView tvTitleBitxSeg,
      @NonNull TextView tvTitleDataBit) {
    this.rootView = rootView;
    this.btnStartAsistant = btnStartAsistant;
    this.buttonChange = buttonChange;
    this.clColdOptional = clColdOptional;
    this.clRS232 = clRS232;
    this.etDataBits = etDataBits;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButtonColdEngine = radioButtonColdEngine;
    this.spinnerProtocolo = spinnerProtocolo;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.textView145 = textView145;
    this.toolbarNewInstallation = toolbarNewInstallation;
    this.tvBitStop = tvBitStop;
    this.tvBitXSeg = tvBitXSeg;
    this.tvBitsStopTitle = tvBitsStopTitle;
    this.tvParidad = tvParidad;
    this.tvPariedadTitle = tvPariedadTitle;
    this.tvProtocoloTitle = tvProtocoloTitle;
    this.tvTitleBitxSeg = tvTitleBitxSeg;
    this.tvTitleDataBit = tvTitleDataBit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewinstallationColdEngineCheckInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewinstallationColdEngineCheckInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand so that bind receives the layout root itself;
    // passing true here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_newinstallation_cold_engine_check_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewinstallationColdEngineCheckInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order is fixed: if both buttonChange and tvBitStop are absent, the exception
      // names buttonChange because it is checked first.
      id = R.id.btnStartAsistant;
      Button btnStartAsistant = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAsistant == null) {
        break missingId;
      }

      id = R.id.buttonChange;
      Button buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.clColdOptional;
      ConstraintLayout clColdOptional = ViewBindings.findChildViewById(rootView, id);
      if (clColdOptional == null) {
        break missingId;
      }

      id = R.id.clRS232;
      ConstraintLayout clRS232 = ViewBindings.findChildViewById(rootView, id);
      if (clRS232 == null) {
        break missingId;
      }

      id = R.id.etDataBits;
      TextView etDataBits = ViewBindings.findChildViewById(rootView, id);
      if (etDataBits == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioButton5;
      RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radioButtonColdEngine;
      RadioGroup radioButtonColdEngine = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonColdEngine == null) {
        break missingId;
      }

      id = R.id.spinnerProtocolo;
      Spinner spinnerProtocolo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProtocolo == null) {
        break missingId;
      }

      id = R.id.statusChangesNewInstallation;
      // Found as a plain View; the nested bind turns it into the status binding before the search
      // moves on to textView145.
      View statusChangesNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (statusChangesNewInstallation == null) {
        break missingId;
      }
      StatusNewInstallationBinding binding_statusChangesNewInstallation = StatusNewInstallationBinding.bind(statusChangesNewInstallation);

      id = R.id.textView145;
      TextView textView145 = ViewBindings.findChildViewById(rootView, id);
      if (textView145 == null) {
        break missingId;
      }

      id = R.id.toolbarNewInstallation;
      View toolbarNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewInstallation == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way. Its binding is created only after every
      // earlier lookup has succeeded.
      ToolbarNewInstallationBinding binding_toolbarNewInstallation = ToolbarNewInstallationBinding.bind(toolbarNewInstallation);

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

      // Reached only when all twenty lookups returned a view; rootView must be a ConstraintLayout
      // or this cast throws.
      return new ActivityNewinstallationColdEngineCheckInfoBinding((ConstraintLayout) rootView,
          btnStartAsistant, buttonChange, clColdOptional, clRS232, etDataBits, radioButton4,
          radioButton5, radioButtonColdEngine, spinnerProtocolo, binding_statusChangesNewInstallation,
          textView145, binding_toolbarNewInstallation, tvBitStop, tvBitXSeg, tvBitsStopTitle,
          tvParidad, tvPariedadTitle, tvProtocoloTitle, tvTitleBitxSeg, tvTitleDataBit);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // gives its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
