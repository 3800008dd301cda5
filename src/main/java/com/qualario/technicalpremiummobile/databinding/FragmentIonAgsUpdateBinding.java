/*
 * Binds the views of the fragment_ion_ags_update layout, whose root is a ScrollView, to typed
 * final fields. Callers can then reach each button, spinner, progress bar, image, text and
 * container view without their own findViewById calls. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up every required child id in a fixed order and either
 * passes all of them to the private constructor or throws, naming the first absent id. An instance
 * holds only view references set once at construction, and getRoot returns the top-level
 * ScrollView.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * holds a non-null view once bind succeeds, so callers need no null checks on them.
 */
@SuppressWarnings("ALL")
public final class FragmentIonAgsUpdateBinding implements ViewBinding {

    /**
     * The layout's top view is kept private and exposed through getRoot. The cast at the end of
     * bind fixes its type to ScrollView.
     */
    private final android.widget.ScrollView rootView;

    /**
     * The fields below hold child views found under rootView. They point to live widgets in the
     * inflated tree, so text, listeners or visibility set on them act on the displayed views
     * directly.
     */
    @NonNull
    public final android.widget.Button btnUpdAgs;

    @NonNull
    public final android.widget.Button btnUpdAgsFirmware;

    @NonNull
    public final android.widget.Button btnUpdAgsLib;

    @NonNull
    public final android.widget.Button btnUpdOfficialFirmware;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAGSDevUpdate;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDataSoftwareIon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSoftwareDeviceIon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVersionBootloaderIon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVersionFirmwareIon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVersionSoftIon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout17;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout18;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout19;

    @NonNull
    public final android.widget.ImageView imageView69;

    @NonNull
    public final android.widget.ImageView imageView70;

    @NonNull
    public final android.widget.ProgressBar progressBar4;

    @NonNull
    public final android.widget.Spinner spinner2;

    @NonNull
    public final android.widget.Spinner spinner3;

    @NonNull
    public final android.widget.Spinner spinnerFirmwaresOfficial;

    @NonNull
    public final android.widget.TextView textView16;

    @NonNull
    public final android.widget.TextView textView2;

    @NonNull
    public final android.widget.TextView textView3;

    @NonNull
    public final android.widget.TextView textView4;

    @NonNull
    public final android.widget.TextView textView46;

    @NonNull
    public final android.widget.TextView textView51;

    @NonNull
    public final android.widget.TextView textView52;

    @NonNull
    public final android.widget.TextView textView58;

    @NonNull
    public final android.widget.TextView textView59;

    @NonNull
    public final android.widget.TextView textView67;

    @NonNull
    public final android.widget.TextView tvAppOficialIon;

    @NonNull
    public final android.widget.TextView tvBootloader;

    @NonNull
    public final android.widget.TextView tvFirmware;

    @NonNull
    public final android.widget.TextView tvLibOficialIon;

    @NonNull
    public final android.widget.TextView tvNumerFirmwares;

    @NonNull
    public final android.widget.TextView tvSoft;

    private FragmentIonAgsUpdateBinding(@NonNull android.widget.ScrollView rootView,
            @NonNull android.widget.Button btnUpdAgs, @NonNull android.widget.Button btnUpdAgsFirmware,
            @NonNull android.widget.Button btnUpdAgsLib, @NonNull android.widget.Button btnUpdOfficialFirmware,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clAGSDevUpdate,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clDataSoftwareIon,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clSoftwareDeviceIon,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clVersionBootloaderIon,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clVersionFirmwareIon,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clVersionSoftIon,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout17,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout18,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout19,
            @NonNull android.widget.ImageView imageView69, @NonNull android.widget.ImageView imageView70,
            @NonNull android.widget.ProgressBar progressBar4, @NonNull android.widget.Spinner spinner2,
            @NonNull android.widget.Spinner spinner3, @NonNull android.widget.Spinner spinnerFirmwaresOfficial,
            @NonNull android.widget.TextView textView16, @NonNull android.widget.TextView textView2,
            @NonNull android.widget.TextView textView3, @NonNull android.widget.TextView textView4,
            @NonNull android.widget.TextView textView46, @NonNull android.widget.TextView textView51,
            @NonNull android.widget.TextView textView52, @NonNull android.widget.TextView textView58,
            @NonNull android.widget.TextView textView59, @NonNull android.widget.TextView textView67,
            @NonNull android.widget.TextView tvAppOficialIon, @NonNull android.widget.TextView tvBootloader,
            @NonNull android.widget.TextView tvFirmware, @NonNull android.widget.TextView tvLibOficialIon,
            @NonNull android.widget.TextView tvNumerFirmwares, @NonNull android.widget.TextView tvSoft) {
        // Each argument is assigned to its same-named field and nothing is checked here, so
        // non-null views depend entirely on the checks in bind.
        this.rootView = rootView;
        this.btnUpdAgs = btnUpdAgs;
        this.btnUpdAgsFirmware = btnUpdAgsFirmware;
        this.btnUpdAgsLib = btnUpdAgsLib;
        this.btnUpdOfficialFirmware = btnUpdOfficialFirmware;
        this.clAGSDevUpdate = clAGSDevUpdate;
        this.clDataSoftwareIon = clDataSoftwareIon;
        this.clSoftwareDeviceIon = clSoftwareDeviceIon;
        this.clVersionBootloaderIon = clVersionBootloaderIon;
        this.clVersionFirmwareIon = clVersionFirmwareIon;
        this.clVersionSoftIon = clVersionSoftIon;
        this.constraintLayout17 = constraintLayout17;
        this.constraintLayout18 = constraintLayout18;
        this.constraintLayout19 = constraintLayout19;
        this.imageView69 = imageView69;
        this.imageView70 = imageView70;
        this.progressBar4 = progressBar4;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.spinnerFirmwaresOfficial = spinnerFirmwaresOfficial;
        this.textView16 = textView16;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView46 = textView46;
        this.textView51 = textView51;
        this.textView52 = textView52;
        this.textView58 = textView58;
        this.textView59 = textView59;
        this.textView67 = textView67;
        this.tvAppOficialIon = tvAppOficialIon;
        this.tvBootloader = tvBootloader;
        this.tvFirmware = tvFirmware;
        this.tvLibOficialIon = tvLibOficialIon;
        this.tvNumerFirmwares = tvNumerFirmwares;
        this.tvSoft = tvSoft;
    }

