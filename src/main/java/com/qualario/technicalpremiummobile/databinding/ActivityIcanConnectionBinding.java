/*
 * Gives typed access to the connection screen's views and leaves filling them to a subclass that
 * implements setViewModel and does the rebinding. The static factories either inflate
 * activity_ican_connection or wrap a view that is already inflated. All of them end in
 * ViewDataBinding.inflateInternal or bind with that layout id, which decides the class that gets
 * created.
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
import com.qualario.technicalpremiummobile.ui.connection.ican.connection.ConnectionIcanViewModel;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Base binding for activity_ican_connection. It exposes icon, spinKit and text and holds a
 * ConnectionIcanViewModel that the implementing class reads when it rebinds.
 */
public abstract class ActivityIcanConnectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final SpinKitView spinKit;

    @NonNull
    public final TextView text;

    /**
     * Written only by the subclass's setViewModel. It stays null until then and can be reset to
     * null.
     */
    @Bindable
    protected ConnectionIcanViewModel mViewModel;

    /**
     * _localFieldCount is the number of LiveData fields the implementation observes. The views are
     * stored exactly as passed.
     */
    protected ActivityIcanConnectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView icon, SpinKitView spinKit, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.spinKit = spinKit;
        this.text = text;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the views change on
     * the next pass.
     */
    public abstract void setViewModel(@Nullable ConnectionIcanViewModel viewModel);

    @Nullable
    public ConnectionIcanViewModel getViewModel() {
        // Returns the last model passed to setViewModel, or null.
        return mViewModel;
    }

    @NonNull
    public static ActivityIcanConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component argument use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIcanConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityIcanConnectionBinding>inflateInternal(inflater, R.layout.activity_ican_connection, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIcanConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIcanConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller must add the root view to a hierarchy itself.
        return ViewDataBinding.<ActivityIcanConnectionBinding>inflateInternal(inflater, R.layout.activity_ican_connection, null, false, component);
    }

    @NonNull
    public static ActivityIcanConnectionBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_ican_connection instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIcanConnectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is created for the view.
        return (ActivityIcanConnectionBinding)bind(component, view, R.layout.activity_ican_connection);
    }
}
