/*
 * Abstract data binding for the activity_its_connection layout. It keeps the icon, spinner and
 * text views that a concrete binding passes to its constructor, plus the ConnectionViewModel that
 * the subclass stores through setViewModel. The static inflate and bind overloads build a binding
 * from the layout id through the ViewDataBinding base. The overloads without a component fall back
 * to DataBindingUtil's default component and hand off to their deprecated counterparts.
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
import com.qualario.technicalpremiummobile.ui.connection.its.connection.ConnectionViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Base binding for activity_its_connection. It exposes icon, spinKit and text and holds a
 * ConnectionViewModel that the implementing class reads when it rebinds.
 */
public abstract class ActivityItsConnectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final SpinKitView spinKit;

    @NonNull
    public final TextView text;

    @Bindable
    protected ConnectionViewModel mViewModel;

    /**
     * _localFieldCount is the number of LiveData fields the implementation observes. The views are
     * stored exactly as passed.
     */
    protected ActivityItsConnectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView icon, SpinKitView spinKit, TextView text) {
        // _localFieldCount is passed on so the base can reserve observer slots for the LiveData
        // the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.spinKit = spinKit;
        this.text = text;
    }

    public abstract void setViewModel(@Nullable ConnectionViewModel viewModel);

    @Nullable
    public ConnectionViewModel getViewModel() {
        // Returns the field as last set by setViewModel, or null before the first call or after a
        // null was set.
        return mViewModel;
    }

    @NonNull
    public static ActivityItsConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component argument use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityItsConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_its_connection into root, attaching it only
        // when attachToRoot is true, and returns the binding created for that layout cast to this
        // type.
        return ViewDataBinding.<ActivityItsConnectionBinding>inflateInternal(inflater, R.layout.activity_its_connection, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityItsConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityItsConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Root is null and attachToRoot is false, so the inflated layout has no parent, and the
        // caller must add getRoot() to a view hierarchy.
        return ViewDataBinding.<ActivityItsConnectionBinding>inflateInternal(inflater, R.layout.activity_its_connection, null, false, component);
    }

    @NonNull
    public static ActivityItsConnectionBinding bind(@NonNull View view) {
        // Uses the same default-component fallback as inflate, for a view already inflated from
        // this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityItsConnectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is created for the view.
        return (ActivityItsConnectionBinding)bind(component, view, R.layout.activity_its_connection);
    }
}
