/*
 * Declares the data-binding class for the activity_optional_photos_upload layout: public
 * references to its views plus one bindable OptionalPhotosUploadViewModel variable. The static
 * inflate and bind methods pass this layout's id to ViewDataBinding and cast what it returns to
 * this type. A subclass implements setViewModel and decides when views are refreshed from the
 * model; this class only exposes the stored model through getViewModel.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.newinstallation.photoupload.OptionalPhotosUploadViewModel;

public abstract class ActivityOptionalPhotosUploadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStartAsistant;

  @NonNull
  public final Button button11;

  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final NestedScrollView message;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rvOptionalPhotos;

  /**
   * Binding object for the included status layout rather than a plain view.
   */
  @NonNull
  public final StatusNewInstallationBinding statusChangesNewInstallation;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final ToolbarNewInstallationBinding toolbarNewInstallation;

  /**
   * Assigned by a subclass in setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected OptionalPhotosUploadViewModel mViewModel;

  protected ActivityOptionalPhotosUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnStartAsistant, Button button11, Barrier buttonsBarrier,
      NestedScrollView message, ProgressBar progressBar2, RecyclerView rvOptionalPhotos,
      StatusNewInstallationBinding statusChangesNewInstallation, TextView textView83,
      ToolbarNewInstallationBinding toolbarNewInstallation) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartAsistant = btnStartAsistant;
    this.button11 = button11;
    this.buttonsBarrier = buttonsBarrier;
    this.message = message;
    this.progressBar2 = progressBar2;
    this.rvOptionalPhotos = rvOptionalPhotos;
    this.statusChangesNewInstallation = statusChangesNewInstallation;
    this.textView83 = textView83;
    this.toolbarNewInstallation = toolbarNewInstallation;
  }

  /**
   * Null is accepted; the implementation in this document then binds a null adapter to the photo
   * list.
   */
  public abstract void setViewModel(@Nullable OptionalPhotosUploadViewModel viewModel);

  @Nullable
  public OptionalPhotosUploadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOptionalPhotosUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOptionalPhotosUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the binding both happen in inflateInternal; attachToRoot is passed
    // through, and a given root also supplies layout params.
    return ViewDataBinding.<ActivityOptionalPhotosUploadBinding>inflateInternal(inflater, R.layout.activity_optional_photos_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOptionalPhotosUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOptionalPhotosUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is left detached and without container layout params.
    return ViewDataBinding.<ActivityOptionalPhotosUploadBinding>inflateInternal(inflater, R.layout.activity_optional_photos_upload, null, false, component);
  }

  public static ActivityOptionalPhotosUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOptionalPhotosUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be the root of this layout, since the layout id is passed with it and
    // the result is cast.
    return (ActivityOptionalPhotosUploadBinding)bind(component, view, R.layout.activity_optional_photos_upload);
  }
}
