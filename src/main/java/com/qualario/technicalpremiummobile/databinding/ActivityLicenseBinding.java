/*
 * Binds the license screen layout, whose root is a ConstraintLayout, by finding its twelve child
 * views by id. They include three EditText fields, a FloatingActionButton and three views typed
 * only as View. inflate builds the tree and calls bind. bind either returns a binding holding
 * every view or throws with the resource name of the first id it cannot find. The fields are fixed
 * once built and nothing updates them later.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout25;

  @NonNull
  public final View divider19;

  @NonNull
  public final View divider20;

  @NonNull
  public final EditText etAlias;

  @NonNull
  public final EditText etEmailInstalador;

  @NonNull
  public final EditText etLicencia;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final TextView messageError;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final View view11;

  /**
   * Private, and bind is its only caller, so every field is non-null by the time it is assigned.
   */
  private ActivityLicenseBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout25,
      @NonNull View divider19, @NonNull View divider20, @NonNull EditText etAlias,
      @NonNull EditText etEmailInstalador, @NonNull EditText etLicencia,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ImageView imageView39,
      @NonNull TextView messageError, @NonNull TextView textView112, @NonNull TextView textView70,
      @NonNull View view11) {
    this.rootView = rootView;
    this.constraintLayout25 = constraintLayout25;
    this.divider19 = divider19;
    this.divider20 = divider20;
    this.etAlias = etAlias;
    this.etEmailInstalador = etEmailInstalador;
    this.etLicencia = etLicencia;
    this.floatingActionButton = floatingActionButton;
    this.imageView39 = imageView39;
    this.messageError = messageError;
    this.textView112 = textView112;
    this.textView70 = textView70;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root itself; when attachToParent is
    // true, addView makes it a child of parent.
    View root = inflater.inflate(R.layout.activity_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so their result has passed the same checks as a direct
    // bind.
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are absent, because only the
    // first one is named.
    missingId: {
      id = R.id.constraintLayout25;
      ConstraintLayout constraintLayout25 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout25 == null) {
        break missingId;
      }

      id = R.id.divider19;
      // Typed only as View, so any view carrying this id satisfies the lookup.
      View divider19 = ViewBindings.findChildViewById(rootView, id);
      if (divider19 == null) {
        break missingId;
      }

      id = R.id.divider20;
      View divider20 = ViewBindings.findChildViewById(rootView, id);
      if (divider20 == null) {
        break missingId;
      }

      id = R.id.etAlias;
      EditText etAlias = ViewBindings.findChildViewById(rootView, id);
      if (etAlias == null) {
        break missingId;
      }

      id = R.id.etEmailInstalador;
      EditText etEmailInstalador = ViewBindings.findChildViewById(rootView, id);
      if (etEmailInstalador == null) {
        break missingId;
      }

      id = R.id.etLicencia;
      EditText etLicencia = ViewBindings.findChildViewById(rootView, id);
      if (etLicencia == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      // The lookup is generic, so a view with this id but of another type fails at this assignment
      // with ClassCastException instead of reaching the null check.
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.messageError;
      TextView messageError = ViewBindings.findChildViewById(rootView, id);
      if (messageError == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires rootView to be this layout's root.
      return new ActivityLicenseBinding((ConstraintLayout) rootView,
          constraintLayout25, divider19, divider20, etAlias, etEmailInstalador, etLicencia,
          floatingActionButton, imageView39, messageError, textView112, textView70, view11);
    }
    // Example: with etLicencia missing, the block breaks right after etEmailInstalador's check, id
    // is R.id.etLicencia, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
