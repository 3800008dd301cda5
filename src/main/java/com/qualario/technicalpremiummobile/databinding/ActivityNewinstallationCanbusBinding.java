/*
 * Wraps the view tree of the activity_newinstallation_canbus layout and holds a typed, final
 * reference to each required view in it, so callers avoid repeated id lookups. Every path ends in
 * bind: both inflate overloads build the tree and pass its root to bind. bind finds each view,
 * wraps the two included sub-layouts in their own binding classes and calls the private
 * constructor. The result is either a fully populated object or a NullPointerException naming the
 * first absent id, so no instance ever holds a null field.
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

/**
 * Implementing ViewBinding lets code that knows only the interface reach the root through getRoot.
 */
public final class ActivityNewinstallationCanbusBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecargar;

  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final ConstraintLayout cvOdometroCanbus;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider101;

  @NonNull
  public final View divider103;

  @NonNull
  public final View divider105;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView6;

  /**
   * Holds a binding for an included layout rather than a View, so the views inside that sub-tree
   * are reached through this object's own fields.
   */
  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final SwitchCompat switch9;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView159;

  @NonNull
  public final TextView textView160;

  @NonNull
  public final TextView textView183;

  @NonNull
  public final TextView textView184;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  /**
   * Like the status field, this is a nested binding wrapping the included toolbar sub-tree.
   */
  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing and only stores the references.
   */
  private ActivityNewinstallationCanbusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRecargar, @NonNull Button btnStartAsistant,
      @NonNull ConstraintLayout cvOdometroCanbus, @NonNull View divider10,
      @NonNull View divider101, @NonNull View divider103, @NonNull View divider105,
      @NonNull View divider8, @NonNull View divider9, @NonNull ImageView imageView44,
      @NonNull ImageView imageView6, @NonNull StatusNewInstallationBinding statusChangesNewInstallation,
      @NonNull SwitchCompat switch9, @NonNull TextView textView102, @NonNull TextView textView104,
      @NonNull TextView textView106, @NonNull TextView textView159, @NonNull TextView textView160,
      @NonNull TextView textView183, @NonNull TextView textView184, @NonNull TextView textView77,
      @NonNull TextView textView84, @NonNull TextView textView88, @NonNull TextView textView94,
      @NonNull TextView textView95, @NonNull ToolbarNewInstallationBinding toolbarNewInstallation) {
    this.rootView = rootView;
    this.btnRecargar = btnRecargar;
    this.btnStartAsistant = btnStartAsistant;
    this.cvOdometroCanbus = cvOdometroCanbus;
    this.divider10 = divider10;
    this.divider101 = divider101;
    this.divider103 = divider103;
    this.divider105 = divider105;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.imageView44 = imageView44;
    this.imageView6 = imageView6;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.switch9 = switch9;
    this.textView102 = textView102;
    this.textView104 = textView104;
    this.textView106 = textView106;
    this.textView159 = textView159;
    this.textView160 = textView160;
    this.textView183 = textView183;
    this.textView184 = textView184;
    this.textView77 = textView77;
    this.textView84 = textView84;
    this.textView88 = textView88;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.toolbarNewInstallation = toolbarNewInstallation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, the top of the tree that the caller places on
    // screen.
    return rootView;
  }

  @NonNull
  public static ActivityNewinstallationCanbusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so layout attributes on the XML root are not resolved
    // against any container; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewinstallationCanbusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root's layout attributes can be resolved against it, but attachment
    // is always false so inflate returns the layout root itself rather than parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_newinstallation_canbus, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and stops at the first lookup that
   * returns null. rootView must be a ConstraintLayout, or the cast in the final constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityNewinstallationCanbusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if btnRecargar is found but btnStartAsistant is not, id was last set to
    // R.id.btnStartAsistant. The break skips the constructor and the later lookups, and the error
    // message ends with that id's resource name.
    missingId: {
      id = R.id.btnRecargar;
      Button btnRecargar = ViewBindings.findChildViewById(rootView, id);
      if (btnRecargar == null) {
        break missingId;
      }

      id = R.id.btnStartAsistant;
      Button btnStartAsistant = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAsistant == null) {
        break missingId;
      }

      id = R.id.cvOdometroCanbus;
      ConstraintLayout cvOdometroCanbus = ViewBindings.findChildViewById(rootView, id);
      if (cvOdometroCanbus == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider101;
      View divider101 = ViewBindings.findChildViewById(rootView, id);
      if (divider101 == null) {
        break missingId;
      }

      id = R.id.divider103;
      View divider103 = ViewBindings.findChildViewById(rootView, id);
      if (divider103 == null) {
        break missingId;
      }

      id = R.id.divider105;
      View divider105 = ViewBindings.findChildViewById(rootView, id);
      if (divider105 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.statusChangesNewInstallation;
      // The include is fetched as a plain View because only its presence is checked here; the
      // typed wrapper is built on the next line.
      View statusChangesNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (statusChangesNewInstallation == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it happens even when a later view
      // turns out to be missing.
      StatusNewInstallationBinding binding_statusChangesNewInstallation = StatusNewInstallationBinding.bind(statusChangesNewInstallation);

      id = R.id.switch9;
      SwitchCompat switch9 = ViewBindings.findChildViewById(rootView, id);
      if (switch9 == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = ViewBindings.findChildViewById(rootView, id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView159;
      TextView textView159 = ViewBindings.findChildViewById(rootView, id);
      if (textView159 == null) {
        break missingId;
      }

      id = R.id.textView160;
      TextView textView160 = ViewBindings.findChildViewById(rootView, id);
      if (textView160 == null) {
        break missingId;
      }

      id = R.id.textView183;
      TextView textView183 = ViewBindings.findChildViewById(rootView, id);
      if (textView183 == null) {
        break missingId;
      }

      id = R.id.textView184;
      TextView textView184 = ViewBindings.findChildViewById(rootView, id);
      if (textView184 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.toolbarNewInstallation;
      View toolbarNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewInstallation == null) {
        break missingId;
      }
      // The toolbar is wrapped last, after all plain views have been found.
      ToolbarNewInstallationBinding binding_toolbarNewInstallation = ToolbarNewInstallationBinding.bind(toolbarNewInstallation);

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new ActivityNewinstallationCanbusBinding((ConstraintLayout) rootView, btnRecargar,
          btnStartAsistant, cvOdometroCanbus, divider10, divider101, divider103, divider105, divider8,
          divider9, imageView44, imageView6, binding_statusChangesNewInstallation, switch9,
          textView102, textView104, textView106, textView159, textView160, textView183, textView184,
          textView77, textView84, textView88, textView94, textView95, binding_toolbarNewInstallation);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
