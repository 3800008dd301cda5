/*
 * Binds a scroll-view layout's views to fields of the parent binding class. A static table maps
 * view ids to slots 1 to 94 of a 95-slot array. The public constructor fills that array by walking
 * the root view, and the private constructor hands the slots to the parent in its parameter order.
 * A view model can be set through setVariable with id 1 or through setViewModel, but it is only
 * stored: executeBindings pushes nothing to any view and just clears mDirtyFlags. invalidateAll
 * sets that field and schedules a rebind, hasPendingBindings reads it, and executeBindings resets
 * it, each under the instance lock.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualario.technicalpremiummobile.R;

/**
 * The parent's view fields are filled once, in the private constructor. After that, the only state
 * this class changes is mDirtyFlags and the inherited view-model reference.
 */
public class FragmentIonSupportDeviceBindingImpl extends FragmentIonSupportDeviceBinding  {

    /**
     * Null because the layout has no included binding layouts, so mapBindings resolves no included
     * sub-bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the array that mapBindings returns. Slots run from
     * 1 to 94 with none repeated, and slot 0 is left for the root, which is why 95 is passed as
     * the array size.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Literal integer keys and R.id keys are treated alike: mapBindings compares each key
        // against the ids of the views it visits.
        sViewsWithIds.put(2131296674, 1);
        sViewsWithIds.put(R.id.constraintLayout56, 2);
        sViewsWithIds.put(R.id.textView68, 3);
        sViewsWithIds.put(R.id.textView69, 4);
        sViewsWithIds.put(R.id.spinner4, 5);
        sViewsWithIds.put(2131296450, 6);
        sViewsWithIds.put(2131296511, 7);
        sViewsWithIds.put(R.id.tvTitleDataGeneral, 8);
        sViewsWithIds.put(2131296669, 9);
        sViewsWithIds.put(R.id.titleSatellites, 10);
        sViewsWithIds.put(2131297873, 11);
        sViewsWithIds.put(R.id.titleSignalLevel, 12);
        sViewsWithIds.put(2131297903, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
        sViewsWithIds.put(2131297725, 15);
        sViewsWithIds.put(2131297445, 16);
        sViewsWithIds.put(2131296554, 17);
        sViewsWithIds.put(R.id.tvProtocoloTitle, 18);
        sViewsWithIds.put(2131297397, 19);
        sViewsWithIds.put(2131297547, 20);
        sViewsWithIds.put(2131297730, 21);
        sViewsWithIds.put(2131297462, 22);
        sViewsWithIds.put(2131296647, 23);
        sViewsWithIds.put(R.id.textView20, 24);
        sViewsWithIds.put(2131297764, 25);
        sViewsWithIds.put(R.id.textView29, 26);
        sViewsWithIds.put(2131296826, 27);
        sViewsWithIds.put(R.id.tvParidadTitleIon, 28);
        sViewsWithIds.put(R.id.textView33, 29);
        sViewsWithIds.put(R.id.tvTitleProtocolIon, 30);
        sViewsWithIds.put(2131297882, 31);
        sViewsWithIds.put(2131297761, 32);
        sViewsWithIds.put(2131297398, 33);
        sViewsWithIds.put(2131297551, 34);
        sViewsWithIds.put(2131297733, 35);
        sViewsWithIds.put(2131297461, 36);
        sViewsWithIds.put(2131296658, 37);
        sViewsWithIds.put(2131297934, 38);
        sViewsWithIds.put(R.id.tvMascaraTpms, 39);
        sViewsWithIds.put(2131297723, 40);
        sViewsWithIds.put(R.id.tvEbsTitle, 41);
        sViewsWithIds.put(2131297394, 42);
        sViewsWithIds.put(R.id.textView35, 43);
        sViewsWithIds.put(2131297552, 44);
        sViewsWithIds.put(R.id.clTitleUreader, 45);
        sViewsWithIds.put(2131297457, 46);
        sViewsWithIds.put(2131296653, 47);
        sViewsWithIds.put(2131297406, 48);
        sViewsWithIds.put(R.id.textView150, 49);
        sViewsWithIds.put(2131297550, 50);
        sViewsWithIds.put(2131297728, 51);
        sViewsWithIds.put(R.id.tvTitleEntradaContacto, 52);
        sViewsWithIds.put(R.id.clEntradaContacto, 53);
        sViewsWithIds.put(R.id.clTitleTable, 54);
        sViewsWithIds.put(R.id.tvEntrada, 55);
        sViewsWithIds.put(R.id.tvNivel, 56);
        sViewsWithIds.put(R.id.tvNumEntrada, 57);
        sViewsWithIds.put(R.id.tvConf, 58);
        sViewsWithIds.put(R.id.tvEntrada1, 59);
        sViewsWithIds.put(2131297815, 60);
        sViewsWithIds.put(2131297843, 61);
        sViewsWithIds.put(2131296948, 62);
        sViewsWithIds.put(2131296959, 63);
        sViewsWithIds.put(2131297048, 64);
        sViewsWithIds.put(R.id.tvEntrada2, 65);
        sViewsWithIds.put(R.id.tvEntrada3, 66);
        sViewsWithIds.put(2131297813, 67);
        sViewsWithIds.put(2131297814, 68);
        sViewsWithIds.put(2131297841, 69);
        sViewsWithIds.put(2131297842, 70);
        sViewsWithIds.put(R.id.divider4, 71);
        sViewsWithIds.put(R.id.divider5, 72);
        sViewsWithIds.put(R.id.divider6, 73);
        sViewsWithIds.put(R.id.clFechaHora, 74);
        sViewsWithIds.put(R.id.tvTitleFechayHora, 75);
        sViewsWithIds.put(R.id.clFechayHora, 76);
        sViewsWithIds.put(2131296829, 77);
        sViewsWithIds.put(2131296435, 78);
        sViewsWithIds.put(R.id.clLocalitation, 79);
        sViewsWithIds.put(R.id.tvMatricula, 80);
        sViewsWithIds.put(R.id.clMatricula, 81);
        sViewsWithIds.put(2131296843, 82);
        sViewsWithIds.put(2131296433, 83);
        sViewsWithIds.put(R.id.clMotorCold, 84);
        sViewsWithIds.put(R.id.tvMotorCold, 85);
        sViewsWithIds.put(R.id.clMotorFrio, 86);
        sViewsWithIds.put(2131296844, 87);
        sViewsWithIds.put(2131296454, 88);
        sViewsWithIds.put(R.id.textView8, 89);
        sViewsWithIds.put(R.id.clBajoConsumoTitle, 90);
        sViewsWithIds.put(R.id.textView198, 91);
        sViewsWithIds.put(R.id.clLayoutBajoConsumo, 92);
        sViewsWithIds.put(R.id.textView199, 93);
        // Each slot must match the index the private constructor reads and the type it casts to.
        // For example, this entry fills slot 94, which becomes the first Button argument of the
        // super call, so renumbering an entry without changing the constructor hands the wrong
        // view to a field.
        sViewsWithIds.put(2131296424, 94);
    }
    /**
     * Root of the layout, taken from slot 0. It is kept here because the parent's constructor
     * receives only slots 1 to 94.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Set of pending-change bits, read and written only under the instance lock. The -1 start
     * value is replaced by 0x2 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Walks root with mapBindings to produce a 95-element array, with slot 0 holding the root
     * ScrollView and slots 1 to 94 holding the views keyed in sViewsWithIds. It then forwards that
     * array to the private constructor.
     */
    public FragmentIonSupportDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, sIncludes, sViewsWithIds));
    }
    private FragmentIonSupportDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Arguments follow the parent constructor's
        // parameter order, not slot order, and a cast that does not match the actual view type
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[94]
            , (android.widget.Button) bindings[83]
            , (android.widget.Button) bindings[78]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[88]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[90]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[92]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[84]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[73]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[77]
            , (android.widget.EditText) bindings[82]
            , (android.widget.EditText) bindings[87]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[42]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[33]
            , (android.widget.Spinner) bindings[48]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[46]
            , (androidx.appcompat.widget.SwitchCompat) bindings[36]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[89]
            , (android.widget.Spinner) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Spinner) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[30]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root view's plain tag. setRootTag then records this binding on root, so the
        // library can later look the binding up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets the field to 0.
                mDirtyFlags = 0x2L;
        }
        // Called after leaving the synchronized block, so scheduling the rebind does not happen
        // while the lock is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending. Once executeBindings resets the flags to 0,
            // this returns false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setViewModel through an unchecked
        // cast. An object of another type passed with id 1 throws ClassCastException, while any
        // other id leaves state unchanged and returns false.
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device.BasesRestrictedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device.BasesRestrictedViewModel ViewModel) {
        // Only stores the reference and sets no dirty bit or rebind request, so this call does not
        // refresh any view. Passing null clears the stored model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending flags without reading mViewModel or touching any view. Running
            // the bindings therefore has no visible effect beyond making hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
}
