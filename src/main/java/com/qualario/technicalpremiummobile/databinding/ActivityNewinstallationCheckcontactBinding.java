/*
 * Binds the activity_newinstallation_checkcontact layout to final, typed references for its
 * button, image, switch, text views and two included sub-layouts. inflate builds the tree and
 * always hands its root to bind. bind looks up each id in order, stops at the first absent one and
 * reports it through a NullPointerException; otherwise it wraps the includes in their own bindings
 * and builds the object. The instance holds no state beyond these references.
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

public final class ActivityNewinstallationCheckcontactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final ImageView ivContact;

  /**
   * Holds a binding for the included status layout rather than a View.
   */
  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final SwitchCompat swOmitirContact;

  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  @NonNull
  public final TextView tvSensorContactSw;

  @NonNull
  public final TextView tvStatusContacto;

  @NonNull
  public final TextView tvTextAplication;

  @NonNull
  public final TextView tvYesContact;

  /**
   * Private so that only bind, after checking every view, can create instances; no argument is
   * checked here.
   */
  private ActivityNewinstallationCheckcontactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartAsistant, @NonNull ImageView ivContact,
      @NonNull StatusNewInstallationBinding statusChangesNewInstallation,
      @NonNull SwitchCompat swOmitirContact,
      @NonNull ToolbarNewInstallationBinding toolbarNewInstallation,
      @NonNull TextView tvSensorContactSw, @NonNull TextView tvStatusContacto,
      @NonNull TextView tvTextAplication, @NonNull TextView tvYesContact) {
    this.rootView = rootView;
    this.btnStartAsistant = btnStartAsistant;
    this.ivContact = ivContact;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.swOmitirContact = swOmitirContact;
    this.toolbarNewInstallation = toolbarNewInstallation;
    this.tvSensorContactSw = tvSensorContactSw;
    this.tvStatusContacto = tvStatusContacto;
    this.tvTextAplication = tvTextAplication;
    this.tvYesContact = tvYesContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityNewinstallationCheckcontactBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewinstallationCheckcontactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent, so root is always the layout's own top
    // view.
    View root = inflater.inflate(R.layout.activity_newinstallation_checkcontact, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and throws on the first one absent. rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityNewinstallationCheckcontactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if the first three ids resolve but swOmitirContact does not, id holds
    // R.id.swOmitirContact at the break. The exception names that entry, and the toolbar and text
    // views are never looked up.
    missingId: {
      id = R.id.btnStartAsistant;
      Button btnStartAsistant = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAsistant == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.statusChangesNewInstallation;
      View statusChangesNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (statusChangesNewInstallation == null) {
        break missingId;
      }
      StatusNewInstallationBinding binding_statusChangesNewInstallation = StatusNewInstallationBinding.bind(statusChangesNewInstallation);

      id = R.id.swOmitirContact;
      SwitchCompat swOmitirContact = ViewBindings.findChildViewById(rootView, id);
      if (swOmitirContact == null) {
        break missingId;
      }

      // Unlike the other two layouts, the toolbar include is checked before the text views, so a
      // missing toolbar is reported ahead of any missing text view.
      id = R.id.toolbarNewInstallation;
      View toolbarNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewInstallation == null) {
        break missingId;
      }
      // The nested bind runs here, before the four text views are checked.
      ToolbarNewInstallationBinding binding_toolbarNewInstallation = ToolbarNewInstallationBinding.bind(toolbarNewInstallation);

      id = R.id.tvSensorContactSw;
      TextView tvSensorContactSw = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorContactSw == null) {
        break missingId;
      }

      id = R.id.tvStatusContacto;
      TextView tvStatusContacto = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContacto == null) {
        break missingId;
      }

      id = R.id.tvTextAplication;
      TextView tvTextAplication = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAplication == null) {
        break missingId;
      }

      id = R.id.tvYesContact;
      TextView tvYesContact = ViewBindings.findChildViewById(rootView, id);
      if (tvYesContact == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null.
      return new ActivityNewinstallationCheckcontactBinding((ConstraintLayout) rootView,
          btnStartAsistant, ivContact, binding_statusChangesNewInstallation, swOmitirContact,
          binding_toolbarNewInstallation, tvSensorContactSw, tvStatusContacto, tvTextAplication,
          tvYesContact);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
