/*
 * Holds typed references to the views of the fragment_ican_ags_device layout and to the
 * IcanDeviceDataViewModel bound to it. It also offers static factories that produce a binding
 * either by inflating that layout or by attaching to a view that was already inflated. Every
 * factory ends in the androidx data binding library, which builds a concrete subclass; that
 * subclass maps the inflated view tree into an array and passes each entry to the protected
 * constructor here, which stores it in a final field. Callers then read the public fields to fill
 * in values and wire listeners, while the view model is written through the abstract setter and
 * read back through getViewModel.
 */
package com.qualario.technicalpremiummobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualario.technicalpremiummobile.R;
import com.qualario.technicalpremiummobile.ui.agsrestringido.ican.device.IcanDeviceDataViewModel;

/**
 * Abstract because the view model setter and the rebind logic live in a subclass; this class only
 * declares the view fields, the view model slot and the factory methods.
 */
public abstract class FragmentIcanAgsDeviceBinding extends ViewDataBinding {
	/**
	 * Every view field is final and marked non-null, and each holds whatever view the subclass
	 * hands to the constructor, so the layout must contain a view of the matching type or the
	 * subclass's cast fails.
	 */
	@NonNull
	public final ImageButton btnPeriodoReporteDiCAN;
	@NonNull
	public final Button btnUpdateAuxCan;
	@NonNull
	public final Button btnUpdateConfIon;
	@NonNull
	public final Button btnUpdateConfSerie;
	@NonNull
	public final Button btnUpdateETIon;
	@NonNull
	public final Button btnUpdateMatriculaIcan;
	/**
	 * Declared as ImageButton, unlike the btnUpdate fields above, so Button-only methods cannot be
	 * called on it without a different type.
	 */
	@NonNull
	public final ImageButton button5;
	@NonNull
	public final ConstraintLayout clAuxiliar;
	@NonNull
	public final ConstraintLayout clComunicationFilters;
	@NonNull
	public final ConstraintLayout clDataGeneral;
	@NonNull
	public final ConstraintLayout clLocalitation;
	@NonNull
	public final ConstraintLayout clMatricula;
	@NonNull
	public final ConstraintLayout clProtocoloEBSTpmsIcan;
	@NonNull
	public final ConstraintLayout clRS232;
	@NonNull
	public final ConstraintLayout constraintLayout23;
	@NonNull
	public final ConstraintLayout constraintLayout3;
	@NonNull
	public final ConstraintLayout constraintLayout4;
	@NonNull
	public final ConstraintLayout constraintLayout43;
	@NonNull
	public final ConstraintLayout constraintLayout5;
	/**
	 * The divider fields are plain View references, so only generic View operations such as
	 * visibility are available without a cast.
	 */
	@NonNull
	public final View divider26;
	@NonNull
	public final View divider27;
	@NonNull
	public final View divider28;
	@NonNull
	public final View divider29;
	@NonNull
	public final View divider30;
	@NonNull
	public final EditText etBluetoothKey;
	/**
	 * Both etDataBits and etDataBitsRS485 are Spinners, despite the et prefix that the EditText
	 * fields use, so their value is read through the selection and not through getText.
	 */
	@NonNull
	public final Spinner etDataBits;
	@NonNull
	public final Spinner etDataBitsRS485;
	@NonNull
	public final EditText etHeartBeat;
	@NonNull
	public final EditText etMatricula;
	@NonNull
	public final EditText etNumSerie;
	@NonNull
	public final EditText etPeriodoReporteDeDatos;
	@NonNull
	public final ImageButton ibtNumSerieIcan;
	@NonNull
	public final ImageButton ibtnKeyBluetoothIcan;
	@NonNull
	public final ImageView imageView58;
	@NonNull
	public final Spinner spMascaraEnvioAux;
	@NonNull
	public final Spinner spProtocoloEBSsupport;
	@NonNull
	public final Spinner spProtocoloTPMSupport;
	@NonNull
	public final Spinner spPuertoTPMS;
	@NonNull
	public final Spinner spinnerCanAuxiliarTipoEBS;
	@NonNull
	public final Spinner spinnerEBSIcanPrincipal;
	@NonNull
	public final Spinner spinnerMaskIcanPrincipal;
	@NonNull
	public final Spinner spinnerPuertoEBS;
	@NonNull
	public final Spinner spinnerTPMSIcanAux;
	@NonNull
	public final Spinner spinnerTPMSIcanPrincipal;
	/**
	 * Checked state is read and set through isChecked and setChecked; the binding attaches no
	 * listeners to these switches.
	 */
	@NonNull
	public final Switch switch3;
	@NonNull
	public final Switch switch4;
	@NonNull
	public final Switch switch5;
	@NonNull
	public final Switch switchAllowConexionGtwIts;
	@NonNull
	public final TextView textView12;
	@NonNull
	public final TextView textView176;
	@NonNull
	public final TextView textView177;
	@NonNull
	public final TextView textView178;
	@NonNull
	public final TextView textView179;
	@NonNull
	public final TextView textView181;
	@NonNull
	public final TextView textView20;
	@NonNull
	public final TextView textView29;
	@NonNull
	public final TextView textView33;
	@NonNull
	public final TextView textView35;
	@NonNull
	public final TextView textView35Aux;
	@NonNull
	public final TextView textView48;
	@NonNull
	public final TextView textView50;
	@NonNull
	public final TextView textView92;
	@NonNull
	public final ConstraintLayout titleConfigRS232;
	@NonNull
	public final ConstraintLayout titleEntradaContacto;
	@NonNull
	public final ConstraintLayout titlePuertoAux;
	@NonNull
	public final ConstraintLayout titleTPMS;
	/**
	 * tvBitStop, tvBitStopIon, tvBitXSeg, tvBitxSegIon, tvParidad and tvParidadIon are all
	 * Spinners, even though the tv prefix on the other fields marks TextViews, so code must use
	 * selection methods on them.
	 */
	@NonNull
	public final Spinner tvBitStop;
	@NonNull
	public final Spinner tvBitStopIon;
	@NonNull
	public final Spinner tvBitXSeg;
	@NonNull
	public final TextView tvBitsStopTitle;
	@NonNull
	public final Spinner tvBitxSegIon;
	@NonNull
	public final TextView tvBluetoothKey;
	@NonNull
	public final TextView tvComunicationFilters;
	@NonNull
	public final TextView tvEbsTitle;
	@NonNull
	public final TextView tvEbsTitleAux;
	@NonNull
	public final TextView tvMascaraTpms;
	@NonNull
	public final TextView tvMascaraTpmsAux;
	@NonNull
	public final TextView tvMatricula;
	@NonNull
	public final TextView tvNumSerie;
	@NonNull
	public final Spinner tvParidad;
	@NonNull
	public final Spinner tvParidadIon;
	@NonNull
	public final TextView tvParidadTitleIon;
	@NonNull
	public final TextView tvPariedadTitle;
	@NonNull
	public final TextView tvTitleBitxSeg;
	@NonNull
	public final TextView tvTitleDataBit;
	@NonNull
	public final TextView tvTitleDataGeneral;
	@NonNull
	public final TextView tvTitleEntradaContacto;
	@NonNull
	public final TextView tvTitleTPMS;
	@Bindable
	protected IcanDeviceDataViewModel mViewModel;

