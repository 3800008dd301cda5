/*
 * Ties the activity_newinstallation_tomadefuerza layout to typed fields. inflate builds the view
 * tree and passes it to bind, which looks up each required child by id, wraps the two included
 * layouts in their own binding classes, and builds the instance through the private constructor.
 * bind stops with a NullPointerException at the first id it cannot find, so a holder never exists
 * with a view absent. Callers reach views through the public final fields and the root through
 * getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class ActivityNewinstallationTomadefuerzaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final ImageView ivDigital3;

  /**
   * Nested binding object for the included status layout rather than its raw view;
   * StatusNewInstallationBinding.bind creates it inside bind.
   */
  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  @NonNull
  public final TextView tvEstadoDigital3;

  private ActivityNewinstallationTomadefuerzaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartAsistant, @NonNull ImageView ivDigital3,
      @NonNull StatusNewInstallationBinding statusChangesNewInstallation,
      @NonNull TextView textView55, @NonNull ToolbarNewInstallationBinding toolbarNewInstallation,
      @NonNull TextView tvEstadoDigital3) {
    this.rootView = rootView;
    this.btnStartAsistant = btnStartAsistant;
    this.ivDigital3 = ivDigital3;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.textView55 = textView55;
    this.toolbarNewInstallation = toolbarNewInstallation;
    this.tvEstadoDigital3 = tvEstadoDigital3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewinstallationTomadefuerzaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewinstallationTomadefuerzaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; the root is
    // then added by hand only when asked. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_newinstallation_tomadefuerza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewinstallationTomadefuerzaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the resource id in id before the lookup, so breaking out of this block
    // leaves id naming the absent view. When several are absent, the first in this order is the
    // one reported.
    missingId: {
      id = R.id.btnStartAsistant;
      Button btnStartAsistant = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAsistant == null) {
        break missingId;
      }

      id = R.id.ivDigital3;
      ImageView ivDigital3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDigital3 == null) {
        break missingId;
      }

      id = R.id.statusChangesNewInstallation;
      View statusChangesNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (statusChangesNewInstallation == null) {
        break missingId;
      }
      // Runs only once the include view exists; the nested bind checks its own children and can
      // throw for them.
      StatusNewInstallationBinding binding_statusChangesNewInstallation = StatusNewInstallationBinding.bind(statusChangesNewInstallation);

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.toolbarNewInstallation;
      View toolbarNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewInstallation == null) {
        break missingId;
      }
      ToolbarNewInstallationBinding binding_toolbarNewInstallation = ToolbarNewInstallationBinding.bind(toolbarNewInstallation);

      id = R.id.tvEstadoDigital3;
      TextView tvEstadoDigital3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEstadoDigital3 == null) {
        break missingId;
      }

      return new ActivityNewinstallationTomadefuerzaBinding((ConstraintLayout) rootView,
          btnStartAsistant, ivDigital3, binding_statusChangesNewInstallation, textView55,
          binding_toolbarNewInstallation, tvEstadoDigital3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
