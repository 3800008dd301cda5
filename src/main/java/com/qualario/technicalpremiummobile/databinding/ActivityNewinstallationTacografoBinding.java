/*
 * Gives typed access to the views of the tacografo new-installation layout and fails fast when the
 * layout lacks any of them. bind looks up each required view under the given root, wraps the two
 * included layouts in their own binding classes, and only then calls the private constructor, so
 * every field of a returned object is non-null. inflate builds the tree from
 * activity_newinstallation_tacografo, optionally adds it to a parent, and delegates to bind. No
 * view model or other state is kept: once built, the object only holds the root and the view
 * references.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class ActivityNewinstallationTacografoBinding implements ViewBinding {
  /**
   * The view bind was called with, held as ConstraintLayout and returned by getRoot; every other
   * field was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecargar;

  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final ConstraintLayout clDriver1TacografoCard;

  @NonNull
  public final ConstraintLayout clTacoInfoDriver1;

  @NonNull
  public final ConstraintLayout constraintLayout36;

  @NonNull
  public final ConstraintLayout constraintLayout37;

  @NonNull
  public final ConstraintLayout constraintLayout38;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final ImageView imageView55;

  @NonNull
  public final ImageView imageView56;

  @NonNull
  public final ImageView imageView57;

  @NonNull
  public final ImageView ivDriver1Tacografo;

  /**
   * Nested binding of the included status layout; unlike the icold binding's nullable field, it
   * cannot be null here because bind throws when the include is missing.
   */
  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  /**
   * The only toggle in this layout; like the other fields it is just found by id, and its checked
   * state is neither read nor set here.
   */
  @NonNull
  public final SwitchCompat switch10;

  @NonNull
  public final TextView textView165;

  @NonNull
  public final TextView textView167;

  @NonNull
  public final TextView textView169;

  @NonNull
  public final TextView textView170;

  @NonNull
  public final TextView textView172;

  @NonNull
  public final TextView textView174;

  @NonNull
  public final TextView textView185;

  @NonNull
  public final TextView textView186;

  /**
   * Built like statusChangesNewInstallation: the include's root is found as a plain View and
   * wrapped with ToolbarNewInstallationBinding.bind.
   */
  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  @NonNull
  public final TextView tvCardTitleTacografoDriver1;

  @NonNull
  public final TextView tvNumCardTacografoDriver1;

  @NonNull
  public final TextView tvNumCardTacografoDriver2;

  @NonNull
  public final TextView tvStateTacografoDriver1;

  @NonNull
  public final TextView tvStateTacografoDriver2;

  @NonNull
  public final TextView tvTimeTacografoDriver1;

  @NonNull
  public final TextView tvTimeTacografoDriver2;

  @NonNull
  public final TextView tvTitleDriver1Tacografo;

  /**
   * Private so that bind is the only way to build an instance; it only stores references, relying
   * on bind to have checked each one for null.
   */
  private ActivityNewinstallationTacografoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRecargar, @NonNull Button btnStartAsistant,
      @NonNull ConstraintLayout clDriver1TacografoCard,
      @NonNull ConstraintLayout clTacoInfoDriver1, @NonNull ConstraintLayout constraintLayout36,
      @NonNull ConstraintLayout constraintLayout37, @NonNull ConstraintLayout constraintLayout38,
      @NonNull ImageView imageView29, @NonNull ImageView imageView51, @NonNull ImageView imageView52,
      @NonNull ImageView imageView54, @NonNull ImageView imageView55, @NonNull ImageView imageView56,
      @NonNull ImageView imageView57, @NonNull ImageView ivDriver1Tacografo,
      @NonNull StatusNewInstallationBinding statusChangesNewInstallation,
      @NonNull SwitchCompat switch10, @NonNull TextView textView165, @NonNull TextView textView167,
      @NonNull TextView textView169, @NonNull TextView textView170, @NonNull TextView textView172,
      @NonNull TextView textView174, @NonNull TextView textView185, @NonNull TextView textView186,
      @NonNull ToolbarNewInstallationBinding toolbarNewInstallation,
      @NonNull TextView tvCardTitleTacografoDriver1,
      @NonNull TextView tvNumCardTacografoDriver1, @NonNull TextView tvNumCardTacografoDriver2,
      @NonNull TextView tvStateTacografoDriver1, @NonNull TextView tvStateTacografoDriver2,
      @NonNull TextView tvTimeTacografoDriver1, @NonNull TextView tvTimeTacografoDriver2,
      @NonNull TextView tvTitleDriver1Tacografo) {
    this.rootView = rootView;
    this.btnRecargar = btnRecargar;
    this.btnStartAsistant = btnStartAsistant;
    this.clDriver1TacografoCard = clDriver1TacografoCard;
    this.clTacoInfoDriver1 = clTacoInfoDriver1;
    this.constraintLayout36 = constraintLayout36;
    this.constraintLayout37 = constraintLayout37;
    this.constraintLayout38 = constraintLayout38;
    this.imageView29 = imageView29;
    this.imageView51 = imageView51;
    this.imageView52 = imageView52;
    this.imageView54 = imageView54;
    this.imageView55 = imageView55;
    this.imageView56 = imageView56;
    this.imageView57 = imageView57;
    this.ivDriver1Tacografo = ivDriver1Tacografo;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.switch10 = switch10;
    this.textView165 = textView165;
    this.textView167 = textView167;
    this.textView169 = textView169;
    this.textView170 = textView170;
    this.textView172 = textView172;
    this.textView174 = textView174;
    this.textView185 = textView185;
    this.textView186 = textView186;
    this.toolbarNewInstallation = toolbarNewInstallation;
    this.tvCardTitleTacografoDriver1 = tvCardTitleTacografoDriver1;
    this.tvNumCardTacografoDriver1 = tvNumCardTacografoDriver1;
    this.tvNumCardTacografoDriver2 = tvNumCardTacografoDriver2;
    this.tvStateTacografoDriver1 = tvStateTacografoDriver1;
    this.tvStateTacografoDriver2 = tvStateTacografoDriver2;
    this.tvTimeTacografoDriver1 = tvTimeTacografoDriver1;
    this.tvTimeTacografoDriver2 = tvTimeTacografoDriver2;
    this.tvTitleDriver1Tacografo = tvTitleDriver1Tacografo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewinstallationTacografoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams; the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewinstallationTacografoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; true would return the parent
    // instead, and bind would then search and cast the wrong view. The parent is still passed so
    // LayoutParams are built for it.
    View root = inflater.inflate(R.layout.activity_newinstallation_tacografo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // Any missing view makes bind throw, so inflate never returns a partly bound object.
    return bind(root);
  }

  @NonNull
  public static ActivityNewinstallationTacografoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found; for example, with btnRecargar present and btnStartAsistant absent, the break at the
      // second check leaves id equal to R.id.btnStartAsistant.
      id = R.id.btnRecargar;
      // findChildViewById searches below rootView and returns a generic type, so a view of another
      // class under this id fails with ClassCastException here instead of taking the missing-id
      // path.
      Button btnRecargar = ViewBindings.findChildViewById(rootView, id);
      if (btnRecargar == null) {
        break missingId;
      }

      id = R.id.btnStartAsistant;
      Button btnStartAsistant = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAsistant == null) {
        break missingId;
      }

      id = R.id.clDriver1TacografoCard;
      ConstraintLayout clDriver1TacografoCard = ViewBindings.findChildViewById(rootView, id);
      if (clDriver1TacografoCard == null) {
        break missingId;
      }

      id = R.id.clTacoInfoDriver1;
      ConstraintLayout clTacoInfoDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (clTacoInfoDriver1 == null) {
        break missingId;
      }

      // Checks run in a fixed order, so when several views are missing only the first in this
      // sequence is reported, for example constraintLayout36 before constraintLayout37.
      id = R.id.constraintLayout36;
      ConstraintLayout constraintLayout36 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout36 == null) {
        break missingId;
      }

      id = R.id.constraintLayout37;
      ConstraintLayout constraintLayout37 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout37 == null) {
        break missingId;
      }

      id = R.id.constraintLayout38;
      ConstraintLayout constraintLayout38 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout38 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView51;
      ImageView imageView51 = ViewBindings.findChildViewById(rootView, id);
      if (imageView51 == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = ViewBindings.findChildViewById(rootView, id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.imageView54;
      ImageView imageView54 = ViewBindings.findChildViewById(rootView, id);
      if (imageView54 == null) {
        break missingId;
      }

      id = R.id.imageView55;
      ImageView imageView55 = ViewBindings.findChildViewById(rootView, id);
      if (imageView55 == null) {
        break missingId;
      }

      id = R.id.imageView56;
      ImageView imageView56 = ViewBindings.findChildViewById(rootView, id);
      if (imageView56 == null) {
        break missingId;
      }

      id = R.id.imageView57;
      ImageView imageView57 = ViewBindings.findChildViewById(rootView, id);
      if (imageView57 == null) {
        break missingId;
      }

      id = R.id.ivDriver1Tacografo;
      ImageView ivDriver1Tacografo = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver1Tacografo == null) {
        break missingId;
      }

      id = R.id.statusChangesNewInstallation;
      // The include is fetched as a plain View because only its presence is checked here; the
      // nested binding class handles the views inside it.
      View statusChangesNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (statusChangesNewInstallation == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; if it throws for a view missing inside
      // the include, that exception surfaces instead of the outer missing-id one.
      StatusNewInstallationBinding binding_statusChangesNewInstallation = StatusNewInstallationBinding.bind(statusChangesNewInstallation);

      id = R.id.switch10;
      SwitchCompat switch10 = ViewBindings.findChildViewById(rootView, id);
      if (switch10 == null) {
        break missingId;
      }

      id = R.id.textView165;
      TextView textView165 = ViewBindings.findChildViewById(rootView, id);
      if (textView165 == null) {
        break missingId;
      }

      id = R.id.textView167;
      TextView textView167 = ViewBindings.findChildViewById(rootView, id);
      if (textView167 == null) {
        break missingId;
      }

      id = R.id.textView169;
      TextView textView169 = ViewBindings.findChildViewById(rootView, id);
      if (textView169 == null) {
        break missingId;
      }

      id = R.id.textView170;
      TextView textView170 = ViewBindings.findChildViewById(rootView, id);
      if (textView170 == null) {
        break missingId;
      }

      id = R.id.textView172;
      TextView textView172 = ViewBindings.findChildViewById(rootView, id);
      if (textView172 == null) {
        break missingId;
      }

      id = R.id.textView174;
      TextView textView174 = ViewBindings.findChildViewById(rootView, id);
      if (textView174 == null) {
        break missingId;
      }

      id = R.id.textView185;
      TextView textView185 = ViewBindings.findChildViewById(rootView, id);
      if (textView185 == null) {
        break missingId;
      }

      id = R.id.textView186;
      TextView textView186 = ViewBindings.findChildViewById(rootView, id);
      if (textView186 == null) {
        break missingId;
      }

      id = R.id.toolbarNewInstallation;
      View toolbarNewInstallation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewInstallation == null) {
        break missingId;
      }
      // Same pattern as the status include: the toolbar is wrapped only after its root was found,
      // so the nested bind never receives null.
      ToolbarNewInstallationBinding binding_toolbarNewInstallation = ToolbarNewInstallationBinding.bind(toolbarNewInstallation);

      id = R.id.tvCardTitleTacografoDriver1;
      TextView tvCardTitleTacografoDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitleTacografoDriver1 == null) {
        break missingId;
      }

      id = R.id.tvNumCardTacografoDriver1;
      TextView tvNumCardTacografoDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCardTacografoDriver1 == null) {
        break missingId;
      }

      id = R.id.tvNumCardTacografoDriver2;
      TextView tvNumCardTacografoDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCardTacografoDriver2 == null) {
        break missingId;
      }

      id = R.id.tvStateTacografoDriver1;
      TextView tvStateTacografoDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTacografoDriver1 == null) {
        break missingId;
      }

      id = R.id.tvStateTacografoDriver2;
      TextView tvStateTacografoDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTacografoDriver2 == null) {
        break missingId;
      }

      id = R.id.tvTimeTacografoDriver1;
      TextView tvTimeTacografoDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTacografoDriver1 == null) {
        break missingId;
      }

      id = R.id.tvTimeTacografoDriver2;
      TextView tvTimeTacografoDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTacografoDriver2 == null) {
        break missingId;
      }

      // Last check: reaching the constructor below requires all 34 lookups above to have
      // succeeded.
      id = R.id.tvTitleDriver1Tacografo;
      TextView tvTitleDriver1Tacografo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDriver1Tacografo == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup, so a root of another
      // type passes all checks and then fails with ClassCastException.
      return new ActivityNewinstallationTacografoBinding((ConstraintLayout) rootView, btnRecargar,
          btnStartAsistant, clDriver1TacografoCard, clTacoInfoDriver1, constraintLayout36,
          constraintLayout37, constraintLayout38, imageView29, imageView51, imageView52,
          imageView54, imageView55, imageView56, imageView57, ivDriver1Tacografo,
          binding_statusChangesNewInstallation, switch10, textView165, textView167, textView169,
          textView170, textView172, textView174, textView185, textView186,
          binding_toolbarNewInstallation, tvCardTitleTacografoDriver1, tvNumCardTacografoDriver1,
          tvNumCardTacografoDriver2, tvStateTacografoDriver1, tvStateTacografoDriver2,
          tvTimeTacografoDriver1, tvTimeTacografoDriver2, tvTitleDriver1Tacografo);
    }
    // Gives the full resource name, e.g. "com.qualario.technicalpremiummobile:id/btnRecargar", instead
    // of the bare numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
