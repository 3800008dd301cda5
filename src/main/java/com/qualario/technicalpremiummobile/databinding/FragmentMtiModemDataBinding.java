/*
 * Wraps the views of the fragment_mti_modem_data layout in typed, final, non-null fields so
 * callers can reach them without their own ID lookups. The inflate methods build the view tree
 * from R.layout.fragment_mti_modem_data and pass its root to bind. bind looks up every required
 * child by ID in a fixed order and either builds the binding or throws, naming the first ID it
 * could not find. The private constructor only stores what bind found, so a binding exists only
 * when all 42 child views plus the root are present. The class holds no state beyond these view
 * references, and getRoot gives back the root.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualario.technicalpremiummobile.R;

/**
 * An instance holds references to views inside one inflated hierarchy, so reading or changing a
 * field acts on that live view. A binding belongs to the hierarchy that bind was given.
 */
public final class FragmentMtiModemDataBinding implements ViewBinding {
  /**
   * Root of the layout, cast to FrameLayout in bind, which throws ClassCastException if the view
   * passed in is some other type; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Each public field name matches the R.id name that bind looks up for it, so renaming an ID in
   * the layout means changing the field, the constructor parameter, the lookup and the constructor
   * call together.
   */
  @NonNull
  public final EditText etApn;

  @NonNull
  public final EditText etDataDNS;

  @NonNull
  public final EditText etFtp;

  @NonNull
  public final EditText etGMS;

  @NonNull
  public final EditText etGprsPrincipal;

  @NonNull
  public final EditText etGprsSecondary;

  @NonNull
  public final EditText etPassAPN;

  @NonNull
  public final EditText etPassFtp;

  @NonNull
  public final EditText etRegistroRed;

  @NonNull
  public final EditText etTiempoesperaAck;

  @NonNull
  public final EditText etUserApn;

  @NonNull
  public final EditText etUserFtp;

  /**
   * The ten ImageButton fields are found exactly like the EditText fields; bind treats each as
   * required, and none is optional.
   */
  @NonNull
  public final ImageButton ibnTarjetaSiMActiva;

  @NonNull
  public final ImageButton ibnTiempoEsperaACK;

  @NonNull
  public final ImageButton ibtnApn;

  @NonNull
  public final ImageButton ibtnDns;

  @NonNull
  public final ImageButton ibtnFTP;

  @NonNull
  public final ImageButton ibtnGMS;

  @NonNull
  public final ImageButton ibtnGprsPrincipal;

  @NonNull
  public final ImageButton ibtnGprsSecundary;

  @NonNull
  public final ImageButton ibtnProtocolo;

  @NonNull
  public final ImageButton ibtnRegistroRed;

  /**
   * Both Spinner fields are only looked up here; their adapters and selections are not set by this
   * class.
   */
  @NonNull
  public final Spinner spinnerProtocol;

  @NonNull
  public final Spinner spinnerSim;

  /**
   * The sixteen TextView fields, counting tvRegistroRed below, are bound the same way; their text
   * is whatever the layout or later code sets.
   */
  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView92;

