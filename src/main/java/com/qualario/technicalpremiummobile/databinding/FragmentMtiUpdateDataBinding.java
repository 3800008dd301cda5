/*
 * Wraps the view tree of layout fragment_mti_update_data so callers reach its widgets through
 * typed final fields instead of repeated id lookups. Either inflate overload builds the tree and
 * hands its root to bind. bind resolves 33 child views by id in a fixed order and passes them,
 * with the root cast to FrameLayout, to the private constructor. That constructor is reached only
 * after every lookup succeeds, so each instance holds non-null references in all fields, and
 * getRoot returns the FrameLayout that was bound. A missing id stops binding with an exception
 * that names it.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

/**
 * Instances are immutable: every field is final and set once in the constructor, so the same view
 * objects are returned for the binding's whole life.
 */
public final class FragmentMtiUpdateDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding interface hands
   * out the root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Six Button fields follow. btnUpdAgs, btnUpdAgsFirmware and btnUpdAgsLib are found under the
   * snake-case ids btn_upd_ags, btn_upd_ags_firmware and btn_upd_ags_lib, while button2, button3
   * and button7 use ids spelled exactly like the fields.
   */
  @NonNull
  public final Button btnUpdAgs;

  @NonNull
  public final Button btnUpdAgsFirmware;

  @NonNull
  public final Button btnUpdAgsLib;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button7;

  /**
   * Eight ConstraintLayout fields start here, and each id matches its field name exactly, so
   * renaming an id in the layout means changing it here and in bind.
   */
  @NonNull
  public final ConstraintLayout clBootloaderMTi;

  @NonNull
  public final ConstraintLayout clFirmwareMTi;

  @NonNull
  public final ConstraintLayout clLibMTi;

  @NonNull
  public final ConstraintLayout clTitleFirmware;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  /**
   * Both spinners are assigned from a generic lookup into Spinner-typed variables, so a layout
   * that declared another view class under these ids would make bind throw ClassCastException.
   */
  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  /**
   * Seventeen TextView fields run from here through updating; every one except tvClockTitle uses
   * an id spelled the same as its field.
   */
  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView tvAppOficialIts;

  @NonNull
  public final TextView tvBootloaderDataMTi;

  /**
   * Bound from the id tv_clock_title, the only TextView here whose id is spelled differently from
   * its field.
   */
  @NonNull
  public final TextView tvClockTitle;

  @NonNull
  public final TextView tvLibDataMTi;

  @NonNull
  public final TextView tvLibOficialIts;

  @NonNull
  public final TextView tvNumerFirmwares;

  @NonNull
  public final TextView tvTitleBootloaderMTi;

  @NonNull
  public final TextView tvTitleLibraryMTi;

  @NonNull
  public final TextView updating;

  /**
   * Private so that bind is the only way to create an instance; it stores the references without
   * checking them, relying on bind to have rejected every null beforehand.
   */
  private FragmentMtiUpdateDataBinding(@NonNull FrameLayout rootView, @NonNull Button btnUpdAgs,
      @NonNull Button btnUpdAgsFirmware, @NonNull Button btnUpdAgsLib, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button7, @NonNull ConstraintLayout clBootloaderMTi,
      @NonNull ConstraintLayout clFirmwareMTi, @NonNull ConstraintLayout clLibMTi,
      @NonNull ConstraintLayout clTitleFirmware, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayout17, @NonNull ConstraintLayout constraintLayout18,
      @NonNull ConstraintLayout constraintLayout19, @NonNull Spinner spinner2,
      @NonNull Spinner spinner3, @NonNull TextView textView16, @NonNull TextView textView46,
      @NonNull TextView textView51, @NonNull TextView textView52, @NonNull TextView textView54,
      @NonNull TextView textView58, @NonNull TextView textView59, @NonNull TextView textView92,
      @NonNull TextView tvAppOficialIts, @NonNull TextView tvBootloaderDataMTi,
      @NonNull TextView tvClockTitle, @NonNull TextView tvLibDataMTi,
      @NonNull TextView tvLibOficialIts, @NonNull TextView tvNumerFirmwares,
      @NonNull TextView tvTitleBootloaderMTi, @NonNull TextView tvTitleLibraryMTi,
      @NonNull TextView updating) {
    this.rootView = rootView;
    this.btnUpdAgs = btnUpdAgs;
    this.btnUpdAgsFirmware = btnUpdAgsFirmware;
    this.btnUpdAgsLib = btnUpdAgsLib;
    this.button2 = button2;
    this.button3 = button3;
    this.button7 = button7;
    this.clBootloaderMTi = clBootloaderMTi;
    this.clFirmwareMTi = clFirmwareMTi;
    this.clLibMTi = clLibMTi;
    this.clTitleFirmware = clTitleFirmware;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout18 = constraintLayout18;
    this.constraintLayout19 = constraintLayout19;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.textView16 = textView16;
    this.textView46 = textView46;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView54 = textView54;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView92 = textView92;
    this.tvAppOficialIts = tvAppOficialIts;
    this.tvBootloaderDataMTi = tvBootloaderDataMTi;
    this.tvClockTitle = tvClockTitle;
    this.tvLibDataMTi = tvLibDataMTi;
    this.tvLibOficialIts = tvLibOficialIts;
    this.tvNumerFirmwares = tvNumerFirmwares;
    this.tvTitleBootloaderMTi = tvTitleBootloaderMTi;
    this.tvTitleLibraryMTi = tvTitleLibraryMTi;
    this.updating = updating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns exactly the root that bind received, typed as FrameLayout rather than the plain View
    // the interface declares.
    return rootView;
  }

  /**
   * For a view not yet placed in any container: with no parent, no parent layout params are
   * applied and nothing is attached.
   */
  @NonNull
  public static FragmentMtiUpdateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtiUpdateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // parent, which bind needs; parent is still given so the root receives layout params suited to
    // it.
    View root = inflater.inflate(R.layout.fragment_mti_update_data, parent, false);
    // When true, the root is added as the last child of parent, so callers passing true must also
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the
    // inflated root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout; each id is searched below rootView with
   * ViewBindings.findChildViewById, and rootView itself must be a FrameLayout because the last
   * step casts it.
   */
  @NonNull
  public static FragmentMtiUpdateDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, and id
    // always holds the last id tried, so after a break it identifies the missing view.
    missingId: {
      // Lookups run in field order. For example, if btn_upd_ags_lib and spinner3 are both absent,
      // the third check breaks out, only btn_upd_ags_lib is reported, and nothing after it is
      // searched.
      id = R.id.btn_upd_ags;
      Button btnUpdAgs = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdAgs == null) {
        break missingId;
      }

      id = R.id.btn_upd_ags_firmware;
      Button btnUpdAgsFirmware = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdAgsFirmware == null) {
        break missingId;
      }

      id = R.id.btn_upd_ags_lib;
      Button btnUpdAgsLib = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdAgsLib == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.clBootloaderMTi;
      ConstraintLayout clBootloaderMTi = ViewBindings.findChildViewById(rootView, id);
      if (clBootloaderMTi == null) {
        break missingId;
      }

      id = R.id.clFirmwareMTi;
      ConstraintLayout clFirmwareMTi = ViewBindings.findChildViewById(rootView, id);
      if (clFirmwareMTi == null) {
        break missingId;
      }

      id = R.id.clLibMTi;
      ConstraintLayout clLibMTi = ViewBindings.findChildViewById(rootView, id);
      if (clLibMTi == null) {
        break missingId;
      }

      id = R.id.clTitleFirmware;
      ConstraintLayout clTitleFirmware = ViewBindings.findChildViewById(rootView, id);
      if (clTitleFirmware == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.constraintLayout19;
      ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout19 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.tvAppOficialIts;
      TextView tvAppOficialIts = ViewBindings.findChildViewById(rootView, id);
      if (tvAppOficialIts == null) {
        break missingId;
      }

      id = R.id.tvBootloaderDataMTi;
      TextView tvBootloaderDataMTi = ViewBindings.findChildViewById(rootView, id);
      if (tvBootloaderDataMTi == null) {
        break missingId;
      }

      id = R.id.tv_clock_title;
      TextView tvClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTitle == null) {
        break missingId;
      }

      id = R.id.tvLibDataMTi;
      TextView tvLibDataMTi = ViewBindings.findChildViewById(rootView, id);
      if (tvLibDataMTi == null) {
        break missingId;
      }

      id = R.id.tvLibOficialIts;
      TextView tvLibOficialIts = ViewBindings.findChildViewById(rootView, id);
      if (tvLibOficialIts == null) {
        break missingId;
      }

      id = R.id.tvNumerFirmwares;
      TextView tvNumerFirmwares = ViewBindings.findChildViewById(rootView, id);
      if (tvNumerFirmwares == null) {
        break missingId;
      }

      id = R.id.tvTitleBootloaderMTi;
      TextView tvTitleBootloaderMTi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBootloaderMTi == null) {
        break missingId;
      }

      id = R.id.tvTitleLibraryMTi;
      TextView tvTitleLibraryMTi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLibraryMTi == null) {
        break missingId;
      }

      id = R.id.updating;
      TextView updating = ViewBindings.findChildViewById(rootView, id);
      if (updating == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found a view, so no argument here is null; a root of any
      // class other than FrameLayout throws ClassCastException at this cast.
      return new FragmentMtiUpdateDataBinding((FrameLayout) rootView, btnUpdAgs, btnUpdAgsFirmware,
          btnUpdAgsLib, button2, button3, button7, clBootloaderMTi, clFirmwareMTi, clLibMTi,
          clTitleFirmware, constraintLayout15, constraintLayout17, constraintLayout18,
          constraintLayout19, spinner2, spinner3, textView16, textView46, textView51, textView52,
          textView54, textView58, textView59, textView92, tvAppOficialIts, tvBootloaderDataMTi,
          tvClockTitle, tvLibDataMTi, tvLibOficialIts, tvNumerFirmwares, tvTitleBootloaderMTi,
          tvTitleLibraryMTi, updating);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message names the absent view rather than giving an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The resulting message is the fixed prefix followed by that resource name, and it is thrown
    // as a NullPointerException, so code that catches binding failures has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
