/*
 * Wraps the view tree of the activity_link_ican_install layout in one object whose final fields
 * hold its root ConstraintLayout and eighteen child views, so callers reach each view without
 * doing their own lookups. The inflate overloads turn the layout resource into views and hand the
 * root to bind. bind resolves every child by ID and calls the private constructor only when all of
 * them are present. Once built, the references never change, so the object stays tied to the one
 * view tree it was made from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

/**
 * Holds one reference per required view; bind fills in all of them, so none is null on an instance
 * that was returned.
 */
public final class ActivityLinkIcanInstallBinding implements ViewBinding {
  /**
   * The same view that was given to bind, returned by getRoot as the top of the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button10;

  @NonNull
  public final Button button12;

  @NonNull
  public final Button button9;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clScanCodBarras;

  @NonNull
  public final CardView cvBluetooth;

  @NonNull
  public final CardView cvScanCodBarras;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView99;

  /**
   * Private so that instances come only from bind, which checks every view before passing it here;
   * the argument order must match the call at the end of bind.
   */
  private ActivityLinkIcanInstallBinding(@NonNull ConstraintLayout rootView, @NonNull Button button10,
      @NonNull Button button12, @NonNull Button button9, @NonNull ConstraintLayout clButtons,
      @NonNull ConstraintLayout clScanCodBarras, @NonNull CardView cvBluetooth,
      @NonNull CardView cvScanCodBarras, @NonNull EditText editTextNumber,
      @NonNull ImageView imageView32, @NonNull ImageView imageView36, @NonNull ImageView imageView40,
      @NonNull ImageView imageView41, @NonNull TextView textView109, @NonNull TextView textView110,
      @NonNull TextView textView89, @NonNull TextView textView91, @NonNull TextView textView93,
      @NonNull TextView textView99) {
    this.rootView = rootView;
    this.button10 = button10;
    this.button12 = button12;
    this.button9 = button9;
    this.clButtons = clButtons;
    this.clScanCodBarras = clScanCodBarras;
    this.cvBluetooth = cvBluetooth;
    this.cvScanCodBarras = cvScanCodBarras;
    this.editTextNumber = editTextNumber;
    this.imageView32 = imageView32;
    this.imageView36 = imageView36;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.textView109 = textView109;
    this.textView110 = textView110;
    this.textView89 = textView89;
    this.textView91 = textView91;
    this.textView93 = textView93;
    this.textView99 = textView99;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent, so the root gets no layout params from a
   * parent and is left unattached.
   */
  @NonNull
  public static ActivityLinkIcanInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkIcanInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root, and it makes inflate return the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_link_ican_install, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView by ID, in a fixed order, and stops at the first one
   * that is absent. ViewBindings.findChildViewById searches the root's children, so the root's own
   * ID is never looked up; the root itself must be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static ActivityLinkIcanInstallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labeled block and set before each lookup, so after any break it
    // still names the view that was not found; for example, if button12 is missing, id equals
    // R.id.button12 when control leaves the block.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: button10
      // is checked first and textView99 last.
      id = R.id.button10;
      Button button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button12;
      Button button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.clScanCodBarras;
      ConstraintLayout clScanCodBarras = ViewBindings.findChildViewById(rootView, id);
      if (clScanCodBarras == null) {
        break missingId;
      }

      id = R.id.cvBluetooth;
      CardView cvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (cvBluetooth == null) {
        break missingId;
      }

      id = R.id.cvScanCodBarras;
      CardView cvScanCodBarras = ViewBindings.findChildViewById(rootView, id);
      if (cvScanCodBarras == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      EditText editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed, so a missing child is reported
      // before a wrong root type could raise a ClassCastException.
      return new ActivityLinkIcanInstallBinding((ConstraintLayout) rootView, button10, button12,
          button9, clButtons, clScanCodBarras, cvBluetooth, cvScanCodBarras, editTextNumber,
          imageView32, imageView36, imageView40, imageView41, textView109, textView110, textView89,
          textView91, textView93, textView99);
    }
    // Reached only through a break. getResourceName turns the stored ID into its full name, such
    // as "com.qualario.technicalpremiummobile:id/button10", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches this line only through a break, so bind either returns a fully populated
    // binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
