/*
 * Wraps the activity_mti_s_config layout. The inflate overloads turn the resource into views, bind
 * looks up the seven required children by ID, and the private constructor stores them together
 * with the root ConstraintLayout. A missing child stops bind with an exception naming that ID, so
 * a returned binding always has all seven references set.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMtiSConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnUpdateData;

  @NonNull
  public final ImageView ivDisconnect;

  /**
   * Typed as FrameLayout, and bind fetches it with that same type; the field's prefix does not
   * reflect its class.
   */
  @NonNull
  public final FrameLayout llDisconnect;

  @NonNull
  public final LinearLayout llTopbar;

  @NonNull
  public final FragmentContainerView navMtiFragment;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView titleMTisActivity;

  /**
   * Reached only from bind; the argument order here must match the call that ends bind.
   */
  private ActivityMtiSConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnUpdateData, @NonNull ImageView ivDisconnect,
      @NonNull FrameLayout llDisconnect, @NonNull LinearLayout llTopbar,
      @NonNull FragmentContainerView navMtiFragment, @NonNull BottomNavigationView navView,
      @NonNull TextView titleMTisActivity) {
    this.rootView = rootView;
    this.btnUpdateData = btnUpdateData;
    this.ivDisconnect = ivDisconnect;
    this.llDisconnect = llDisconnect;
    this.llTopbar = llTopbar;
    this.navMtiFragment = navMtiFragment;
    this.navView = navView;
    this.titleMTisActivity = titleMTisActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMtiSConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMtiSConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout's own root even when a parent is given; a
    // non-null parent still supplies the root's layout params. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_mti_s_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout. Its children are looked up in the order shown, and
   * id is left holding the ID of the first one not found.
   */
  @NonNull
  public static ActivityMtiSConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnUpdateData;
      ImageButton btnUpdateData = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateData == null) {
        break missingId;
      }

      // The layout's IDs use underscores, such as iv_disconnect, while the fields use camel case;
      // the R.id name here must match the layout, not the field.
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

      id = R.id.nav_mti_fragment;
      FragmentContainerView navMtiFragment = ViewBindings.findChildViewById(rootView, id);
      if (navMtiFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.titleMTisActivity;
      TextView titleMTisActivity = ViewBindings.findChildViewById(rootView, id);
      if (titleMTisActivity == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded, so a missing child is reported
      // ahead of a wrong root type.
      return new ActivityMtiSConfigBinding((ConstraintLayout) rootView, btnUpdateData, ivDisconnect,
          llDisconnect, llTopbar, navMtiFragment, navView, titleMTisActivity);
    }
    // Produces the full resource name, such as "com.qualario.technicalpremiummobile:id/ll_topbar", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