	/**
	 * Receives each view already cast by the subclass, in a fixed parameter order that must line
	 * up with the field list; _localFieldCount tells the base class how many observable objects
	 * the binding will track.
	 */
	protected FragmentIcanAgsDeviceBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageButton btnPeriodoReporteDiCAN, Button btnUpdateAuxCan,
			Button btnUpdateConfIon, Button btnUpdateConfSerie, Button btnUpdateETIon,
			Button btnUpdateMatriculaIcan, ImageButton button5, ConstraintLayout clAuxiliar,
			ConstraintLayout clComunicationFilters, ConstraintLayout clDataGeneral,
			ConstraintLayout clLocalitation, ConstraintLayout clMatricula,
			ConstraintLayout clProtocoloEBSTpmsIcan, ConstraintLayout clRS232,
			ConstraintLayout constraintLayout23, ConstraintLayout constraintLayout3,
			ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout43,
			ConstraintLayout constraintLayout5, View divider26, View divider27, View divider28,
			View divider29, View divider30, EditText etBluetoothKey, Spinner etDataBits,
			Spinner etDataBitsRS485, EditText etHeartBeat, EditText etMatricula, EditText etNumSerie,
			EditText etPeriodoReporteDeDatos, ImageButton ibtNumSerieIcan,
			ImageButton ibtnKeyBluetoothIcan, ImageView imageView58, Spinner spMascaraEnvioAux,
			Spinner spProtocoloEBSsupport, Spinner spProtocoloTPMSupport, Spinner spPuertoTPMS,
			Spinner spinnerCanAuxiliarTipoEBS, Spinner spinnerEBSIcanPrincipal,
			Spinner spinnerMaskIcanPrincipal, Spinner spinnerPuertoEBS, Spinner spinnerTPMSIcanAux,
			Spinner spinnerTPMSIcanPrincipal, Switch switch3, Switch switch4, Switch switch5,
			Switch switchAllowConexionGtwIts, TextView textView12, TextView textView176,
			TextView textView177, TextView textView178, TextView textView179, TextView textView181,
			TextView textView20, TextView textView29, TextView textView33, TextView textView35,
			TextView textView35Aux, TextView textView48, TextView textView50, TextView textView92,
			ConstraintLayout titleConfigRS232, ConstraintLayout titleEntradaContacto,
			ConstraintLayout titlePuertoAux, ConstraintLayout titleTPMS, Spinner tvBitStop,
			Spinner tvBitStopIon, Spinner tvBitXSeg, TextView tvBitsStopTitle, Spinner tvBitxSegIon,
			TextView tvBluetoothKey, TextView tvComunicationFilters, TextView tvEbsTitle,
			TextView tvEbsTitleAux, TextView tvMascaraTpms, TextView tvMascaraTpmsAux,
			TextView tvMatricula, TextView tvNumSerie, Spinner tvParidad, Spinner tvParidadIon,
			TextView tvParidadTitleIon, TextView tvPariedadTitle, TextView tvTitleBitxSeg,
			TextView tvTitleDataBit, TextView tvTitleDataGeneral, TextView tvTitleEntradaContacto,
			TextView tvTitleTPMS) {
		// The base class has to be set up first, because it records the binding component and the
		// root view and sizes its table of observed objects from _localFieldCount.
		super(_bindingComponent, _root, _localFieldCount);
		// These are plain assignments with no null checks, so a null passed in breaks the NonNull
		// promise on the field and only surfaces later at the caller.
		this.btnPeriodoReporteDiCAN = btnPeriodoReporteDiCAN;
		this.btnUpdateAuxCan = btnUpdateAuxCan;
		this.btnUpdateConfIon = btnUpdateConfIon;
		this.btnUpdateConfSerie = btnUpdateConfSerie;
		this.btnUpdateETIon = btnUpdateETIon;
		this.btnUpdateMatriculaIcan = btnUpdateMatriculaIcan;
		this.button5 = button5;
		this.clAuxiliar = clAuxiliar;
		this.clComunicationFilters = clComunicationFilters;
		this.clDataGeneral = clDataGeneral;
		this.clLocalitation = clLocalitation;
		this.clMatricula = clMatricula;
		this.clProtocoloEBSTpmsIcan = clProtocoloEBSTpmsIcan;
		this.clRS232 = clRS232;
		this.constraintLayout23 = constraintLayout23;
		this.constraintLayout3 = constraintLayout3;
		this.constraintLayout4 = constraintLayout4;
		this.constraintLayout43 = constraintLayout43;
		this.constraintLayout5 = constraintLayout5;
		this.divider26 = divider26;
		this.divider27 = divider27;
		this.divider28 = divider28;
		this.divider29 = divider29;
		this.divider30 = divider30;
		this.etBluetoothKey = etBluetoothKey;
		this.etDataBits = etDataBits;
		this.etDataBitsRS485 = etDataBitsRS485;
		this.etHeartBeat = etHeartBeat;
		this.etMatricula = etMatricula;
		this.etNumSerie = etNumSerie;
		this.etPeriodoReporteDeDatos = etPeriodoReporteDeDatos;
		this.ibtNumSerieIcan = ibtNumSerieIcan;
		this.ibtnKeyBluetoothIcan = ibtnKeyBluetoothIcan;
		this.imageView58 = imageView58;
		this.spMascaraEnvioAux = spMascaraEnvioAux;
		this.spProtocoloEBSsupport = spProtocoloEBSsupport;
		this.spProtocoloTPMSupport = spProtocoloTPMSupport;
		this.spPuertoTPMS = spPuertoTPMS;
		this.spinnerCanAuxiliarTipoEBS = spinnerCanAuxiliarTipoEBS;
		this.spinnerEBSIcanPrincipal = spinnerEBSIcanPrincipal;
		this.spinnerMaskIcanPrincipal = spinnerMaskIcanPrincipal;
		this.spinnerPuertoEBS = spinnerPuertoEBS;
		this.spinnerTPMSIcanAux = spinnerTPMSIcanAux;
		this.spinnerTPMSIcanPrincipal = spinnerTPMSIcanPrincipal;
		this.switch3 = switch3;
		this.switch4 = switch4;
		this.switch5 = switch5;
		this.switchAllowConexionGtwIts = switchAllowConexionGtwIts;
		this.textView12 = textView12;
		this.textView176 = textView176;
		this.textView177 = textView177;
		this.textView178 = textView178;
		this.textView179 = textView179;
		this.textView181 = textView181;
		this.textView20 = textView20;
		this.textView29 = textView29;
		this.textView33 = textView33;
		this.textView35 = textView35;
		this.textView35Aux = textView35Aux;
		this.textView48 = textView48;
		this.textView50 = textView50;
		this.textView92 = textView92;
		this.titleConfigRS232 = titleConfigRS232;
		this.titleEntradaContacto = titleEntradaContacto;
		this.titlePuertoAux = titlePuertoAux;
		this.titleTPMS = titleTPMS;
		this.tvBitStop = tvBitStop;
		this.tvBitStopIon = tvBitStopIon;
		this.tvBitXSeg = tvBitXSeg;
		this.tvBitsStopTitle = tvBitsStopTitle;
		this.tvBitxSegIon = tvBitxSegIon;
		this.tvBluetoothKey = tvBluetoothKey;
		this.tvComunicationFilters = tvComunicationFilters;
		this.tvEbsTitle = tvEbsTitle;
		this.tvEbsTitleAux = tvEbsTitleAux;
		this.tvMascaraTpms = tvMascaraTpms;
		this.tvMascaraTpmsAux = tvMascaraTpmsAux;
		this.tvMatricula = tvMatricula;
		this.tvNumSerie = tvNumSerie;
		this.tvParidad = tvParidad;
		this.tvParidadIon = tvParidadIon;
		this.tvParidadTitleIon = tvParidadTitleIon;
		this.tvPariedadTitle = tvPariedadTitle;
		this.tvTitleBitxSeg = tvTitleBitxSeg;
		this.tvTitleDataBit = tvTitleDataBit;
		this.tvTitleDataGeneral = tvTitleDataGeneral;
		this.tvTitleEntradaContacto = tvTitleEntradaContacto;
		this.tvTitleTPMS = tvTitleTPMS;
	}

	/**
	 * Implemented by the subclass; null is accepted and replaces any view model stored earlier.
	 */
	public abstract void setViewModel(@Nullable IcanDeviceDataViewModel viewModel);

	/**
	 * Returns the last value stored by setViewModel, or null if it has never been called.
	 */
	@Nullable
	public IcanDeviceDataViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Uses the default binding component held by DataBindingUtil, which is null unless the app
	 * installed one. root supplies layout parameters and, when attachToRoot is true, also receives
	 * the inflated view.
	 */
	@NonNull
	public static FragmentIcanAgsDeviceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates fragment_ican_ags_device through the library, which creates the binding together
	 * with the view tree; a component other than the default changes which binding adapters are
	 * used.
	 */
	@NonNull
	@Deprecated
	public static FragmentIcanAgsDeviceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<FragmentIcanAgsDeviceBinding>inflateInternal(inflater, R.layout.fragment_ican_ags_device, root, attachToRoot, component);
	}

	/**
	 * Same as inflating with a null parent and attachToRoot false, so layout_ attributes on the
	 * root view are not resolved against any parent.
	 */
	@NonNull
	public static FragmentIcanAgsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passes null and false directly, which is the same case that the single-argument overload
	 * reaches.
	 */
	@NonNull
	@Deprecated
	public static FragmentIcanAgsDeviceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<FragmentIcanAgsDeviceBinding>inflateInternal(inflater, R.layout.fragment_ican_ags_device, null, false, component);
	}

	/**
	 * For a view that already exists; it must be the root of a fragment_ican_ags_device layout so
	 * that the library can map its children.
	 */
	public static FragmentIcanAgsDeviceBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentIcanAgsDeviceBinding bind(@NonNull View view, @Nullable Object component) {
		// bind returns a general ViewDataBinding, so this cast throws ClassCastException if the
		// library produced a binding of another type for this view.
		return (FragmentIcanAgsDeviceBinding)bind(component, view, R.layout.fragment_ican_ags_device);
	}
}
