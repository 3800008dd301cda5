/*
 * Gives typed access to six views of the custom_dialog_fragment layout, whose root is a
 * FrameLayout. The inflate overloads create the layout and pass its root to bind. bind finds each
 * required child by id and builds the holder only if all six exist; otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final and fixed at
 * construction.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class CustomDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final Spinner spinnerContacto;

  @NonNull
  public final Spinner spinnerEntrada;

  @NonNull
  public final TextView tvBodyDialog;

  @NonNull
  public final TextView tvTitleDialog;

  private CustomDialogFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button btnYes,
      @NonNull ImageView imageView5, @NonNull Spinner spinnerContacto,
      @NonNull Spinner spinnerEntrada, @NonNull TextView tvBodyDialog,
      @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.imageView5 = imageView5;
    this.spinnerContacto = spinnerContacto;
    this.spinnerEntrada = spinnerEntrada;
    this.tvBodyDialog = tvBodyDialog;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout's own FrameLayout. Attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips construction, leaving id at the value
    // that was not found.
    missingId: {
      // Order matters for error reporting: if btnYes and tvTitleDialog are both absent, only
      // btnYes is named.
      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.spinnerContacto;
      Spinner spinnerContacto = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContacto == null) {
        break missingId;
      }

      id = R.id.spinnerEntrada;
      Spinner spinnerEntrada = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEntrada == null) {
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

      // The cast to FrameLayout happens after the lookups, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      return new CustomDialogFragmentBinding((FrameLayout) rootView, btnYes, imageView5,
          spinnerContacto, spinnerEntrada, tvBodyDialog, tvTitleDialog);
    }
    // getResourceName gives the id's full name, so the message identifies the view rather than
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
