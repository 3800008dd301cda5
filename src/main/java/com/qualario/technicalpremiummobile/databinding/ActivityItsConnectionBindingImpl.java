/*
 * Keeps the connection screen's spinner and message in step with a ConnectionViewModel. Setting
 * the view model, or a change in its text or connecting LiveData, sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under a lock and re-registers the two
 * LiveData in observer slots 0 and 1. It hands the LiveData objects themselves, not their values,
 * to the BindingAdaptersLiveDataKt setters. The bits are 0x1 text, 0x2 connecting, 0x4 view model
 * and 0x8 full refresh, and the constructor's invalidateAll makes the first pass set both views.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;

public class ActivityItsConnectionBindingImpl extends ActivityItsConnectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon view has an id but no binding expression; mapBindings places it in slot 3.
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityItsConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover indices 0 to 3: the root, spinKit, text and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityItsConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: 0 watches text and 1 watches connecting; bindings[1] is the spinner
        // and bindings[2] is the message view.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound views were found through their layout tags, and setting the tags to null
        // removes those markers once the views are held in fields.
        this.spinKit.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both 0xd and 0xe, so a full refresh updates both views.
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
        // Id 1 is the viewModel variable; any other id is not handled here and returns false.
        if (1 == variableId) {
            setViewModel((com.qualario.technicalpremiummobile.ui.connection.its.connection.ConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.connection.its.connection.ConnectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model re-reads and re-registers both
            // LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 for text and 1 for
        // connecting.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConnecting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData value changed; returning true asks for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelConnecting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConnecting, int fieldId) {
        switch (fieldId) {
            // Same rule as for text: only fieldId 0 marks bit 0x2.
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
        // Copying and clearing under the lock means a change during this pass leaves a bit set for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelConnecting = null;
        java.lang.Boolean viewModelConnectingGetValue = null;
        com.qualario.technicalpremiummobile.ui.connection.its.connection.ConnectionViewModel viewModel = mViewModel;
        java.lang.String viewModelTextGetValue = null;

        // 0xf covers all four bits, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is text (0x1), view model (0x4) or full refresh (0x8), so a connecting change
            // alone does not touch the text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getText()
                        viewModelText = viewModel.getText();
                    }
                    // Registering a null clears slot 0, so the old view model's text stops
                    // triggering rebinds.
                    updateLiveDataRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.getValue()
                        viewModelTextGetValue = viewModelText.getValue();
                    }
            }
            // 0xe is connecting (0x2), view model (0x4) or full refresh (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getConnecting()
                        viewModelConnecting = viewModel.getConnecting();
                    }
                    // Slot 1 follows the current connecting LiveData, or watches nothing when it
                    // is null.
                    updateLiveDataRegistration(1, viewModelConnecting);


                    if (viewModelConnecting != null) {
                        // read viewModel.connecting.getValue()
                        viewModelConnectingGetValue = viewModelConnecting.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The setter gets the LiveData object, which is null when no view model is set.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableVisibleG(this.spinKit, viewModelConnecting);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text setter likewise gets the LiveData object, not its current String.
            com.qualario.technicalpremiummobile.utils.BindingAdaptersLiveDataKt.setMutableText(this.text, viewModelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.connecting
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
