/*
 * Fills the slots of the scan screen from its inflated root and keeps three views in step with
 * IonLinkViewModel: the adapter goes to the RecyclerView, matricula to tvMatricula and ipPublica
 * to tvAdjust. Setting a model, or a change in one of the two observed LiveData fields, sets a
 * dirty bit and requests a rebind; executeBindings takes and clears the bits under a lock and
 * updates only the views whose mask matches.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;

/**
 * Binds IonLinkViewModel to the scan-and-link screen: the linked-device adapter and the plate and
 * public IP texts. Flags: 0x1 matricula, 0x2 ipPublica, 0x4 model replaced, 0x8 full refresh.
 */
public class ActivityIonDataScanBindingImpl extends ActivityIonDataScanBinding {

    /**
     * No included layouts, so null goes on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have an id but no binding expression. Slot 0 is the root and slots 1 to 3
        // are the bound views, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_topbar, 4);
        sViewsWithIds.put(R.id.imageView71, 5);
        sViewsWithIds.put(R.id.tvTitleNewInstallation, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.btnScanQr, 8);
        sViewsWithIds.put(R.id.btnAddSN, 9);
        sViewsWithIds.put(R.id.ll_matricula, 10);
        sViewsWithIds.put(R.id.tv_matriculaTitle, 11);
        sViewsWithIds.put(R.id.ll_adjust, 12);
        sViewsWithIds.put(R.id.tv_adjust_title, 13);
        sViewsWithIds.put(R.id.constraintLayout, 14);
        sViewsWithIds.put(R.id.tvIdDevice, 15);
        sViewsWithIds.put(R.id.tvTipeDevice, 16);
        sViewsWithIds.put(R.id.tvStatus, 17);
        sViewsWithIds.put(R.id.tvLoadingDeviceList2, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIonDataScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, covering slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityIonDataScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData fields: matricula (slot 0) and ipPublica (slot 1).
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the lookup tags of the list, root and both texts; setRootTag then stores this
        // binding on the root so a later bind or getBinding on that view finds it.
        this.deviceListAdapter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdjust.setTag(null);
        this.tvMatricula.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask tested in executeBindings, so the first pass binds all
                // three views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits set after the last snapshot in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted.
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.IonLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.IonLinkViewModel ViewModel) {
        // The model is stored before the bit is set, so the pass that follows reads the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask, so a new model, or null, re-reads all three expressions.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged(1) reports the viewModel property to callbacks registered on this
        // binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 matricula, 1 ipPublica.
        // Returning true makes the framework request a rebind; an unknown slot returns false and
        // nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMatricula((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIpPublica((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMatricula(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMatricula, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-value change a LiveData reports, sets 0x1; ipPublica below
            // does the same with 0x2, and other ids leave the text as is.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIpPublica(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIpPublica, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change landing mid-pass sets a fresh bit
            // and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every expression in this pass uses the same model even if
        // setViewModel runs meanwhile.
        com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.IonLinkViewModel viewModel = mViewModel;
        com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.devicelistIon.DevicesLinkedAdapterIon viewModelDevicesConnectedAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMatricula = null;
        java.lang.String viewModelMatriculaGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIpPublica = null;
        java.lang.String viewModelIpPublicaGetValue = null;

        // 0xf covers all four bits; with none set the whole read stage is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc = 0x8|0x4 has no LiveData bit, since the adapter is read through a plain getter
            // and never observed.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDevicesConnectedAdapter()
                        viewModelDevicesConnectedAdapter = viewModel.getDevicesConnectedAdapter();
                    }
            }
            // 0xd = 0x8|0x4|0x1. Example: after setViewModel flags are 0x4, matching 0xc, 0xd and
            // 0xe, so all three views rebind; after only ipPublica changes flags are 0x2, matching
            // 0xe alone, so only tvAdjust is set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMatricula()
                        viewModelMatricula = viewModel.getMatricula();
                    }
                    // Registration also runs with null, which drops the observer of a previous
                    // model's LiveData in slot 0.
                    updateLiveDataRegistration(0, viewModelMatricula);


                    if (viewModelMatricula != null) {
                        // read viewModel.matricula.getValue()
                        viewModelMatriculaGetValue = viewModelMatricula.getValue();
                    }
            }
            // 0xe = 0x8|0x4|0x2; slot 1 is registered the same way, null included.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIpPublica()
                        viewModelIpPublica = viewModel.getIpPublica();
                    }
                    updateLiveDataRegistration(1, viewModelIpPublica);


                    if (viewModelIpPublica != null) {
                        // read viewModel.ipPublica.getValue()
                        viewModelIpPublicaGetValue = viewModelIpPublica.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapter is re-read only when the model changes or everything is invalidated.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersKt.setAdapter(this.deviceListAdapter, viewModelDevicesConnectedAdapter);
        }
        // tvAdjust receives ipPublica's value; with no model or no LiveData the text passed is
        // null.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdjust, viewModelIpPublicaGetValue);
        }
        // tvMatricula receives matricula's value under the same null rule.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatricula, viewModelMatriculaGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.matricula
        flag 1 (0x2L): viewModel.ipPublica
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
