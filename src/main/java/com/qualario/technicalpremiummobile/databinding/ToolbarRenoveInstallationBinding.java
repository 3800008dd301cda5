/*
 * Gives typed access to the views of the toolbar_renove_installation layout. Both inflate
 * overloads build the view tree and pass it to bind, which looks up the six required children in a
 * fixed order. It returns a binding only when all six exist; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. The fields are final
 * and set only through the private constructor.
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

public final class ToolbarRenoveInstallationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbarRenove;

  @NonNull
  public final View divider7;

  @NonNull
  public final ImageView fabBack;

  @NonNull
  public final ProgressBar progressBarRenove;

  @NonNull
  public final TextView tvTitleCategoryRenove;

  @NonNull
  public final TextView tvTitleRenove;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private ToolbarRenoveInstallationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbarRenove, @NonNull View divider7,
      @NonNull ImageView fabBack, @NonNull ProgressBar progressBarRenove,
      @NonNull TextView tvTitleCategoryRenove, @NonNull TextView tvTitleRenove) {
    this.rootView = rootView;
    this.clToolbarRenove = clToolbarRenove;
    this.divider7 = divider7;
    this.fabBack = fabBack;
    this.progressBarRenove = progressBarRenove;
    this.tvTitleCategoryRenove = tvTitleCategoryRenove;
    this.tvTitleRenove = tvTitleRenove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRenoveInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so no layout params from a parent are applied and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRenoveInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_renove_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRenoveInstallationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw, with id left at the failing id, so the error names
    // exactly the view that was not found.
    missingId: {
      id = R.id.clToolbarRenove;
      ConstraintLayout clToolbarRenove = ViewBindings.findChildViewById(rootView, id);
      if (clToolbarRenove == null) {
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

      id = R.id.progressBarRenove;
      ProgressBar progressBarRenove = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRenove == null) {
        break missingId;
      }

      id = R.id.tvTitleCategoryRenove;
      TextView tvTitleCategoryRenove = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategoryRenove == null) {
        break missingId;
      }

      id = R.id.tvTitleRenove;
      TextView tvTitleRenove = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRenove == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, because getRoot exposes it as
      // that type.
      return new ToolbarRenoveInstallationBinding((ConstraintLayout) rootView, clToolbarRenove,
          divider7, fabBack, progressBarRenove, tvTitleCategoryRenove, tvTitleRenove);
    }
    // getResourceName gives a readable package:type/entry name for the failing id, which goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
