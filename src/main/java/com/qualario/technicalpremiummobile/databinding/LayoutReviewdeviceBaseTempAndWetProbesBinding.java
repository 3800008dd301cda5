/*
 * Abstract data binding for the layout_reviewdevice_base_temp_and_wet_probes layout: it exposes
 * its container, image, RecyclerView and title text as final fields and keeps a bindable
 * BaseDataViewModel. The static inflate and bind factories pass the default binding component, or
 * a given one, to ViewDataBinding's internal inflate or bind for this layout. The concrete
 * subclass implements setViewModel and uses the model to supply the RecyclerView's adapter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.reviewdevices.bases.BaseDataViewModel;

public abstract class LayoutReviewdeviceBaseTempAndWetProbesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSondasInfo;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final RecyclerView rvProbes;

  @NonNull
  public final TextView tvSondasTitle;

  /**
   * Null until setViewModel is called, which is the only route by which the subclass sets an
   * adapter on rvProbes.
   */
  @Bindable
  protected BaseDataViewModel mViewModel;

  protected LayoutReviewdeviceBaseTempAndWetProbesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSondasInfo, ImageView imageView13,
      RecyclerView rvProbes, TextView tvSondasTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSondasInfo = clSondasInfo;
    this.imageView13 = imageView13;
    this.rvProbes = rvProbes;
    this.tvSondasTitle = tvSondasTitle;
  }

  public abstract void setViewModel(@Nullable BaseDataViewModel viewModel);

  @Nullable
  public BaseDataViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates this layout with the default component; attachToRoot decides whether the result is
   * added to root.
   */
  @NonNull
  public static LayoutReviewdeviceBaseTempAndWetProbesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReviewdeviceBaseTempAndWetProbesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReviewdeviceBaseTempAndWetProbesBinding>inflateInternal(inflater, R.layout.layout_reviewdevice_base_temp_and_wet_probes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutReviewdeviceBaseTempAndWetProbesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReviewdeviceBaseTempAndWetProbesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutReviewdeviceBaseTempAndWetProbesBinding>inflateInternal(inflater, R.layout.layout_reviewdevice_base_temp_and_wet_probes, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static LayoutReviewdeviceBaseTempAndWetProbesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReviewdeviceBaseTempAndWetProbesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutReviewdeviceBaseTempAndWetProbesBinding)bind(component, view, R.layout.layout_reviewdevice_base_temp_and_wet_probes);
  }
}
