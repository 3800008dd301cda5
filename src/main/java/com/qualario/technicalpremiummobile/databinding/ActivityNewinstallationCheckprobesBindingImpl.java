/*
 * Concrete binding for the probes-check screen. It maps the inflated layout into an array of
 * views, passes them to the base constructor, and keeps the RecyclerView's adapter in step with
 * the view model. Changes are recorded as bits in mDirtyFlags under the instance lock:
 * setViewModel sets 0x1 and invalidateAll sets 0x2, and then requestRebind schedules
 * executeBindings, which takes and clears the bits. Any set bit within 0x3 makes executeBindings
 * read the adapter from the view model (or use null when there is none) and hand it to
 * BindingAdaptersKt.setAdapter for rvProbes.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.model.adapters.ProbesInstallationAdapter;
import com.qualario.technicalpremiummobile.ui.newinstallation.probescheck.DevicesConnectedCheckViewModel;
import com.qualario.technicalpremiummobile.utils.BindingAdaptersKt;

public class ActivityNewinstallationCheckprobesBindingImpl extends ActivityNewinstallationCheckprobesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array. Slot 0 is the root, slot 1 (not listed here)
     * is rvProbes, and slots 2 to 11 come from this table, so mapBindings is asked for 12 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left null because the included layouts at slots 2 and 3 are wrapped in the constructor
        // instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarNewInstallation, 2);
        sViewsWithIds.put(R.id.statusChangesNewInstallation, 3);
        sViewsWithIds.put(R.id.btnStartAsistant, 4);
        sViewsWithIds.put(R.id.textView55, 5);
        sViewsWithIds.put(R.id.imageView34, 6);
        sViewsWithIds.put(R.id.tvOrdenAlias, 7);
        sViewsWithIds.put(R.id.rgAliasOption, 8);
        sViewsWithIds.put(R.id.radioButton, 9);
        sViewsWithIds.put(R.id.radioButton2, 10);
        sViewsWithIds.put(R.id.radioButton3, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityNewinstallationCheckprobesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNewinstallationCheckprobesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange always returns false.
        // Each include is wrapped only when its view exists, and a missing one leaves that binding
        // field null.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[6]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            , (RadioGroup) bindings[8]
            , (RecyclerView) bindings[1]
            , bindings[3] != null ? StatusNewInstallationBinding.bind((View) bindings[3]) : null
            , (TextView) bindings[5]
            , bindings[2] != null ? ToolbarNewInstallationBinding.bind((View) bindings[2]) : null
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags on the root and rvProbes are cleared, and setRootTag then stores this binding
        // on the root so the view can be matched back to this instance.
        this.mboundView0.setTag(null);
        this.rvProbes.setTag(null);
        setRootTag(root);
        // Forces one initial pass: bit 0x2 makes executeBindings apply the adapter even before any
        // view model is set, in which case it passes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped. This is harmless
                // because 0x2 alone still passes the 0x3 mask, and the adapter is reread from
                // mViewModel anyway.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id leaves state unchanged and returns false,
        // so the caller can tell the variable was not applied.
        if (1 == variableId) {
            setViewModel((DevicesConnectedCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DevicesConnectedCheckViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DevicesConnectedCheckViewModel viewModel = mViewModel;
        ProbesInstallationAdapter viewModelGetDevicesConnectedAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model the adapter stays null, and setAdapter is still called with
                // that null.
                if (viewModel != null) {
                    // read viewModel.devicesConnectedAdapter
                    viewModelGetDevicesConnectedAdapter = viewModel.getDevicesConnectedAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setAdapter(this.rvProbes, viewModelGetDevicesConnectedAdapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
