/*
 * Looks up thirty widgets of an inflated software-update layout once and keeps each as a final
 * field, so callers reach them without repeated searches. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind finds each required view by id in a fixed order and
 * calls the private constructor only when all thirty are present. If any lookup returns null, bind
 * stops there and throws with the resource name of that id. getRoot returns the FrameLayout root
 * of the tree.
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
 * Instances exist only through bind, which passes only non-null views, so every field below is
 * non-null for the life of the object.
 */
public final class FragmentItsAgsUpdateBinding implements ViewBinding {
  /**
   * Root of the tree that bind searched; bind casts it to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are public and final: callers read the widgets directly, and no field can be pointed at
   * another view after construction.
   */
  @NonNull
  public final Button btnUpdAgs;

  @NonNull
  public final Button btnUpdAgsFirmware;

  @NonNull
  public final Button btnUpdAgsLib;

  @NonNull
  public final Button btnUpdOfficialFirmware;

  @NonNull
  public final ConstraintLayout clDataSoftwareIts;

  @NonNull
  public final ConstraintLayout clSoftwareDeviceIts;

  @NonNull
  public final ConstraintLayout clUpdateAGSITS;

  @NonNull
  public final ConstraintLayout clVersionBootloaderIts;

  @NonNull
  public final ConstraintLayout clVersionFirmwareIts;

  @NonNull
  public final ConstraintLayout clVersionSoftIts;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  /**
   * Two dropdowns; nothing in this class sets their adapters or listeners.
   */
  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView tvAppOficialIts;

  @NonNull
  public final TextView tvBootloaderIts;

  @NonNull
  public final TextView tvFirmwareIts;

  @NonNull
  public final TextView tvLibOficialIts;

  @NonNull
  public final TextView tvNumerFirmwares;

  @NonNull
  public final TextView tvSoftIts;

  /**
   * Private so that bind, which has already checked each view against null, is the only way to
   * build an instance. It only assigns fields and does no lookups of its own.
   */
  private FragmentItsAgsUpdateBinding(@NonNull FrameLayout rootView, @NonNull Button btnUpdAgs,
      @NonNull Button btnUpdAgsFirmware, @NonNull Button btnUpdAgsLib,
      @NonNull Button btnUpdOfficialFirmware, @NonNull ConstraintLayout clDataSoftwareIts,
      @NonNull ConstraintLayout clSoftwareDeviceIts, @NonNull ConstraintLayout clUpdateAGSITS,
      @NonNull ConstraintLayout clVersionBootloaderIts,
      @NonNull ConstraintLayout clVersionFirmwareIts, @NonNull ConstraintLayout clVersionSoftIts,
      @NonNull ConstraintLayout constraintLayout17, @NonNull ConstraintLayout constraintLayout18,
      @NonNull ConstraintLayout constraintLayout19, @NonNull Spinner spinner2,
      @NonNull Spinner spinner3, @NonNull TextView textView16, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView46,
      @NonNull TextView textView51, @NonNull TextView textView52, @NonNull TextView textView58,
      @NonNull TextView textView59, @NonNull TextView tvAppOficialIts,
      @NonNull TextView tvBootloaderIts, @NonNull TextView tvFirmwareIts,
      @NonNull TextView tvLibOficialIts, @NonNull TextView tvNumerFirmwares,
      @NonNull TextView tvSoftIts) {
    this.rootView = rootView;
    this.btnUpdAgs = btnUpdAgs;
    this.btnUpdAgsFirmware = btnUpdAgsFirmware;
    this.btnUpdAgsLib = btnUpdAgsLib;
    this.btnUpdOfficialFirmware = btnUpdOfficialFirmware;
    this.clDataSoftwareIts = clDataSoftwareIts;
    this.clSoftwareDeviceIts = clSoftwareDeviceIts;
    this.clUpdateAGSITS = clUpdateAGSITS;
    this.clVersionBootloaderIts = clVersionBootloaderIts;
    this.clVersionFirmwareIts = clVersionFirmwareIts;
    this.clVersionSoftIts = clVersionSoftIts;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout18 = constraintLayout18;
    this.constraintLayout19 = constraintLayout19;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView46 = textView46;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.tvAppOficialIts = tvAppOficialIts;
    this.tvBootloaderIts = tvBootloaderIts;
    this.tvFirmwareIts = tvFirmwareIts;
    this.tvLibOficialIts = tvLibOficialIts;
    this.tvNumerFirmwares = tvNumerFirmwares;
    this.tvSoftIts = tvSoftIts;
  }

