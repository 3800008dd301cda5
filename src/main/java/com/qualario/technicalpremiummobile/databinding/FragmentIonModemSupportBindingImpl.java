/*
 * Provides the concrete binding for the support-side modem layout, using the same slot scheme as
 * FragmentIonModemBindingImpl but typed to FragmentIonModemSupportBinding and
 * IonModemDataSupportActivity. The id table and mapBindings turn the view tree into a 46-slot
 * array. The private constructor sends those slots into the superclass's final view fields. A
 * dirty-flag long, locked on this instance, tells whether a rebind is pending, and executeBindings
 * only resets what invalidateAll set.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualario.technicalpremiummobile.R;

public class FragmentIonModemSupportBindingImpl extends FragmentIonModemSupportBinding {

    /**
     * Null means mapBindings finds no nested layout that needs a separate binding object.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.btnPartModen2 maps to 43, so its view is stored in bindings[43] and passed as the
        // btnPartModen2 argument. R.id.spinnerTipoAntena holds the highest index, 45.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleConfigRS232, 1);
        sViewsWithIds.put(R.id.textView92, 2);
        sViewsWithIds.put(R.id.textView38, 3);
        sViewsWithIds.put(R.id.etPassAPN, 4);
        sViewsWithIds.put(R.id.textView36, 5);
        sViewsWithIds.put(R.id.textView39, 6);
        sViewsWithIds.put(R.id.etGMS, 7);
        sViewsWithIds.put(R.id.ibtnApn, 8);
        sViewsWithIds.put(R.id.etGprsPrincipal, 9);
        sViewsWithIds.put(R.id.ibtnGprsPrincipal, 10);
        sViewsWithIds.put(R.id.textView24, 11);
        sViewsWithIds.put(R.id.etGprsSecondary, 12);
        sViewsWithIds.put(R.id.textView31, 13);
        sViewsWithIds.put(R.id.ibtnGprsSecundary, 14);
        sViewsWithIds.put(R.id.etUserApn, 15);
        sViewsWithIds.put(R.id.etApn, 16);
        sViewsWithIds.put(R.id.textView34, 17);
        sViewsWithIds.put(R.id.ibtnGMS, 18);
        sViewsWithIds.put(R.id.textView37, 19);
        sViewsWithIds.put(R.id.etFtp, 20);
        sViewsWithIds.put(R.id.ibtnFTP, 21);
        sViewsWithIds.put(R.id.textView40, 22);
        sViewsWithIds.put(R.id.etUserFtp, 23);
        sViewsWithIds.put(R.id.etRegistroRed, 24);
        sViewsWithIds.put(R.id.etDataDNS, 25);
        sViewsWithIds.put(R.id.textView42, 26);
        sViewsWithIds.put(R.id.etPassFtp, 27);
        sViewsWithIds.put(R.id.textView43, 28);
        sViewsWithIds.put(R.id.spinnerProtocol, 29);
        sViewsWithIds.put(R.id.ibtnProtocolo, 30);
        sViewsWithIds.put(R.id.ibtnRegistroRed, 31);
        sViewsWithIds.put(R.id.ibtnDns, 32);
        sViewsWithIds.put(R.id.ibnTarjetaSiMActiva, 33);
        sViewsWithIds.put(R.id.ibnTiempoEsperaACK, 34);
        sViewsWithIds.put(R.id.tvRegistroRed, 35);
        sViewsWithIds.put(R.id.spinnerSim, 36);
        sViewsWithIds.put(R.id.constraintLayout6, 37);
        sViewsWithIds.put(R.id.textView72, 38);
        sViewsWithIds.put(R.id.textView44, 39);
        sViewsWithIds.put(R.id.textView47, 40);
        sViewsWithIds.put(R.id.textView61, 41);
        sViewsWithIds.put(R.id.textView64, 42);
        sViewsWithIds.put(R.id.btnPartModen2, 43);
        sViewsWithIds.put(R.id.etTiempoesperaAck, 44);
        sViewsWithIds.put(R.id.spinnerTipoAntena, 45);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentIonModemSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 counts slot 0 for the root ScrollView plus the 45 numbered slots, one more than the
        // largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentIonModemSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots appear out of order because the arguments follow FragmentIonModemSupportBinding's
        // parameter list: bindings[43] becomes btnPartModen2, bindings[37] becomes
        // constraintLayout6 and bindings[16] becomes etApn. A wrong index with a matching cast
        // would compile and bind the wrong widget.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.Spinner) bindings[36]
            , (android.widget.Spinner) bindings[45]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[35]
            );
        // The root has no entry in sViewsWithIds, so it is taken from slot 0 and kept private
        // rather than exposed as a field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root so that later lookups on the same view return this
        // instance.
        setRootTag(root);
        // Called last, after every field is assigned, so the flags and rebind request refer to a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings only checks for nonzero, so this single bit is enough to mark
                // the binding invalid.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check takes the same lock as the writes, so a concurrent executeBindings has either
        // finished clearing or not yet started.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A non-null object of another class throws ClassCastException here; null is passed on
            // and clears the stored viewModel.
            setViewModel((com.qualario.technicalpremiummobile.ui.support.configuration.bases.modem.IonModemDataSupportActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.support.configuration.bases.modem.IonModemDataSupportActivity ViewModel) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind, so every view
        // stays as it was.
        mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields nothing is ever registered, so any field id yields
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero ends the pending state; no view is updated, since this binding has
            // no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
