/*
 * Connects an inflated EBS layout to an EBSViewModel. mapBindings fills a 48-slot array with the
 * root, seven expression views and forty id-only views, and the constructor hands these to the
 * base binding as fields. Seven text views then follow six MutableLiveData<String> properties of
 * the view model. setViewModel and the six onChange handlers only set bits in mDirtyFlags, under
 * synchronized(this), and ask for a rebind. executeBindings later takes and clears those bits,
 * re-reads each property whose bit, the view model bit or the full-invalidate bit is set, moves
 * its LiveData observer, and writes the new strings.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.BR;
import com.qualario.technicalpremiummobile.R;

/**
 * Binds the EBS screen to an EBSViewModel: the title and the brake and warning light values come
 * from its LiveData, every other view is only looked up by id. The fragment itself writes the
 * numeric readings.
 */
public class FragmentEbsBindingImpl extends FragmentEbsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 7 the views with binding expressions, found by their
        // tags; the views found by id start at 8.
        sViewsWithIds = new SparseIntArray();
        // Each entry ties a view id to a slot. The constructor casts bindings[slot] for each
        // superclass parameter, so renumbering an entry means updating the matching cast; for
        // example, slot 10 below is the ImageButton passed first.
        sViewsWithIds.put(R.id.ll_topbar, 8);
        sViewsWithIds.put(R.id.tv_firmware_text, 9);
        sViewsWithIds.put(R.id.btnUpdateEBS, 10);
        sViewsWithIds.put(R.id.clNotDataEBS, 11);
        sViewsWithIds.put(R.id.tvEbs, 12);
        sViewsWithIds.put(R.id.clDataEBS, 13);
        sViewsWithIds.put(R.id.ll_odometro, 14);
        sViewsWithIds.put(R.id.imageView, 15);
        sViewsWithIds.put(R.id.tv_odometro_text, 16);
        sViewsWithIds.put(R.id.tvOdometroData, 17);
        sViewsWithIds.put(R.id.ll_velocidad, 18);
        sViewsWithIds.put(R.id.imageView2, 19);
        sViewsWithIds.put(R.id.tvVelocidadData, 20);
        sViewsWithIds.put(R.id.llFrenoActivo, 21);
        sViewsWithIds.put(R.id.tv_freno_activo_title, 22);
        sViewsWithIds.put(R.id.llluzAvisoIntermitente, 23);
        sViewsWithIds.put(R.id.imageView3, 24);
        sViewsWithIds.put(R.id.llluzAvisoAmbar, 25);
        sViewsWithIds.put(R.id.imageView5, 26);
        sViewsWithIds.put(R.id.llFrenoActivo2, 27);
        sViewsWithIds.put(R.id.llluzRemolque, 28);
        sViewsWithIds.put(R.id.iv_luzaviso, 29);
        sViewsWithIds.put(R.id.llFrenoActivo3, 30);
        sViewsWithIds.put(R.id.constraintLayout2, 31);
        sViewsWithIds.put(R.id.tvIso, 32);
        sViewsWithIds.put(R.id.tvIso_data, 33);
        sViewsWithIds.put(R.id.tvS1A, 34);
        sViewsWithIds.put(R.id.tvS1A_data, 35);
        sViewsWithIds.put(R.id.tvS1B, 36);
        sViewsWithIds.put(R.id.tvS1B_data, 37);
        sViewsWithIds.put(R.id.tvCalderin, 38);
        sViewsWithIds.put(R.id.tvCalderin_data, 39);
        sViewsWithIds.put(R.id.tvDemanda, 40);
        sViewsWithIds.put(R.id.tvDemanda_data, 41);
        sViewsWithIds.put(R.id.tvSuspension, 42);
        sViewsWithIds.put(R.id.tvSuspension_data, 43);
        sViewsWithIds.put(R.id.tvEntrega, 44);
        sViewsWithIds.put(R.id.tvEntrega_data, 45);
        sViewsWithIds.put(R.id.tvEntregaDer, 46);
        // Slot 47 is the highest index, which sets the count of 48 passed to mapBindings.
        sViewsWithIds.put(R.id.tvEntregaDer_data, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEbsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 48 must stay one more than the highest slot index in sViewsWithIds, 47, so every
        // mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array mapBindings built. The superclass parameters take its entries in field
     * order, not slot order: the first is slot 10 and the second slot 13.
     */
    private FragmentEbsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six LiveData slots: 0 luzAvisoAmbarRemolque, 1 freno, 2 luzAvisoAmbar, 3
        // luzAvisoRojoRemolque, 4 potenciaAplicadaLuz, 5 titleIcan.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root ConstraintLayout, stored in this class's own private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The seven expression views in slots 1 to 7 were found by their tags, and each tag is
        // cleared once the view has been mapped.
        this.textTitle.setTag(null);
        this.tvFrenoActivoData.setTag(null);
        this.tvLuzAmbarData.setTag(null);
        this.tvLuzAvisoData.setTag(null);
        this.tvLuzAvisoIntermitenteData.setTag(null);
        this.tvPeticionData.setTag(null);
        this.tvPotenciaData.setTag(null);
        // setRootTag links the root to this binding. invalidateAll then replaces the all-ones
        // field initialiser with 0x80 and schedules the first pass, which fills all seven texts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every write to mDirtyFlags, apart from its initialiser, is made under this lock.
        synchronized(this) {
                // 0x80 is the "null" flag, part of every mask, so a full invalidate rebinds every
                // view.
                mDirtyFlags = 0x80L;
        }
        // The views change only when the scheduled executeBindings runs, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a LiveData change that has not been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.reviewdevices.ican.ebs.EBSViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.reviewdevices.ican.ebs.EBSViewModel ViewModel) {
        // 0x40 is in every mask, so a new view model re-reads and re-registers all six LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // The flag is set before requestRebind, so the pass it schedules sees the new view model.
        // notifyPropertyChanged tells listeners on this binding that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // slot n sets flag 1 << n; for example, slot 3, luzAvisoRojoRemolque, sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLuzAvisoAmbarRemolque((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFreno((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLuzAvisoAmbar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLuzAvisoRojoRemolque((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPotenciaAplicadaLuz((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleIcan((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot sets no flag and is reported as unchanged.
        return false;
    }
    private boolean onChangeViewModelLuzAvisoAmbarRemolque(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLuzAvisoAmbarRemolque, int fieldId) {
        // A LiveData change arrives with BR._all, and returning true tells the base class to
        // request a rebind. Any other fieldId sets no bit and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as slot 0, for freno and flag 0x2.
     */
    private boolean onChangeViewModelFreno(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFreno, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLuzAvisoAmbar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLuzAvisoAmbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLuzAvisoRojoRemolque(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLuzAvisoRojoRemolque, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPotenciaAplicadaLuz(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPotenciaAplicadaLuz, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20. Of the six masks only 0xe0 contains it, so only the title is re-read and
     * rewritten.
     */
    private boolean onChangeViewModelTitleIcan(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleIcan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that lands during this pass
        // sets a fresh bit and schedules another pass, instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the view model or a LiveData is null, so the matching TextView is
        // then given null text.
        java.lang.String viewModelFrenoGetValue = null;
        java.lang.String viewModelLuzAvisoAmbarRemolqueGetValue = null;
        java.lang.String viewModelLuzAvisoRojoRemolqueGetValue = null;
        java.lang.String viewModelPotenciaAplicadaLuzGetValue = null;
        java.lang.String viewModelLuzAvisoAmbarGetValue = null;
        java.lang.String viewModelTitleIcanGetValue = null;
        com.qualario.technicalpremiummobile.ui.reviewdevices.ican.ebs.EBSViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLuzAvisoAmbarRemolque = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFreno = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLuzAvisoAmbar = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLuzAvisoRojoRemolque = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPotenciaAplicadaLuz = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleIcan = null;

        // 0xff covers all eight flags. With no bit set, every block below is skipped and no view
        // is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = luzAvisoAmbarRemolque 0x1 | viewModel 0x40 | null 0x80.
            if (((dirtyFlags & 0xc1L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.luzAvisoAmbarRemolque
                        viewModelLuzAvisoAmbarRemolque = viewModel.getLuzAvisoAmbarRemolque();
                    }
                    // Moves slot 0's observer onto the LiveData just read, or drops it when that
                    // is null, so a later change to it reaches onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelLuzAvisoAmbarRemolque);


                    if (viewModelLuzAvisoAmbarRemolque != null) {
                        // read viewModel.luzAvisoAmbarRemolque.getValue()
                        viewModelLuzAvisoAmbarRemolqueGetValue = viewModelLuzAvisoAmbarRemolque.getValue();
                    }
            }
            // 0xc2 = freno 0x2 | viewModel 0x40 | null 0x80. If only freno changed, dirtyFlags is
            // 0x2, so this block and its setText run and the other five are skipped.
            if (((dirtyFlags & 0xc2L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.freno
                        viewModelFreno = viewModel.getFreno();
                    }
                    updateLiveDataRegistration(1, viewModelFreno);


                    if (viewModelFreno != null) {
                        // read viewModel.freno.getValue()
                        viewModelFrenoGetValue = viewModelFreno.getValue();
                    }
            }
            // 0xc4 adds luzAvisoAmbar 0x4 to the view model and null bits; its value goes only to
            // tvLuzAmbarData.
            if (((dirtyFlags & 0xc4L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.luzAvisoAmbar
                        viewModelLuzAvisoAmbar = viewModel.getLuzAvisoAmbar();
                    }
                    updateLiveDataRegistration(2, viewModelLuzAvisoAmbar);


                    if (viewModelLuzAvisoAmbar != null) {
                        // read viewModel.luzAvisoAmbar.getValue()
                        viewModelLuzAvisoAmbarGetValue = viewModelLuzAvisoAmbar.getValue();
                    }
            }
            // 0xc8 pairs luzAvisoRojoRemolque 0x8 with the shared bits, and slot 3 is
            // re-registered here.
            if (((dirtyFlags & 0xc8L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.luzAvisoRojoRemolque
                        viewModelLuzAvisoRojoRemolque = viewModel.getLuzAvisoRojoRemolque();
                    }
                    updateLiveDataRegistration(3, viewModelLuzAvisoRojoRemolque);


                    if (viewModelLuzAvisoRojoRemolque != null) {
                        // read viewModel.luzAvisoRojoRemolque.getValue()
                        viewModelLuzAvisoRojoRemolqueGetValue = viewModelLuzAvisoRojoRemolque.getValue();
                    }
            }
            // 0xd0 = potenciaAplicadaLuz 0x10 | viewModel 0x40 | null 0x80.
            if (((dirtyFlags & 0xd0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.potenciaAplicadaLuz
                        viewModelPotenciaAplicadaLuz = viewModel.getPotenciaAplicadaLuz();
                    }
                    updateLiveDataRegistration(4, viewModelPotenciaAplicadaLuz);


                    if (viewModelPotenciaAplicadaLuz != null) {
                        // read viewModel.potenciaAplicadaLuz.getValue()
                        viewModelPotenciaAplicadaLuzGetValue = viewModelPotenciaAplicadaLuz.getValue();
                    }
            }
            // 0xe0 = titleIcan 0x20 | viewModel 0x40 | null 0x80; this value becomes the title
            // text.
            if (((dirtyFlags & 0xe0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.titleIcan
                        viewModelTitleIcan = viewModel.getTitleIcan();
                    }
                    updateLiveDataRegistration(5, viewModelTitleIcan);


                    if (viewModelTitleIcan != null) {
                        // read viewModel.titleIcan.getValue()
                        viewModelTitleIcanGetValue = viewModelTitleIcan.getValue();
                    }
            }
        }
        // batch finished
        // As on the bases review screen, one freno value drives tvFrenoActivoData and
        // tvPeticionData.
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both views receive the same string, so a change to freno updates them together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrenoActivoData, viewModelFrenoGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeticionData, viewModelFrenoGetValue);
        }
        // Each write uses the same mask as its read block above, so a view is only set with a
        // value that was actually read in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLuzAmbarData, viewModelLuzAvisoAmbarGetValue);
        }
        // Guarded by the same 0xc1 mask as its read, so tvLuzAvisoData shows the
        // luzAvisoAmbarRemolque value.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLuzAvisoData, viewModelLuzAvisoAmbarRemolqueGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // tvLuzAvisoIntermitenteData shows the luzAvisoRojoRemolque value from slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLuzAvisoIntermitenteData, viewModelLuzAvisoRojoRemolqueGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // tvPotenciaData takes the potenciaAplicadaLuz value from slot 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPotenciaData, viewModelPotenciaAplicadaLuzGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // textTitle takes titleIcan from slot 5; with a null view model it receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelTitleIcanGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.luzAvisoAmbarRemolque
        flag 1 (0x2L): viewModel.freno
        flag 2 (0x4L): viewModel.luzAvisoAmbar
        flag 3 (0x8L): viewModel.luzAvisoRojoRemolque
        flag 4 (0x10L): viewModel.potenciaAplicadaLuz
        flag 5 (0x20L): viewModel.titleIcan
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
