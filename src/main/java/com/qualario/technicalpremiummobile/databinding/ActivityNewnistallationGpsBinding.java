/*
 * Holds typed references to the views of the activity_newnistallation_gps layout so callers do not
 * look them up by id again. The inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id, wraps the two included layouts in their own binding objects and
 * hands everything to the private constructor. If any required view is absent, bind throws instead
 * of returning a half-filled object, so every public field is set once a binding exists.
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

@SuppressWarnings("unused")
public final class ActivityNewnistallationGpsBinding implements ViewBinding {
  /**
   * The top view of the layout; bind stores this same object in constraintLayout20 as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final Button button8;

  @NonNull
  public final ConstraintLayout clSignall;

  /**
   * Not found by id: bind fills it by casting the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView48;

  /**
   * Binding object for an included layout, built by that layout's own bind from the included root
   * view.
   */
  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView139;

  @NonNull
  public final TextView textView143;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  private ActivityNewnistallationGpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartAsistant, @NonNull Button button8, @NonNull ConstraintLayout clSignall,
      @NonNull ConstraintLayout constraintLayout20, @NonNull ImageView imageView31,
      @NonNull ImageView imageView48, @NonNull StatusNewInstallationBinding statusChangesNewInstallation,
      @NonNull SwitchCompat switch2, @NonNull TextView textView111, @NonNull TextView textView139,
      @NonNull TextView textView143, @NonNull TextView textView78, @NonNull TextView textView79,
      @NonNull TextView textView80, @NonNull TextView textView81, @NonNull TextView textView82,
      @NonNull ToolbarNewInstallationBinding toolbarNewInstallation) {
    this.rootView = rootView;
    this.btnStartAsistant = btnStartAsistant;
    this.button8 = button8;
    this.clSignall = clSignall;
    this.constraintLayout20 = constraintLayout20;
    this.imageView31 = imageView31;
    this.imageView48 = imageView48;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.switch2 = switch2;
    this.textView111 = textView111;
    this.textView139 = textView139;
    this.textView143 = textView143;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.toolbarNewInstallation = toolbarNewInstallation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewnistallationGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewnistallationGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself below; a given parent still
    // supplies layout params for the root. When attachToParent is true a parent is needed, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_newnistallation_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewnistallationGpsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Breaking out of this block is the only way to reach the throw below; a full pass returns
    // from inside it.
    missingId: {
      id = R.id.btnStartAsistant;
      Button btnStartAsistant = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAsistant == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.clSignall;
      ConstraintLayout clSignall = ViewBindings.findChildViewById(rootView, id);
      if (clSignall == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      ConstraintLayout constraintLayout20 = (ConstraintLayout) rootView;

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView48;
      ImageView imageView48 = ViewBindings.findChildViewById(rootView, id);
      if (imageView48 == null) {
        break missingId;
      }

      id = R.id.statusChangesNewInstallation;
      View statusChangesNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (statusChangesNewInstallation == null) {
        break missingId;
      }
      // The included layout's bind checks that layout's own children the same way and can throw
      // for them.
      StatusNewInstallationBinding binding_statusChangesNewInstallation = StatusNewInstallationBinding.bind(statusChangesNewInstallation);

      id = R.id.switch2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView139;
      TextView textView139 = ViewBindings.findChildViewById(rootView, id);
      if (textView139 == null) {
        break missingId;
      }

      id = R.id.textView143;
      TextView textView143 = ViewBindings.findChildViewById(rootView, id);
      if (textView143 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.toolbarNewInstallation;
      View toolbarNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewInstallation == null) {
        break missingId;
      }
      // The toolbar include is handled like the status include: found as a plain View, then
      // wrapped.
      ToolbarNewInstallationBinding binding_toolbarNewInstallation = ToolbarNewInstallationBinding.bind(toolbarNewInstallation);

      return new ActivityNewnistallationGpsBinding((ConstraintLayout) rootView, btnStartAsistant,
          button8, clSignall, constraintLayout20, imageView31, imageView48,
          binding_statusChangesNewInstallation, switch2, textView111, textView139, textView143,
          textView78, textView79, textView80, textView81, textView82,
          binding_toolbarNewInstallation);
    }
    // id still holds the last id tried, which is the first missing view; getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
