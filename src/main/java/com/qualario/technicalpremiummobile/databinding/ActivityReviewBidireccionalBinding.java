/*
 * Binds the views of the activity_review_bidireccional layout to typed, final fields, so callers
 * can reach them without doing their own lookups. Either inflate overload inflates that layout and
 * hands the new root to bind, or a caller passes an existing root to bind directly. bind looks up
 * 19 child views in a fixed order and builds the instance only when every lookup succeeds. The
 * first miss aborts with a NullPointerException naming that id. After that the object only holds
 * references, and getRoot returns the ConstraintLayout root the children were found under.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

/**
 * Instances come only from bind or the inflate overloads, since the constructor is private, and no
 * field changes after construction.
 */
public final class ActivityReviewBidireccionalBinding
  implements ViewBinding
{
  /**
   * Every public view field is non-null once an instance exists, because bind constructs only
   * after all its lookups found a view.
   */
  @NonNull
  public final ImageView btnDownConsignaReview;

  @NonNull
  public final Button btnEstablecerNewConsignaReview;

  @NonNull
  public final ImageView btnUpConsignaReview;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout53;

  @NonNull
  public final ImageView imageView68;

  @NonNull
  public final ProgressBar progressBar3;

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
  public final TextView textView215;

  @NonNull
  public final TextView textView217;

  @NonNull
  public final TextView textView218;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  /**
   * Root the views were looked up under; it is the View handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only stores references. Arguments are positional, so bind must pass the views in exactly this
   * parameter order, or fields of the same type would be swapped without any error.
   */
  private ActivityReviewBidireccionalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDownConsignaReview, @NonNull Button btnEstablecerNewConsignaReview, @NonNull ImageView btnUpConsignaReview, @NonNull ConstraintLayout constraintLayout16, @NonNull ConstraintLayout constraintLayout53, @NonNull ImageView imageView68, @NonNull ProgressBar progressBar3, @NonNull TextView textView100, @NonNull TextView textView101, @NonNull TextView textView103, @NonNull TextView textView105, @NonNull TextView textView107, @NonNull TextView textView108, @NonNull TextView textView215, @NonNull TextView textView217, @NonNull TextView textView218, @NonNull TextView textView96, @NonNull TextView textView97, @NonNull TextView textView98)
  {
    this.rootView = rootView;
    this.btnDownConsignaReview = btnDownConsignaReview;
    this.btnEstablecerNewConsignaReview = btnEstablecerNewConsignaReview;
    this.btnUpConsignaReview = btnUpConsignaReview;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout53 = constraintLayout53;
    this.imageView68 = imageView68;
    this.progressBar3 = progressBar3;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView103 = textView103;
    this.textView105 = textView105;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView215 = textView215;
    this.textView217 = textView217;
    this.textView218 = textView218;
    this.textView96 = textView96;
    this.textView97 = textView97;
    this.textView98 = textView98;
  }
  
  /**
   * Each lookup sits inside the success branch of the previous one, so the views are checked
   * strictly in this order and the first null stops the search. The return is in the innermost
   * branch; any failed check falls through every closing brace to the throw below.
   */
  @NonNull
  public static ActivityReviewBidireccionalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id = R.id.btnDownConsignaReview;
    // findChildViewById gives null when no view under rootView carries the id. The cast throws
    // ClassCastException if the id belongs to a view of another class.
    ImageView btnDownConsignaReview = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (btnDownConsignaReview != null) {
      id = R.id.btnEstablecerNewConsignaReview;
      Button btnEstablecerNewConsignaReview = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEstablecerNewConsignaReview != null) {
        id = R.id.btnUpConsignaReview;
        ImageView btnUpConsignaReview = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnUpConsignaReview != null) {
          id = R.id.constraintLayout16;
          ConstraintLayout constraintLayout16 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
          if (constraintLayout16 != null) {
            id = R.id.constraintLayout53;
            ConstraintLayout constraintLayout53 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout53 != null) {
              id = R.id.imageView68;
              ImageView imageView68 = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (imageView68 != null) {
                id = R.id.progressBar3;
                ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar3 != null) {
                  id = R.id.textView100;
                  TextView textView100 = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (textView100 != null) {
                    id = R.id.textView101;
                    TextView textView101 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView101 != null) {
                      id = R.id.textView103;
                      TextView textView103 = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (textView103 != null) {
                        id = R.id.textView105;
                        TextView textView105 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView105 != null) {
                          id = R.id.textView107;
                          TextView textView107 = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (textView107 != null) {
                            id = R.id.textView108;
                            TextView textView108 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView108 != null) {
                              id = R.id.textView215;
                              TextView textView215 = (TextView) ViewBindings.findChildViewById(rootView, id);
                              if (textView215 != null) {
                                id = R.id.textView217;
                                TextView textView217 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView217 != null) {
                                  id = R.id.textView218;
                                  TextView textView218 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (textView218 != null) {
                                    id = R.id.textView96;
                                    TextView textView96 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView96 != null) {
                                      id = R.id.textView97;
                                      TextView textView97 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                      if (textView97 != null) {
                                        id = R.id.textView98;
                                        TextView textView98 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView98 != null) {
                                          // Reached only after all 19 lookups succeeded. The root
                                          // cast fails with ClassCastException if the passed view
                                          // is not a ConstraintLayout.
                                          return new ActivityReviewBidireccionalBinding((ConstraintLayout) rootView, btnDownConsignaReview, btnEstablecerNewConsignaReview, btnUpConsignaReview, constraintLayout16, constraintLayout53, imageView68, progressBar3, textView100, textView101, textView103, textView105, textView107, textView108, textView215, textView217, textView218, textView96, textView97, textView98);
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and id still holds that lookup's id. For example,
    // if textView100 is absent, the seven checks before it pass and id was last set to
    // R.id.textView100. The message then ends with that id's full resource name in
    // package:type/entry form.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Shorthand with no parent: the inflated root stays detached, and without a parent its layout_
   * attributes produce no LayoutParams.
   */
  @NonNull
  public static ActivityReviewBidireccionalBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ActivityReviewBidireccionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent.
    // Passing parent still lets the root get LayoutParams from it; attaching, if requested, is
    // done by hand below.
    View view = inflater.inflate(R.layout.activity_review_bidireccional, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs on the fresh view, so a layout lacking a required id fails here, after any addView
    // has already happened.
    return bind(view);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    // Returns the reference stored at construction; no lookup happens here.
    return this.rootView;
  }
}
