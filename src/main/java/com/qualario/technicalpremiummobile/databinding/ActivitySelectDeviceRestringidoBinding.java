/*
 * Binds the views of the activity_select_device_restringido layout to typed, final fields. The
 * inflate overloads inflate that layout and pass its root to bind; callers that already hold a
 * root may call bind themselves. bind looks up 20 child views in a fixed order, nesting each check
 * inside the previous one. It builds the instance only when all of them are found, and otherwise
 * throws a NullPointerException naming the first missing id. Four of the views are kept as plain
 * View, so their lookups involve no cast.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Only bind and the inflate overloads create instances, through the private constructor, and every
 * field is final.
 */
public final class ActivitySelectDeviceRestringidoBinding
  implements ViewBinding
{

  @NonNull
  public final TextView appModuleDescription;

  @NonNull
  public final TextView appModuleDescriptionIts;

  @NonNull
  public final TextView appModuleDescriptionMti;

  @NonNull
  public final ImageView appModuleIcon;

  @NonNull
  public final ImageView appModuleIconIts;

  @NonNull
  public final ImageView appModuleIconMTi;

  @NonNull
  public final TextView appModuleName;

  @NonNull
  public final TextView appModuleNameIts;

  @NonNull
  public final TextView appModuleNameMTi;

  /**
   * Found under the snake_case id card_view_ican. The other three CardView fields likewise come
   * from card_view_ ids, while the remaining views use ids that match their field names.
   */
  @NonNull
  public final CardView cardViewIcan;

  @NonNull
  public final CardView cardViewIon;

  @NonNull
  public final CardView cardViewIts;

  @NonNull
  public final CardView cardViewMti;

  /**
   * Typed as plain View, so whatever view class carries the divider2 id is accepted; the same
   * holds for the other three divider fields.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerIcan;

  @NonNull
  public final View dividerIts;

  @NonNull
  public final View dividerMti;

  @NonNull
  public final ImageView ivIconIcan;

  @NonNull
  public final TextView tvIcanDescription;

  @NonNull
  public final TextView tvTitleIcan;

  /**
   * Root the 20 views were found under; it is the View given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only stores references. Parameters are positional and many share a type, so bind must pass
   * them in exactly this order.
   */
  private ActivitySelectDeviceRestringidoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appModuleDescription, @NonNull TextView appModuleDescriptionIts, @NonNull TextView appModuleDescriptionMti, @NonNull ImageView appModuleIcon, @NonNull ImageView appModuleIconIts, @NonNull ImageView appModuleIconMTi, @NonNull TextView appModuleName, @NonNull TextView appModuleNameIts, @NonNull TextView appModuleNameMTi, @NonNull CardView cardViewIcan, @NonNull CardView cardViewIon, @NonNull CardView cardViewIts, @NonNull CardView cardViewMti, @NonNull View divider2, @NonNull View dividerIcan, @NonNull View dividerIts, @NonNull View dividerMti, @NonNull ImageView ivIconIcan, @NonNull TextView tvIcanDescription, @NonNull TextView tvTitleIcan)
  {
    this.rootView = rootView;
    this.appModuleDescription = appModuleDescription;
    this.appModuleDescriptionIts = appModuleDescriptionIts;
    this.appModuleDescriptionMti = appModuleDescriptionMti;
    this.appModuleIcon = appModuleIcon;
    this.appModuleIconIts = appModuleIconIts;
    this.appModuleIconMTi = appModuleIconMTi;
    this.appModuleName = appModuleName;
    this.appModuleNameIts = appModuleNameIts;
    this.appModuleNameMTi = appModuleNameMTi;
    this.cardViewIcan = cardViewIcan;
    this.cardViewIon = cardViewIon;
    this.cardViewIts = cardViewIts;
    this.cardViewMti = cardViewMti;
    this.divider2 = divider2;
    this.dividerIcan = dividerIcan;
    this.dividerIts = dividerIts;
    this.dividerMti = dividerMti;
    this.ivIconIcan = ivIconIcan;
    this.tvIcanDescription = tvIcanDescription;
    this.tvTitleIcan = tvTitleIcan;
  }

  /**
   * The return sits in the innermost success branch, so any null lookup skips every later lookup
   * and falls through to the throw at the end, with id naming the view that was not found.
   */
  @NonNull
  public static ActivitySelectDeviceRestringidoBinding bind(@NonNull View rootView)
  {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id = R.id.appModuleDescription;
    // findChildViewById gives null when no view under rootView has this id. The cast throws
    // ClassCastException if the id belongs to a view that is not a TextView.
    TextView appModuleDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (appModuleDescription != null) {
      id = R.id.appModuleDescriptionIts;
      TextView appModuleDescriptionIts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appModuleDescriptionIts != null) {
        id = R.id.appModuleDescriptionMti;
        TextView appModuleDescriptionMti = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (appModuleDescriptionMti != null) {
          id = R.id.appModuleIcon;
          ImageView appModuleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (appModuleIcon != null) {
            id = R.id.appModuleIconIts;
            ImageView appModuleIconIts = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (appModuleIconIts != null) {
              id = R.id.appModuleIconMTi;
              ImageView appModuleIconMTi = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (appModuleIconMTi != null) {
                id = R.id.appModuleName;
                TextView appModuleName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (appModuleName != null) {
                  id = R.id.appModuleNameIts;
                  TextView appModuleNameIts = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (appModuleNameIts != null) {
                    id = R.id.appModuleNameMTi;
                    TextView appModuleNameMTi = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (appModuleNameMTi != null) {
                      // The lookup id here is card_view_ican, not a camelCase name; the same shift
                      // applies to the next three CardView lookups.
                      id = R.id.card_view_ican;
                      CardView cardViewIcan = (CardView) ViewBindings.findChildViewById(rootView, id);
                      if (cardViewIcan != null) {
                        id = R.id.card_view_ion;
                        CardView cardViewIon = (CardView) ViewBindings.findChildViewById(rootView, id);
                        if (cardViewIon != null) {
                          id = R.id.card_view_its;
                          CardView cardViewIts = (CardView) ViewBindings.findChildViewById(rootView, id);
                          if (cardViewIts != null) {
                            id = R.id.card_view_mti;
                            CardView cardViewMti = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (cardViewMti != null) {
                              id = R.id.divider2;
                              // No cast is needed: a non-null result is the only requirement for
                              // the divider views.
                              View divider2 = ViewBindings.findChildViewById(rootView, id);
                              if (divider2 != null) {
                                id = R.id.dividerIcan;
                                View dividerIcan = ViewBindings.findChildViewById(rootView, id);
                                if (dividerIcan != null) {
                                  id = R.id.dividerIts;
                                  View dividerIts = ViewBindings.findChildViewById(rootView, id);
                                  if (dividerIts != null) {
                                    id = R.id.dividerMti;
                                    View dividerMti = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerMti != null) {
                                      id = R.id.ivIconIcan;
                                      ImageView ivIconIcan = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                      if (ivIconIcan != null) {
                                        id = R.id.tvIcanDescription;
                                        TextView tvIcanDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvIcanDescription != null) {
                                          id = R.id.tvTitleIcan;
                                          TextView tvTitleIcan = (TextView) ViewBindings.findChildViewById(rootView, id);
                                          if (tvTitleIcan != null) {
                                            // Reached only when all 20 lookups succeeded. The root
                                            // cast fails with ClassCastException if the view
                                            // passed to bind is not a ConstraintLayout.
                                            return new ActivitySelectDeviceRestringidoBinding((ConstraintLayout) rootView, appModuleDescription, appModuleDescriptionIts, appModuleDescriptionMti, appModuleIcon, appModuleIconIts, appModuleIconMTi, appModuleName, appModuleNameIts, appModuleNameMTi, cardViewIcan, cardViewIon, cardViewIts, cardViewMti, divider2, dividerIcan, dividerIts, dividerMti, ivIconIcan, tvIcanDescription, tvTitleIcan);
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
    }
    // Reached only after a failed lookup, with id still set to that lookup's id. For example, if
    // card_view_ion is absent, the nine appModule lookups and card_view_ican pass, and id was last
    // set to R.id.card_view_ion. The message then ends with its full resource name in
    // package:type/entry form.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ActivitySelectDeviceRestringidoBinding inflate(@NonNull LayoutInflater inflater)
  {
    // With no parent, the inflated root stays detached and its layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ActivitySelectDeviceRestringidoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false so that inflate returns the layout's own root instead of parent, while
    // parent still supplies the root's LayoutParams.
    View view = inflater.inflate(R.layout.activity_select_device_restringido, parent, false);
    // Attaching is done by hand. parent must be non-null whenever attachToParent is true, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    // Binding happens after any addView, so a missing id throws while the view is already attached
    // to parent.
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
