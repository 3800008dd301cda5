/*
 * Binds the views of the activity_resume layout to typed, final fields so callers can reach each
 * child without their own findViewById calls. A caller either inflates the layout through one of
 * the two inflate methods or hands an already inflated root to bind. Every path ends in bind,
 * which looks up each required child in a fixed order and builds the binding only when all of them
 * are found. If any lookup fails, no binding is made and an exception naming the first missing id
 * is thrown. The private constructor only stores references, so every instance holds fully
 * resolved views.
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

/**
 * Holds one final reference per required child view plus the root; all are set once in the
 * constructor and never reassigned.
 */
public final class ActivityResumeBinding implements ViewBinding {
    /**
     * Public fields are read directly by callers; because bind returns a binding only after every
     * lookup succeeds, none of these fields is null on a constructed binding.
     */
    public final Button btnFinishAsistance;
    /**
     * The ConstraintLayout fields are typed so callers can use ConstraintLayout methods without
     * casting; bind enforces that type when it assigns the lookup result.
     */
    public final ConstraintLayout clEquipoDeFrioResume;
    public final ConstraintLayout clFoto;
    public final ConstraintLayout clSensorPuertaResume;
    public final ConstraintLayout clTermografo;
    /**
     * These numbered layout fields follow the same rule as the others: bind requires each one to
     * exist under the root, or the whole bind fails.
     */
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout28;
    public final ConstraintLayout constraintLayout29;
    public final ConstraintLayout constraintLayout30;
    public final ConstraintLayout constraintLayout31;
    public final ConstraintLayout constraintLayout32;
    public final ConstraintLayout constraintLayout33;
    public final ConstraintLayout constraintLayout34;
    /**
     * Fields typed as plain View accept any view class found under their id, so the layout may
     * change these elements' class without breaking bind.
     */
    public final View divider11;
    public final View divider111;
    /**
     * Typed as ImageView, so a view with this id that is not an ImageView makes bind throw a
     * ClassCastException instead of returning.
     */
    public final ImageView imageView8;
    /**
     * Each TextView field must resolve to a TextView or subclass; a view of another class under
     * the same id fails at the typed assignment in bind.
     */
    public final TextView textView118;
    public final TextView textView119;
    public final TextView textView1199;
    public final TextView textView120;
    public final TextView textView121;
    public final TextView textView122;
    public final TextView textView123;
    public final TextView textView124;
    public final TextView textView125;
    public final TextView textView126;
    public final TextView textView127;
    public final TextView textView138;
    public final TextView textView142;
    public final TextView textView144;
    public final TextView textView148;
    public final TextView textView154;
    public final TextView textView155;
    public final TextView textView156;
    public final TextView textView157;
    public final TextView textView158;
    public final TextView textView161;
    public final TextView textView162;
    public final TextView textView163;
    public final TextView textView164;
    public final TextView textView195;
    public final TextView textView26;
    public final TextView textView28;
    public final TextView textView87;
    public final TextView tvInstallationFinish;
    public final TextView tvTitleHome;
    /**
     * The view fields from here on are declared as View, so bind only checks that they exist, not
     * their class.
     */
    public final View view10;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;
    public final View view7;
    public final View view8;
    public final View view9;
    public final View view95;
    /**
     * Private and exposed only through getRoot, which returns it under the ConstraintLayout type
     * that the ViewBinding contract allows.
     */
    private final ConstraintLayout rootView;

