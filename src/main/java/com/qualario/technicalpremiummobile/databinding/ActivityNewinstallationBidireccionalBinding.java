/*
 * Wraps the activity_newinstallation_bidireccional layout, which holds plain views as well as two
 * nested layouts that get binding objects of their own. The inflate overloads produce the view
 * tree and pass its root to bind. bind resolves each of the sixteen children by ID in a fixed
 * order and wraps the two nested ones through their own classes' bind methods. Only after that
 * does it build this object. A missing child ends bind with an exception naming it, so a returned
 * instance has every field set.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class ActivityNewinstallationBidireccionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final Button button14;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView38;

  /**
   * Holds a binding object, not a view, for the child whose ID is statusChangesNewInstallation;
   * the views inside it are reached through that object's own fields.
   */
  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  /**
   * Also a nested binding rather than a view, built from the child with ID toolbarNewInstallation.
   */
  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  /**
   * Private, and bind is its only caller; bind passes in the nested bindings it created, not the
   * raw views it found.
   */
  private ActivityNewinstallationBidireccionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartAsistant, @NonNull Button button14,
      @NonNull ConstraintLayout constraintLayout16, @NonNull ImageView imageView37,
      @NonNull ImageView imageView38,
      @NonNull StatusNewInstallationBinding statusChangesNewInstallation,
      @NonNull TextView textView100, @NonNull TextView textView101, @NonNull TextView textView103,
      @NonNull TextView textView105, @NonNull TextView textView107, @NonNull TextView textView108,
      @NonNull TextView textView96, @NonNull TextView textView97, @NonNull TextView textView98,
      @NonNull ToolbarNewInstallationBinding toolbarNewInstallation) {
    this.rootView = rootView;
    this.btnStartAsistant = btnStartAsistant;
    this.button14 = button14;
    this.constraintLayout16 = constraintLayout16;
    this.imageView37 = imageView37;
    this.imageView38 = imageView38;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView103 = textView103;
    this.textView105 = textView105;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView96 = textView96;
    this.textView97 = textView97;
    this.textView98 = textView98;
    this.toolbarNewInstallation = toolbarNewInstallation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewinstallationBidireccionalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewinstallationBidireccionalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root, while a non-null parent
    // still supplies its layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_newinstallation_bidireccional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a ConstraintLayout. Every required child is checked in the order written,
   * and the first absent one is reported by its ID.
   */
  @NonNull
  public static ActivityNewinstallationBidireccionalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and read after the block, so a break reports exactly the view
    // that was missing, for example R.id.imageView38 if only that lookup returns null.
    missingId: {
      id = R.id.btnStartAsistant;
      Button btnStartAsistant = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAsistant == null) {
        break missingId;
      }

      id = R.id.button14;
      Button button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.statusChangesNewInstallation;
      // The nested layout is first found as a plain View under this ID, so a missing child is
      // reported with this ID before its own binding is attempted.
      View statusChangesNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (statusChangesNewInstallation == null) {
        break missingId;
      }
      // The nested binding is built from the found view at once, before textView100 is looked up.
      // Any exception that StatusNewInstallationBinding.bind throws passes out of this method in
      // place of this method's own missing-ID message.
      StatusNewInstallationBinding binding_statusChangesNewInstallation = StatusNewInstallationBinding.bind(statusChangesNewInstallation);

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.toolbarNewInstallation;
      View toolbarNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewInstallation == null) {
        break missingId;
      }
      // The toolbar's binding is built last, after every plain view has been found, and its
      // failures propagate the same way as the status binding's.
      ToolbarNewInstallationBinding binding_toolbarNewInstallation = ToolbarNewInstallationBinding.bind(toolbarNewInstallation);

      // The two binding_ variables go in where the nested children belong; the argument order must
      // match the private constructor.
      return new ActivityNewinstallationBidireccionalBinding((ConstraintLayout) rootView,
          btnStartAsistant, button14, constraintLayout16, imageView37, imageView38,
          binding_statusChangesNewInstallation, textView100, textView101, textView103, textView105,
          textView107, textView108, textView96, textView97, textView98,
          binding_toolbarNewInstallation);
    }
    // Reached only through a break; getResourceName turns the stored ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
