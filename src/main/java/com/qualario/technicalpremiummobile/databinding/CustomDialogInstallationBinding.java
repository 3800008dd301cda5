/*
 * Gives typed access to eight views of the custom_dialog_installation layout, which has a
 * FrameLayout root. inflate creates the layout, optionally attaches it, and delegates to bind.
 * bind looks up the button, two images and five TextViews in a fixed sequence and builds the
 * holder only when every lookup succeeds. A missing view stops binding with a NullPointerException
 * naming its id, so a partially bound holder never exists.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

/**
 * Instances are created only by bind, so none of the public view fields below can be null.
 */
public final class CustomDialogInstallationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView193;

  @NonNull
  public final TextView textView194;

  @NonNull
  public final TextView tvBodyDialog;

  @NonNull
  public final TextView tvTitleDialog;

  private CustomDialogInstallationBinding(@NonNull FrameLayout rootView, @NonNull Button btnYes,
      @NonNull ImageView imageView35, @NonNull ImageView imageView5, @NonNull TextView textView113,
      @NonNull TextView textView193, @NonNull TextView textView194, @NonNull TextView tvBodyDialog,
      @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.imageView35 = imageView35;
    this.imageView5 = imageView5;
    this.textView113 = textView113;
    this.textView193 = textView193;
    this.textView194 = textView194;
    this.tvBodyDialog = tvBodyDialog;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the FrameLayout itself. Attachment is done
    // separately by addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogInstallationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks here straight to the error path, skipping the constructor call and
    // keeping id at the failing value.
    missingId: {
      // The sequence sets which id is reported: if imageView35 and textView194 are both missing,
      // the message names imageView35.
      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView113;
      TextView textView113 = ViewBindings.findChildViewById(rootView, id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView193;
      TextView textView193 = ViewBindings.findChildViewById(rootView, id);
      if (textView193 == null) {
        break missingId;
      }

      id = R.id.textView194;
      TextView textView194 = ViewBindings.findChildViewById(rootView, id);
      if (textView194 == null) {
        break missingId;
      }

      id = R.id.tvBodyDialog;
      TextView tvBodyDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyDialog == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of the wrong type causes a ClassCastException,
      // not the missing-view message.
      return new CustomDialogInstallationBinding((FrameLayout) rootView, btnYes, imageView35,
          imageView5, textView113, textView193, textView194, tvBodyDialog, tvTitleDialog);
    }
    // getResourceName maps the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
