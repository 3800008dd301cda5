/*
 * Gives typed access to the item_incidence_record layout through six final TextView references and
 * a bindable IncidencesItemViewModel. The text views include a date, a description, and old and
 * new value texts with their titles. A concrete subclass implements setViewModel and fills the
 * views. Instances come from the static inflate overloads, which build the layout, or from bind,
 * which wraps an existing view. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the longer form.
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
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences.IncidencesItemViewModel;

public abstract class ItemIncidenceRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNewValue;

  @NonNull
  public final TextView tvNewValueTitle;

  @NonNull
  public final TextView tvOldValue;

  @NonNull
  public final TextView tvOldValueTitle;

  /**
   * Model most recently given to setViewModel and returned by getViewModel; null until one is set.
   */
  @Bindable
  protected IncidencesItemViewModel mViewModel;

  /**
   * A subclass passes the six text views located in the inflated layout, in parameter order; the
   * final fields keep them fixed.
   */
  protected ItemIncidenceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView tvDescription, TextView tvNewValue, TextView tvNewValueTitle,
      TextView tvOldValue, TextView tvOldValueTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.tvDescription = tvDescription;
    this.tvNewValue = tvNewValue;
    this.tvNewValueTitle = tvNewValueTitle;
    this.tvOldValue = tvOldValue;
    this.tvOldValueTitle = tvOldValueTitle;
  }

  /**
   * Left to the subclass, which stores the model and arranges for the views to be refreshed.
   */
  public abstract void setViewModel(@Nullable IncidencesItemViewModel viewModel);

  @Nullable
  public IncidencesItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemIncidenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root, when present, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_incidence_record, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemIncidenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_incidence_record and returns the binding for its root view.
    return ViewDataBinding.<ItemIncidenceRecordBinding>inflateInternal(inflater, R.layout.item_incidence_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncidenceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_incidence_record, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemIncidenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIncidenceRecordBinding>inflateInternal(inflater, R.layout.item_incidence_record, null, false, component);
  }

  public static ItemIncidenceRecordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemIncidenceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_incidence_record.
    return (ItemIncidenceRecordBinding)bind(component, view, R.layout.item_incidence_record);
  }
}
