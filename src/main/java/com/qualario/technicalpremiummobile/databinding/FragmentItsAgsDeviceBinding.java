/*
 * Holds direct references to the views of the fragment_its_ags_device layout, plus a nullable
 * ItsDeviceDataViewModel. Callers obtain instances through the static inflate and bind factories,
 * which go through ViewDataBinding with that layout id. A concrete subclass passes every view to
 * the protected constructor, which stores each one in a public final field. Setting the view model
 * is left abstract for that subclass, while getViewModel reads the mViewModel field the subclass
 * writes.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.agsrestringido.its.device.ItsDeviceDataViewModel;

/**
 * Abstract so that a subclass supplies setViewModel. Every view field is final and assigned once
 * in the constructor, so the references stay fixed for the life of the binding.
 */
public abstract class FragmentItsAgsDeviceBinding extends ViewDataBinding {

        /**
         * View fields are public so code holding the binding can reach the views directly. Each
         * field holds whatever view the subclass passed for the matching constructor parameter.
         */
        public final ImageButton btnClaveDeEmpresaIts;

        public final ImageButton btnHeartBeatTimeoutIts;

        public final ImageButton btnSerialNumberIts;

        public final ImageButton btnSincronizarTermografoIts;

        public final ImageButton btnUbicacionDispositivoIts;

        public final ImageButton btnUbicacionLegal;

        public final ImageButton btnUpdateFilterErrores;

        public final ImageButton btnUpdateFilterEventos;

        /**
         * Containers typed as ConstraintLayout, so the views passed in for them must be
         * ConstraintLayout instances or the subclass's cast fails.
         */
        public final ConstraintLayout clClaveDeEmpresa;

        public final ConstraintLayout clComunicationFilters;

        public final ConstraintLayout clDataGeneral;

        public final ConstraintLayout clDataRestringidoFiltro;

        public final ConstraintLayout clFiltros;

        public final ConstraintLayout clHeartBeatTimeout;

        public final ConstraintLayout clOtherFilters;

        public final ConstraintLayout clProtocolo;

        public final ConstraintLayout clSerialNumberIts;

        public final ConstraintLayout clSincronizarTermografo;

        public final ConstraintLayout clUbicacionDispositivo;

        public final ConstraintLayout constraintLayout12;

        public final ConstraintLayout constraintLayout14;

        public final ConstraintLayout constraintLayout23;

        public final ConstraintLayout constraintLayout42;

        /**
         * Input boxes. Nothing in this class reads or writes their text, so handling user input is
         * up to the code that holds the binding.
         */
        public final EditText etClaveDeEmpresaIts;

        public final EditText etDuracionIts1;

        public final EditText etDuracionIts2;

        public final EditText etFiltroLogErrores;

        public final EditText etHeartBeatTimeoutIts;

        public final EditText etMask1Its;

        public final EditText etMask2Its;

        public final EditText etSerialNumberIts;

        public final EditText etSincronizarTermografoIts;

        public final EditText etTitleFiltroLogEventos;

        public final EditText etUbicacionDispositivoIts;

        public final EditText etUbicacionLegal;

        public final EditText etUmbral1;

        public final EditText etUmbral2;

        /**
         * Platform android.widget.Switch widgets, not the AppCompat SwitchCompat variant.
         */
        public final Switch switch3;

        public final Switch switch4;

        public final Switch switch5;

        public final Switch switch7;

        public final Switch switchAllowConexionGtwIts;

        public final Switch switchGatewayIts;

        /**
         * Label and value text views. Nothing in this class sets their text.
         */
        public final TextView textView187;

        public final TextView tvAcelerometro1;

        public final TextView tvAcelerometro2;

        public final TextView tvClaveDeEmpresaIts;

        public final TextView tvComunicationFilters;

        public final TextView tvDuracionAcelIts;

        public final TextView tvHeartBeatTimeoutIts;

        public final TextView tvMascaraAcelIts;

        public final TextView tvOtherFilters;

        public final TextView tvProtocoloITs;

        public final TextView tvSerialNumberIts;

        public final TextView tvSincronizarTermografoIts;

