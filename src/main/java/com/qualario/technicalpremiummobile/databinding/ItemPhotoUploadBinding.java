/*
 * Declares the binding for one photo row: it holds the row's delete and image views, keeps the
 * bindable view model, and offers static factories that either inflate item_photo_upload or attach
 * to a view already inflated from it. Each inflate overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, which calls inflateInternal with the
 * layout id. bind goes through the base class's bind and casts the result to this type. The model
 * is written through the abstract setViewModel, so the subclass that implements it decides when
 * the views refresh.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.newinstallation.photoupload.adapter.PhotoItemViewModel;

/**
 * Binding for item_photo_upload: the photo and its delete button, bound to one PhotoItemViewModel.
 */
public abstract class ItemPhotoUploadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView delete;
    @NonNull
    public final ImageView image;

    /**
     * Null until a model is set; getViewModel returns the stored reference as is.
     */
    @Bindable
    protected PhotoItemViewModel mViewModel;

    /**
     * The views come from the subclass, which has already found them in the inflated hierarchy;
     * _localFieldCount is the number of observed fields handed to the base class.
     */
    protected ItemPhotoUploadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView delete, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.image = image;
    }

    public abstract void setViewModel(@Nullable PhotoItemViewModel viewModel);

    @Nullable
    public PhotoItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemPhotoUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPhotoUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPhotoUploadBinding>inflateInternal(inflater, R.layout.item_photo_upload, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPhotoUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPhotoUploadBinding>inflateInternal(inflater, R.layout.item_photo_upload, null, false, component);
    }

    public static ItemPhotoUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPhotoUploadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPhotoUploadBinding)bind(component, view, R.layout.item_photo_upload);
    }
}