  /**
   * Returns the root passed to the constructor, typed as FrameLayout to match the layout's top
   * element.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentItsAgsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   * When attachToParent is false, parent only supplies layout parameters for the root.
   */
  @NonNull
  public static FragmentItsAgsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. Inflating with attach true
    // returns the parent instead of the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_its_ags_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, whether it comes from inflate or was inflated elsewhere.
   * It searches the descendants of rootView for each id, and the first id whose view is absent
   * ends the search.
   */
  @NonNull
  public static FragmentItsAgsUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labeled block, so a failed lookup can break out to the shared error path below with id still
    // holding the failing id, instead of repeating the throw at each step.
    missingId: {
      id = R.id.btnUpdAgs;
      // findChildViewById returns the view typed to the declared variable. If a view with this id
      // exists but has another type, the assignment throws ClassCastException rather than reaching
      // the null check.
      Button btnUpdAgs = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdAgs == null) {
        break missingId;
      }

      id = R.id.btnUpdAgsFirmware;
      Button btnUpdAgsFirmware = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdAgsFirmware == null) {
        break missingId;
      }

      id = R.id.btnUpdAgsLib;
      Button btnUpdAgsLib = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdAgsLib == null) {
        break missingId;
      }

      id = R.id.btnUpdOfficialFirmware;
      Button btnUpdOfficialFirmware = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdOfficialFirmware == null) {
        break missingId;
      }

      // Layout containers are checked like the buttons, although bind does nothing with them
      // beyond passing them on. A missing container fails bind just as a missing button does.
      id = R.id.clDataSoftwareIts;
      ConstraintLayout clDataSoftwareIts = ViewBindings.findChildViewById(rootView, id);
      if (clDataSoftwareIts == null) {
        break missingId;
      }

      id = R.id.clSoftwareDeviceIts;
      ConstraintLayout clSoftwareDeviceIts = ViewBindings.findChildViewById(rootView, id);
      if (clSoftwareDeviceIts == null) {
        break missingId;
      }

      id = R.id.clUpdateAGSITS;
      ConstraintLayout clUpdateAGSITS = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateAGSITS == null) {
        break missingId;
      }

      id = R.id.clVersionBootloaderIts;
      ConstraintLayout clVersionBootloaderIts = ViewBindings.findChildViewById(rootView, id);
      if (clVersionBootloaderIts == null) {
        break missingId;
      }

      id = R.id.clVersionFirmwareIts;
      ConstraintLayout clVersionFirmwareIts = ViewBindings.findChildViewById(rootView, id);
      if (clVersionFirmwareIts == null) {
        break missingId;
      }

      id = R.id.clVersionSoftIts;
      ConstraintLayout clVersionSoftIts = ViewBindings.findChildViewById(rootView, id);
      if (clVersionSoftIts == null) {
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

      // The numbered text views are required as well, so removing or renaming one in the layout
      // makes every bind fail with that id's name.
      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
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

      id = R.id.tvAppOficialIts;
      TextView tvAppOficialIts = ViewBindings.findChildViewById(rootView, id);
      if (tvAppOficialIts == null) {
        break missingId;
      }

      id = R.id.tvBootloaderIts;
      TextView tvBootloaderIts = ViewBindings.findChildViewById(rootView, id);
      if (tvBootloaderIts == null) {
        break missingId;
      }

      id = R.id.tvFirmwareIts;
      TextView tvFirmwareIts = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareIts == null) {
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

      // Last lookup; reaching the return below means all thirty views were found.
      id = R.id.tvSoftIts;
      TextView tvSoftIts = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftIts == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast assumes the root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new FragmentItsAgsUpdateBinding((FrameLayout) rootView, btnUpdAgs, btnUpdAgsFirmware,
          btnUpdAgsLib, btnUpdOfficialFirmware, clDataSoftwareIts, clSoftwareDeviceIts,
          clUpdateAGSITS, clVersionBootloaderIts, clVersionFirmwareIts, clVersionSoftIts,
          constraintLayout17, constraintLayout18, constraintLayout19, spinner2, spinner3, textView16,
          textView2, textView3, textView4, textView46, textView51, textView52, textView58,
          textView59, tvAppOficialIts, tvBootloaderIts, tvFirmwareIts, tvLibOficialIts,
          tvNumerFirmwares, tvSoftIts);
    }
    // Reached only through a break, so id is the first missing one. For instance, if tvSoftIts
    // were absent, the message would end with its full resource name,
    // com.qualario.technicalpremiummobile:id/tvSoftIts.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, and the failure surfaces
    // where bind or inflate is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
