/*
 * Holds typed references to the 22 views of the activity_device_select_details layout under a
 * ConstraintLayout root. These are buttons, a floating action button, an image, a spinner, a
 * divider and text views. The inflate overloads create the view tree and pass it to bind. bind
 * looks up each view in a fixed order and either builds the binding or throws an exception naming
 * the first ID it could not find. Every public field is set once, in the private constructor, and
 * never reassigned.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDeviceSelectDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeAlias;

  @NonNull
  public final Button btnDeleteAlias;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  /**
   * Typed as plain View, so the lookup matches whatever widget carries divider5 in the layout.
   */
  @NonNull
  public final View divider5;

  /**
   * Filled from the fab_back ID; the field name drops the underscore.
   */
  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView tvAliasNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDeviceNameTitle;

  @NonNull
  public final TextView tvDeviceStateTitle;

  @NonNull
  public final TextView tvSerialNumberTitle;

  @NonNull
  public final TextView tvSpinnerTitle;

  @NonNull
  public final TextView tvStatusDevices;

  @NonNull
  public final TextView tvTemperatureTitle;

  @NonNull
  public final TextView tvTypeDevice;

  @NonNull
  public final TextView tvTypeDeviceTitle;

  @NonNull
  public final TextView tvUbicacionTitle;

  /**
   * Only bind calls this, and its parameter order must match bind's final call. Adding a view
   * therefore means adding a field, a parameter, an assignment, a lookup and an argument together.
   */
  private ActivityDeviceSelectDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeAlias, @NonNull Button btnDeleteAlias, @NonNull Button button3,
      @NonNull Button button4, @NonNull View divider5, @NonNull FloatingActionButton fabBack,
      @NonNull ImageView imageView14, @NonNull Spinner spinner3, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView tvAliasNumber, @NonNull TextView tvDate,
      @NonNull TextView tvDateTitle, @NonNull TextView tvDeviceNameTitle,
      @NonNull TextView tvDeviceStateTitle, @NonNull TextView tvSerialNumberTitle,
      @NonNull TextView tvSpinnerTitle, @NonNull TextView tvStatusDevices,
      @NonNull TextView tvTemperatureTitle, @NonNull TextView tvTypeDevice,
      @NonNull TextView tvTypeDeviceTitle, @NonNull TextView tvUbicacionTitle) {
    this.rootView = rootView;
    this.btnChangeAlias = btnChangeAlias;
    this.btnDeleteAlias = btnDeleteAlias;
    this.button3 = button3;
    this.button4 = button4;
    this.divider5 = divider5;
    this.fabBack = fabBack;
    this.imageView14 = imageView14;
    this.spinner3 = spinner3;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.tvAliasNumber = tvAliasNumber;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvDeviceStateTitle = tvDeviceStateTitle;
    this.tvSerialNumberTitle = tvSerialNumberTitle;
    this.tvSpinnerTitle = tvSpinnerTitle;
    this.tvStatusDevices = tvStatusDevices;
    this.tvTemperatureTitle = tvTemperatureTitle;
    this.tvTypeDevice = tvTypeDevice;
    this.tvTypeDeviceTitle = tvTypeDeviceTitle;
    this.tvUbicacionTitle = tvUbicacionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSelectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSelectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_device_select_details, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSelectDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first missing view ends the block with id set to its
    // ID. When several views are absent, only the earliest one in this order is reported.
    missingId: {
      id = R.id.btnChangeAlias;
      // The result is cast to Button on assignment. A view with this ID but of another type
      // therefore throws ClassCastException instead of reaching the missing-view message.
      Button btnChangeAlias = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAlias == null) {
        break missingId;
      }

      id = R.id.btnDeleteAlias;
      Button btnDeleteAlias = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAlias == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      // The resource ID keeps its underscore, unlike the field.
      id = R.id.fab_back;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.tvAliasNumber;
      TextView tvAliasNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasNumber == null) {
        break missingId;
      }

      // For example, if the layout lacks tvDate but has everything else, the eleven lookups before
      // this one succeed, this one returns null, and the block ends.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameTitle;
      TextView tvDeviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceStateTitle;
      TextView tvDeviceStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStateTitle == null) {
        break missingId;
      }

      id = R.id.tvSerialNumberTitle;
      TextView tvSerialNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerTitle;
      TextView tvSpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerTitle == null) {
        break missingId;
      }

      id = R.id.tvStatusDevices;
      TextView tvStatusDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDevices == null) {
        break missingId;
      }

      id = R.id.tvTemperatureTitle;
      TextView tvTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeDevice;
      TextView tvTypeDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDevice == null) {
        break missingId;
      }

      id = R.id.tvTypeDeviceTitle;
      TextView tvTypeDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tvUbicacionTitle;
      TextView tvUbicacionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUbicacionTitle == null) {
        break missingId;
      }

      // The root is cast, so the layout's top view must be a ConstraintLayout, or this throws
      // ClassCastException.
      return new ActivityDeviceSelectDetailsBinding((ConstraintLayout) rootView, btnChangeAlias,
          btnDeleteAlias, button3, button4, divider5, fabBack, imageView14, spinner3, textView30,
          textView31, tvAliasNumber, tvDate, tvDateTitle, tvDeviceNameTitle, tvDeviceStateTitle,
          tvSerialNumberTitle, tvSpinnerTitle, tvStatusDevices, tvTemperatureTitle, tvTypeDevice,
          tvTypeDeviceTitle, tvUbicacionTitle);
    }
    // getResourceName returns the name in the form package:id/tvDate for the case above, and the
    // NullPointerException message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
