/*
 * Provides the static inflate and bind entry points for activity_ion_link_data. Overloads without
 * a component pass DataBindingUtil's default one; inflating ends in
 * ViewDataBinding.inflateInternal and binding in ViewDataBinding.bind, both with that layout id,
 * and the result is cast to this type.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.IonLinkViewModel;

/**
 * Base data binding for activity_ion_link_data. It exposes the views of the link screen that have
 * an id, plus an IonLinkViewModel variable that a subclass binds.
 */
public abstract class ActivityIonLinkDataBinding extends ViewDataBinding {
    /**
     * Each view is final and non-null, assigned once in the constructor and never replaced.
     */
    @NonNull
    public final Button btnEnlazarDispositivo;

    @NonNull
    public final Button btnUnlinkDispositivo;

    @NonNull
    public final RecyclerView deviceListAdapter;

    @NonNull
    public final ImageView ivDisconnect;

    @NonNull
    public final TextView tvAdjust;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFirmware;

    @NonNull
    public final TextView tvIcanConectado;

    @NonNull
    public final TextView tvMatricula;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSerial;

    @Bindable
    protected IonLinkViewModel mViewModel;

    /**
     * Views must be passed in this parameter order; the subclass casts each one from its binding
     * slot.
     */
    protected ActivityIonLinkDataBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnEnlazarDispositivo, Button btnUnlinkDispositivo,
            RecyclerView deviceListAdapter, ImageView ivDisconnect, TextView tvAdjust,
            TextView tvDate, TextView tvFirmware, TextView tvIcanConectado, TextView tvMatricula,
            TextView tvName, TextView tvSerial) {
        // _localFieldCount is how many observable fields the base may register for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnlazarDispositivo = btnEnlazarDispositivo;
        this.btnUnlinkDispositivo = btnUnlinkDispositivo;
        this.deviceListAdapter = deviceListAdapter;
        this.ivDisconnect = ivDisconnect;
        this.tvAdjust = tvAdjust;
        this.tvDate = tvDate;
        this.tvFirmware = tvFirmware;
        this.tvIcanConectado = tvIcanConectado;
        this.tvMatricula = tvMatricula;
        this.tvName = tvName;
        this.tvSerial = tvSerial;
    }

    public abstract void setViewModel(@Nullable IonLinkViewModel viewModel);

    @Nullable
    public IonLinkViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityIonLinkDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIonLinkDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIonLinkDataBinding>inflateInternal(inflater, R.layout.activity_ion_link_data, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIonLinkDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIonLinkDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityIonLinkDataBinding>inflateInternal(inflater, R.layout.activity_ion_link_data, null, false, component);
    }

    @NonNull
    public static ActivityIonLinkDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIonLinkDataBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an inflated activity_ion_link_data layout.
        return (ActivityIonLinkDataBinding)bind(component, view, R.layout.activity_ion_link_data);
    }
}
