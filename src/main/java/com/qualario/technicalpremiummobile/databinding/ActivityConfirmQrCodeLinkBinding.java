/*
 * Holds typed references to the five views of the activity_confirm_qr_code_link layout, whose top
 * view is a ConstraintLayout. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by ID in a fixed order and then either builds the binding or throws
 * an exception naming the first ID it could not find.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class ActivityConfirmQrCodeLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLinkToMTi;

  @NonNull
  public final ImageView btnTryAgain;

  @NonNull
  public final EditText etNumSerie;

  @NonNull
  public final ImageView ivFlowMeters;

  @NonNull
  public final TextView tvTitleCode;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each public field is
   * non-null for the binding's whole life.
   */
  private ActivityConfirmQrCodeLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLinkToMTi, @NonNull ImageView btnTryAgain, @NonNull EditText etNumSerie,
      @NonNull ImageView ivFlowMeters, @NonNull TextView tvTitleCode) {
    this.rootView = rootView;
    this.btnLinkToMTi = btnLinkToMTi;
    this.btnTryAgain = btnTryAgain;
    this.etNumSerie = etNumSerie;
    this.ivFlowMeters = ivFlowMeters;
    this.tvTitleCode = tvTitleCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmQrCodeLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmQrCodeLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root to cast it. A parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_confirm_qr_code_link, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmQrCodeLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found.
    missingId: {
      id = R.id.btnLinkToMTi;
      Button btnLinkToMTi = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkToMTi == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      ImageView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.etNumSerie;
      EditText etNumSerie = ViewBindings.findChildViewById(rootView, id);
      if (etNumSerie == null) {
        break missingId;
      }

      id = R.id.ivFlowMeters;
      ImageView ivFlowMeters = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowMeters == null) {
        break missingId;
      }

      id = R.id.tvTitleCode;
      TextView tvTitleCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCode == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new ActivityConfirmQrCodeLinkBinding((ConstraintLayout) rootView, btnLinkToMTi,
          btnTryAgain, etNumSerie, ivFlowMeters, tvTitleCode);
    }
    // getResourceName returns the full resource name, in the form package:id/etNumSerie when that
    // field is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