  /**
   * Like constraintLayout6, this ConstraintLayout is bound as a container view, so it must also be
   * present for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout titleConfigRS232;

  @NonNull
  public final TextView tvRegistroRed;

  /**
   * Private, so bind is the only way to get an instance. Parameters are positional and many share
   * a type: 12 EditTexts, 10 ImageButtons and 16 TextViews. Swapping two of the same type in the
   * call inside bind would compile but wire the wrong view to a field.
   */
  private FragmentMtiModemDataBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull EditText etApn,
      @NonNull EditText etDataDNS, @NonNull EditText etFtp, @NonNull EditText etGMS,
      @NonNull EditText etGprsPrincipal, @NonNull EditText etGprsSecondary,
      @NonNull EditText etPassAPN, @NonNull EditText etPassFtp, @NonNull EditText etRegistroRed,
      @NonNull EditText etTiempoesperaAck, @NonNull EditText etUserApn, @NonNull EditText etUserFtp,
      @NonNull ImageButton ibnTarjetaSiMActiva, @NonNull ImageButton ibnTiempoEsperaACK,
      @NonNull ImageButton ibtnApn, @NonNull ImageButton ibtnDns, @NonNull ImageButton ibtnFTP,
      @NonNull ImageButton ibtnGMS, @NonNull ImageButton ibtnGprsPrincipal,
      @NonNull ImageButton ibtnGprsSecundary, @NonNull ImageButton ibtnProtocolo,
      @NonNull ImageButton ibtnRegistroRed, @NonNull Spinner spinnerProtocol,
      @NonNull Spinner spinnerSim, @NonNull TextView textView24, @NonNull TextView textView31,
      @NonNull TextView textView34, @NonNull TextView textView36, @NonNull TextView textView37,
      @NonNull TextView textView38, @NonNull TextView textView39, @NonNull TextView textView40,
      @NonNull TextView textView42, @NonNull TextView textView43, @NonNull TextView textView44,
      @NonNull TextView textView47, @NonNull TextView textView64, @NonNull TextView textView72,
      @NonNull TextView textView92, @NonNull ConstraintLayout titleConfigRS232,
      @NonNull TextView tvRegistroRed) {
    // Nothing is checked for null here; the constructor relies on bind having rejected a missing
    // view before calling it.
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.etApn = etApn;
    this.etDataDNS = etDataDNS;
    this.etFtp = etFtp;
    this.etGMS = etGMS;
    this.etGprsPrincipal = etGprsPrincipal;
    this.etGprsSecondary = etGprsSecondary;
    this.etPassAPN = etPassAPN;
    this.etPassFtp = etPassFtp;
    this.etRegistroRed = etRegistroRed;
    this.etTiempoesperaAck = etTiempoesperaAck;
    this.etUserApn = etUserApn;
    this.etUserFtp = etUserFtp;
    this.ibnTarjetaSiMActiva = ibnTarjetaSiMActiva;
    this.ibnTiempoEsperaACK = ibnTiempoEsperaACK;
    this.ibtnApn = ibtnApn;
    this.ibtnDns = ibtnDns;
    this.ibtnFTP = ibtnFTP;
    this.ibtnGMS = ibtnGMS;
    this.ibtnGprsPrincipal = ibtnGprsPrincipal;
    this.ibtnGprsSecundary = ibtnGprsSecundary;
    this.ibtnProtocolo = ibtnProtocolo;
    this.ibtnRegistroRed = ibtnRegistroRed;
    this.spinnerProtocol = spinnerProtocol;
    this.spinnerSim = spinnerSim;
    this.textView24 = textView24;
    this.textView31 = textView31;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView47 = textView47;
    this.textView64 = textView64;
    this.textView72 = textView72;
    this.textView92 = textView92;
    this.titleConfigRS232 = titleConfigRS232;
    this.tvRegistroRed = tvRegistroRed;
  }

  /**
   * Satisfies the ViewBinding contract with the narrower FrameLayout return type, so callers such
   * as a fragment returning its content view need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach. Without a container, the inflater has nothing to build the
   * root's layout params from, so the caller must attach the root itself later.
   */
  @NonNull
  public static FragmentMtiModemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMtiModemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, even when the parent is given. That lets the parent supply
    // layout params for the root, while attaching happens in the step below. With attachToParent
    // true, the parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mti_modem_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws for a missing view, the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView for each ID, and the root itself is not
   * matched against any of the 42 IDs. The lookups run from constraintLayout6 to tvRegistroRed in
   * the order shown.
   */
  @NonNull
  public static FragmentMtiModemDataBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    // A labeled block lets any failed lookup jump straight to the throw at the end; only reaching
    // the return inside the block produces a binding. Because lookups stop at the first failure,
    // the order decides which ID is reported. If both etApn and spinnerSim were absent, the
    // message would name etApn and never mention spinnerSim.
    missingId: {
      // The first lookup. Each following step has the same shape, assign the ID then search, so
      // that the ID is already set whenever a search returns null.
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.etApn;
      EditText etApn = ViewBindings.findChildViewById(rootView, id);
      if (etApn == null) {
        break missingId;
      }

      id = R.id.etDataDNS;
      EditText etDataDNS = ViewBindings.findChildViewById(rootView, id);
      if (etDataDNS == null) {
        break missingId;
      }

      id = R.id.etFtp;
      EditText etFtp = ViewBindings.findChildViewById(rootView, id);
      if (etFtp == null) {
        break missingId;
      }

      id = R.id.etGMS;
      EditText etGMS = ViewBindings.findChildViewById(rootView, id);
      if (etGMS == null) {
        break missingId;
      }

      id = R.id.etGprsPrincipal;
      EditText etGprsPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (etGprsPrincipal == null) {
        break missingId;
      }

      id = R.id.etGprsSecondary;
      EditText etGprsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (etGprsSecondary == null) {
        break missingId;
      }

      id = R.id.etPassAPN;
      EditText etPassAPN = ViewBindings.findChildViewById(rootView, id);
      if (etPassAPN == null) {
        break missingId;
      }

      id = R.id.etPassFtp;
      EditText etPassFtp = ViewBindings.findChildViewById(rootView, id);
      if (etPassFtp == null) {
        break missingId;
      }

      id = R.id.etRegistroRed;
      EditText etRegistroRed = ViewBindings.findChildViewById(rootView, id);
      if (etRegistroRed == null) {
        break missingId;
      }

      id = R.id.etTiempoesperaAck;
      EditText etTiempoesperaAck = ViewBindings.findChildViewById(rootView, id);
      if (etTiempoesperaAck == null) {
        break missingId;
      }

      id = R.id.etUserApn;
      EditText etUserApn = ViewBindings.findChildViewById(rootView, id);
      if (etUserApn == null) {
        break missingId;
      }

      id = R.id.etUserFtp;
      EditText etUserFtp = ViewBindings.findChildViewById(rootView, id);
      if (etUserFtp == null) {
        break missingId;
      }

      id = R.id.ibnTarjetaSiMActiva;
      ImageButton ibnTarjetaSiMActiva = ViewBindings.findChildViewById(rootView, id);
      if (ibnTarjetaSiMActiva == null) {
        break missingId;
      }

      id = R.id.ibnTiempoEsperaACK;
      ImageButton ibnTiempoEsperaACK = ViewBindings.findChildViewById(rootView, id);
      if (ibnTiempoEsperaACK == null) {
        break missingId;
      }

      id = R.id.ibtnApn;
      ImageButton ibtnApn = ViewBindings.findChildViewById(rootView, id);
      if (ibtnApn == null) {
        break missingId;
      }

      id = R.id.ibtnDns;
      ImageButton ibtnDns = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDns == null) {
        break missingId;
      }

      id = R.id.ibtnFTP;
      ImageButton ibtnFTP = ViewBindings.findChildViewById(rootView, id);
      if (ibtnFTP == null) {
        break missingId;
      }

      id = R.id.ibtnGMS;
      ImageButton ibtnGMS = ViewBindings.findChildViewById(rootView, id);
      if (ibtnGMS == null) {
        break missingId;
      }

      id = R.id.ibtnGprsPrincipal;
      ImageButton ibtnGprsPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (ibtnGprsPrincipal == null) {
        break missingId;
      }

      id = R.id.ibtnGprsSecundary;
      ImageButton ibtnGprsSecundary = ViewBindings.findChildViewById(rootView, id);
      if (ibtnGprsSecundary == null) {
        break missingId;
      }

      id = R.id.ibtnProtocolo;
      ImageButton ibtnProtocolo = ViewBindings.findChildViewById(rootView, id);
      if (ibtnProtocolo == null) {
        break missingId;
      }

      id = R.id.ibtnRegistroRed;
      ImageButton ibtnRegistroRed = ViewBindings.findChildViewById(rootView, id);
      if (ibtnRegistroRed == null) {
        break missingId;
      }

      // The Spinner lookups come after all ImageButtons, so a layout missing both an ImageButton
      // and a Spinner is reported by the ImageButton's ID.
      id = R.id.spinnerProtocol;
      Spinner spinnerProtocol = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProtocol == null) {
        break missingId;
      }

      id = R.id.spinnerSim;
      Spinner spinnerSim = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSim == null) {
        break missingId;
      }

      // The TextView lookups follow the same order as the fields they fill; each is required even
      // if no code reads it.
      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      // The second ConstraintLayout is searched for like the first; it can sit at any depth below
      // rootView.
      id = R.id.titleConfigRS232;
      ConstraintLayout titleConfigRS232 = ViewBindings.findChildViewById(rootView, id);
      if (titleConfigRS232 == null) {
        break missingId;
      }

      // The last required view. Once this check passes, every local holds a non-null view, so the
      // constructor gets only non-null arguments.
      id = R.id.tvRegistroRed;
      TextView tvRegistroRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistroRed == null) {
        break missingId;
      }

      // The cast to FrameLayout is the only type check on rootView itself. A root of any other
      // type fails here with ClassCastException, after all child lookups have succeeded.
      return new FragmentMtiModemDataBinding((FrameLayout) rootView, constraintLayout6, etApn,
          etDataDNS, etFtp, etGMS, etGprsPrincipal, etGprsSecondary, etPassAPN, etPassFtp,
          etRegistroRed, etTiempoesperaAck, etUserApn, etUserFtp, ibnTarjetaSiMActiva,
          ibnTiempoEsperaACK, ibtnApn, ibtnDns, ibtnFTP, ibtnGMS, ibtnGprsPrincipal,
          ibtnGprsSecundary, ibtnProtocolo, ibtnRegistroRed, spinnerProtocol, spinnerSim, textView24,
          textView31, textView34, textView36, textView37, textView38, textView39, textView40,
          textView42, textView43, textView44, textView47, textView64, textView72, textView92,
          titleConfigRS232, tvRegistroRed);
    }
    // The resource name is fully qualified, so a missing etApn yields "Missing required view with
    // ID: com.qualario.technicalpremiummobile:id/etApn".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, when id still holds the ID whose search returned null. The failure
    // surfaces as NullPointerException carrying that name, not as a null field in a returned
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
