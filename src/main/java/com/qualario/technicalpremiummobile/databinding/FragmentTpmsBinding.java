/*
 * Binds the fragment_tpms layout to a TPMSViewModel. It keeps final references to the layout's
 * views and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its twin that takes one, and that twin calls
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_tpms. FragmentTpmsBindingImpl
 * passes the view instances in through the protected constructor and implements setViewModel.
 * Callers read views from the public fields and read the model back with getViewModel.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms.TPMSViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentTpmsBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setViewModel can write it. The subclass uses property id 1 for
     * it, both in setVariable and in notifyPropertyChanged.
     */
    @Bindable
    protected TPMSViewModel mViewModel;

    /**
     * Stores each view argument in the final field of the same name. The subclass casts its
     * bindings-array slots in exactly this parameter order, so reordering parameters here would
     * hand views to the wrong fields. _localFieldCount goes straight to ViewDataBinding; the
     * subclass passes 0.
     */
    protected FragmentTpmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageButton btnLinkDeviceIcan, ImageButton button2, ConstraintLayout clBattery, ConstraintLayout clBootloader, ConstraintLayout clFirmware, ConstraintLayout clLibrary, ConstraintLayout clOnline, ImageView ivDisconnect, FrameLayout llDisconnect, LinearLayout llTopbar, RecyclerView recyclerView, TextView textTitle, TextView tvBattery, TextView tvBatteryTitle, TextView tvBootloader, TextView tvBootlooaderTitle, TextView tvFirmwareTitle, TextView tvLibTitle, TextView tvOnline, TextView tvOnlineTitle, TextView tvSoftDevice, TextView tvTPMSdata, TextView tvTpms, TextView tvVersionapp) {
        // Must come first, so ViewDataBinding is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLinkDeviceIcan = btnLinkDeviceIcan;
        this.button2 = button2;
        this.clBattery = clBattery;
        this.clBootloader = clBootloader;
        this.clFirmware = clFirmware;
        this.clLibrary = clLibrary;
        this.clOnline = clOnline;
        this.ivDisconnect = ivDisconnect;
        this.llDisconnect = llDisconnect;
        this.llTopbar = llTopbar;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
        this.tvBattery = tvBattery;
        this.tvBatteryTitle = tvBatteryTitle;
        this.tvBootloader = tvBootloader;
        this.tvBootlooaderTitle = tvBootlooaderTitle;
        this.tvFirmwareTitle = tvFirmwareTitle;
        this.tvLibTitle = tvLibTitle;
        this.tvOnline = tvOnline;
        this.tvOnlineTitle = tvOnlineTitle;
        this.tvSoftDevice = tvSoftDevice;
        this.tvTPMSdata = tvTPMSdata;
        this.tvTpms = tvTpms;
        this.tvVersionapp = tvVersionapp;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind, so the RecyclerView
     * adapter is taken from the new model on the next binding pass.
     */
    public abstract void setViewModel(@Nullable TPMSViewModel viewModel);

    /**
     * Returns the last value given to setViewModel, or null if none has been set yet.
     */
    @Nullable
    public TPMSViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root; when false, root only
     * supplies layout parameters, and it may be null.
     */
    @NonNull
    public static FragmentTpmsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any other inflate overload that takes a parent ends here, with an explicit component.
     */
    @NonNull
    @Deprecated
    public static FragmentTpmsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTpmsBinding>inflateInternal(inflater, R.layout.fragment_tpms, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTpmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTpmsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        return ViewDataBinding.<FragmentTpmsBinding>inflateInternal(inflater, R.layout.fragment_tpms, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_tpms layout, because the result is cast to
     * this type.
     */
    public static FragmentTpmsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTpmsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binding registered for R.layout.fragment_tpms; the cast fails
        // if the view came from a different layout.
        return (FragmentTpmsBinding)bind(component, view, R.layout.fragment_tpms);
    }

    @NonNull
    public final ImageButton btnLinkDeviceIcan;
    @NonNull
    public final ImageButton button2;
    @NonNull
    public final ConstraintLayout clBattery;
    @NonNull
    public final ConstraintLayout clBootloader;
    @NonNull
    public final ConstraintLayout clFirmware;
    @NonNull
    public final ConstraintLayout clLibrary;
    @NonNull
    public final ConstraintLayout clOnline;
    @NonNull
    public final ImageView ivDisconnect;
    @NonNull
    public final FrameLayout llDisconnect;
    @NonNull
    public final LinearLayout llTopbar;
    /**
     * The only view in this layout that gets data from the view model: its adapter is set on every
     * binding pass that finds a dirty bit.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView tvBattery;
    @NonNull
    public final TextView tvBatteryTitle;
    @NonNull
    public final TextView tvBootloader;
    @NonNull
    public final TextView tvBootlooaderTitle;
    @NonNull
    public final TextView tvFirmwareTitle;
    @NonNull
    public final TextView tvLibTitle;
    @NonNull
    public final TextView tvOnline;
    @NonNull
    public final TextView tvOnlineTitle;
    @NonNull
    public final TextView tvSoftDevice;
    @NonNull
    public final TextView tvTPMSdata;
    @NonNull
    public final TextView tvTpms;
    @NonNull
    public final TextView tvVersionapp;
}
