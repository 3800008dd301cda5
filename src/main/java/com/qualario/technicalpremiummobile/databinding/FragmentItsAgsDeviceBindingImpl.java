/*
 * Holds the view references for a scrolling device-settings layout, plus the minimal data-binding
 * state around them. A static table maps each view id to a slot in a 62-entry array. The public
 * constructor has the library fill that array by walking the inflated tree, and the private one
 * casts each slot to its widget type and hands the views to the superclass in a fixed order. A
 * single dirty-flag field, guarded by synchronizing on this, tracks whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. The view model
 * can be set, but it is not read when bindings run.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentItsAgsDeviceBindingImpl extends FragmentItsAgsDeviceBinding  {

    /**
     * Null, so mapBindings fills no slots for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. The values run from 1 to 61 with none
     * repeated, and slot 0 is left for the root view, which needs no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Some keys are written as raw id numbers and others through R.id; both are resource ids
        // and are matched the same way against the ids of the views found in the tree.
        sViewsWithIds.put(2131296511, 1);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvTitleDataGeneral, 2);
        sViewsWithIds.put(2131296561, 3);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvSerialNumberIts, 4);
        sViewsWithIds.put(2131296850, 5);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.btnSerialNumberIts, 6);
        sViewsWithIds.put(2131296565, 7);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvSincronizarTermografoIts, 8);
        sViewsWithIds.put(2131296851, 9);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.btnSincronizarTermografoIts, 10);
        sViewsWithIds.put(2131296502, 11);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvClaveDeEmpresaIts, 12);
        sViewsWithIds.put(2131296824, 13);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.btnClaveDeEmpresaIts, 14);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.constraintLayout42, 15);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.textView187, 16);
        sViewsWithIds.put(2131296855, 17);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.btnUbicacionLegal, 18);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.clUbicacionDispositivo, 19);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvUbicacionDispositivoIts, 20);
        sViewsWithIds.put(2131296854, 21);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.btnUbicacionDispositivoIts, 22);
        sViewsWithIds.put(2131296534, 23);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvHeartBeatTimeoutIts, 24);
        sViewsWithIds.put(2131296839, 25);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.btnHeartBeatTimeoutIts, 26);
        sViewsWithIds.put(2131296529, 27);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvTitleFiltros, 28);
        sViewsWithIds.put(2131296628, 29);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvAcelerometro1, 30);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvAcelerometro2, 31);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvMascaraAcelIts, 32);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvUmbralAcelIts, 33);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvDuracionAcelIts, 34);
        sViewsWithIds.put(2131296841, 35);
        sViewsWithIds.put(2131296842, 36);
        sViewsWithIds.put(2131296857, 37);
        sViewsWithIds.put(2131296831, 38);
        sViewsWithIds.put(2131296856, 39);
        sViewsWithIds.put(2131296830, 40);
        sViewsWithIds.put(2131296552, 41);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvProtocoloITs, 42);
        sViewsWithIds.put(2131296630, 43);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvTitleFiltroLogErrores, 44);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvTitleFiltroLogEventos, 45);
        sViewsWithIds.put(2131296833, 46);
        sViewsWithIds.put(2131296853, 47);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.btnUpdateFilterEventos, 48);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.btnUpdateFilterErrores, 49);
        sViewsWithIds.put(2131296508, 50);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvComunicationFilters, 51);
        sViewsWithIds.put(2131296640, 52);
        sViewsWithIds.put(2131297459, 53);
        sViewsWithIds.put(2131297451, 54);
        sViewsWithIds.put(2131297452, 55);
        sViewsWithIds.put(2131297453, 56);
        sViewsWithIds.put(2131296551, 57);
        sViewsWithIds.put(com.qualario.technicalpremiummobile.R.id.tvOtherFilters, 58);
        sViewsWithIds.put(2131296513, 59);
        sViewsWithIds.put(2131297460, 60);
        sViewsWithIds.put(2131297456, 61);
    }
    /**
     * Root of the layout, taken from slot 0; it is kept only to clear its tag and is not among the
     * views passed to the superclass.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Asks mapBindings for 62 slots, one for each table value from 1 to 61 plus the root at 0. If
     * a view is added to the table, this count must grow with it, or its slot falls outside the
     * array.
     */
    public FragmentItsAgsDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass expects at that parameter position, so the
     * argument order is the contract. For example, R.id.btnSerialNumberIts maps to 6, and
     * bindings[6] is the third ImageButton argument. A view of another type at that id throws
     * ClassCastException here. The 0 after root tells the superclass that no observable fields are
     * tracked.
     */
    private FragmentItsAgsDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[49]
            , (android.widget.ImageButton) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[37]
            , (android.widget.Switch) bindings[54]
            , (android.widget.Switch) bindings[55]
            , (android.widget.Switch) bindings[56]
            , (android.widget.Switch) bindings[61]
            , (android.widget.Switch) bindings[53]
            , (android.widget.Switch) bindings[60]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag so it no longer carries the tag used while mapping; setRootTag
        // then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all views are assigned, so the first rebind request sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2, which is nonzero, so hasPendingBindings reports true until
     * executeBindings runs. requestRebind is called outside the lock to schedule that run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use. Any nonzero value, including the
     * all-ones start value, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted and routed to setViewModel; any other id returns false and
     * leaves state unchanged. An object of the wrong type passed with id 1 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.agsrestringido.its.device.ItsDeviceDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.agsrestringido.its.device.ItsDeviceDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Always false because no observable fields are registered, so a field change never marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are bound, so running the bindings amounts to clearing every dirty bit.
     * hasPendingBindings then returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a new binding counts as pending; the constructor's
     * invalidateAll then narrows it to 0x2. Guarded by synchronizing on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
