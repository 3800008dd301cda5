/*
 * Gives typed access to seven views of the custom_dialog_fragment_update layout, including a
 * ProgressBar and the TextViews laid out around it. Both inflate overloads end in bind, which
 * resolves each view by id in declaration order. bind constructs the holder only when all seven
 * are present; the first missing one aborts with a NullPointerException carrying its resource
 * name. References are final, so a holder always points at the views of one inflated layout.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

/**
 * Because construction goes only through bind, every public field below refers to a view that was
 * actually found under the root.
 */
public final class CustomDialogFragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView ivDeviceUpdating;

  @NonNull
  public final ProgressBar progressBarDialog;

  @NonNull
  public final TextView tvBodyDialog;

  @NonNull
  public final TextView tvNumberProgressBar;

  @NonNull
  public final TextView tvTimeAprox;

  @NonNull
  public final TextView tvTitleDialog;

  private CustomDialogFragmentUpdateBinding(@NonNull FrameLayout rootView, @NonNull Button btnYes,
      @NonNull ImageView ivDeviceUpdating, @NonNull ProgressBar progressBarDialog,
      @NonNull TextView tvBodyDialog, @NonNull TextView tvNumberProgressBar,
      @NonNull TextView tvTimeAprox, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.ivDeviceUpdating = ivDeviceUpdating;
    this.progressBarDialog = progressBarDialog;
    this.tvBodyDialog = tvBodyDialog;
    this.tvNumberProgressBar = tvNumberProgressBar;
    this.tvTimeAprox = tvTimeAprox;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is detached and has no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated FrameLayout. With attachToParent
    // true, the following addView call requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFragmentUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below. It happens as
    // soon as any lookup yields null.
    missingId: {
      // The checks run top to bottom, so with both progressBarDialog and tvTimeAprox absent the
      // exception names progressBarDialog.
      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivDeviceUpdating;
      ImageView ivDeviceUpdating = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceUpdating == null) {
        break missingId;
      }

      id = R.id.progressBarDialog;
      ProgressBar progressBarDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDialog == null) {
        break missingId;
      }

      id = R.id.tvBodyDialog;
      TextView tvBodyDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyDialog == null) {
        break missingId;
      }

      id = R.id.tvNumberProgressBar;
      TextView tvNumberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberProgressBar == null) {
        break missingId;
      }

      id = R.id.tvTimeAprox;
      TextView tvTimeAprox = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAprox == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all seven children are found; a different
      // root type raises a ClassCastException.
      return new CustomDialogFragmentUpdateBinding((FrameLayout) rootView, btnYes,
          ivDeviceUpdating, progressBarDialog, tvBodyDialog, tvNumberProgressBar, tvTimeAprox,
          tvTitleDialog);
    }
    // id holds the last id tried, which is the missing one, and getResourceName expands it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
