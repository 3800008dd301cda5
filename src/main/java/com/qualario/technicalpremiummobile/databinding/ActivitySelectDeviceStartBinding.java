/*
 * Binds the views of the activity_select_device_start layout to typed, final fields. The inflate
 * overloads inflate that layout and pass its root to bind, which can also be called directly on an
 * existing root. bind checks 21 child views one by one in a flat sequence. Each lookup that
 * returns null throws at once with the id's resource name; otherwise the view is cast and kept in
 * a local. The constructor receives those locals by position, so the order of its parameters, not
 * the local names, decides which field each view lands in.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

/**
 * Instances come only from bind or the inflate overloads, since the constructor is private, and
 * every field is final.
 */
public final class ActivitySelectDeviceStartBinding
  implements ViewBinding
{

  /**
   * Found under the snake_case id btn_ican. All CardView, iv_ and tv_ fields come from snake_case
   * ids, unlike the divider, imageView, textView and constraintLayout2 fields.
   */
  @NonNull
  public final CardView btnIcan;

  @NonNull
  public final CardView btnIon;

  @NonNull
  public final CardView btnIts;

  @NonNull
  public final CardView btnMti;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Filled from bind's local divIon. All four divider fields are plain View, and their lookups are
   * not cast.
   */
  @NonNull
  public final View dividerION;

  @NonNull
  public final View dividerIcan;

  @NonNull
  public final View dividerIts;

  @NonNull
  public final View dividerMTI;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivIcanDevice;

  @NonNull
  public final ImageView ivIonDevice;

  @NonNull
  public final ImageView ivItsDevice;

  @NonNull
  public final ImageView ivMtiDevice;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView76;

  /**
   * Filled from bind's local tvICanDevice, whose spelling differs from this field's name; only the
   * argument position links them.
   */
  @NonNull
  public final TextView tvDeviceIcan;

  @NonNull
  public final TextView tvDeviceIon;

  @NonNull
  public final TextView tvDeviceMti;

  @NonNull
  public final TextView tvTitleHome;

  @NonNull
  public final TextView tvTitleIts;

  /**
   * Root the 21 views were found under; it is the View given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only stores references. Parameters are positional and many share a type, so the call in bind
   * must keep exactly this order.
   */
  private ActivitySelectDeviceStartBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnIcan, @NonNull CardView btnIon, @NonNull CardView btnIts, @NonNull CardView btnMti, @NonNull ConstraintLayout constraintLayout2, @NonNull View dividerION, @NonNull View dividerIcan, @NonNull View dividerIts, @NonNull View dividerMTI, @NonNull ImageView imageView8, @NonNull ImageView ivIcanDevice, @NonNull ImageView ivIonDevice, @NonNull ImageView ivItsDevice, @NonNull ImageView ivMtiDevice, @NonNull TextView textView3, @NonNull TextView textView76, @NonNull TextView tvDeviceIcan, @NonNull TextView tvDeviceIon, @NonNull TextView tvDeviceMti, @NonNull TextView tvTitleHome, @NonNull TextView tvTitleIts)
  {
    this.rootView = rootView;
    this.btnIcan = btnIcan;
    this.btnIon = btnIon;
    this.btnIts = btnIts;
    this.btnMti = btnMti;
    this.constraintLayout2 = constraintLayout2;
    this.dividerION = dividerION;
    this.dividerIcan = dividerIcan;
    this.dividerIts = dividerIts;
    this.dividerMTI = dividerMTI;
    this.imageView8 = imageView8;
    this.ivIcanDevice = ivIcanDevice;
    this.ivIonDevice = ivIonDevice;
    this.ivItsDevice = ivItsDevice;
    this.ivMtiDevice = ivMtiDevice;
    this.textView3 = textView3;
    this.textView76 = textView76;
    this.tvDeviceIcan = tvDeviceIcan;
    this.tvDeviceIon = tvDeviceIon;
    this.tvDeviceMti = tvDeviceMti;
    this.tvTitleHome = tvTitleHome;
    this.tvTitleIts = tvTitleIts;
  }

  /**
   * Each step checks for null before casting, so a missing view always throws before later lookups
   * run, and the views are checked in the order written.
   */
  @NonNull
  public static ActivitySelectDeviceStartBinding bind(@NonNull View rootView)
  {
    // Shared prefix of every NullPointerException thrown below; the failing id's resource name is
    // appended to it.
    String errorMsgStart = "Missing required view with ID: ";
    int id = R.id.btn_ican;
    // A single local, view, is reused for every lookup. findChildViewById gives null when no view
    // under rootView carries the id.
    View view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      // Throws on the first miss. For example, if btn_ican is absent, none of the other 20 lookups
      // run, and the message is the prefix followed by btn_ican's full resource name in
      // package:type/entry form.
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    // The cast runs only after the null check. It throws ClassCastException if the id belongs to a
    // view that is not a CardView.
    CardView btnIcan = (CardView) view;
    id = R.id.btn_ion;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    CardView btnIon = (CardView) view;
    id = R.id.btn_its;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    CardView btnIts = (CardView) view;
    id = R.id.btn_mti;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    CardView btnMti = (CardView) view;
    id = R.id.constraintLayout2;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
    id = R.id.dividerION;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    // Kept as plain View without a cast; the same applies to the three divider lookups that
    // follow.
    View divIon = view;
    id = R.id.dividerIcan;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    View divIcan = view;
    id = R.id.dividerIts;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    View divIts = view;
    id = R.id.dividerMTI;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    View divMti = view;
    id = R.id.imageView8;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    ImageView imageView8 = (ImageView) view;
    id = R.id.iv_ican_device;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    ImageView ivIcanDevice = (ImageView) view;
    id = R.id.iv_ion_device;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    ImageView ivIonDevice = (ImageView) view;
    id = R.id.iv_its_device;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    ImageView ivItsDevice = (ImageView) view;
    id = R.id.iv_mti_device;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    ImageView ivMtiDevice = (ImageView) view;
    id = R.id.textView3;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    TextView textView3 = (TextView) view;
    id = R.id.textView76;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    TextView textView76 = (TextView) view;
    id = R.id.tv_device_ican;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    // This local feeds the tvDeviceIcan field through its constructor position, despite the
    // different spelling.
    TextView tvICanDevice = (TextView) view;
    id = R.id.tv_device_ion;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    TextView tvIonDevice = (TextView) view;
    id = R.id.tv_device_mti;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    TextView tvDeviceMti = (TextView) view;
    id = R.id.tv_title_home;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    TextView tvTitleHome = (TextView) view;
    id = R.id.tv_title_its;
    view = ViewBindings.findChildViewById(rootView, id);
    if(view == null) {
      throw new NullPointerException(errorMsgStart.concat(rootView.getResources().getResourceName(id)));
    }
    TextView tvTitleIts = (TextView) view;
    // Arguments map to fields by position only: divIon lands in dividerION and tvICanDevice in
    // tvDeviceIcan. The root cast throws ClassCastException if the view passed to bind is not a
    // ConstraintLayout.
    return new ActivitySelectDeviceStartBinding((ConstraintLayout)rootView, btnIcan, btnIon, btnIts, btnMti, constraintLayout2,
            divIon, divIcan, divIts, divMti, imageView8, ivIcanDevice,
            ivIonDevice, ivItsDevice, ivMtiDevice, textView3, textView76,
            tvICanDevice, tvIonDevice, tvDeviceMti, tvTitleHome, tvTitleIts);
  }

  @NonNull
  public static ActivitySelectDeviceStartBinding inflate(@NonNull LayoutInflater inflater)
  {
    // With no parent, the inflated root stays detached and its layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ActivitySelectDeviceStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false so that inflate returns the layout's own root instead of parent, while
    // parent still supplies the root's LayoutParams.
    View view = inflater.inflate(R.layout.activity_select_device_start, parent, false);
    // Attaching is done by hand. parent must be non-null whenever attachToParent is true, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after any addView, so a missing id throws while the view is already attached to
    // parent.
    return bind(view);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot()
  {
    // Returns the reference stored at construction; no lookup happens here.
    return this.rootView;
  }
}