    @Override
    @NonNull
    public android.widget.ScrollView getRoot() {
        // Satisfies ViewBinding with a covariant ScrollView return type, so callers get the
        // concrete root type without casting.
        return rootView;
    }

    @NonNull
    public static FragmentIonAgsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes get no parent-derived layout
        // params and the view is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIonAgsUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from the parent's
        // type. false keeps the view detached, so inflate returns the new root rather than the
        // parent. Attaching separately below means bind receives the layout root in both branches.
        View root = inflater.inflate(R.layout.fragment_ion_ags_update, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout lacking any required id fails right at
        // inflation with the exception thrown by bind.
        return bind(root);
    }

    /**
     * Works on any already inflated view. rootView must be the layout's top ScrollView, because
     * the cast before the constructor call requires that type, and every required id must be
     * present below it.
     */
    @NonNull
    public static FragmentIonAgsUpdateBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the exception.
        int id;
        // The labeled block lets each failed lookup break straight to the error code after it,
        // skipping the constructor call. The block can only be left by a break or by the return at
        // its end.
        missingId: {
            // ViewBindings.findChildViewById searches the views below rootView for the id and
            // returns null if none has it, and the check after each lookup stops at the first
            // miss. Example: if spinner2 and tvSoft were both absent, the lookups stop at
            // spinner2, the message names spinner2, and tvSoft is never looked up.
            id = R.id.btnUpdAgs;
            // The generic result is cast to Button at this assignment. An id that exists but
            // belongs to another widget class therefore throws ClassCastException here instead of
            // taking the missing-id path; the same holds for every typed lookup below.
            android.widget.Button btnUpdAgs = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdAgs == null) {
                break missingId;
            }

