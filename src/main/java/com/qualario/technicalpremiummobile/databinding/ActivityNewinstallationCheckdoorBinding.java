/*
 * Wraps the inflated check-door layout and holds typed references to its button, image, switch,
 * four text views and two included sub-layouts (the status bar and the toolbar), each of which is
 * wrapped in its own binding. Both inflate overloads end in bind, which resolves every reference
 * from the root view before the constructor stores them, so a returned instance never holds a null
 * field. A layout that lacks any expected id fails in bind with a NullPointerException naming that
 * id, rather than producing a partial object.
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

public final class ActivityNewinstallationCheckdoorBinding implements ViewBinding {
  /**
   * Root layout returned by getRoot. bind casts the inflated root to ConstraintLayout, so a layout
   * with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final ImageView ivDriver1Tacografo;

  /**
   * Binding of the included status layout, built by StatusNewInstallationBinding.bind on the
   * include's root, so that layout's own views are reached through this object.
   */
  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final SwitchCompat switch6;

  @NonNull
  public final TextView textView146;

  @NonNull
  public final TextView textView147;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  /**
   * Private, so instances come only from bind after every view has been found; the constructor
   * stores the references without checking them.
   */
  private ActivityNewinstallationCheckdoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartAsistant, @NonNull ImageView ivDriver1Tacografo,
      @NonNull StatusNewInstallationBinding statusChangesNewInstallation,
      @NonNull SwitchCompat switch6, @NonNull TextView textView146, @NonNull TextView textView147,
      @NonNull TextView textView55, @NonNull TextView textView77,
      @NonNull ToolbarNewInstallationBinding toolbarNewInstallation) {
    this.rootView = rootView;
    this.btnStartAsistant = btnStartAsistant;
    this.ivDriver1Tacografo = ivDriver1Tacografo;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.switch6 = switch6;
    this.textView146 = textView146;
    this.textView147 = textView147;
    this.textView55 = textView55;
    this.textView77 = textView77;
    this.toolbarNewInstallation = toolbarNewInstallation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewinstallationCheckdoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewinstallationCheckdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand. This way
    // bind always receives the layout root itself rather than the parent that inflate would return
    // on attach.
    View root = inflater.inflate(R.layout.activity_newinstallation_checkdoor, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewinstallationCheckdoorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnStartAsistant;
      Button btnStartAsistant = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAsistant == null) {
        break missingId;
      }

      id = R.id.ivDriver1Tacografo;
      ImageView ivDriver1Tacografo = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver1Tacografo == null) {
        break missingId;
      }

      id = R.id.statusChangesNewInstallation;
      // The include is found as a plain View and wrapped by the nested binding's bind, which
      // resolves the views inside the include.
      View statusChangesNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (statusChangesNewInstallation == null) {
        break missingId;
      }
      StatusNewInstallationBinding binding_statusChangesNewInstallation = StatusNewInstallationBinding.bind(statusChangesNewInstallation);

      id = R.id.switch6;
      SwitchCompat switch6 = ViewBindings.findChildViewById(rootView, id);
      if (switch6 == null) {
        break missingId;
      }

      id = R.id.textView146;
      TextView textView146 = ViewBindings.findChildViewById(rootView, id);
      if (textView146 == null) {
        break missingId;
      }

      id = R.id.textView147;
      TextView textView147 = ViewBindings.findChildViewById(rootView, id);
      if (textView147 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.toolbarNewInstallation;
      View toolbarNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewInstallation == null) {
        break missingId;
      }
      ToolbarNewInstallationBinding binding_toolbarNewInstallation = ToolbarNewInstallationBinding.bind(toolbarNewInstallation);

      // Reached only if all nine lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityNewinstallationCheckdoorBinding((ConstraintLayout) rootView,
          btnStartAsistant, ivDriver1Tacografo, binding_statusChangesNewInstallation, switch6,
          textView146, textView147, textView55, textView77, binding_toolbarNewInstallation);
    }
    // Reached only through a break, with id still holding the first id that was not found.
    // getResourceName turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
