/*
 * Holds typed references to the views of the activity_type_renove layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind;
 * a caller that already has the inflated root can call bind directly. bind looks up eighteen child
 * views by id in a fixed order and builds the holder only when every one is found. The first
 * absent id stops it with a NullPointerException that names that id. Once built, the holder never
 * changes, since every field is final and is assigned once in the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class ActivityTypeRenoveBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot. bind stores it after
   * casting the caller's view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null on any instance, because bind reaches the constructor
   * only after all eighteen lookups have returned a view.
   */
  @NonNull
  public final ConstraintLayout clRenoveMtisWithITS;

  @NonNull
  public final ConstraintLayout clRenoveTermotelS;

  @NonNull
  public final ConstraintLayout constraintLayout57;

  @NonNull
  public final CardView cvRenoveMtisWithST03;

  @NonNull
  public final CardView cvRenoveWithITS;

  @NonNull
  public final ImageView imageView60;

  @NonNull
  public final ImageView imageView61;

  @NonNull
  public final ImageView imageView62;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView textView200;

  @NonNull
  public final TextView textView201;

  @NonNull
  public final TextView textView202;

  @NonNull
  public final TextView textView203;

  @NonNull
  public final TextView textView204;

  @NonNull
  public final TextView textView207;

  @NonNull
  public final TextView tvTitleMtiRenove;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * no argument is null.
   */
  private ActivityTypeRenoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRenoveMtisWithITS, @NonNull ConstraintLayout clRenoveTermotelS,
      @NonNull ConstraintLayout constraintLayout57, @NonNull CardView cvRenoveMtisWithST03,
      @NonNull CardView cvRenoveWithITS, @NonNull ImageView imageView60,
      @NonNull ImageView imageView61, @NonNull ImageView imageView62,
      @NonNull ProgressBar progressBar5, @NonNull TextView textView200,
      @NonNull TextView textView201, @NonNull TextView textView202, @NonNull TextView textView203,
      @NonNull TextView textView204, @NonNull TextView textView207,
      @NonNull TextView tvTitleMtiRenove, @NonNull View view13, @NonNull View view14) {
    this.rootView = rootView;
    this.clRenoveMtisWithITS = clRenoveMtisWithITS;
    this.clRenoveTermotelS = clRenoveTermotelS;
    this.constraintLayout57 = constraintLayout57;
    this.cvRenoveMtisWithST03 = cvRenoveMtisWithST03;
    this.cvRenoveWithITS = cvRenoveWithITS;
    this.imageView60 = imageView60;
    this.imageView61 = imageView61;
    this.imageView62 = imageView62;
    this.progressBar5 = progressBar5;
    this.textView200 = textView200;
    this.textView201 = textView201;
    this.textView202 = textView202;
    this.textView203 = textView203;
    this.textView204 = textView204;
    this.textView207 = textView207;
    this.tvTitleMtiRenove = tvTitleMtiRenove;
    this.view13 = view13;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was given to bind; nothing is inflated again.
    return rootView;
  }

  @NonNull
  public static ActivityTypeRenoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root takes no layout params from
    // a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeRenoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attaching, so parent only supplies layout
    // params. The returned view is therefore the layout's own root rather than the parent, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_type_renove, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeRenoveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below, with
    // id still holding the id that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first one in the sequence. For example, if both imageView61 and view14 are missing, only
      // imageView61 is reported.
      id = R.id.clRenoveMtisWithITS;
      ConstraintLayout clRenoveMtisWithITS = ViewBindings.findChildViewById(rootView, id);
      if (clRenoveMtisWithITS == null) {
        break missingId;
      }

      id = R.id.clRenoveTermotelS;
      ConstraintLayout clRenoveTermotelS = ViewBindings.findChildViewById(rootView, id);
      if (clRenoveTermotelS == null) {
        break missingId;
      }

      id = R.id.constraintLayout57;
      ConstraintLayout constraintLayout57 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout57 == null) {
        break missingId;
      }

      id = R.id.cvRenoveMtisWithST03;
      CardView cvRenoveMtisWithST03 = ViewBindings.findChildViewById(rootView, id);
      if (cvRenoveMtisWithST03 == null) {
        break missingId;
      }

      id = R.id.cvRenoveWithITS;
      CardView cvRenoveWithITS = ViewBindings.findChildViewById(rootView, id);
      if (cvRenoveWithITS == null) {
        break missingId;
      }

      id = R.id.imageView60;
      ImageView imageView60 = ViewBindings.findChildViewById(rootView, id);
      if (imageView60 == null) {
        break missingId;
      }

      id = R.id.imageView61;
      ImageView imageView61 = ViewBindings.findChildViewById(rootView, id);
      if (imageView61 == null) {
        break missingId;
      }

      id = R.id.imageView62;
      ImageView imageView62 = ViewBindings.findChildViewById(rootView, id);
      if (imageView62 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.textView200;
      TextView textView200 = ViewBindings.findChildViewById(rootView, id);
      if (textView200 == null) {
        break missingId;
      }

      id = R.id.textView201;
      TextView textView201 = ViewBindings.findChildViewById(rootView, id);
      if (textView201 == null) {
        break missingId;
      }

      id = R.id.textView202;
      TextView textView202 = ViewBindings.findChildViewById(rootView, id);
      if (textView202 == null) {
        break missingId;
      }

      id = R.id.textView203;
      TextView textView203 = ViewBindings.findChildViewById(rootView, id);
      if (textView203 == null) {
        break missingId;
      }

      id = R.id.textView204;
      TextView textView204 = ViewBindings.findChildViewById(rootView, id);
      if (textView204 == null) {
        break missingId;
      }

      id = R.id.textView207;
      TextView textView207 = ViewBindings.findChildViewById(rootView, id);
      if (textView207 == null) {
        break missingId;
      }

      id = R.id.tvTitleMtiRenove;
      TextView tvTitleMtiRenove = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMtiRenove == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new ActivityTypeRenoveBinding((ConstraintLayout) rootView, clRenoveMtisWithITS,
          clRenoveTermotelS, constraintLayout57, cvRenoveMtisWithST03, cvRenoveWithITS, imageView60,
          imageView61, imageView62, progressBar5, textView200, textView201, textView202,
          textView203, textView204, textView207, tvTitleMtiRenove, view13, view14);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
