/*
 * Declares the typed handle for the item_probes_renove layout: public final references to its nine
 * views that have ids, plus a bindable DevicesTemperatureModel whose values a concrete subclass
 * writes into those views. Instances come from the inflate overloads, which build the view tree
 * from R.layout.item_probes_renove, or from bind, which wraps a view already inflated from that
 * layout. Both routes go through ViewDataBinding, which returns the binding registered for the
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.model.common.DevicesTemperatureModel;

/**
 * Abstract so that the layout-specific binding logic (dirty flags, executeBindings) lives in the
 * subclass, while callers work against this type.
 */
public abstract class ItemProbesRenoveBinding extends ViewDataBinding {
    /**
     * Each view field is final and non-null, assigned once by the constructor from the views the
     * subclass locates in the layout.
     */
    @NonNull
    public final ConstraintLayout clItemDevices;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ImageView imageView63;
    @NonNull
    public final ImageView ivITS;
    @NonNull
    public final TextView serialNumber;
    @NonNull
    public final TextView textView114;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView tvNumberAlias;
    @NonNull
    public final TextView tvTemp;

    /**
     * Current item model, returned by getViewModel and replaced only through the subclass's
     * setViewModel, which also schedules a rebind.
     */
    @Bindable
    protected DevicesTemperatureModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks and is passed
     * straight to ViewDataBinding.
     */
    protected ItemProbesRenoveBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clItemDevices, ConstraintLayout constraintLayout2, ImageView imageView63, ImageView ivITS, TextView serialNumber, TextView textView114, TextView textView6, TextView tvNumberAlias, TextView tvTemp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItemDevices = clItemDevices;
        this.constraintLayout2 = constraintLayout2;
        this.imageView63 = imageView63;
        this.ivITS = ivITS;
        this.serialNumber = serialNumber;
        this.textView114 = textView114;
        this.textView6 = textView6;
        this.tvNumberAlias = tvNumberAlias;
        this.tvTemp = tvTemp;
    }

    public abstract void setViewModel(@Nullable DevicesTemperatureModel viewModel);

    @Nullable
    public DevicesTemperatureModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemProbesRenoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemProbesRenoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProbesRenoveBinding>inflateInternal(inflater, R.layout.item_probes_renove, root, attachToRoot, component);
    }

    @NonNull
    public static ItemProbesRenoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemProbesRenoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemProbesRenoveBinding>inflateInternal(inflater, R.layout.item_probes_renove, null, false, component);
    }

    /**
     * Use on a view already inflated from item_probes_renove; the layout id tells ViewDataBinding
     * which binding to create.
     */
    public static ItemProbesRenoveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProbesRenoveBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemProbesRenoveBinding)bind(component, view, R.layout.item_probes_renove);
    }
}
