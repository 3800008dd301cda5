/*
 * Connects the modem configuration layout, whose root is a ScrollView, to the view fields of
 * FragmentIonModemBinding and holds an IonModemDataActivity as its viewModel variable. A static
 * table gives each view that has an id a slot number. The public constructor has mapBindings walk
 * the view tree into a 46-slot array. The private constructor casts each slot to its widget type
 * and passes it to the superclass. A dirty-flag long, locked on this instance, reports pending
 * work: construction sets it and requests a rebind, and executeBindings only clears it without
 * writing to any view.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualario.technicalpremiummobile.R;

public class FragmentIonModemBindingImpl extends FragmentIonModemBinding {

    /**
     * Null tells mapBindings there are no included layouts that need a binding of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slot indices in the bindings array, running
        // from 1 to 45 because slot 0 holds the root. For example, R.id.etApn maps to 16, so the
        // EditText found with that id lands in bindings[16].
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

    public FragmentIonModemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the array length: slot 0 plus the 45 slots numbered in sViewsWithIds. It must stay
        // one more than the highest index in that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentIonModemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. The casts follow the superclass constructor's parameter order, not slot order,
        // so bindings[43] is passed first and bindings[37] second.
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
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs only after every view field and the root tag are set, so a rebind it triggers
        // sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report pending work; 0x2
                // is the single bit used here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // A non-null argument of any other type fails this cast with ClassCastException; null
            // passes through and clears the viewModel.
            setViewModel((com.qualario.technicalpremiummobile.ui.agsrestringido.bases.modem.IonModemDataActivity) variable);
        }
        else {
            // False tells the caller that this binding does not declare the given variable id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.agsrestringido.bases.modem.IonModemDataActivity ViewModel) {
        // Only stores the reference; it neither marks mDirtyFlags nor requests a rebind, so no
        // view changes as a result.
        mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here, since no view is written; afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