            id = R.id.btnUpdAgsFirmware;
            android.widget.Button btnUpdAgsFirmware = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdAgsFirmware == null) {
                break missingId;
            }

            id = R.id.btnUpdAgsLib;
            android.widget.Button btnUpdAgsLib = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdAgsLib == null) {
                break missingId;
            }

            id = R.id.btnUpdOfficialFirmware;
            android.widget.Button btnUpdOfficialFirmware = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdOfficialFirmware == null) {
                break missingId;
            }

            id = R.id.clAGSDevUpdate;
            androidx.constraintlayout.widget.ConstraintLayout clAGSDevUpdate = ViewBindings.findChildViewById(rootView,
                    id);
            if (clAGSDevUpdate == null) {
                break missingId;
            }

            id = R.id.clDataSoftwareIon;
            androidx.constraintlayout.widget.ConstraintLayout clDataSoftwareIon = ViewBindings.findChildViewById(rootView,
                    id);
            if (clDataSoftwareIon == null) {
                break missingId;
            }

            id = R.id.clSoftwareDeviceIon;
            androidx.constraintlayout.widget.ConstraintLayout clSoftwareDeviceIon = ViewBindings.findChildViewById(rootView,
                    id);
            if (clSoftwareDeviceIon == null) {
                break missingId;
            }

            id = R.id.clVersionBootloaderIon;
            androidx.constraintlayout.widget.ConstraintLayout clVersionBootloaderIon = ViewBindings.findChildViewById(rootView,
                    id);
            if (clVersionBootloaderIon == null) {
                break missingId;
            }

            id = R.id.clVersionFirmwareIon;
            androidx.constraintlayout.widget.ConstraintLayout clVersionFirmwareIon = ViewBindings.findChildViewById(rootView,
                    id);
            if (clVersionFirmwareIon == null) {
                break missingId;
            }

            id = R.id.clVersionSoftIon;
            androidx.constraintlayout.widget.ConstraintLayout clVersionSoftIon = ViewBindings.findChildViewById(rootView,
                    id);
            if (clVersionSoftIon == null) {
                break missingId;
            }

            id = R.id.constraintLayout17;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView,
                    id);
            if (constraintLayout17 == null) {
                break missingId;
            }

            id = R.id.constraintLayout18;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView,
                    id);
            if (constraintLayout18 == null) {
                break missingId;
            }

            id = R.id.constraintLayout19;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView,
                    id);
            if (constraintLayout19 == null) {
                break missingId;
            }

            id = R.id.imageView69;
            android.widget.ImageView imageView69 = ViewBindings.findChildViewById(rootView, id);
            if (imageView69 == null) {
                break missingId;
            }

            id = R.id.imageView70;
            android.widget.ImageView imageView70 = ViewBindings.findChildViewById(rootView, id);
            if (imageView70 == null) {
                break missingId;
            }

            id = R.id.progressBar4;
            android.widget.ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar4 == null) {
                break missingId;
            }

            id = R.id.spinner2;
            android.widget.Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
            if (spinner2 == null) {
                break missingId;
            }

            id = R.id.spinner3;
            android.widget.Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
            if (spinner3 == null) {
                break missingId;
            }

            id = R.id.spinnerFirmwaresOfficial;
            android.widget.Spinner spinnerFirmwaresOfficial = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFirmwaresOfficial == null) {
                break missingId;
            }

            id = R.id.textView16;
            android.widget.TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView2;
            android.widget.TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            android.widget.TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            android.widget.TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView46;
            android.widget.TextView textView46 = ViewBindings.findChildViewById(rootView, id);
            if (textView46 == null) {
                break missingId;
            }

            id = R.id.textView51;
            android.widget.TextView textView51 = ViewBindings.findChildViewById(rootView, id);
            if (textView51 == null) {
                break missingId;
            }

            id = R.id.textView52;
            android.widget.TextView textView52 = ViewBindings.findChildViewById(rootView, id);
            if (textView52 == null) {
                break missingId;
            }

            id = R.id.textView58;
            android.widget.TextView textView58 = ViewBindings.findChildViewById(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            id = R.id.textView59;
            android.widget.TextView textView59 = ViewBindings.findChildViewById(rootView, id);
            if (textView59 == null) {
                break missingId;
            }

            id = R.id.textView67;
            android.widget.TextView textView67 = ViewBindings.findChildViewById(rootView, id);
            if (textView67 == null) {
                break missingId;
            }

            id = R.id.tvAppOficialIon;
            android.widget.TextView tvAppOficialIon = ViewBindings.findChildViewById(rootView, id);
            if (tvAppOficialIon == null) {
                break missingId;
            }

            id = R.id.tvBootloader;
            android.widget.TextView tvBootloader = ViewBindings.findChildViewById(rootView, id);
            if (tvBootloader == null) {
                break missingId;
            }

            id = R.id.tvFirmware;
            android.widget.TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmware == null) {
                break missingId;
            }

            id = R.id.tvLibOficialIon;
            android.widget.TextView tvLibOficialIon = ViewBindings.findChildViewById(rootView, id);
            if (tvLibOficialIon == null) {
                break missingId;
            }

            id = R.id.tvNumerFirmwares;
            android.widget.TextView tvNumerFirmwares = ViewBindings.findChildViewById(rootView, id);
            if (tvNumerFirmwares == null) {
                break missingId;
            }

            id = R.id.tvSoft;
            android.widget.TextView tvSoft = ViewBindings.findChildViewById(rootView, id);
            if (tvSoft == null) {
                break missingId;
            }

            // All lookups succeeded at this point. The cast throws ClassCastException if the
            // layout root is not a ScrollView. Arguments must match the constructor's parameter
            // order exactly, since many neighbours share a type and a swap would still compile.
            return new FragmentIonAgsUpdateBinding((android.widget.ScrollView) rootView, btnUpdAgs, btnUpdAgsFirmware,
                    btnUpdAgsLib, btnUpdOfficialFirmware, clAGSDevUpdate, clDataSoftwareIon, clSoftwareDeviceIon,
                    clVersionBootloaderIon, clVersionFirmwareIon, clVersionSoftIon, constraintLayout17,
                    constraintLayout18, constraintLayout19, imageView69, imageView70, progressBar4, spinner2, spinner3,
                    spinnerFirmwaresOfficial, textView16, textView2, textView3, textView4, textView46, textView51,
                    textView52, textView58, textView59, textView67, tvAppOficialIon, tvBootloader, tvFirmware,
                    tvLibOficialIon, tvNumerFirmwares, tvSoft);
        }
        // Reached only through a break, with id holding the first absent id. getResourceName turns
        // it into its full package:type/entry name, and throws Resources.NotFoundException itself
        // if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended, so the message tells
        // which required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
