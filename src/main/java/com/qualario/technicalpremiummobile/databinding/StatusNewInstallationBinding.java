/*
 * View binding for status_new_installation: inflate builds the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the status image and then the validation text
 * view; if either is missing, it throws a NullPointerException that names the resource. Otherwise
 * it wraps both views with the ConstraintLayout root.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class StatusNewInstallationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStatusNewInstallation;

  @NonNull
  public final TextView tvStatusValidation;

  private StatusNewInstallationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageStatusNewInstallation, @NonNull TextView tvStatusValidation) {
    this.rootView = rootView;
    this.imageStatusNewInstallation = imageStatusNewInstallation;
    this.tvStatusValidation = tvStatusValidation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusNewInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusNewInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without the view being attached; attachment happens
    // only in the next step.
    View root = inflater.inflate(R.layout.status_new_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusNewInstallationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and any failure jumps past the constructor call to the exception built
    // after this block.
    missingId: {
      id = R.id.imageStatusNewInstallation;
      ImageView imageStatusNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusNewInstallation == null) {
        break missingId;
      }

      // id is updated before each lookup, so the error message names the first view that was
      // missing.
      id = R.id.tvStatusValidation;
      TextView tvStatusValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValidation == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root view of another type fails with a
      // ClassCastException.
      return new StatusNewInstallationBinding((ConstraintLayout) rootView,
          imageStatusNewInstallation, tvStatusValidation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
