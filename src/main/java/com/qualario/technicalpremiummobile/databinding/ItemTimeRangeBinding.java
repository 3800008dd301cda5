/*
 * Declares the handle for item_time_range, which exposes no view fields, only a bindable
 * TimeRangeItemViewModel that the subclass writes into the layout's single text view. Instances
 * come from the inflate overloads, which build the tree from R.layout.item_time_range, or from
 * bind on a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and all of them end in ViewDataBinding.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.TimeRangeItemViewModel;

public abstract class ItemTimeRangeBinding extends ViewDataBinding {
    /**
     * Current row model, changed only through the subclass's setViewModel, which queues a rebind.
     */
    @Bindable
    protected TimeRangeItemViewModel mViewModel;

    /**
     * Only the observable slot count is passed here; the layout's views are held privately by the
     * subclass.
     */
    protected ItemTimeRangeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TimeRangeItemViewModel viewModel);

    @Nullable
    public TimeRangeItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root is used only for layout
     * parameters.
     */
    @NonNull
    public static ItemTimeRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTimeRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTimeRangeBinding>inflateInternal(inflater, R.layout.item_time_range, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTimeRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTimeRangeBinding>inflateInternal(inflater, R.layout.item_time_range, null, false, component);
    }

    public static ItemTimeRangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets ViewDataBinding choose the binding, so the view must come from
     * item_time_range.
     */
    @Deprecated
    public static ItemTimeRangeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTimeRangeBinding)bind(component, view, R.layout.item_time_range);
    }
}
