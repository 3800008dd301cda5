/*
 * Binds the item_appmodule layout to a HomeModuleViewModel. It keeps final references to seven
 * views: name and description texts, an icon, a card, a deferred-task count with its icon, and a
 * divider. The static inflate overloads and bind call ViewDataBinding with
 * R.layout.item_appmodule, using DataBindingUtil.getDefaultComponent() when no component is given.
 * A subclass supplies the views through the protected constructor and implements setViewModel.
 * Callers read views from the fields and read the model back through getViewModel.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.model.appmodule.HomeModuleViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemAppmoduleBinding extends ViewDataBinding {

    /**
     * Protected so the implementing subclass's setViewModel can assign it; getViewModel reads it
     * back.
     */
    @Bindable
    protected HomeModuleViewModel mViewModel;

    /**
     * Stores each view argument in the final field of the same name. A subclass must pass the
     * views in this exact parameter order.
     */
    protected ItemAppmoduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView appModuleDescription, ImageView appModuleIcon, TextView appModuleName, CardView cardViewIon, TextView deferredTaskCount, ImageView deferredTaskIcon, View divider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appModuleDescription = appModuleDescription;
        this.appModuleIcon = appModuleIcon;
        this.appModuleName = appModuleName;
        this.cardViewIon = cardViewIon;
        this.deferredTaskCount = deferredTaskCount;
        this.deferredTaskIcon = deferredTaskIcon;
        this.divider2 = divider2;
    }

    /**
     * What setting a model changes in the views depends on the subclass that implements this.
     */
    public abstract void setViewModel(@Nullable HomeModuleViewModel viewModel);

    /**
     * Null until a model has been set.
     */
    @Nullable
    public HomeModuleViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true, the item is added to root. When false, root only supplies layout
     * parameters, which a list item needs to size itself correctly.
     */
    @NonNull
    public static ItemAppmoduleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAppmoduleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAppmoduleBinding>inflateInternal(inflater, R.layout.item_appmodule, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ItemAppmoduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAppmoduleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return ViewDataBinding.<ItemAppmoduleBinding>inflateInternal(inflater, R.layout.item_appmodule, null, false, component);
    }

    /**
     * The view must be the root of an item_appmodule layout; the cast in the overload below
     * depends on it.
     */
    public static ItemAppmoduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAppmoduleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAppmoduleBinding)bind(component, view, R.layout.item_appmodule);
    }

    /**
     * Every field below is final and set once by the constructor.
     */
    @NonNull
    public final TextView appModuleDescription;
    @NonNull
    public final ImageView appModuleIcon;
    @NonNull
    public final TextView appModuleName;
    /**
     * Declared as CardView, so the view passed in must be a CardView or a subclass of it.
     */
    @NonNull
    public final CardView cardViewIon;
    @NonNull
    public final TextView deferredTaskCount;
    @NonNull
    public final ImageView deferredTaskIcon;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider2;
}