        public final TextView tvTitleDataGeneral;

        public final TextView tvTitleFiltroLogErrores;

        public final TextView tvTitleFiltroLogEventos;

        public final TextView tvTitleFiltros;

        public final TextView tvUbicacionDispositivoIts;

        public final TextView tvUmbralAcelIts;

        @Bindable
        protected ItsDeviceDataViewModel mViewModel;

    /**
     * The subclass must pass the views in exactly this parameter order. Swapping two arguments of
     * the same type would still compile but would store the wrong views in those fields.
     */
    protected FragmentItsAgsDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton btnClaveDeEmpresaIts, ImageButton btnHeartBeatTimeoutIts, ImageButton btnSerialNumberIts,
        ImageButton btnSincronizarTermografoIts, ImageButton btnUbicacionDispositivoIts,
        ImageButton btnUbicacionLegal, ImageButton btnUpdateFilterErrores, ImageButton btnUpdateFilterEventos,
        ConstraintLayout clClaveDeEmpresa, ConstraintLayout clComunicationFilters,
        ConstraintLayout clDataGeneral, ConstraintLayout clDataRestringidoFiltro, ConstraintLayout clFiltros,
        ConstraintLayout clHeartBeatTimeout, ConstraintLayout clOtherFilters, ConstraintLayout clProtocolo,
        ConstraintLayout clSerialNumberIts, ConstraintLayout clSincronizarTermografo,
        ConstraintLayout clUbicacionDispositivo, ConstraintLayout constraintLayout12,
        ConstraintLayout constraintLayout14, ConstraintLayout constraintLayout23,
        ConstraintLayout constraintLayout42, EditText etClaveDeEmpresaIts, EditText etDuracionIts1,
        EditText etDuracionIts2, EditText etFiltroLogErrores, EditText etHeartBeatTimeoutIts,
        EditText etMask1Its, EditText etMask2Its, EditText etSerialNumberIts,
        EditText etSincronizarTermografoIts, EditText etTitleFiltroLogEventos,
        EditText etUbicacionDispositivoIts, EditText etUbicacionLegal, EditText etUmbral1,
        EditText etUmbral2, Switch switch3, Switch switch4, Switch switch5, Switch switch7,
        Switch switchAllowConexionGtwIts, Switch switchGatewayIts, TextView textView187,
        TextView tvAcelerometro1, TextView tvAcelerometro2, TextView tvClaveDeEmpresaIts,
        TextView tvComunicationFilters, TextView tvDuracionAcelIts, TextView tvHeartBeatTimeoutIts,
        TextView tvMascaraAcelIts, TextView tvOtherFilters, TextView tvProtocoloITs,
        TextView tvSerialNumberIts, TextView tvSincronizarTermografoIts,
        TextView tvTitleDataGeneral, TextView tvTitleFiltroLogErrores,
        TextView tvTitleFiltroLogEventos, TextView tvTitleFiltros,
        TextView tvUbicacionDispositivoIts, TextView tvUmbralAcelIts) {
        // The parent constructor runs first, with the binding component, the root and the
        // observable field count, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // One-to-one copies with no null checks, so a view that was not found in the layout leaves
        // its field null.
        this.btnClaveDeEmpresaIts = btnClaveDeEmpresaIts;
        this.btnHeartBeatTimeoutIts = btnHeartBeatTimeoutIts;
        this.btnSerialNumberIts = btnSerialNumberIts;
        this.btnSincronizarTermografoIts = btnSincronizarTermografoIts;
        this.btnUbicacionDispositivoIts = btnUbicacionDispositivoIts;
        this.btnUbicacionLegal = btnUbicacionLegal;
        this.btnUpdateFilterErrores = btnUpdateFilterErrores;
        this.btnUpdateFilterEventos = btnUpdateFilterEventos;
        this.clClaveDeEmpresa = clClaveDeEmpresa;
        this.clComunicationFilters = clComunicationFilters;
        this.clDataGeneral = clDataGeneral;
        this.clDataRestringidoFiltro = clDataRestringidoFiltro;
        this.clFiltros = clFiltros;
        this.clHeartBeatTimeout = clHeartBeatTimeout;
        this.clOtherFilters = clOtherFilters;
        this.clProtocolo = clProtocolo;
        this.clSerialNumberIts = clSerialNumberIts;
        this.clSincronizarTermografo = clSincronizarTermografo;
        this.clUbicacionDispositivo = clUbicacionDispositivo;
        this.constraintLayout12 = constraintLayout12;
        this.constraintLayout14 = constraintLayout14;
        this.constraintLayout23 = constraintLayout23;
        this.constraintLayout42 = constraintLayout42;
        this.etClaveDeEmpresaIts = etClaveDeEmpresaIts;
        this.etDuracionIts1 = etDuracionIts1;
        this.etDuracionIts2 = etDuracionIts2;
        this.etFiltroLogErrores = etFiltroLogErrores;
        this.etHeartBeatTimeoutIts = etHeartBeatTimeoutIts;
        this.etMask1Its = etMask1Its;
        this.etMask2Its = etMask2Its;
        this.etSerialNumberIts = etSerialNumberIts;
        this.etSincronizarTermografoIts = etSincronizarTermografoIts;
        this.etTitleFiltroLogEventos = etTitleFiltroLogEventos;
        this.etUbicacionDispositivoIts = etUbicacionDispositivoIts;
        this.etUbicacionLegal = etUbicacionLegal;
        this.etUmbral1 = etUmbral1;
        this.etUmbral2 = etUmbral2;
        this.switch3 = switch3;
        this.switch4 = switch4;
        this.switch5 = switch5;
        this.switch7 = switch7;
        this.switchAllowConexionGtwIts = switchAllowConexionGtwIts;
        this.switchGatewayIts = switchGatewayIts;
        this.textView187 = textView187;
        this.tvAcelerometro1 = tvAcelerometro1;
        this.tvAcelerometro2 = tvAcelerometro2;
        this.tvClaveDeEmpresaIts = tvClaveDeEmpresaIts;
        this.tvComunicationFilters = tvComunicationFilters;
        this.tvDuracionAcelIts = tvDuracionAcelIts;
        this.tvHeartBeatTimeoutIts = tvHeartBeatTimeoutIts;
        this.tvMascaraAcelIts = tvMascaraAcelIts;
        this.tvOtherFilters = tvOtherFilters;
        this.tvProtocoloITs = tvProtocoloITs;
        this.tvSerialNumberIts = tvSerialNumberIts;
        this.tvSincronizarTermografoIts = tvSincronizarTermografoIts;
        this.tvTitleDataGeneral = tvTitleDataGeneral;
        this.tvTitleFiltroLogErrores = tvTitleFiltroLogErrores;
        this.tvTitleFiltroLogEventos = tvTitleFiltroLogEventos;
        this.tvTitleFiltros = tvTitleFiltros;
        this.tvUbicacionDispositivoIts = tvUbicacionDispositivoIts;
        this.tvUmbralAcelIts = tvUmbralAcelIts;
    }

    /**
     * Implemented by the subclass, which decides whether setting the model also refreshes the
     * views. Null is allowed.
     */
    public abstract void setViewModel(@Nullable ItsDeviceDataViewModel viewModel);

    @Nullable
    public ItsDeviceDataViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentItsAgsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItsAgsDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates the layout with no parent and attachToRoot false. The returned root is
        // therefore attached nowhere, its XML layout params are not resolved against a parent, and
        // the caller must add it to the view tree.
        return (FragmentItsAgsDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_its_ags_device,
                null, false, component);
    }

    @NonNull
    public static FragmentItsAgsDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItsAgsDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Same inflation path as the no-parent overload; it differs only in the parent and attach
        // flag passed through.
        return (FragmentItsAgsDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_its_ags_device,
                root, attachToRoot, component);
    }

    @NonNull
    public static FragmentItsAgsDeviceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItsAgsDeviceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id. The result is cast to this
        // abstract type, so the caller receives the concrete subclass for the layout.
        return (FragmentItsAgsDeviceBinding)bind(component, view, R.layout.fragment_its_ags_device);
    }
}
