/*
 * Gives typed, non-null references to seven views of the activity_ion_ags_config layout. inflate
 * builds the view tree and, on request, attaches it to the parent. bind then looks up each view by
 * id and returns an instance only when all seven are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityIonAgsConfigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnSaveDataSupport;

    @NonNull
    public final ImageButton btnUpdateDataGen;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final FragmentContainerView navIonFragment;

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final TextView tvTitleHome;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityIonAgsConfigBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnSaveDataSupport, @NonNull ImageButton btnUpdateDataGen,
            @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView8,
            @NonNull FragmentContainerView navIonFragment, @NonNull BottomNavigationView navView,
            @NonNull TextView tvTitleHome) {
        this.rootView = rootView;
        this.btnSaveDataSupport = btnSaveDataSupport;
        this.btnUpdateDataGen = btnUpdateDataGen;
        this.constraintLayout2 = constraintLayout2;
        this.imageView8 = imageView8;
        this.navIonFragment = navIonFragment;
        this.navView = navView;
        this.tvTitleHome = tvTitleHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIonAgsConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and the root's layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIonAgsConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when a parent is given. The parent only supplies layout
        // parameters, and attachment happens below only on request.
        View root = inflater.inflate(R.layout.activity_ion_ags_config, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIonAgsConfigBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding that view's id, which
        // the code after the block turns into the error text.
        missingId: {
            id = R.id.btnSaveDataSupport;
            ImageButton btnSaveDataSupport = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveDataSupport == null) {
                break missingId;
            }

            id = R.id.btn_update_data_gen;
            ImageButton btnUpdateDataGen = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateDataGen == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.nav_ion_fragment;
            FragmentContainerView navIonFragment = ViewBindings.findChildViewById(rootView, id);
            if (navIonFragment == null) {
                break missingId;
            }

            id = R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.tvTitleHome;
            TextView tvTitleHome = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleHome == null) {
                break missingId;
            }

            // Casts the root directly, so a layout whose root is not a ConstraintLayout fails with
            // a ClassCastException.
            return new ActivityIonAgsConfigBinding((ConstraintLayout) rootView, btnSaveDataSupport,
                    btnUpdateDataGen, constraintLayout2, imageView8, navIonFragment, navView,
                    tvTitleHome);
        }
        // Resolves the numeric id to its package-qualified resource name for the message, for
        // example one ending in id/nav_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
