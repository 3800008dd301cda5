/*
 * Implements the EBS layout binding: it finds every view once and then keeps six text views in
 * step with five LiveData string properties of EbsSensorCheckViewModel. A seven-bit mask in
 * mDirtyFlags records what needs refreshing: bits 0 to 4 for the LiveData, bit 5 for the view
 * model reference and bit 6 for a full refresh. Setters and LiveData callbacks only set bits and
 * request a rebind. executeBindings later takes and clears the mask under the lock, re-reads and
 * re-registers each affected LiveData, and writes the values into the text views. Every read or
 * write of the mask is synchronized on the binding.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualario.technicalpremiummobile.BR;
import com.qualario.technicalpremiummobile.R;

public class ActivityNewinstallationEbsBindingImpl extends ActivityNewinstallationEbsBinding {

    /**
     * No included layouts are listed here; the two includes are instead wrapped by binding their
     * root views in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to that view's index in the bindings array filled by mapBindings;
     * indices 0 to 6 are absent, being the root and the six text views bound to expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarNewInstallation, 7);
        sViewsWithIds.put(R.id.statusChangesNewInstallation, 8);
        // For example, btn_startAsistant goes to index 9, and the constructor casts bindings[9] to
        // Button for btnStartAsistant.
        sViewsWithIds.put(R.id.btn_startAsistant, 9);
        sViewsWithIds.put(R.id.cl_data_EBS, 10);
        sViewsWithIds.put(R.id.ll_velocidad, 11);
        sViewsWithIds.put(R.id.tv_firmware_text, 12);
        sViewsWithIds.put(2131297983, 13);
        sViewsWithIds.put(R.id.llFrenoActivo, 14);
        sViewsWithIds.put(R.id.tv_freno_activo_title, 15);
        sViewsWithIds.put(R.id.llluzAvisoIntermitente, 16);
        sViewsWithIds.put(R.id.imageView, 17);
        sViewsWithIds.put(R.id.llluzAvisoAmbar, 18);
        sViewsWithIds.put(R.id.imageView2, 19);
        sViewsWithIds.put(R.id.llluzRemolque, 20);
        sViewsWithIds.put(R.id.imageView3, 21);
        sViewsWithIds.put(R.id.llFrenoActivo2, 22);
        sViewsWithIds.put(R.id.imageView5, 23);
        sViewsWithIds.put(R.id.llFrenoActivo3, 24);
        sViewsWithIds.put(R.id.iv_luzaviso, 25);
        sViewsWithIds.put(R.id.ll_odometro, 26);
        sViewsWithIds.put(R.id.tv_odometro_text, 27);
        sViewsWithIds.put(2131297878, 28);
        sViewsWithIds.put(R.id.constraintLayout2, 29);
        sViewsWithIds.put(R.id.tvEbs, 30);
        sViewsWithIds.put(R.id.tvIso, 31);
        sViewsWithIds.put(R.id.tvIso_data, 32);
        sViewsWithIds.put(R.id.tvS1A, 33);
        sViewsWithIds.put(R.id.tvS1A_data, 34);
        sViewsWithIds.put(R.id.tvS1B, 35);
        sViewsWithIds.put(R.id.tvS1B_data, 36);
        sViewsWithIds.put(R.id.tvCalderin, 37);
        sViewsWithIds.put(R.id.tvCalderin_data, 38);
        sViewsWithIds.put(R.id.tvDemanda, 39);
        sViewsWithIds.put(R.id.tvDemanda_data, 40);
        sViewsWithIds.put(R.id.tvSuspension, 41);
        sViewsWithIds.put(R.id.tvSuspension_data, 42);
        sViewsWithIds.put(R.id.tvEntrega, 43);
        sViewsWithIds.put(R.id.tvEntrega_data, 44);
        sViewsWithIds.put(R.id.tvEntregaDer, 45);
        sViewsWithIds.put(R.id.tvEntregaDer_data, 46);
        sViewsWithIds.put(2131296550, 47);
        sViewsWithIds.put(R.id.switch12, 48);
        sViewsWithIds.put(R.id.textView191, 49);
        sViewsWithIds.put(R.id.textView192, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so a binding counts as pending from creation; the constructor's
     * invalidateAll then replaces this with 0x40.
     */
    private long mDirtyFlags = -1L;
    public ActivityNewinstallationEbsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the array size, covering indices 0 to 50 used in sViewsWithIds and by the text
        // views bound to expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityNewinstallationEbsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, matching localFieldIds 0 to 4 in onFieldChange; arguments
        // follow the superclass parameter order rather than index order, so an index change must
        // be mirrored here.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , bindings[8] != null ? StatusNewInstallationBinding.bind((android.view.View) bindings[8]) : null
            , (androidx.appcompat.widget.SwitchCompat) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , bindings[7] != null ? ToolbarNewInstallationBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFrenoActivoData.setTag(null);
        this.tvLuzAmbarData.setTag(null);
        this.tvLuzAvisoData.setTag(null);
        this.tvLuzAvisoIntermitenteData.setTag(null);
        this.tvPeticionData.setTag(null);
        this.tvPotenciaData.setTag(null);
        // Records this binding on the root view so that a later bind call on the same root can
        // find it.
        setRootTag(root);
        // Sets bit 6, so the first executeBindings refreshes every text view and registers
        // observers on all five LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 6 is part of every mask executeBindings tests
                // (0x61, 0x62, 0x64, 0x68, 0x70), so it alone refreshes everything and other
                // pending bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 or 0x40, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of viewModel
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.newinstallation.ebs.EbsSensorCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.newinstallation.ebs.EbsSensorCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLuzAvisoAmbar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLuzAvisoRojoRemolque((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPotenciaAplicadaLuz((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLuzAvisoAmbarRemolque((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFreno((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLuzAvisoAmbar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLuzAvisoAmbar, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0 and returns true, which asks for a
        // rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLuzAvisoRojoRemolque(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLuzAvisoRojoRemolque, int fieldId) {
        // Bit 1 (0x2) feeds tvLuzAvisoIntermitenteData on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPotenciaAplicadaLuz(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPotenciaAplicadaLuz, int fieldId) {
        // Bit 2 (0x4) feeds tvPotenciaData on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLuzAvisoAmbarRemolque(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLuzAvisoAmbarRemolque, int fieldId) {
        // Bit 3 (0x8) feeds tvLuzAvisoData on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFreno(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFreno, int fieldId) {
        // Bit 4 (0x10) feeds both tvFrenoActivoData and tvPeticionData on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLuzAvisoAmbarGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLuzAvisoAmbar = null;
        java.lang.String viewModelLuzAvisoRojoRemolqueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLuzAvisoRojoRemolque = null;
        java.lang.String viewModelPotenciaAplicadaLuzGetValue = null;
        com.qualario.technicalpremiummobile.ui.newinstallation.ebs.EbsSensorCheckViewModel viewModel = mViewModel;
        java.lang.String viewModelLuzAvisoAmbarRemolqueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPotenciaAplicadaLuz = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLuzAvisoAmbarRemolque = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFreno = null;
        java.lang.String viewModelFrenoViewModelLuzAvisoAmbarRemolqueGetValue = null;

        // 0x7f covers all seven bits; with none set, no LiveData is read or re-registered.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0, bit 5 or bit 6; for example, after setViewModel the mask is 0x20, and
            // 0x20 & 0x61 is nonzero, so this block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.luzAvisoAmbar
                        viewModelLuzAvisoAmbar = viewModel.getLuzAvisoAmbar();
                    }
                    // Called even when the LiveData is null, so a slot whose model is gone or
                    // replaced stops observing the old LiveData and, if present, observes the new
                    // one.
                    updateLiveDataRegistration(0, viewModelLuzAvisoAmbar);


                    // With no model or no LiveData the value stays null, so the text view is
                    // cleared.
                    if (viewModelLuzAvisoAmbar != null) {
                        // read viewModel.luzAvisoAmbar.getValue()
                        viewModelLuzAvisoAmbarGetValue = viewModelLuzAvisoAmbar.getValue();
                    }
            }
            // 0x62 is bit 1, 5 or 6: a change to luzAvisoRojoRemolque, a new model, or a full
            // refresh.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.luzAvisoRojoRemolque
                        viewModelLuzAvisoRojoRemolque = viewModel.getLuzAvisoRojoRemolque();
                    }
                    updateLiveDataRegistration(1, viewModelLuzAvisoRojoRemolque);


                    if (viewModelLuzAvisoRojoRemolque != null) {
                        // read viewModel.luzAvisoRojoRemolque.getValue()
                        viewModelLuzAvisoRojoRemolqueGetValue = viewModelLuzAvisoRojoRemolque.getValue();
                    }
            }
            // 0x64 is bit 2, 5 or 6, for potenciaAplicadaLuz.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.potenciaAplicadaLuz
                        viewModelPotenciaAplicadaLuz = viewModel.getPotenciaAplicadaLuz();
                    }
                    updateLiveDataRegistration(2, viewModelPotenciaAplicadaLuz);


                    if (viewModelPotenciaAplicadaLuz != null) {
                        // read viewModel.potenciaAplicadaLuz.getValue()
                        viewModelPotenciaAplicadaLuzGetValue = viewModelPotenciaAplicadaLuz.getValue();
                    }
            }
            // 0x68 is bit 3, 5 or 6, for luzAvisoAmbarRemolque.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.luzAvisoAmbarRemolque
                        viewModelLuzAvisoAmbarRemolque = viewModel.getLuzAvisoAmbarRemolque();
                    }
                    updateLiveDataRegistration(3, viewModelLuzAvisoAmbarRemolque);


                    if (viewModelLuzAvisoAmbarRemolque != null) {
                        // read viewModel.luzAvisoAmbarRemolque.getValue()
                        viewModelLuzAvisoAmbarRemolqueGetValue = viewModelLuzAvisoAmbarRemolque.getValue();
                    }
            }
            // 0x70 is bit 4, 5 or 6, for freno.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.freno
                        viewModelFreno = viewModel.getFreno();
                    }
                    updateLiveDataRegistration(4, viewModelFreno);


                    if (viewModelFreno != null) {
                        // read viewModel.freno.getValue()
                        viewModelFrenoViewModelLuzAvisoAmbarRemolqueGetValue = viewModelFreno.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Both views get the one value read from freno; TextViewBindingAdapter.setText skips
            // views whose text already matches, so repeat passes do not reset them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrenoActivoData, viewModelFrenoViewModelLuzAvisoAmbarRemolqueGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeticionData, viewModelFrenoViewModelLuzAvisoAmbarRemolqueGetValue);
        }
        // Each write runs only when its own mask matches; for example, a mask of 0x1 passes only
        // 0x61, so only tvLuzAmbarData is updated.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLuzAmbarData, viewModelLuzAvisoAmbarGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Takes the luzAvisoAmbarRemolque value read under mask 0x68.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLuzAvisoData, viewModelLuzAvisoAmbarRemolqueGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Takes the luzAvisoRojoRemolque value read under mask 0x62.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLuzAvisoIntermitenteData, viewModelLuzAvisoRojoRemolqueGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Takes the potenciaAplicadaLuz value read under mask 0x64; this is the last of the
            // six text views written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPotenciaData, viewModelPotenciaAplicadaLuzGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.luzAvisoAmbar
        flag 1 (0x2L): viewModel.luzAvisoRojoRemolque
        flag 2 (0x4L): viewModel.potenciaAplicadaLuz
        flag 3 (0x8L): viewModel.luzAvisoAmbarRemolque
        flag 4 (0x10L): viewModel.freno
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
