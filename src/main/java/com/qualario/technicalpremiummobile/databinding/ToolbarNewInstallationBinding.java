/*
 * Gives typed access to the views of the toolbar_new_installation layout. Both inflate overloads
 * build the view tree and pass it to bind, which looks up the seven required children by id in a
 * fixed order. It creates the binding only if every one of them is found; otherwise it throws a
 * NullPointerException naming the first id that was missing. All fields are final and set once, so
 * a binding object always holds non-null views, and getRoot returns the root that bind cast to
 * ConstraintLayout.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class ToolbarNewInstallationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbarNewInstallation;

  @NonNull
  public final View divider7;

  @NonNull
  public final ImageView fabBack;

  @NonNull
  public final ImageView ivMenuOptionNewInstallation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitleCategoryNewInstallation;

  @NonNull
  public final TextView tvTitleNewInstallation;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this only after every
   * lookup has returned a view.
   */
  private ToolbarNewInstallationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbarNewInstallation, @NonNull View divider7,
      @NonNull ImageView fabBack, @NonNull ImageView ivMenuOptionNewInstallation,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTitleCategoryNewInstallation,
      @NonNull TextView tvTitleNewInstallation) {
    this.rootView = rootView;
    this.clToolbarNewInstallation = clToolbarNewInstallation;
    this.divider7 = divider7;
    this.fabBack = fabBack;
    this.ivMenuOptionNewInstallation = ivMenuOptionNewInstallation;
    this.progressBar = progressBar;
    this.tvTitleCategoryNewInstallation = tvTitleCategoryNewInstallation;
    this.tvTitleNewInstallation = tvTitleNewInstallation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNewInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not turned into params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNewInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_new_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewInstallationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, and at that point id still holds the id
    // whose lookup returned null.
    missingId: {
      id = R.id.clToolbarNewInstallation;
      ConstraintLayout clToolbarNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (clToolbarNewInstallation == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.fab_back;
      ImageView fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.ivMenuOptionNewInstallation;
      ImageView ivMenuOptionNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuOptionNewInstallation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitleCategoryNewInstallation;
      TextView tvTitleCategoryNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategoryNewInstallation == null) {
        break missingId;
      }

      id = R.id.tvTitleNewInstallation;
      TextView tvTitleNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNewInstallation == null) {
        break missingId;
      }

      // The layout root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ToolbarNewInstallationBinding((ConstraintLayout) rootView,
          clToolbarNewInstallation, divider7, fabBack, ivMenuOptionNewInstallation, progressBar,
          tvTitleCategoryNewInstallation, tvTitleNewInstallation);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
