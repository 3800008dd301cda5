/*
 * Binds the header_temperature_record layout to a HistoricHeaderViewModel. It exposes the date and
 * temperature TextViews, the bindable model and its getter. The inflate and bind factories call
 * ViewDataBinding with R.layout.header_temperature_record. Overloads without a component pass the
 * default component to the overloads that take one.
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
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic.HistoricHeaderViewModel;

@SuppressWarnings("unchecked")
public abstract class HeaderTemperatureRecordBinding extends ViewDataBinding {

    /**
     * Set by HeaderTemperatureRecordBindingImpl.setViewModel; setVariable routes id 1 to that
     * setter.
     */
    @Bindable
    protected HistoricHeaderViewModel mViewModel;

    /**
     * The subclass supplies slot 1 as date and slot 2 as temperature, so this parameter order must
     * stay in step with its casts.
     */
    protected HeaderTemperatureRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView date, TextView temperature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.temperature = temperature;
    }

    /**
     * The implementation only keeps the reference; nothing in this layout is bound to the model.
     */
    public abstract void setViewModel(@Nullable HistoricHeaderViewModel viewModel);

    /**
     * Returns null until a model has been set.
     */
    @Nullable
    public HistoricHeaderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root may be null when attachToRoot is false; it then only provides layout parameters.
     */
    @NonNull
    public static HeaderTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeaderTemperatureRecordBinding>inflateInternal(inflater, R.layout.header_temperature_record, root, attachToRoot, component);
    }

    /**
     * Equivalent to inflating with no parent and without attaching.
     */
    @NonNull
    public static HeaderTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<HeaderTemperatureRecordBinding>inflateInternal(inflater, R.layout.header_temperature_record, null, false, component);
    }

    /**
     * Requires the root view of a header_temperature_record layout; another layout's view makes
     * the cast below fail.
     */
    public static HeaderTemperatureRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderTemperatureRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeaderTemperatureRecordBinding)bind(component, view, R.layout.header_temperature_record);
    }

    /**
     * Final and non-null, assigned once from mapped slot 1.
     */
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView temperature;
}
