/*
 * Binds the activity_newinstallation_checkcoldengine layout to a set of final, typed view
 * references. Both inflate overloads produce the view tree and hand its root to bind. bind checks
 * every required id in a fixed order, wraps the included status and toolbar sub-layouts in their
 * own bindings and builds the object. A missing view ends in a NullPointerException naming its id,
 * so a returned instance never holds null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class ActivityNewinstallationCheckcoldengineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final Button buttonChange;

  @NonNull
  public final ImageView ivDriver1Tacografo;

  /**
   * Nested binding for the included status layout; its views are reached through that object's
   * fields, not by id here.
   */
  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final SwitchCompat switch69;

  @NonNull
  public final TextView textView196;

  @NonNull
  public final TextView textView197;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  /**
   * Only bind calls this, after every argument has been checked, so the stored references are
   * never null.
   */
  private ActivityNewinstallationCheckcoldengineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartAsistant, @NonNull Button buttonChange,
      @NonNull ImageView ivDriver1Tacografo,
      @NonNull StatusNewInstallationBinding statusChangesNewInstallation,
      @NonNull SwitchCompat switch69, @NonNull TextView textView196, @NonNull TextView textView197,
      @NonNull TextView textView77, @NonNull TextView textView85, @NonNull TextView textView86,
      @NonNull ToolbarNewInstallationBinding toolbarNewInstallation) {
    this.rootView = rootView;
    this.btnStartAsistant = btnStartAsistant;
    this.buttonChange = buttonChange;
    this.ivDriver1Tacografo = ivDriver1Tacografo;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.switch69 = switch69;
    this.textView196 = textView196;
    this.textView197 = textView197;
    this.textView77 = textView77;
    this.textView85 = textView85;
    this.textView86 = textView86;
    this.toolbarNewInstallation = toolbarNewInstallation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityNewinstallationCheckcoldengineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewinstallationCheckcoldengineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent;
    // parent still lets the root's layout attributes be resolved.
    View root = inflater.inflate(R.layout.activity_newinstallation_checkcoldengine, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent id in lookup order; rootView must be a ConstraintLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static ActivityNewinstallationCheckcoldengineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: with btnStartAsistant present and buttonChange missing, id equals R.id.buttonChange
    // when the break runs, so the exception names buttonChange and the remaining ids are never
    // looked up.
    missingId: {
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

      id = R.id.ivDriver1Tacografo;
      ImageView ivDriver1Tacografo = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver1Tacografo == null) {
        break missingId;
      }

      id = R.id.statusChangesNewInstallation;
      View statusChangesNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (statusChangesNewInstallation == null) {
        break missingId;
      }
      // Wrapping happens immediately after this include is found, before switch69 and the text
      // views are checked.
      StatusNewInstallationBinding binding_statusChangesNewInstallation = StatusNewInstallationBinding.bind(statusChangesNewInstallation);

      id = R.id.switch69;
      SwitchCompat switch69 = ViewBindings.findChildViewById(rootView, id);
      if (switch69 == null) {
        break missingId;
      }

      id = R.id.textView196;
      TextView textView196 = ViewBindings.findChildViewById(rootView, id);
      if (textView196 == null) {
        break missingId;
      }

      id = R.id.textView197;
      TextView textView197 = ViewBindings.findChildViewById(rootView, id);
      if (textView197 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.toolbarNewInstallation;
      View toolbarNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewInstallation == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so reaching this line means every other view was found.
      ToolbarNewInstallationBinding binding_toolbarNewInstallation = ToolbarNewInstallationBinding.bind(toolbarNewInstallation);

      // Reached only when every lookup succeeded.
      return new ActivityNewinstallationCheckcoldengineBinding((ConstraintLayout) rootView,
          btnStartAsistant, buttonChange, ivDriver1Tacografo, binding_statusChangesNewInstallation,
          switch69, textView196, textView197, textView77, textView85, textView86,
          binding_toolbarNewInstallation);
    }
    // id keeps the value set before the failed lookup, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