    /**
     * Private so that bind is the only way to create an instance, which keeps the rule that every
     * field was found and non-null; the parameter order must match the argument order at the call
     * in bind.
     */
    private ActivityResumeBinding(ConstraintLayout rootView, Button btnFinishAsistance,
            ConstraintLayout clEquipoDeFrioResume, ConstraintLayout clFoto,
            ConstraintLayout clSensorPuertaResume, ConstraintLayout clTermografo,
            ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout28,
            ConstraintLayout constraintLayout29, ConstraintLayout constraintLayout30,
            ConstraintLayout constraintLayout31, ConstraintLayout constraintLayout32,
            ConstraintLayout constraintLayout33, ConstraintLayout constraintLayout34, View divider11,
            View divider111, ImageView imageView8, TextView textView118, TextView textView119,
            TextView textView1199, TextView textView120, TextView textView121, TextView textView122,
            TextView textView123, TextView textView124, TextView textView125, TextView textView126,
            TextView textView127, TextView textView138, TextView textView142, TextView textView144,
            TextView textView148, TextView textView154, TextView textView155, TextView textView156,
            TextView textView157, TextView textView158, TextView textView161, TextView textView162,
            TextView textView163, TextView textView164, TextView textView195, TextView textView26,
            TextView textView28, TextView textView87, TextView tvInstallationFinish,
            TextView tvTitleHome, View view10, View view2, View view3, View view4, View view5,
            View view6, View view7, View view8, View view9, View view95) {
        // The root is stored apart from the child fields because it is not looked up by id; it is
        // the view passed to bind, cast to ConstraintLayout.
        this.rootView = rootView;
        this.btnFinishAsistance = btnFinishAsistance;
        this.clEquipoDeFrioResume = clEquipoDeFrioResume;
        this.clFoto = clFoto;
        this.clSensorPuertaResume = clSensorPuertaResume;
        this.clTermografo = clTermografo;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout28 = constraintLayout28;
        this.constraintLayout29 = constraintLayout29;
        this.constraintLayout30 = constraintLayout30;
        this.constraintLayout31 = constraintLayout31;
        this.constraintLayout32 = constraintLayout32;
        this.constraintLayout33 = constraintLayout33;
        this.constraintLayout34 = constraintLayout34;
        this.divider11 = divider11;
        this.divider111 = divider111;
        this.imageView8 = imageView8;
        this.textView118 = textView118;
        this.textView119 = textView119;
        this.textView1199 = textView1199;
        this.textView120 = textView120;
        this.textView121 = textView121;
        this.textView122 = textView122;
        this.textView123 = textView123;
        this.textView124 = textView124;
        this.textView125 = textView125;
        this.textView126 = textView126;
        this.textView127 = textView127;
        this.textView138 = textView138;
        this.textView142 = textView142;
        this.textView144 = textView144;
        this.textView148 = textView148;
        this.textView154 = textView154;
        this.textView155 = textView155;
        this.textView156 = textView156;
        this.textView157 = textView157;
        this.textView158 = textView158;
        this.textView161 = textView161;
        this.textView162 = textView162;
        this.textView163 = textView163;
        this.textView164 = textView164;
        this.textView195 = textView195;
        this.textView26 = textView26;
        this.textView28 = textView28;
        this.textView87 = textView87;
        this.tvInstallationFinish = tvInstallationFinish;
        this.tvTitleHome = tvTitleHome;
        this.view10 = view10;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view95 = view95;
    }

