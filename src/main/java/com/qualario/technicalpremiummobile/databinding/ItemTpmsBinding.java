/*
 * Typed binding for the item_tpms layout: it holds final references to the layout's constraint
 * container, the five text views and one plain view, plus a bindable TPMSItemViewModel. Callers
 * get an instance through the static inflate or bind factories, which pass the default binding
 * component to ViewDataBinding's internal inflate or bind for this layout. setViewModel is
 * abstract; the concrete subclass stores the model in mViewModel, which getViewModel reads, and
 * pushes its LiveData values into the views.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms.TPMSItemViewModel;

public abstract class ItemTpmsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final TextView ejeNumber;

  @NonNull
  public final TextView presionDrc0;

  @NonNull
  public final TextView presionDrc1;

  @NonNull
  public final TextView presionIzq0;

  @NonNull
  public final TextView presionIzq1;

  @NonNull
  public final View view;

  /**
   * Null until setViewModel runs, so getViewModel can return null, and the subclass treats a null
   * model as "show nothing".
   */
  @Bindable
  protected TPMSItemViewModel mViewModel;

  protected ItemTpmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, TextView ejeNumber, TextView presionDrc0, TextView presionDrc1,
      TextView presionIzq0, TextView presionIzq1, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.ejeNumber = ejeNumber;
    this.presionDrc0 = presionDrc0;
    this.presionDrc1 = presionDrc1;
    this.presionIzq0 = presionIzq0;
    this.presionIzq1 = presionIzq1;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable TPMSItemViewModel viewModel);

  @Nullable
  public TPMSItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent is used for layout parameters, and the root is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static ItemTpmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTpmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTpmsBinding>inflateInternal(inflater, R.layout.item_tpms, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ItemTpmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTpmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTpmsBinding>inflateInternal(inflater, R.layout.item_tpms, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_tpms; a root from a different layout is not a valid
   * input here.
   */
  @NonNull
  public static ItemTpmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTpmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTpmsBinding)bind(component, view, R.layout.item_tpms);
  }
}
