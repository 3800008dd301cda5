/*
 * Binds layout fragment_notifications, whose root is a ConstraintLayout, to eight typed child
 * views. Either inflate overload creates the tree and calls bind, which looks the views up by id
 * in field order and builds the binding only once all eight are found. A missing view ends in a
 * NullPointerException that names its resource, so every instance exposes non-null fields, and
 * getRoot returns the ConstraintLayout root.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the two FrameLayout bindings above, because bind casts this
   * layout's root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIndicencias;

  /**
   * Five fields here come from snake-case ids: icIncidences from ic_incidences, ivDisconnect from
   * iv_disconnect, llDisconnect from ll_disconnect, llTopbar from ll_topbar and textTitle from
   * text_title.
   */
  @NonNull
  public final ImageView icIncidences;

  @NonNull
  public final ImageView ivDisconnect;

  /**
   * Held as FrameLayout because that is the type the lookup result is assigned to, so a layout
   * that declared another class under ll_disconnect would make bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout llDisconnect;

  @NonNull
  public final LinearLayout llTopbar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvNumIndicences;

  @NonNull
  public final TextView tvTitleIndicences;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndicencias, @NonNull ImageView icIncidences,
      @NonNull ImageView ivDisconnect, @NonNull FrameLayout llDisconnect,
      @NonNull LinearLayout llTopbar, @NonNull TextView textTitle,
      @NonNull TextView tvNumIndicences, @NonNull TextView tvTitleIndicences) {
    this.rootView = rootView;
    this.clIndicencias = clIndicencias;
    this.icIncidences = icIncidences;
    this.ivDisconnect = ivDisconnect;
    this.llDisconnect = llDisconnect;
    this.llTopbar = llTopbar;
    this.textTitle = textTitle;
    this.tvNumIndicences = tvNumIndicences;
    this.tvTitleIndicences = tvTitleIndicences;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; any attaching
    // happens in the next step through addView.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The search order matches the field order, so if both clIndicencias and text_title are
      // missing, only clIndicencias appears in the message.
      id = R.id.clIndicencias;
      ConstraintLayout clIndicencias = ViewBindings.findChildViewById(rootView, id);
      if (clIndicencias == null) {
        break missingId;
      }

      id = R.id.ic_incidences;
      ImageView icIncidences = ViewBindings.findChildViewById(rootView, id);
      if (icIncidences == null) {
        break missingId;
      }

      id = R.id.iv_disconnect;
      ImageView ivDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect == null) {
        break missingId;
      }

      id = R.id.ll_disconnect;
      FrameLayout llDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (llDisconnect == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      LinearLayout llTopbar = ViewBindings.findChildViewById(rootView, id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvNumIndicences;
      TextView tvNumIndicences = ViewBindings.findChildViewById(rootView, id);
      if (tvNumIndicences == null) {
        break missingId;
      }

      id = R.id.tvTitleIndicences;
      TextView tvTitleIndicences = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIndicences == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires this layout's root to be a
      // ConstraintLayout.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, clIndicencias,
          icIncidences, ivDisconnect, llDisconnect, llTopbar, textTitle, tvNumIndicences,
          tvTitleIndicences);
    }
    // The id of the failed lookup is turned into its full resource name for the message, the same
    // reporting path the other bindings use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