    /**
     * Satisfies ViewBinding with a narrower return type, so callers get the ConstraintLayout root
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance that was passed to bind, not a copy or a fresh inflation, so
        // repeated calls give one view.
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; with a null parent LayoutInflater has nothing to
     * generate layout parameters from, so the root's own XML layout attributes are not turned into
     * LayoutParams here.
     */
    @NonNull
    public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form so that inflation and binding follow a single path.
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build LayoutParams for the root from its XML attributes;
     * attachToParent then decides whether the root is also added to that parent.
     */
    @NonNull
    public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here because with true LayoutInflater returns the parent rather
        // than the inflated view, and bind needs the inflated root itself; attachment is done by
        // hand in the next step.
        View root = inflater.inflate(R.layout.activity_resume, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            // The root is attached before bind runs, so if bind then throws, the view remains
            // added to the parent.
            parent.addView(root);
        }
        // The inflated root is bound whether or not it was attached, so the result is the same
        // binding either way.
        return bind(root);
    }

    /**
     * Accepts any root, not only one produced by inflate, as long as every required id exists
     * beneath it and the root is a ConstraintLayout.
     */
    @NonNull
    public static ActivityResumeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // The labeled block gives one exit for every failed lookup: any break skips the return and
        // lands at the error report after the block, with id still holding the id that failed.
        missingId: {
            // id is set before the lookup, not after, so that on a break it names the view that
            // was just missing.
            id = R.id.btnFinishAsistance;
            // The lookup searches the root's descendants for the id and returns null when none is
            // found; the result is assigned to the declared type, which is where a view of the
            // wrong class fails.
            Button btnFinishAsistance = ViewBindings.findChildViewById(rootView, id);
            // Stops at the first absent view, so only one missing id is ever reported even if
            // several are absent.
            if (btnFinishAsistance == null) {
                break missingId;
            }

            // Example: if the button is found but this layout is absent, id equals
            // R.id.clEquipoDeFrioResume at the break, and the message names this id rather than
            // any later one.
            id = R.id.clEquipoDeFrioResume;
            ConstraintLayout clEquipoDeFrioResume = ViewBindings.findChildViewById(rootView, id);
            if (clEquipoDeFrioResume == null) {
                break missingId;
            }

            id = R.id.clFoto;
            ConstraintLayout clFoto = ViewBindings.findChildViewById(rootView, id);
            if (clFoto == null) {
                break missingId;
            }

            id = R.id.clSensorPuertaResume;
            ConstraintLayout clSensorPuertaResume = ViewBindings.findChildViewById(rootView, id);
            if (clSensorPuertaResume == null) {
                break missingId;
            }

            id = R.id.clTermografo;
            ConstraintLayout clTermografo = ViewBindings.findChildViewById(rootView, id);
            if (clTermografo == null) {
                break missingId;
            }

            // Lookup order here matches the field order, which decides which id appears in the
            // error when more than one view is absent.
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.constraintLayout28;
            ConstraintLayout constraintLayout28 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout28 == null) {
                break missingId;
            }

            id = R.id.constraintLayout29;
            ConstraintLayout constraintLayout29 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout29 == null) {
                break missingId;
            }

            id = R.id.constraintLayout30;
            ConstraintLayout constraintLayout30 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout30 == null) {
                break missingId;
            }

            id = R.id.constraintLayout31;
            ConstraintLayout constraintLayout31 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout31 == null) {
                break missingId;
            }

            id = R.id.constraintLayout32;
            ConstraintLayout constraintLayout32 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout32 == null) {
                break missingId;
            }

            id = R.id.constraintLayout33;
            ConstraintLayout constraintLayout33 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout33 == null) {
                break missingId;
            }

            id = R.id.constraintLayout34;
            ConstraintLayout constraintLayout34 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout34 == null) {
                break missingId;
            }

            // View-typed lookups can only fail by absence; no class check applies beyond View
            // itself.
            id = R.id.divider11;
            View divider11 = ViewBindings.findChildViewById(rootView, id);
            if (divider11 == null) {
                break missingId;
            }

            id = R.id.divider111;
            View divider111 = ViewBindings.findChildViewById(rootView, id);
            if (divider111 == null) {
                break missingId;
            }

            // Besides absence, this lookup also fails with a ClassCastException if the id belongs
            // to a view that is not an ImageView, and that exception carries no id name.
            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            // The TextView lookups run in the same order as the constructor parameters, so reading
            // both lists side by side shows the order of checks.
            id = R.id.textView118;
            TextView textView118 = ViewBindings.findChildViewById(rootView, id);
            if (textView118 == null) {
                break missingId;
            }

            id = R.id.textView119;
            TextView textView119 = ViewBindings.findChildViewById(rootView, id);
            if (textView119 == null) {
                break missingId;
            }

            // This id is checked between textView119 and textView120; if both it and textView120
            // are absent, textView1199 is the one reported because it comes first.
            id = R.id.textView1199;
            TextView textView1199 = ViewBindings.findChildViewById(rootView, id);
            if (textView1199 == null) {
                break missingId;
            }

            id = R.id.textView120;
            TextView textView120 = ViewBindings.findChildViewById(rootView, id);
            if (textView120 == null) {
                break missingId;
            }

            id = R.id.textView121;
            TextView textView121 = ViewBindings.findChildViewById(rootView, id);
            if (textView121 == null) {
                break missingId;
            }

            id = R.id.textView122;
            TextView textView122 = ViewBindings.findChildViewById(rootView, id);
            if (textView122 == null) {
                break missingId;
            }

            id = R.id.textView123;
            TextView textView123 = ViewBindings.findChildViewById(rootView, id);
            if (textView123 == null) {
                break missingId;
            }

            id = R.id.textView124;
            TextView textView124 = ViewBindings.findChildViewById(rootView, id);
            if (textView124 == null) {
                break missingId;
            }

            id = R.id.textView125;
            TextView textView125 = ViewBindings.findChildViewById(rootView, id);
            if (textView125 == null) {
                break missingId;
            }

            id = R.id.textView126;
            TextView textView126 = ViewBindings.findChildViewById(rootView, id);
            if (textView126 == null) {
                break missingId;
            }

            id = R.id.textView127;
            TextView textView127 = ViewBindings.findChildViewById(rootView, id);
            if (textView127 == null) {
                break missingId;
            }

            id = R.id.textView138;
            TextView textView138 = ViewBindings.findChildViewById(rootView, id);
            if (textView138 == null) {
                break missingId;
            }

            id = R.id.textView142;
            TextView textView142 = ViewBindings.findChildViewById(rootView, id);
            if (textView142 == null) {
                break missingId;
            }

            id = R.id.textView144;
            TextView textView144 = ViewBindings.findChildViewById(rootView, id);
            if (textView144 == null) {
                break missingId;
            }

            id = R.id.textView148;
            TextView textView148 = ViewBindings.findChildViewById(rootView, id);
            if (textView148 == null) {
                break missingId;
            }

            id = R.id.textView154;
            TextView textView154 = ViewBindings.findChildViewById(rootView, id);
            if (textView154 == null) {
                break missingId;
            }

            id = R.id.textView155;
            TextView textView155 = ViewBindings.findChildViewById(rootView, id);
            if (textView155 == null) {
                break missingId;
            }

            id = R.id.textView156;
            TextView textView156 = ViewBindings.findChildViewById(rootView, id);
            if (textView156 == null) {
                break missingId;
            }

            id = R.id.textView157;
            TextView textView157 = ViewBindings.findChildViewById(rootView, id);
            if (textView157 == null) {
                break missingId;
            }

            id = R.id.textView158;
            TextView textView158 = ViewBindings.findChildViewById(rootView, id);
            if (textView158 == null) {
                break missingId;
            }

            id = R.id.textView161;
            TextView textView161 = ViewBindings.findChildViewById(rootView, id);
            if (textView161 == null) {
                break missingId;
            }

            id = R.id.textView162;
            TextView textView162 = ViewBindings.findChildViewById(rootView, id);
            if (textView162 == null) {
                break missingId;
            }

            id = R.id.textView163;
            TextView textView163 = ViewBindings.findChildViewById(rootView, id);
            if (textView163 == null) {
                break missingId;
            }

            id = R.id.textView164;
            TextView textView164 = ViewBindings.findChildViewById(rootView, id);
            if (textView164 == null) {
                break missingId;
            }

            id = R.id.textView195;
            TextView textView195 = ViewBindings.findChildViewById(rootView, id);
            if (textView195 == null) {
                break missingId;
            }

            // This lookup comes after textView195 in the order, so if textView195 and textView26
            // are both absent, the error names textView195.
            id = R.id.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.textView28;
            TextView textView28 = ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.textView87;
            TextView textView87 = ViewBindings.findChildViewById(rootView, id);
            if (textView87 == null) {
                break missingId;
            }

            id = R.id.tvInstallationFinish;
            TextView tvInstallationFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallationFinish == null) {
                break missingId;
            }

            id = R.id.tvTitleHome;
            TextView tvTitleHome = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleHome == null) {
                break missingId;
            }

            // view10 is checked before view2, following the order of the constructor parameters
            // rather than the numbers in the names.
            id = R.id.view10;
            View view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.view8;
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }

            id = R.id.view9;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            // This is the last required lookup; reaching the return below means every earlier
            // check passed.
            id = R.id.view95;
            View view95 = ViewBindings.findChildViewById(rootView, id);
            if (view95 == null) {
                break missingId;
            }

            // Only reached with every local non-null; the cast throws ClassCastException if the
            // root passed in is not a ConstraintLayout, even though all children were found.
            return new ActivityResumeBinding((ConstraintLayout) rootView, btnFinishAsistance,
                    clEquipoDeFrioResume, clFoto, clSensorPuertaResume, clTermografo,
                    constraintLayout2, constraintLayout28, constraintLayout29, constraintLayout30,
                    constraintLayout31, constraintLayout32, constraintLayout33, constraintLayout34,
                    divider11, divider111, imageView8, textView118, textView119, textView1199,
                    textView120, textView121, textView122, textView123, textView124, textView125,
                    textView126, textView127, textView138, textView142, textView144, textView148,
                    textView154, textView155, textView156, textView157, textView158, textView161,
                    textView162, textView163, textView164, textView195, textView26, textView28,
                    textView87, tvInstallationFinish, tvTitleHome, view10, view2, view3, view4,
                    view5, view6, view7, view8, view9, view95);
        }
        // Reached only through a break; getResourceName turns the stored numeric id into a
        // readable name of the form package:id/entry, for example ending in id/clFoto when that
        // view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the resolved name; nothing here catches the
        // exception, so it propagates out of bind and out of either inflate method, and no binding
        // is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
