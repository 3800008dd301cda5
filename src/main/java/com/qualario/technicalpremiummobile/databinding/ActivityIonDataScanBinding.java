/*
 * Declares typed references to the views of the activity_ion_data_scan layout and a bindable
 * IonLinkViewModel slot. Static inflate and bind methods delegate to ViewDataBinding with that
 * layout id. The concrete subclass these methods return supplies setViewModel and the binding
 * logic.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.IonLinkViewModel;

public abstract class ActivityIonDataScanBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddSN;

    @NonNull
    public final Button btnScanQr;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Holds the RecyclerView view itself, not an adapter object.
     */
    @NonNull
    public final RecyclerView deviceListAdapter;

    @NonNull
    public final ImageView imageView71;

    @NonNull
    public final LinearLayout llAdjust;

    @NonNull
    public final LinearLayout llMatricula;

    /**
     * Typed as ConstraintLayout, unlike the LinearLayout fields beside it.
     */
    @NonNull
    public final ConstraintLayout llTopbar;

    @NonNull
    public final TextView tvAdjust;

    @NonNull
    public final TextView tvAdjustTitle;

    @NonNull
    public final TextView tvIdDevice;

    @NonNull
    public final TextView tvLoadingDeviceList2;

    @NonNull
    public final TextView tvMatricula;

    @NonNull
    public final TextView tvMatriculaTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTipeDevice;

    @NonNull
    public final TextView tvTitleNewInstallation;

    /**
     * Set through setViewModel in the concrete subclass; getViewModel returns it, or null before
     * any model is set.
     */
    @Bindable
    protected IonLinkViewModel mViewModel;

    /**
     * Every view arrives already resolved and cast by the caller, in this fixed parameter order.
     * _localFieldCount is the number of observed fields and goes straight to ViewDataBinding.
     */
    protected ActivityIonDataScanBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnAddSN, Button btnScanQr,
            ConstraintLayout constraintLayout, RecyclerView deviceListAdapter,
            ImageView imageView71, LinearLayout llAdjust, LinearLayout llMatricula,
            ConstraintLayout llTopbar, TextView tvAdjust, TextView tvAdjustTitle,
            TextView tvIdDevice, TextView tvLoadingDeviceList2, TextView tvMatricula,
            TextView tvMatriculaTitle, TextView tvName, TextView tvStatus, TextView tvTipeDevice,
            TextView tvTitleNewInstallation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddSN = btnAddSN;
        this.btnScanQr = btnScanQr;
        this.constraintLayout = constraintLayout;
        this.deviceListAdapter = deviceListAdapter;
        this.imageView71 = imageView71;
        this.llAdjust = llAdjust;
        this.llMatricula = llMatricula;
        this.llTopbar = llTopbar;
        this.tvAdjust = tvAdjust;
        this.tvAdjustTitle = tvAdjustTitle;
        this.tvIdDevice = tvIdDevice;
        this.tvLoadingDeviceList2 = tvLoadingDeviceList2;
        this.tvMatricula = tvMatricula;
        this.tvMatriculaTitle = tvMatriculaTitle;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTipeDevice = tvTipeDevice;
        this.tvTitleNewInstallation = tvTitleNewInstallation;
    }

    /**
     * Implemented by the concrete binding class for this layout.
     */
    public abstract void setViewModel(@Nullable IonLinkViewModel viewModel);

    @Nullable
    public IonLinkViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityIonDataScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIonDataScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_ion_data_scan and returns the binding registered for that layout,
        // attaching to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityIonDataScanBinding>inflateInternal(inflater, R.layout.activity_ion_data_scan, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIonDataScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the view is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIonDataScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityIonDataScanBinding>inflateInternal(inflater, R.layout.activity_ion_data_scan, null, false, component);
    }

    @NonNull
    public static ActivityIonDataScanBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIonDataScanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id mapping to a subclass of this type.
        return (ActivityIonDataScanBinding)bind(component, view, R.layout.activity_ion_data_scan);
    }
}
