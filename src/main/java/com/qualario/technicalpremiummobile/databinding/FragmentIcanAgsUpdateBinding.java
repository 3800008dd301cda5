/*
 * Wraps the views of the fragment_ican_ags_update layout in one object with a typed, final field
 * per view. The inflate overloads inflate that layout, optionally add it to a parent, and hand the
 * result to bind. bind finds each required child by id in a fixed order and stops at the first one
 * that is missing. When every lookup succeeds it builds the binding around the root cast to
 * FrameLayout; otherwise it throws an exception that names the missing id.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field of a
 * returned binding refers to a view that bind found. The fields never change after construction.
 */
public final class FragmentIcanAgsUpdateBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to FrameLayout. It is not looked up by id like the other
     * fields; getRoot returns it as is.
     */
    private final FrameLayout rootView;

    /**
     * The four button fields are the first lookups in bind, in the order they are declared here.
     * If any of them is absent, bind throws before it looks at any later view.
     */
    public final Button btnUpdAgs;

    public final Button btnUpdAgsFirmware;

    public final Button btnUpdAgsLib;

    public final Button btnUpdOfficialFirmware;

    /**
     * bind requires each of these nine container ids to exist in the layout. Removing any one of
     * them from the XML makes every bind call throw, even if nothing reads the matching field.
     */
    public final ConstraintLayout clDataSoftwareIon;

    public final ConstraintLayout clFirmwareIcanAGS;

    public final ConstraintLayout clSoftwareDeviceIcan;

    public final ConstraintLayout clVersionBootloaderIon;

    public final ConstraintLayout clVersionFirmwareIon;

    public final ConstraintLayout clVersionSoftIon;

    public final ConstraintLayout constraintLayout17;

    public final ConstraintLayout constraintLayout18;

    public final ConstraintLayout constraintLayout19;

    /**
     * Filled from the bind locals spinner and spinner4. The local names differ from the field
     * names, so the constructor argument position is what ties each view to its field.
     */
    public final Spinner spinner2;

    public final Spinner spinner3;

    /**
     * This field receives the bind local named textView, not the local named textView16. That
     * local holds the view with id tvFirmwareIcan and is passed in the tvFirmwareIcan position.
     */
    public final TextView textView16;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView46;

    public final TextView textView51;

    public final TextView textView52;

    public final TextView textView58;

    public final TextView textView59;

    /**
     * The tv-prefixed text views are the last six lookups in bind. tvSoftIcan is the final id
     * checked before the binding is built.
     */
    public final TextView tvAppOficialIcan;

    public final TextView tvBootloaderIcan;

    public final TextView tvFirmwareIcan;

    public final TextView tvLibOficialIcan;

    public final TextView tvNumerFirmwares;

    public final TextView tvSoftIcan;

    /**
     * Assigns each argument to the field of the same name without any null checks. Callers must
     * pass the 31 views in exactly this parameter order. Since every argument has a view type,
     * swapping two arguments of the same type compiles and silently binds the wrong view.
     */
    private FragmentIcanAgsUpdateBinding(FrameLayout rootView, Button btnUpdAgs, Button btnUpdAgsFirmware, Button btnUpdAgsLib, Button btnUpdOfficialFirmware, ConstraintLayout clDataSoftwareIon, ConstraintLayout clFirmwareIcanAGS, ConstraintLayout clSoftwareDeviceIcan, ConstraintLayout clVersionBootloaderIon, ConstraintLayout clVersionFirmwareIon, ConstraintLayout clVersionSoftIon, ConstraintLayout constraintLayout17, ConstraintLayout constraintLayout18, ConstraintLayout constraintLayout19, Spinner spinner2, Spinner spinner3, TextView textView16, TextView textView2, TextView textView3, TextView textView4, TextView textView46, TextView textView51, TextView textView52, TextView textView58, TextView textView59, TextView tvAppOficialIcan, TextView tvBootloaderIcan, TextView tvFirmwareIcan, TextView tvLibOficialIcan, TextView tvNumerFirmwares, TextView tvSoftIcan) {
        this.rootView = rootView;
        this.btnUpdAgs = btnUpdAgs;
        this.btnUpdAgsFirmware = btnUpdAgsFirmware;
        this.btnUpdAgsLib = btnUpdAgsLib;
        this.btnUpdOfficialFirmware = btnUpdOfficialFirmware;
        this.clDataSoftwareIon = clDataSoftwareIon;
        this.clFirmwareIcanAGS = clFirmwareIcanAGS;
        this.clSoftwareDeviceIcan = clSoftwareDeviceIcan;
        this.clVersionBootloaderIon = clVersionBootloaderIon;
        this.clVersionFirmwareIon = clVersionFirmwareIon;
        this.clVersionSoftIon = clVersionSoftIon;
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
        this.tvAppOficialIcan = tvAppOficialIcan;
        this.tvBootloaderIcan = tvBootloaderIcan;
        this.tvFirmwareIcan = tvFirmwareIcan;
        this.tvLibOficialIcan = tvLibOficialIcan;
        this.tvNumerFirmwares = tvNumerFirmwares;
        this.tvSoftIcan = tvSoftIcan;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with no parent and no attach. With a null parent, LayoutInflater has no parent
     * from which to build layout parameters for the root, so layout attributes on the XML root are
     * not applied until the view is added somewhere.
     */
    public static FragmentIcanAgsUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view. When it is false, parent may be null and is used only by the inflater.
     */
    public static FragmentIcanAgsUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false for the inflater's own attach flag. LayoutInflater.inflate returns
        // the parent rather than the new view when it attaches, so attaching here would hand the
        // parent to bind. Passing false keeps the inflated root as the return value, while parent
        // still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_ican_ags_update, parent, false);
        // Attaching manually after inflation gives the caller the same effect as attaching in the
        // inflater, but the variable root still refers to the layout's own root. That is the view
        // bind needs to search.
        if (attachToParent)
            parent.addView(root);
        // bind runs after the optional addView. If bind throws, the inflated view has already been
        // added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Works on any view that holds this layout's children, for example a root inflated elsewhere.
     * The view must be a FrameLayout, or the cast at construction fails with a ClassCastException.
     * That failure happens only after all 30 lookups have succeeded.
     */
    public static FragmentIcanAgsUpdateBinding bind(View rootView) {
        // id always holds the id being looked up right now, so the throw at the end can name the
        // view that was not found. Each nested step reassigns id before its lookup, and control
        // reaches the throw as soon as one lookup returns null.
        int id = R.id.btnUpdAgs;
        // ViewBindings.findChildViewById searches the descendants of rootView for the id and
        // returns null when nothing matches. A null result, not an exception, is what sends
        // control to the throw.
        Button button = ViewBindings.findChildViewById(rootView, R.id.btnUpdAgs);
        if (button != null) {
            id = R.id.btnUpdAgsFirmware;
            Button button1 = ViewBindings.findChildViewById(rootView, R.id.btnUpdAgsFirmware);
            if (button1 != null) {
                id = R.id.btnUpdAgsLib;
                Button button2 = ViewBindings.findChildViewById(rootView, R.id.btnUpdAgsLib);
                if (button2 != null) {
                    id = R.id.btnUpdOfficialFirmware;
                    Button button3 = ViewBindings.findChildViewById(rootView, R.id.btnUpdOfficialFirmware);
                    if (button3 != null) {
                        id = R.id.clDataSoftwareIon;
                        // The container lookups follow the buttons. Each nested if reached means
                        // every earlier view was found, so the constructor call at the innermost
                        // level sees only non-null views.
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.clDataSoftwareIon);
                        if (constraintLayout != null) {
                            id = R.id.clFirmwareIcanAGS;
                            ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, R.id.clFirmwareIcanAGS);
                            if (constraintLayout1 != null) {
                                id = R.id.clSoftwareDeviceIcan;
                                ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.clSoftwareDeviceIcan);
                                if (constraintLayout2 != null) {
                                    id = R.id.clVersionBootloaderIon;
                                    ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, R.id.clVersionBootloaderIon);
                                    if (constraintLayout3 != null) {
                                        id = R.id.clVersionFirmwareIon;
                                        ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, R.id.clVersionFirmwareIon);
                                        if (constraintLayout4 != null) {
                                            id = R.id.clVersionSoftIon;
                                            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, R.id.clVersionSoftIon);
                                            if (constraintLayout5 != null) {
                                                id = R.id.constraintLayout17;
                                                ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout17);
                                                if (constraintLayout6 != null) {
                                                    id = R.id.constraintLayout18;
                                                    ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout18);
                                                    if (constraintLayout7 != null) {
                                                        id = R.id.constraintLayout19;
                                                        ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout19);
                                                        if (constraintLayout8 != null) {
                                                            id = R.id.spinner2;
                                                            // The local spinner holds spinner2 and spinner4
                                                            // holds spinner3. These local names do not follow
                                                            // the field names, so read the constructor call by
                                                            // position.
                                                            Spinner spinner = ViewBindings.findChildViewById(rootView, R.id.spinner2);
                                                            if (spinner != null) {
                                                                id = R.id.spinner3;
                                                                Spinner spinner4 = ViewBindings.findChildViewById(rootView, R.id.spinner3);
                                                                if (spinner4 != null) {
                                                                    id = R.id.textView16;
                                                                    // Here the local textView holds the view with id
                                                                    // textView16. The ids textView2, textView3 and
                                                                    // textView4 then go into the locals textView1,
                                                                    // textView7 and textView8.
                                                                    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView16);
                                                                    if (textView != null) {
                                                                        id = R.id.textView2;
                                                                        TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.textView2);
                                                                        if (textView1 != null) {
                                                                            id = R.id.textView3;
                                                                            TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textView3);
                                                                            if (textView7 != null) {
                                                                                id = R.id.textView4;
                                                                                TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.textView4);
                                                                                if (textView8 != null) {
                                                                                    id = R.id.textView46;
                                                                                    TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView46);
                                                                                    if (textView9 != null) {
                                                                                        id = R.id.textView51;
                                                                                        TextView textView10 = ViewBindings.findChildViewById(rootView, R.id.textView51);
                                                                                        if (textView10 != null) {
                                                                                            id = R.id.textView52;
                                                                                            TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textView52);
                                                                                            if (textView11 != null) {
                                                                                                id = R.id.textView58;
                                                                                                TextView textView12 = ViewBindings.findChildViewById(rootView, R.id.textView58);
                                                                                                if (textView12 != null) {
                                                                                                    id = R.id.textView59;
                                                                                                    TextView textView13 = ViewBindings.findChildViewById(rootView, R.id.textView59);
                                                                                                    if (textView13 != null) {
                                                                                                        id = R.id.tvAppOficialIcan;
                                                                                                        TextView textView14 = ViewBindings.findChildViewById(rootView, R.id.tvAppOficialIcan);
                                                                                                        if (textView14 != null) {
                                                                                                            id = R.id.tvBootloaderIcan;
                                                                                                            TextView textView15 = ViewBindings.findChildViewById(rootView, R.id.tvBootloaderIcan);
                                                                                                            if (textView15 != null) {
                                                                                                                id = R.id.tvFirmwareIcan;
                                                                                                                // This local is named textView16 but holds
                                                                                                                // tvFirmwareIcan. It reaches the constructor in the
                                                                                                                // tvFirmwareIcan position, fourth from the end.
                                                                                                                TextView textView16 = ViewBindings.findChildViewById(rootView, R.id.tvFirmwareIcan);
                                                                                                                if (textView16 != null) {
                                                                                                                    id = R.id.tvLibOficialIcan;
                                                                                                                    TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.tvLibOficialIcan);
                                                                                                                    if (textView17 != null) {
                                                                                                                        id = R.id.tvNumerFirmwares;
                                                                                                                        TextView textView18 = ViewBindings.findChildViewById(rootView, R.id.tvNumerFirmwares);
                                                                                                                        if (textView18 != null) {
                                                                                                                            id = R.id.tvSoftIcan;
                                                                                                                            TextView textView19 = ViewBindings.findChildViewById(rootView, R.id.tvSoftIcan);
                                                                                                                            // Only when this last lookup succeeds is the binding
                                                                                                                            // built. For example, if tvSoftIcan alone were
                                                                                                                            // missing, id would still be R.id.tvSoftIcan and
                                                                                                                            // control would fall through every closing brace to
                                                                                                                            // the throw.
                                                                                                                            if (textView19 != null)
                                                                                                                                return new FragmentIcanAgsUpdateBinding((FrameLayout)rootView, button, button1, button2, button3, constraintLayout, constraintLayout1, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, spinner, spinner4, textView, textView1, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, a
        // missing btnUpdAgsFirmware yields a message ending in ":id/btnUpdAgsFirmware". The
        // exception is a NullPointerException, so callers that catch it see a missing view, not a
        // null reference in their own code.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
