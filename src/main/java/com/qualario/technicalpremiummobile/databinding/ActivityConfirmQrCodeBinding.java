/*
 * Wraps the activity_confirm_qr_code layout, exposing its six identified views as typed final
 * fields. Both inflate methods inflate detached, attach by hand when asked and then pass the root
 * to bind, which looks up each id in turn and either builds the binding or throws naming the first
 * id it could not find.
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

public final class ActivityConfirmQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLinkToMTi;

  @NonNull
  public final Button btnLinkToiON;

  /**
   * Declared as ImageView despite its btn prefix, so bind throws ClassCastException if the view
   * under this id is of a different class.
   */
  @NonNull
  public final ImageView btnTryAgain;

  /**
   * Held as EditText, so callers can read what was typed through getText.
   */
  @NonNull
  public final EditText etNumSerie;

  @NonNull
  public final ImageView ivFlowMeters;

  @NonNull
  public final TextView tvTitleCode;

  private ActivityConfirmQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLinkToMTi, @NonNull Button btnLinkToiON, @NonNull ImageView btnTryAgain,
      @NonNull EditText etNumSerie, @NonNull ImageView ivFlowMeters, @NonNull TextView tvTitleCode) {
    this.rootView = rootView;
    this.btnLinkToMTi = btnLinkToMTi;
    this.btnLinkToiON = btnLinkToiON;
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
  public static ActivityConfirmQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout parameters but returns
    // the layout root itself, which bind must receive; a true attachToParent with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.activity_confirm_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnLinkToMTi;
      Button btnLinkToMTi = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkToMTi == null) {
        break missingId;
      }

      id = R.id.btnLinkToiON;
      Button btnLinkToiON = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkToiON == null) {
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

      // Reached only when all six lookups succeed; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new ActivityConfirmQrCodeBinding((ConstraintLayout) rootView, btnLinkToMTi,
          btnLinkToiON, btnTryAgain, etNumSerie, ivFlowMeters, tvTitleCode);
    }
    // id holds the value assigned just before the break, so an absent etNumSerie is reported by a
    // resource name ending in id/etNumSerie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
