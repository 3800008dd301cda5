/*
 * Binds the activity_newlocation_check layout to fourteen typed fields plus its root. inflate
 * builds the view tree, and bind looks up each child by id in a fixed order, turning the two
 * include views into StatusNewInstallationBinding and ToolbarNewInstallationBinding objects before
 * calling the private constructor. Every lookup is required, so bind either returns a holder whose
 * fields are all non-null or throws a NullPointerException naming the first absent id. The class
 * keeps no state beyond these references, which never change after construction.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class ActivityNewlocationCheckBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns this same object every
   * time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final ConstraintLayout clSetBastidor;

  @NonNull
  public final ConstraintLayout clSetPlate;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TextView divider6;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton rbBastidor;

  /**
   * Holds the nested binding, not the include's root view; the included layout's own views are
   * reached through this object.
   */
  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityNewlocationCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull Button btnStartAsistant,
      @NonNull ConstraintLayout clSetBastidor, @NonNull ConstraintLayout clSetPlate,
      @NonNull ConstraintLayout constraintLayout7, @NonNull TextView divider6,
      @NonNull RadioButton radioButton2, @NonNull RadioButton rbBastidor,
      @NonNull StatusNewInstallationBinding statusChangesNewInstallation,
      @NonNull TextView textView13, @NonNull TextView textView71, @NonNull TextView textView73,
      @NonNull TextView textView74, @NonNull ToolbarNewInstallationBinding toolbarNewInstallation) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.btnStartAsistant = btnStartAsistant;
    this.clSetBastidor = clSetBastidor;
    this.clSetPlate = clSetPlate;
    this.constraintLayout7 = constraintLayout7;
    this.divider6 = divider6;
    this.radioButton2 = radioButton2;
    this.rbBastidor = rbBastidor;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.textView13 = textView13;
    this.textView71 = textView71;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.toolbarNewInstallation = toolbarNewInstallation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewlocationCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewlocationCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because the root is added
    // separately below; the parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_newlocation_check, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewlocationCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so when a check breaks out of this labelled block, id
    // holds exactly the resource that was missing. If both autoCompleteTextView and clSetPlate
    // were absent, only autoCompleteTextView would be reported, since it is checked first.
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.btnStartAsistant;
      Button btnStartAsistant = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAsistant == null) {
        break missingId;
      }

      id = R.id.clSetBastidor;
      ConstraintLayout clSetBastidor = ViewBindings.findChildViewById(rootView, id);
      if (clSetBastidor == null) {
        break missingId;
      }

      id = R.id.clSetPlate;
      ConstraintLayout clSetPlate = ViewBindings.findChildViewById(rootView, id);
      if (clSetPlate == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.divider6;
      // divider6 is typed as a TextView, so the view with this id must be a TextView or a subclass
      // of it.
      TextView divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rbBastidor;
      RadioButton rbBastidor = ViewBindings.findChildViewById(rootView, id);
      if (rbBastidor == null) {
        break missingId;
      }

      id = R.id.statusChangesNewInstallation;
      View statusChangesNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (statusChangesNewInstallation == null) {
        break missingId;
      }
      // The nested bind runs only after the include view was found. It may throw for its own
      // missing children before the later ids here are checked.
      StatusNewInstallationBinding binding_statusChangesNewInstallation = StatusNewInstallationBinding.bind(statusChangesNewInstallation);

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.toolbarNewInstallation;
      View toolbarNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewInstallation == null) {
        break missingId;
      }
      ToolbarNewInstallationBinding binding_toolbarNewInstallation = ToolbarNewInstallationBinding.bind(toolbarNewInstallation);

      // Casting rootView assumes the layout's root is a ConstraintLayout; any other root type
      // throws a ClassCastException here instead of the NullPointerException below.
      return new ActivityNewlocationCheckBinding((ConstraintLayout) rootView, autoCompleteTextView,
          btnStartAsistant, clSetBastidor, clSetPlate, constraintLayout7, divider6, radioButton2,
          rbBastidor, binding_statusChangesNewInstallation, textView13, textView71, textView73,
          textView74, binding_toolbarNewInstallation);
    }
    // getResourceName returns the full "package:type/entry" form. A missing clSetPlate therefore
    // yields "Missing required view with ID: com.qualario.technicalpremiummobile:id/clSetPlate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
