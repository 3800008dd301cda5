/*
 * Implements the connection screen's binding by watching two LiveData values from the view model
 * and pushing them into the spinner and the text view. Changes are recorded as bits in
 * mDirtyFlags. setViewModel, the LiveData callbacks and invalidateAll each set a bit and request a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose mask
 * they hit. The slot numbers used by updateLiveDataRegistration must match the cases in
 * onFieldChange.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;

public class ActivityConnectionMtiBindingImpl extends ActivityConnectionMtiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only icon is found by ID and goes into slot 3. mapBindings fills slots 0 to 2 with the
        // root, spinKit and text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConnectionMtiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root, spinKit, text and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityConnectionMtiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 watched fields: slot 0 is viewModel.text and slot 1 is viewModel.connecting, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for mapBindings once they have been mapped.
        this.mboundView0.setTag(null);
        this.spinKit.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because flag 3 alone is enough: both masks in
                // executeBindings include it.
                mDirtyFlags = 0x8L;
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
        // ID 1 is the same ID that setViewModel reports through notifyPropertyChanged. Any other
        // ID sets nothing and returns false, and a variable of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.connection.bases.connectionMTiS.ConnectionMtiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.connection.bases.connectionMTiS.ConnectionMtiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 falls within both the 0xd and 0xe masks, so a new view model makes both
            // LiveData be read again and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConnecting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the binding to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnecting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConnecting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the lock means a change that arrives during
            // a pass sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConnecting = null;
        java.lang.Boolean ViewModelConnectingGetValue = null;
        com.qualario.technicalpremiummobile.ui.connection.bases.connectionMTiS.ConnectionMtiViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers flags 0, 2 and 3. For example, when text emits, onChangeViewModelText
            // sets 0x1. Since 0x1 & 0xd is nonzero, the text is rebound, while 0x1 & 0xe is zero,
            // so the spinner is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        ViewModelText = viewModel.getText();
                    }
                    // Points slot 0 at the current LiveData. With no view model this is null, so
                    // the binding stops watching the previous model's text.
                    updateLiveDataRegistration(0, ViewModelText);


                if (ViewModelText != null) {
                    // read viewModel.text.getValue()
                    ViewModelTextGetValue = ViewModelText.getValue();
                }
            }
            // 0xe covers flags 1, 2 and 3, so both connecting changes and view-model swaps reach
            // this branch.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connecting
                        ViewModelConnecting = viewModel.getConnecting();
                    }
                    updateLiveDataRegistration(1, ViewModelConnecting);


                if (ViewModelConnecting != null) {
                    // read viewModel.connecting.getValue()
                    ViewModelConnectingGetValue = ViewModelConnecting.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter receives the LiveData itself, which may be null, rather than its current
            // value.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisibleG(this.spinKit, ViewModelConnecting);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.text, ViewModelText);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x8 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.connecting
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
