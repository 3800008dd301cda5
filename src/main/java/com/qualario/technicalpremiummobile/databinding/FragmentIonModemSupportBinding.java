/*
 * Declares the view-holder type for R.layout.fragment_ion_modem_support: one public final field
 * per view with an id, and a bindable IonModemDataSupportActivity viewModel. Instances come from
 * the static inflate and bind factories, which hand this layout id to ViewDataBinding. A concrete
 * subclass such as FragmentIonModemSupportBindingImpl supplies the views and implements
 * setViewModel. Each non-deprecated overload differs from its deprecated twin only in passing
 * DataBindingUtil's default component instead of one from the caller.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.support.configuration.bases.modem.IonModemDataSupportActivity;

public abstract class FragmentIonModemSupportBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so the set of views cannot
   * change after construction.
   */
  @NonNull
  public final ImageButton btnPartModen2;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * The twelve EditText fields, etApn through etUserFtp, get no listeners or values from this
   * class; whoever holds the binding reads and writes them.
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
   * This class attaches no click handling to these ImageButtons; callers must set listeners
   * themselves.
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
   * No adapter is set on these Spinners here, so they show no entries until a caller provides one.
   */
  @NonNull
  public final Spinner spinnerProtocol;

  @NonNull
  public final Spinner spinnerSim;

  @NonNull
  public final Spinner spinnerTipoAntena;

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
  public final TextView textView61;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final ConstraintLayout titleConfigRS232;

  @NonNull
  public final TextView tvRegistroRed;

  /**
   * Protected so that the subclass's setViewModel can store into it; getViewModel just returns
   * this reference.
   */
  @Bindable
  protected IonModemDataSupportActivity mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names after the three base arguments.
   * Views of the same type, such as the twelve EditTexts, would still compile if swapped but would
   * bind the wrong widget.
   */
  protected FragmentIonModemSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnPartModen2, ConstraintLayout constraintLayout6,
      EditText etApn, EditText etDataDNS, EditText etFtp, EditText etGMS, EditText etGprsPrincipal,
      EditText etGprsSecondary, EditText etPassAPN, EditText etPassFtp, EditText etRegistroRed,
      EditText etTiempoesperaAck, EditText etUserApn, EditText etUserFtp,
      ImageButton ibnTarjetaSiMActiva, ImageButton ibnTiempoEsperaACK, ImageButton ibtnApn,
      ImageButton ibtnDns, ImageButton ibtnFTP, ImageButton ibtnGMS, ImageButton ibtnGprsPrincipal,
      ImageButton ibtnGprsSecundary, ImageButton ibtnProtocolo, ImageButton ibtnRegistroRed,
      Spinner spinnerProtocol, Spinner spinnerSim, Spinner spinnerTipoAntena, TextView textView24,
      TextView textView31, TextView textView34, TextView textView36, TextView textView37,
      TextView textView38, TextView textView39, TextView textView40, TextView textView42,
      TextView textView43, TextView textView44, TextView textView47, TextView textView61,
      TextView textView64, TextView textView72, TextView textView92,
      ConstraintLayout titleConfigRS232, TextView tvRegistroRed) {
    // _localFieldCount is the number of observed fields the subclass tracks;
    // FragmentIonModemSupportBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPartModen2 = btnPartModen2;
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
    this.spinnerTipoAntena = spinnerTipoAntena;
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
    this.textView61 = textView61;
    this.textView64 = textView64;
    this.textView72 = textView72;
    this.textView92 = textView92;
    this.titleConfigRS232 = titleConfigRS232;
    this.tvRegistroRed = tvRegistroRed;
  }

  /**
   * Abstract so that the concrete binding decides whether storing a viewModel affects rebinding.
   */
  public abstract void setViewModel(@Nullable IonModemDataSupportActivity viewModel);

  /**
   * Returns null until setViewModel has been called with a value.
   */
  @Nullable
  public IonModemDataSupportActivity getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; the binding is returned in both
   * cases.
   */
  @NonNull
  public static FragmentIonModemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIonModemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded unchanged together with the layout id; the result is cast to this
    // type by the generic parameter.
    return ViewDataBinding.<FragmentIonModemSupportBinding>inflateInternal(inflater, R.layout.fragment_ion_modem_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIonModemSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIonModemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned tree stands alone until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentIonModemSupportBinding>inflateInternal(inflater, R.layout.fragment_ion_modem_support, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_ion_modem_support layout.
   */
  @NonNull
  public static FragmentIonModemSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIonModemSupportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds when the binding made for this layout is a subclass of this type, as
    // FragmentIonModemSupportBindingImpl is.
    return (FragmentIonModemSupportBinding)bind(component, view, R.layout.fragment_ion_modem_support);
  }
}
