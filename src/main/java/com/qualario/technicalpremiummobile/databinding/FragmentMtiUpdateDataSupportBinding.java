/*
 * Binds layout fragment_mti_update_data_support, whose FrameLayout root must contain a TextView
 * under textView92 and a ConstraintLayout under titleConfigRS232. inflate builds the tree, bind
 * finds both views in that order and only then calls the private constructor, and getRoot returns
 * the root.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class FragmentMtiUpdateDataSupportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final ConstraintLayout titleConfigRS232;

  /**
   * Called only from bind, after both lookups have succeeded, so neither field is ever null.
   */
  private FragmentMtiUpdateDataSupportBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView92, @NonNull ConstraintLayout titleConfigRS232) {
    this.rootView = rootView;
    this.textView92 = textView92;
    this.titleConfigRS232 = titleConfigRS232;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMtiUpdateDataSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtiUpdateDataSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind requires,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mti_update_data_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMtiUpdateDataSupportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // textView92 is checked first, so if both ids are missing, only textView92 is named in the
      // exception.
      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.titleConfigRS232;
      ConstraintLayout titleConfigRS232 = ViewBindings.findChildViewById(rootView, id);
      if (titleConfigRS232 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new FragmentMtiUpdateDataSupportBinding((FrameLayout) rootView, textView92,
          titleConfigRS232);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
