/*
 * Declares the binding for one probe row in the installation list: five views reached by field,
 * the bindable temperature model, and two static factories. inflate builds
 * item_probes_installation through inflateInternal with DataBindingUtil's default component. bind
 * attaches to a view already inflated from that layout and casts the base class's result to this
 * type. Changing the model goes through the abstract setViewModel, whose implementation schedules
 * the refresh.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.model.common.DevicesTemperatureModel;

/**
 * Binding for item_probes_installation: a probe in the installation's list, with one bindable
 * DevicesTemperatureModel.
 */
public abstract class ItemProbesInstallationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView ivITS;
    @NonNull
    public final TextView serialNumber;
    @NonNull
    public final TextView tvNumberAlias;
    @NonNull
    public final TextView tvTemp;

    /**
     * Null until setViewModel runs; getViewModel hands back the stored reference.
     */
    @Bindable
    protected DevicesTemperatureModel mViewModel;

    /**
     * Views arrive in the order the subclass casts them from its mapped slots; of these, only
     * serialNumber and tvTemp are filled from the model.
     */
    protected ItemProbesInstallationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView3, ImageView ivITS, TextView serialNumber, TextView tvNumberAlias, TextView tvTemp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.ivITS = ivITS;
        this.serialNumber = serialNumber;
        this.tvNumberAlias = tvNumberAlias;
        this.tvTemp = tvTemp;
    }

    public abstract void setViewModel(@Nullable DevicesTemperatureModel viewModel);

    @Nullable
    public DevicesTemperatureModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemProbesInstallationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemProbesInstallationBinding>inflateInternal(inflater, R.layout.item_probes_installation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProbesInstallationBinding bind(@NonNull View view) {
        return (ItemProbesInstallationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_probes_installation);
    }
}
