/*
 * Binds the language screen layout by looking up each of its sixteen child views by id and keeping
 * them, with the root LinearLayout, in final fields. inflate creates the view tree and hands its
 * root to bind. bind returns a binding only when every view is found, and otherwise throws naming
 * the first id that is absent. Nothing is observed or refreshed afterwards; callers read and
 * change the views directly through the public fields.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it as the view to display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bRestart;

  @NonNull
  public final Button btnSaveMail;

  @NonNull
  public final EditText editTextTextEmailAddress;

  @NonNull
  public final ImageView ivEnFlag;

  @NonNull
  public final ImageView ivFrFlag;

  @NonNull
  public final ImageView ivGeFlag;

  @NonNull
  public final ImageView ivPoFlag;

  @NonNull
  public final ImageView ivSpFlag;

  @NonNull
  public final LinearLayout llLang;

  @NonNull
  public final LinearLayout llLangTitle;

  @NonNull
  public final TextView textView190;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button bRestart,
      @NonNull Button btnSaveMail, @NonNull EditText editTextTextEmailAddress,
      @NonNull ImageView ivEnFlag, @NonNull ImageView ivFrFlag, @NonNull ImageView ivGeFlag,
      @NonNull ImageView ivPoFlag, @NonNull ImageView ivSpFlag, @NonNull LinearLayout llLang,
      @NonNull LinearLayout llLangTitle, @NonNull TextView textView190,
      @NonNull TextView tvDescription, @NonNull TextView tvError, @NonNull TextView tvLang,
      @NonNull TextView tvLicense, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bRestart = bRestart;
    this.btnSaveMail = btnSaveMail;
    this.editTextTextEmailAddress = editTextTextEmailAddress;
    this.ivEnFlag = ivEnFlag;
    this.ivFrFlag = ivFrFlag;
    this.ivGeFlag = ivGeFlag;
    this.ivPoFlag = ivPoFlag;
    this.ivSpFlag = ivSpFlag;
    this.llLang = llLang;
    this.llLangTitle = llLangTitle;
    this.textView190 = textView190;
    this.tvDescription = tvDescription;
    this.tvError = tvError;
    this.tvLang = tvLang;
    this.tvLicense = tvLicense;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent. parent still supplies the layout params, and addView then
    // attaches the root by hand.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the view checks for both inflate paths, so a layout lacking any required id
    // fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so breaking out leaves id at the first view not
    // found, and no later lookups run.
    missingId: {
      id = R.id.b_restart;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id.
      Button bRestart = ViewBindings.findChildViewById(rootView, id);
      if (bRestart == null) {
        break missingId;
      }

      id = R.id.btnSaveMail;
      Button btnSaveMail = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMail == null) {
        break missingId;
      }

      id = R.id.editTextTextEmailAddress;
      EditText editTextTextEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextEmailAddress == null) {
        break missingId;
      }

      id = R.id.iv_en_flag;
      ImageView ivEnFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivEnFlag == null) {
        break missingId;
      }

      id = R.id.iv_fr_flag;
      ImageView ivFrFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFrFlag == null) {
        break missingId;
      }

      id = R.id.iv_ge_flag;
      ImageView ivGeFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivGeFlag == null) {
        break missingId;
      }

      id = R.id.iv_po_flag;
      ImageView ivPoFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPoFlag == null) {
        break missingId;
      }

      id = R.id.iv_sp_flag;
      ImageView ivSpFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSpFlag == null) {
        break missingId;
      }

      id = R.id.ll_lang;
      LinearLayout llLang = ViewBindings.findChildViewById(rootView, id);
      if (llLang == null) {
        break missingId;
      }

      id = R.id.ll_lang_title;
      LinearLayout llLangTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLangTitle == null) {
        break missingId;
      }

      id = R.id.textView190;
      TextView textView190 = ViewBindings.findChildViewById(rootView, id);
      if (textView190 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding any other kind of root view
      // throws ClassCastException here.
      return new ActivityLanguageBinding((LinearLayout) rootView, bRestart, btnSaveMail,
          editTextTextEmailAddress, ivEnFlag, ivFrFlag, ivGeFlag, ivPoFlag, ivSpFlag, llLang,
          llLangTitle, textView190, tvDescription, tvError, tvLang, tvLicense, tvVersion);
    }
    // Example: if tv_error is absent, the lookups before it succeed, id still holds R.id.tv_error,
    // and the message names that resource in the package:id/tv_error form.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is the only way out of the method once the block is left by break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
