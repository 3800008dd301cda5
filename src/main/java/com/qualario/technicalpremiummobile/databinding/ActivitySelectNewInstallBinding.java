/*
 * Binds the views of the activity_select_new_install layout to typed fields so callers can reach
 * them without their own id lookups. inflate builds the view tree from that layout, optionally
 * attaches it to a parent, and hands its root to bind. bind resolves each listed id beneath the
 * root, in declaration order, and passes the found views to the private constructor, which only
 * stores them. A binding therefore exists only when every view was found, and it is immutable
 * afterwards. If an id is absent, bind stops at the first gap and throws a NullPointerException
 * naming that id instead of returning a partial binding.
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
 * Because the constructor is private and bind calls it only after all lookups succeed, every
 * public field can be treated as non-null for the life of the instance. Adding a field means
 * adding a constructor parameter, an assignment and a matching lookup in bind.
 */
public final class ActivitySelectNewInstallBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot, typed as ConstraintLayout because
   * bind casts the passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once from the view bind found under the id of the
   * same name. It therefore refers to that view in this binding's own tree, not to a view in any
   * other inflation of the layout.
   */
  @NonNull
  public final ImageView buttonShowMoreVehicules;

  @NonNull
  public final CardView cBtnCamion;

  @NonNull
  public final ConstraintLayout clSelectLona;

  @NonNull
  public final ConstraintLayout clSemirremolque;

  @NonNull
  public final ConstraintLayout clcvBtnDefault;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout39;

  @NonNull
  public final ConstraintLayout constraintLayout40;

  @NonNull
  public final ConstraintLayout constraintLayout41;

  @NonNull
  public final CardView cvBtnFurgonNevera;

  @NonNull
  public final CardView cvBtnSemiremolque;

  @NonNull
  public final CardView cvCamionVS;

  @NonNull
  public final CardView cvDolly;

  @NonNull
  public final CardView cvFurgonetaS;

  @NonNull
  public final CardView cvGruaS;

  @NonNull
  public final CardView cvLonaS;

  @NonNull
  public final CardView cvTurismoS;

  /**
   * This field is typed ConstraintLayout, unlike the CardView fields that share the cv prefix.
   * bind assigns the lookup result to this type, so the view with this id must be a
   * ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cvVerOthers;

  @NonNull
  public final CardView cvcvBtnDefault;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView17d;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView18d;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView211;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView222;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageViewiON;

  @NonNull
  public final ImageView ivCamion;

  @NonNull
  public final ImageView ivFurgoneta;

  @NonNull
  public final ImageView ivRemolque;

  @NonNull
  public final ImageView ivSelectCamion;

  @NonNull
  public final ImageView ivSelectFurgoneta;

  @NonNull
  public final ImageView ivSelectRemolque;

  @NonNull
  public final TextView textView173;

  @NonNull
  public final TextView textView175;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView tvDeviceTypeDefault;

  @NonNull
  public final TextView tvTitleCamion;

  @NonNull
  public final TextView tvTitleFurgoneta;

  @NonNull
  public final TextView tvTitleHome;

  @NonNull
  public final TextView tvTitleRemolque;

  private ActivitySelectNewInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonShowMoreVehicules, @NonNull CardView cBtnCamion,
      @NonNull ConstraintLayout clSelectLona, @NonNull ConstraintLayout clSemirremolque,
      @NonNull ConstraintLayout clcvBtnDefault, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout39, @NonNull ConstraintLayout constraintLayout40,
      @NonNull ConstraintLayout constraintLayout41, @NonNull CardView cvBtnFurgonNevera,
      @NonNull CardView cvBtnSemiremolque, @NonNull CardView cvCamionVS, @NonNull CardView cvDolly,
      @NonNull CardView cvFurgonetaS, @NonNull CardView cvGruaS, @NonNull CardView cvLonaS,
      @NonNull CardView cvTurismoS, @NonNull ConstraintLayout cvVerOthers,
      @NonNull CardView cvcvBtnDefault, @NonNull ImageView imageView13,
      @NonNull ImageView imageView17, @NonNull ImageView imageView17d,
      @NonNull ImageView imageView18, @NonNull ImageView imageView18d,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull ImageView imageView21, @NonNull ImageView imageView211,
      @NonNull ImageView imageView22, @NonNull ImageView imageView222,
      @NonNull ImageView imageView30, @NonNull ImageView imageView33, @NonNull ImageView imageView8,
      @NonNull ImageView imageViewiON, @NonNull ImageView ivCamion, @NonNull ImageView ivFurgoneta,
      @NonNull ImageView ivRemolque, @NonNull ImageView ivSelectCamion,
      @NonNull ImageView ivSelectFurgoneta, @NonNull ImageView ivSelectRemolque,
      @NonNull TextView textView173, @NonNull TextView textView175, @NonNull TextView textView18,
      @NonNull TextView textView60, @NonNull TextView textView61,
      @NonNull TextView tvDeviceTypeDefault, @NonNull TextView tvTitleCamion,
      @NonNull TextView tvTitleFurgoneta, @NonNull TextView tvTitleHome,
      @NonNull TextView tvTitleRemolque) {
    this.rootView = rootView;
    this.buttonShowMoreVehicules = buttonShowMoreVehicules;
    this.cBtnCamion = cBtnCamion;
    this.clSelectLona = clSelectLona;
    this.clSemirremolque = clSemirremolque;
    this.clcvBtnDefault = clcvBtnDefault;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout39 = constraintLayout39;
    this.constraintLayout40 = constraintLayout40;
    this.constraintLayout41 = constraintLayout41;
    this.cvBtnFurgonNevera = cvBtnFurgonNevera;
    this.cvBtnSemiremolque = cvBtnSemiremolque;
    this.cvCamionVS = cvCamionVS;
    this.cvDolly = cvDolly;
    this.cvFurgonetaS = cvFurgonetaS;
    this.cvGruaS = cvGruaS;
    this.cvLonaS = cvLonaS;
    this.cvTurismoS = cvTurismoS;
    this.cvVerOthers = cvVerOthers;
    this.cvcvBtnDefault = cvcvBtnDefault;
    this.imageView13 = imageView13;
    this.imageView17 = imageView17;
    this.imageView17d = imageView17d;
    this.imageView18 = imageView18;
    this.imageView18d = imageView18d;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView211 = imageView211;
    this.imageView22 = imageView22;
    this.imageView222 = imageView222;
    this.imageView30 = imageView30;
    this.imageView33 = imageView33;
    this.imageView8 = imageView8;
    this.imageViewiON = imageViewiON;
    this.ivCamion = ivCamion;
    this.ivFurgoneta = ivFurgoneta;
    this.ivRemolque = ivRemolque;
    this.ivSelectCamion = ivSelectCamion;
    this.ivSelectFurgoneta = ivSelectFurgoneta;
    this.ivSelectRemolque = ivSelectRemolque;
    this.textView173 = textView173;
    this.textView175 = textView175;
    this.textView18 = textView18;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.tvDeviceTypeDefault = tvDeviceTypeDefault;
    this.tvTitleCamion = tvTitleCamion;
    this.tvTitleFurgoneta = tvTitleFurgoneta;
    this.tvTitleHome = tvTitleHome;
    this.tvTitleRemolque = tvTitleRemolque;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, so the whole inflated tree can be handed to whatever
    // hosts it; repeated calls return the same instance.
    return rootView;
  }

  @NonNull
  public static ActivitySelectNewInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectNewInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root rather than
    // the parent, while a given parent still supplies layout parameters for that root. Attaching
    // is done by hand on the next lines, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_select_new_install, parent, false);
    // A true attachToParent needs a non-null parent, since the next line calls addView on it; with
    // a null parent that call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so when an id is missing, bind's exception is raised
    // even though the root may already sit in the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the final constructor call casts it, and each id
   * listed below must resolve to a descendant of the matching class. Views are looked up only
   * beneath rootView, so passing a child of the layout instead of its root cannot find views above
   * that child and fails.
   */
  @NonNull
  public static ActivitySelectNewInstallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // The labeled block lets any failed lookup leave with break, skipping the return at the end of
    // the block and reaching the throw after it. The block never ends normally, because its last
    // statement is that return.
    missingId: {
      // id is set before every lookup so that, when a break happens, it still holds the id of the
      // lookup that failed.
      id = R.id.buttonShowMoreVehicules;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The result is cast to the declared local type, so a view of another class with this id
      // throws ClassCastException here instead of breaking out.
      ImageView buttonShowMoreVehicules = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMoreVehicules == null) {
        break missingId;
      }

      // Worked case: if the layout lacks cBtnCamion, this lookup returns null and id still holds
      // R.id.cBtnCamion. The break skips every later lookup, and the message built after the block
      // names cBtnCamion even if later views are also missing.
      id = R.id.cBtnCamion;
      CardView cBtnCamion = ViewBindings.findChildViewById(rootView, id);
      if (cBtnCamion == null) {
        break missingId;
      }

      id = R.id.clSelectLona;
      ConstraintLayout clSelectLona = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLona == null) {
        break missingId;
      }

      id = R.id.clSemirremolque;
      ConstraintLayout clSemirremolque = ViewBindings.findChildViewById(rootView, id);
      if (clSemirremolque == null) {
        break missingId;
      }

      id = R.id.clcvBtnDefault;
      ConstraintLayout clcvBtnDefault = ViewBindings.findChildViewById(rootView, id);
      if (clcvBtnDefault == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout39;
      ConstraintLayout constraintLayout39 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout39 == null) {
        break missingId;
      }

      id = R.id.constraintLayout40;
      ConstraintLayout constraintLayout40 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout40 == null) {
        break missingId;
      }

      id = R.id.constraintLayout41;
      ConstraintLayout constraintLayout41 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout41 == null) {
        break missingId;
      }

      id = R.id.cvBtnFurgonNevera;
      CardView cvBtnFurgonNevera = ViewBindings.findChildViewById(rootView, id);
      if (cvBtnFurgonNevera == null) {
        break missingId;
      }

      id = R.id.cvBtnSemiremolque;
      CardView cvBtnSemiremolque = ViewBindings.findChildViewById(rootView, id);
      if (cvBtnSemiremolque == null) {
        break missingId;
      }

      id = R.id.cvCamionVS;
      CardView cvCamionVS = ViewBindings.findChildViewById(rootView, id);
      if (cvCamionVS == null) {
        break missingId;
      }

      id = R.id.cvDolly;
      CardView cvDolly = ViewBindings.findChildViewById(rootView, id);
      if (cvDolly == null) {
        break missingId;
      }

      id = R.id.cvFurgonetaS;
      CardView cvFurgonetaS = ViewBindings.findChildViewById(rootView, id);
      if (cvFurgonetaS == null) {
        break missingId;
      }

      id = R.id.cvGruaS;
      CardView cvGruaS = ViewBindings.findChildViewById(rootView, id);
      if (cvGruaS == null) {
        break missingId;
      }

      id = R.id.cvLonaS;
      CardView cvLonaS = ViewBindings.findChildViewById(rootView, id);
      if (cvLonaS == null) {
        break missingId;
      }

      id = R.id.cvTurismoS;
      CardView cvTurismoS = ViewBindings.findChildViewById(rootView, id);
      if (cvTurismoS == null) {
        break missingId;
      }

      // Lookups run strictly in field order, so when several ids are absent only the earliest one
      // in this sequence is reported. Fixing that one can reveal the next on the following run.
      id = R.id.cvVerOthers;
      ConstraintLayout cvVerOthers = ViewBindings.findChildViewById(rootView, id);
      if (cvVerOthers == null) {
        break missingId;
      }

      id = R.id.cvcvBtnDefault;
      CardView cvcvBtnDefault = ViewBindings.findChildViewById(rootView, id);
      if (cvcvBtnDefault == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView17d;
      ImageView imageView17d = ViewBindings.findChildViewById(rootView, id);
      if (imageView17d == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView18d;
      ImageView imageView18d = ViewBindings.findChildViewById(rootView, id);
      if (imageView18d == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView211;
      ImageView imageView211 = ViewBindings.findChildViewById(rootView, id);
      if (imageView211 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView222;
      ImageView imageView222 = ViewBindings.findChildViewById(rootView, id);
      if (imageView222 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageViewiON;
      ImageView imageViewiON = ViewBindings.findChildViewById(rootView, id);
      if (imageViewiON == null) {
        break missingId;
      }

      id = R.id.ivCamion;
      ImageView ivCamion = ViewBindings.findChildViewById(rootView, id);
      if (ivCamion == null) {
        break missingId;
      }

      id = R.id.ivFurgoneta;
      ImageView ivFurgoneta = ViewBindings.findChildViewById(rootView, id);
      if (ivFurgoneta == null) {
        break missingId;
      }

      id = R.id.ivRemolque;
      ImageView ivRemolque = ViewBindings.findChildViewById(rootView, id);
      if (ivRemolque == null) {
        break missingId;
      }

      id = R.id.ivSelectCamion;
      ImageView ivSelectCamion = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCamion == null) {
        break missingId;
      }

      id = R.id.ivSelectFurgoneta;
      ImageView ivSelectFurgoneta = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFurgoneta == null) {
        break missingId;
      }

      id = R.id.ivSelectRemolque;
      ImageView ivSelectRemolque = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectRemolque == null) {
        break missingId;
      }

      id = R.id.textView173;
      TextView textView173 = ViewBindings.findChildViewById(rootView, id);
      if (textView173 == null) {
        break missingId;
      }

      id = R.id.textView175;
      TextView textView175 = ViewBindings.findChildViewById(rootView, id);
      if (textView175 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.tvDeviceTypeDefault;
      TextView tvDeviceTypeDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeDefault == null) {
        break missingId;
      }

      id = R.id.tvTitleCamion;
      TextView tvTitleCamion = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCamion == null) {
        break missingId;
      }

      id = R.id.tvTitleFurgoneta;
      TextView tvTitleFurgoneta = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFurgoneta == null) {
        break missingId;
      }

      id = R.id.tvTitleHome;
      TextView tvTitleHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHome == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below proves every id above was found.
      id = R.id.tvTitleRemolque;
      TextView tvTitleRemolque = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRemolque == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after all lookups succeed, so a layout missing a view reports the missing id first even
      // when its root has the wrong class.
      return new ActivitySelectNewInstallBinding((ConstraintLayout) rootView,
          buttonShowMoreVehicules, cBtnCamion, clSelectLona, clSemirremolque, clcvBtnDefault,
          constraintLayout2, constraintLayout39, constraintLayout40, constraintLayout41,
          cvBtnFurgonNevera, cvBtnSemiremolque, cvCamionVS, cvDolly, cvFurgonetaS, cvGruaS,
          cvLonaS, cvTurismoS, cvVerOthers, cvcvBtnDefault, imageView13, imageView17, imageView17d,
          imageView18, imageView18d, imageView19, imageView20, imageView21, imageView211,
          imageView22, imageView222, imageView30, imageView33, imageView8, imageViewiON, ivCamion,
          ivFurgoneta, ivRemolque, ivSelectCamion, ivSelectFurgoneta, ivSelectRemolque, textView173,
          textView175, textView18, textView60, textView61, tvDeviceTypeDefault, tvTitleCamion,
          tvTitleFurgoneta, tvTitleHome, tvTitleRemolque);
    }
    // Reached only via break. getResourceName turns the numeric id into its full resource name of
    // the form package:type/entry, such as a name ending in id/cBtnCamion for the case traced
    // above. It throws Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that inflate this layout
    // see the failure at bind time rather than on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
