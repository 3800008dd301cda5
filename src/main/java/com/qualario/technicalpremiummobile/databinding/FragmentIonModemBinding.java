/*
 * Declares the data-binding form of the binding for the fragment_ion_modem layout. It has public
 * final fields for the layout's edit texts, image buttons, spinners, labels and containers, plus a
 * bindable mViewModel variable whose setter a subclass supplies. Every inflate and bind overload
 * funnels into ViewDataBinding's inflateInternal or bind with this layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). Callers obtain an instance from
 * these factories, assign the variable through setViewModel, and read it back with getViewModel.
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
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.modem.IonModemDataActivity;

/**
 * Abstract because setViewModel has no body here. Every object the factories return, cast to this
 * type, is therefore a subclass that implements it.
 */
@SuppressWarnings("ALL")
public abstract class FragmentIonModemBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnPartModen2;

    @NonNull
    public final ConstraintLayout constraintLayout6;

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

    @Bindable
    protected IonModemDataActivity mViewModel;

    /**
     * Subclasses pass the binding component, the layout root and the observable-field count
     * through to ViewDataBinding, followed by one view per field in declaration order.
     */
    protected FragmentIonModemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageButton btnPartModen2, @NonNull ConstraintLayout constraintLayout6, @NonNull EditText etApn,
            @NonNull EditText etDataDNS, @NonNull EditText etFtp, @NonNull EditText etGMS,
            @NonNull EditText etGprsPrincipal, @NonNull EditText etGprsSecondary, @NonNull EditText etPassAPN,
            @NonNull EditText etPassFtp, @NonNull EditText etRegistroRed, @NonNull EditText etTiempoesperaAck,
            @NonNull EditText etUserApn, @NonNull EditText etUserFtp, @NonNull ImageButton ibnTarjetaSiMActiva,
            @NonNull ImageButton ibnTiempoEsperaACK, @NonNull ImageButton ibtnApn, @NonNull ImageButton ibtnDns,
            @NonNull ImageButton ibtnFTP, @NonNull ImageButton ibtnGMS, @NonNull ImageButton ibtnGprsPrincipal,
            @NonNull ImageButton ibtnGprsSecundary, @NonNull ImageButton ibtnProtocolo,
            @NonNull ImageButton ibtnRegistroRed, @NonNull Spinner spinnerProtocol, @NonNull Spinner spinnerSim,
            @NonNull Spinner spinnerTipoAntena, @NonNull TextView textView24, @NonNull TextView textView31,
            @NonNull TextView textView34, @NonNull TextView textView36, @NonNull TextView textView37,
            @NonNull TextView textView38, @NonNull TextView textView39, @NonNull TextView textView40,
            @NonNull TextView textView42, @NonNull TextView textView43, @NonNull TextView textView44,
            @NonNull TextView textView47, @NonNull TextView textView61, @NonNull TextView textView64,
            @NonNull TextView textView72, @NonNull TextView textView92,
            @NonNull ConstraintLayout titleConfigRS232, @NonNull TextView tvRegistroRed) {
        // Must run first, as Java requires. ViewDataBinding stores the root and component here and
        // uses _localFieldCount to size its tracking of observed fields.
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
     * Implemented by the subclass; callers set the variable here rather than writing mViewModel
     * directly, and null is accepted.
     */
    public abstract void setViewModel(@Nullable com.qualario.technicalpremiummobile.ui.agsrestringido.bases.modem.IonModemDataActivity viewModel);

    /**
     * Returns the stored field as is, which is null if it has never been assigned.
     */
    @Nullable
    public com.qualario.technicalpremiummobile.ui.agsrestringido.bases.modem.IonModemDataActivity getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentIonModemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one was
        // registered with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIonModemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_ion_modem with root as parent, attaches the view when
        // attachToRoot is true, and returns the binding created for the inflated layout.
        return ViewDataBinding.<FragmentIonModemBinding>inflateInternal(inflater, R.layout.fragment_ion_modem, root,
                attachToRoot, component);
    }

    @NonNull
    public static FragmentIonModemBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant that delegates to the two-argument overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIonModemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout params from the root's XML
        // attributes are not applied until the view is added to a container.
        return ViewDataBinding.<FragmentIonModemBinding>inflateInternal(inflater, R.layout.fragment_ion_modem, null,
                false, component);
    }

    @NonNull
    public static FragmentIonModemBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_ion_modem; it delegates with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIonModemBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the binding for this layout id, and the cast expects the
        // view to come from fragment_ion_modem.
        return (FragmentIonModemBinding) bind(component, view, R.layout.fragment_ion_modem);
    }
}
