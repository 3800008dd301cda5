/*
 * Declares the typed handle for item_temperature_record, exposing its date and temperature text
 * views and a bindable HistoricItemViewModel that the subclass writes into them. Instances come
 * from the inflate overloads, which build the tree from R.layout.item_temperature_record, or from
 * bind on a view already inflated from that layout. All routes go through ViewDataBinding, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic.HistoricItemViewModel;

public abstract class ItemTemperatureRecordBinding extends ViewDataBinding {
    /**
     * Both views are assigned once in the constructor and are never null.
     */
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView temperature;

    /**
     * Current row model, replaced only through setViewModel in the subclass, which queues a
     * rebind.
     */
    @Bindable
    protected HistoricItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; the subclass passes
     * three.
     */
    protected ItemTemperatureRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, TextView temperature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.temperature = temperature;
    }

    public abstract void setViewModel(@Nullable HistoricItemViewModel viewModel);

    @Nullable
    public HistoricItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root is used only for
     * layout parameters.
     */
    @NonNull
    public static ItemTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTemperatureRecordBinding>inflateInternal(inflater, R.layout.item_temperature_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTemperatureRecordBinding>inflateInternal(inflater, R.layout.item_temperature_record, null, false, component);
    }

    public static ItemTemperatureRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from item_temperature_record; the layout id tells ViewDataBinding which
     * binding to create.
     */
    @Deprecated
    public static ItemTemperatureRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTemperatureRecordBinding)bind(component, view, R.layout.item_temperature_record);
    }
}
