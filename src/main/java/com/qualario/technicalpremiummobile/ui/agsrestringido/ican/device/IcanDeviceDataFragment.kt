/*
 * Shows a device's stored configuration in a form and passes edited parts of it to
 * IcanDeviceDataViewModel's update methods. onCreateView fills every selector with fixed choices,
 * shows or hides sections by LocalPreferences.TECHNICAL, and wires the host activity's toolbar
 * views and the form's buttons. It then observes the view model: dataConfig fills text fields,
 * spinners and switches, while sucessfull and error show a result dialog and clear both flags.
 * Spinner listeners copy each chosen item's text into view-model LiveData, and onClick later reads
 * those values to build the strings it passes to updateConfigICan. createSpinner must run before
 * any setSpinnerValue call, because selection matching reads each spinner's adapter.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.ican.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.toHexString
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.FragmentIcanAgsDeviceBinding
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.getBitStop
import com.qualario.technicalpremiummobile.utils.getCanBusEBS
import com.qualario.technicalpremiummobile.utils.getCanBusTPMS
import com.qualario.technicalpremiummobile.utils.getParidad
import com.qualario.technicalpremiummobile.utils.extension.goBack

import kotlin.text.Charsets

/**
 * Implements View.OnClickListener so that one onClick handles all nine form buttons registered in
 * onCreateView, telling them apart by view id.
 */
class IcanDeviceDataFragment : Fragment(), View.OnClickListener {
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives view re-creation and
     * is not shared with other fragments; assigned first in onCreateView, and any use before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: IcanDeviceDataViewModel
    /**
     * Only its root is used; all later view access goes through findViewById on that root or
     * requireView().
     */
    private lateinit var binding: FragmentIcanAgsDeviceBinding

    /**
     * Setup runs in a fixed order: adapters first, then default port selections, section
     * visibility, toolbar and button listeners, LiveData observers, and spinner listeners last.
     * Moving a setSpinnerValue call above createSpinner would read a spinner with no adapter yet.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must precede every observer and listener below, since they all capture viewModel.
        viewModel = ViewModelProvider(this)[IcanDeviceDataViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ican_ags_device, container, false )
        val view = binding.root

        // Gives each spinner its list of choices; the setSpinnerValue calls just below and in the
        // dataConfig observer depend on these adapters being set.
        createSpinner(view)

        // These three views belong to the host activity, not to this layout, so each may be null;
        // with the safe calls, a missing view just means its listener or title update is skipped.
        val btnDisconnect = activity?.findViewById<ImageView>(R.id.ivDisconnectIcan)
        val ibUpdate = activity?.findViewById<ImageView>(R.id.ic_eu)
        val tvName = activity?.findViewById<TextView>(R.id.tvTitleIcan)

        //Configuracion Puerto TPMS y EBS
        setSpinnerValue(view.findViewById<Spinner>(R.id.spinnerPuertoEBS), "-")
        // Both port spinners start on the "-" choice (index 2 of "1", "2", "-") and stay there
        // unless dataConfig reports a nonzero TPMS or EBS type.
        setSpinnerValue(view.findViewById<Spinner>(R.id.spPuertoTPMS), "-")

        // The two branches are mirror images: in technical mode every general section is hidden
        // and only the EBS/TPMS protocol panel is shown; otherwise that panel is hidden and all
        // other sections are shown.
        if(LocalPreferences.TECHNICAL){
            view.findViewById<ConstraintLayout>(R.id.clDataGeneral).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout5).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.titleConfigRS232).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clRS232).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.titlePuertoAux).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout3).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.titleTPMS).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout4).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.titleEntradaContacto).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clAuxiliar).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clComunicationFilters).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout23).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clProtocoloEBSTpmsIcan).visibility = View.VISIBLE
        }else{
            view.findViewById<ConstraintLayout>(R.id.clProtocoloEBSTpmsIcan).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clDataGeneral).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout5).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.titleConfigRS232).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.clRS232).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.titlePuertoAux).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout3).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.titleTPMS).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout4).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.titleEntradaContacto).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.clAuxiliar).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.clComunicationFilters).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.constraintLayout23).visibility = View.VISIBLE
        }

        // Toolbar refresh button; the same updateData call is also made after a successful write
        // in the sucessfull observer.
        ibUpdate?.setOnClickListener{
            viewModel.updateData()
        }

        btnDisconnect?.setOnClickListener{
            disconnect()
        }

        // Keeps the activity's title text in step with the view model's name; nothing happens when
        // the activity lacks tvTitleIcan.
        viewModel.name.observe(viewLifecycleOwner) {
            tvName?.text = it
        }

        // All nine buttons share this fragment as listener, and onClick dispatches on the clicked
        // view's id.
        view.findViewById<ImageButton>(R.id.ibtNumSerieIcan).setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.ibtnKeyBluetoothIcan).setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.btnPeriodoReporteDiCAN).setOnClickListener(this)
        view.findViewById<ImageButton>(R.id.button5).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnUpdateMatriculaIcan).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnUpdateConfSerie).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnUpdateConfIon).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnUpdateETIon).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnUpdateAuxCan).setOnClickListener(this)

        // Fills the whole form from one configuration object. Numbers are shown unsigned, so a
        // byte value of -1 appears as 255 after toUByte and an Int of -1 appears as 4294967295
        // after toUInt. A null bluetoothKey gives setText(null), which TextView shows as empty
        // text; locationIcan bytes are decoded as UTF-8.
        viewModel.dataConfig.observe(viewLifecycleOwner){
            requireView().findViewById<EditText>(R.id.etNumSerie).setText(it.numSerieD.toUInt().toString())
            requireView().findViewById<EditText>(R.id.etBluetoothKey).setText(it.bluetoothKey?.toHexString())
            requireView().findViewById<EditText>(R.id.etMatricula).setText(it.locationIcan?.toString(charset = Charsets.UTF_8))
            requireView().findViewById<EditText>(R.id.etPeriodoReporteDeDatos).setText(it.reportData.toUByte().toString())
            requireView().findViewById<EditText>(R.id.etHeartBeat).setText(it.heartbeatConection.toUByte().toString())
            // Order matters: the auxiliary checks run after the main ones and write the same two
            // spinners. With tpmsType = 1 and auxCanTPMS = 2, the TPMS port spinner is first set
            // to "1" and then to "2", so the auxiliary setting wins. When all four types are 0,
            // the port spinners keep "-".
            if(it.tpmsType != 0){
                setSpinnerValue(view.findViewById<Spinner>(R.id.spProtocoloTPMSupport), getCanBusTPMS(it.tpmsType))
                setSpinnerValue(view.findViewById<Spinner>(R.id.spPuertoTPMS), "1")
            }
            if(it.ebsType != 0){
                setSpinnerValue(view.findViewById<Spinner>(R.id.spProtocoloEBSsupport), getCanBusEBS(it.ebsType))
                setSpinnerValue(view.findViewById<Spinner>(R.id.spinnerPuertoEBS), "1")
            }
            if(it.auxCanTPMS != 0){
                setSpinnerValue(view.findViewById<Spinner>(R.id.spProtocoloTPMSupport), getCanBusTPMS(it.auxCanTPMS))
                setSpinnerValue(view.findViewById<Spinner>(R.id.spPuertoTPMS), "2")
            }
            if(it.auxCanEBS != 0){
                setSpinnerValue(view.findViewById<Spinner>(R.id.spProtocoloEBSsupport), getCanBusEBS(it.auxCanEBS))
                setSpinnerValue(view.findViewById<Spinner>(R.id.spinnerPuertoEBS), "2")
            }
            // These four spinners are set for every type value, zero included, and their
            // selections also reach the listeners attached in spinnerValuesChange, so the
            // view-model fields read by onClick can follow the loaded configuration as well as
            // user choices.
            setSpinnerValue(view.findViewById<Spinner>(R.id.spinnerTPMSIcanPrincipal), getCanBusTPMS(it.tpmsType))
            setSpinnerValue(view.findViewById<Spinner>(R.id.spinnerEBSIcanPrincipal), getCanBusEBS(it.ebsType))
            setSpinnerValue(view.findViewById<Spinner>(R.id.spinnerTPMSIcanAux), getCanBusTPMS(it.auxCanTPMS))
            setSpinnerValue(view.findViewById<Spinner>(R.id.spinnerCanAuxiliarTipoEBS), getCanBusEBS(it.auxCanEBS))
            // Baud rate and data bits are matched as text against the adapter items, e.g.
            // rs232BitPorSegundo 9600 becomes "9600" and selects that entry; a value not in the
            // list leaves the selection unchanged.
            setSpinnerValue(view.findViewById<Spinner>(R.id.tvBitXSeg), it.rs232BitPorSegundo.toUInt().toString())
            setSpinnerValue(view.findViewById<Spinner>(R.id.tvParidad), getParidad(it.rs232Paridad))
            setSpinnerValue(view.findViewById<Spinner>(R.id.tvBitStop), getBitStop(it.rs232BitStop))
            setSpinnerValue(view.findViewById<Spinner>(R.id.etDataBits), it.rs232Databit.toUInt().toString())
            setSpinnerValue(view.findViewById<Spinner>(R.id.tvBitxSegIon), it.rs485BitPorSegundo.toUInt().toString())
            setSpinnerValue(view.findViewById<Spinner>(R.id.tvParidadIon), getParidad(it.rs485Paridad))
            setSpinnerValue(view.findViewById<Spinner>(R.id.tvBitStopIon), getBitStop(it.rs485BitStop))
            setSpinnerValue(view.findViewById<Spinner>(R.id.etDataBitsRS485), it.rs485Databit.toUInt().toString())
            // Each switch follows its flag: a nonzero flag checks it and a zero flag unchecks it.
            view.findViewById<Switch>(R.id.switchAllowConexionGtwIts).isChecked = it.allowGatewayConnection != 0
            view.findViewById<Switch>(R.id.switch3).isChecked = it.allowTabletConnection != 0
            view.findViewById<Switch>(R.id.switch4).isChecked = it.adsBeforeConnectionGateway != 0
            view.findViewById<Switch>(R.id.switch5).isChecked = it.adsBeforeConnectionTablet != 0
        }

        // LiveData replays its last value to new observers, so both flags are reset to false after
        // the dialog; otherwise re-creating the view would show the dialog again. The false values
        // then reach these observers and fail the it == true check.
        viewModel.sucessfull.observe(viewLifecycleOwner){
            if(it == true){
                // Requested before the dialog so the form is reloaded after a successful write.
                viewModel.updateData()
                SweetAlertDialog(requireContext(), SweetAlertDialog.SUCCESS_TYPE).setTitleText(resources.getString(R.string.update_data))
                    .setContentText(resources.getString(R.string.data_update_correctly))
                    .show()
                // Both flags are cleared here and in the error observer so a stale opposite flag
                // cannot raise a second dialog later.
                viewModel.sucessfull.value = false
                viewModel.error.value = false
            }
        }
        // Failure counterpart of the observer above: it shows an error dialog and does not call
        // updateData.
        viewModel.error.observe(viewLifecycleOwner){
            if(it == true){
                SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(resources.getString(R.string.an_error_has_occurred))
                    .setContentText(resources.getString(R.string.data_update_uncorrectly))
                    .show()
                viewModel.sucessfull.value = false
                viewModel.error.value = false
            }
        }

        //evento de switch
        view.findViewById<Switch>(R.id.switchAllowConexionGtwIts).setOnClickListener{
            // A click listener runs only on user taps, after the switch has already toggled, so
            // isChecked here is the new state; setting isChecked from the dataConfig observer does
            // not raise these toasts.
            if (view.findViewById<Switch>(R.id.switchAllowConexionGtwIts).isChecked) {
                // The switch is enabled/checked
                Toast.makeText(context, "change on", Toast.LENGTH_SHORT).show()
            } else {
                // The switch is disabled
                Toast.makeText(context, "change off", Toast.LENGTH_SHORT).show()
            }
        }
        // Same toast-only handling as the gateway switch above, for switch3.
        view.findViewById<Switch>(R.id.switch3).setOnClickListener{
            if (view.findViewById<Switch>(R.id.switch3).isChecked) {
                // The switch is enabled/checked
                Toast.makeText(context, "change on", Toast.LENGTH_SHORT).show()
            } else {
                // The switch is disabled
                Toast.makeText(context, "change off", Toast.LENGTH_SHORT).show()
            }
        }
        view.findViewById<Switch>(R.id.switch4).setOnClickListener{
            if (view.findViewById<Switch>(R.id.switch4).isChecked) {
                // The switch is enabled/checked
                Toast.makeText(context, "change on", Toast.LENGTH_SHORT).show()
            } else {
                // The switch is disabled
                Toast.makeText(context, "change off", Toast.LENGTH_SHORT).show()
            }
        }
        view.findViewById<Switch>(R.id.switch5).setOnClickListener{
            if (view.findViewById<Switch>(R.id.switch5).isChecked) {
                // The switch is enabled/checked
                Toast.makeText(context, "change on", Toast.LENGTH_SHORT).show()
            } else {
                // The switch is disabled
                Toast.makeText(context, "change off", Toast.LENGTH_SHORT).show()
            }
        }
        // Attaches the selection listeners after adapters and initial selections exist; spinners
        // in the EBS/TPMS protocol panel and the port spinners get no listener here.
        spinnerValuesChange(view)
        return view
    }

    /**
     * Each listener posts the selected item's text, not its position, to a matching view-model
     * LiveData; e.g. picking "115200" posts "115200". postValue delivers on the main thread later,
     * so a value read in the same frame can still be the previous one.
     */
    private fun spinnerValuesChange(view: View){
        view.findViewById<Spinner>(R.id.tvBitXSeg).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Posting the text means the view model receives exactly the strings listed in
                // createSpinner.
                viewModel.rs232BitxSeg.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        view.findViewById<Spinner>(R.id.etDataBits).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.rs232DataBits.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        view.findViewById<Spinner>(R.id.tvParidad).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Parity is posted as its displayed word, e.g. "Impar", not as a number.
                viewModel.rs232Paridad.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        view.findViewById<Spinner>(R.id.tvBitStop).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Stop bits are posted with their unit text, e.g. "1.5 bits".
                viewModel.rs232BitStop.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        view.findViewById<Spinner>(R.id.tvBitxSegIon).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // RS485 baud choices share the RS232 adapter, so the same four strings can appear
                // here.
                viewModel.rs485BitxSeg.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        view.findViewById<Spinner>(R.id.etDataBitsRS485).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.rs485DataBits.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        view.findViewById<Spinner>(R.id.tvParidadIon).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Takes the same five parity words as the RS232 parity spinner.
                viewModel.rs485Paridad.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        view.findViewById<Spinner>(R.id.tvBitStopIon).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.rs485BitStop.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        view.findViewById<Spinner>(R.id.tvBitStopIon).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.rs485BitStop.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        // The principal TPMS choice ("Deshabilitado", "Continental" or "Estandar") is later read
        // by the btnUpdateETIon branch of onClick.
        view.findViewById<Spinner>(R.id.spinnerTPMSIcanPrincipal).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.spinnerTPMSIcanPrincipal.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        view.findViewById<Spinner>(R.id.spinnerEBSIcanPrincipal).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Read together with the TPMS and mask values when btnUpdateETIon is clicked.
                viewModel.spinnerEBSIcanPrincipal.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        // The dataConfig observer never sets this spinner, so its value comes only from the
        // initial selection or a user choice.
        view.findViewById<Spinner>(R.id.spinnerMaskIcanPrincipal).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Holds one of the four mask texts from string resources, not an index.
                viewModel.spinnerMaskIcanPrincipal.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        view.findViewById<Spinner>(R.id.spinnerTPMSIcanAux).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Read by the btnUpdateAuxCan branch of onClick, together with the auxiliary EBS
                // and mask values.
                viewModel.spinnerTPMSIcanAux.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        view.findViewById<Spinner>(R.id.spinnerCanAuxiliarTipoEBS).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Auxiliary EBS choice, one of "Deshabilitado", "Haldex" or "Estandar".
                viewModel.spinnerCanAuxiliarTipoEBS.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        // Like the principal mask spinner, this one is not set from dataConfig.
        view.findViewById<Spinner>(R.id.spMascaraEnvioAux).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.spMascaraEnvioAux.postValue(parent?.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    /**
     * Builds one ArrayAdapter per list of choices and assigns it to two or three spinners. The
     * variables are reassigned for each list, so spinners set earlier keep their own adapter.
     * Spinners sharing an adapter show the same items but keep separate selections.
     */
    private fun createSpinner(items: View){
        // The four mask labels come from string resources, so their text can change with the
        // device language, and the mask LiveData values follow that text.
        var itemsSpinnner = arrayOf(resources.getString(R.string.mask_envio_not_tpms_0), resources.getString(R.string.mask_envio_not_tpms_1), resources.getString(R.string.mask_envio_not_tpms_3), resources.getString(R.string.mask_envio_not_tpms_others))
        var adapterSpinner = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, itemsSpinnner)
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        items.findViewById<Spinner>(R.id.spinnerMaskIcanPrincipal).adapter = adapterSpinner
        items.findViewById<Spinner>(R.id.spMascaraEnvioAux).adapter = adapterSpinner

        // Shared by principal, auxiliary and protocol-panel TPMS spinners; the text returned by
        // getCanBusTPMS must be contained in one of these items to be selected.
        itemsSpinnner = arrayOf("Deshabilitado", "Continental", "Estandar")
        adapterSpinner = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, itemsSpinnner)
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        items.findViewById<Spinner>(R.id.spinnerTPMSIcanPrincipal).adapter = adapterSpinner
        items.findViewById<Spinner>(R.id.spinnerTPMSIcanAux).adapter = adapterSpinner
        items.findViewById<Spinner>(R.id.spProtocoloTPMSupport).adapter = adapterSpinner

        // EBS counterpart of the TPMS list, read the same way by getCanBusEBS matching.
        itemsSpinnner = arrayOf("Deshabilitado", "Haldex", "Estandar")
        adapterSpinner = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, itemsSpinnner)
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        items.findViewById<Spinner>(R.id.spinnerEBSIcanPrincipal).adapter = adapterSpinner
        items.findViewById<Spinner>(R.id.spinnerCanAuxiliarTipoEBS).adapter = adapterSpinner
        items.findViewById<Spinner>(R.id.spProtocoloEBSsupport).adapter = adapterSpinner

        // "-" stands for no port and is the default set in onCreateView; "1" and "2" are chosen by
        // the dataConfig observer.
        itemsSpinnner = arrayOf("1", "2", "-")
        adapterSpinner = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, itemsSpinnner)
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        items.findViewById<Spinner>(R.id.spinnerPuertoEBS).adapter = adapterSpinner
        items.findViewById<Spinner>(R.id.spPuertoTPMS).adapter = adapterSpinner

        // Matching by contains works here because no entry is contained in another; "1200" is not
        // a substring of "115200".
        itemsSpinnner = arrayOf("1200", "9600", "38400", "115200")
        adapterSpinner = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, itemsSpinnner)
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        items.findViewById<Spinner>(R.id.tvBitXSeg).adapter = adapterSpinner
        items.findViewById<Spinner>(R.id.tvBitxSegIon).adapter = adapterSpinner

        // Used by both parity spinners; getParidad output is matched against these words.
        itemsSpinnner = arrayOf("Sin Paridad", "Impar", "Par", "Marca", "Espacio")
        adapterSpinner = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, itemsSpinnner)
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        items.findViewById<Spinner>(R.id.tvParidad).adapter = adapterSpinner
        items.findViewById<Spinner>(R.id.tvParidadIon).adapter = adapterSpinner

        // Used by both stop-bit spinners; getBitStop output is matched against these labels.
        itemsSpinnner = arrayOf("1 bit", "2 bits", "1.5 bits")
        adapterSpinner = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, itemsSpinnner)
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        items.findViewById<Spinner>(R.id.tvBitStop).adapter = adapterSpinner
        items.findViewById<Spinner>(R.id.tvBitStopIon).adapter = adapterSpinner

        // Both data-bits spinners share this list; with contains matching, the text "1" would
        // select "10".
        itemsSpinnner = arrayOf("6", "7", "8", "9", "10")
        adapterSpinner = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, itemsSpinnner)
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        items.findViewById<Spinner>(R.id.etDataBits).adapter = adapterSpinner
        items.findViewById<Spinner>(R.id.etDataBitsRS485).adapter = adapterSpinner
    }

    /**
     * Selects an item by text rather than position. The loop does not break, so when several items
     * contain aux the last one wins, and when none does the current selection stays.
     */
    fun setSpinnerValue(spinner: Spinner, aux: String) {
        // Reads the adapter directly, so the spinner must already have one from createSpinner.
        val itemCount = spinner.adapter.count
        for (i in 0 until itemCount) {
            // Substring test, e.g. aux "-" on ["1", "2", "-"] matches only index 2 and selects it.
            if (spinner.adapter.getItem(i).toString().contains(aux))
                spinner.setSelection(i)
        }
    }

    /**
     * Asks for confirmation in a warning dialog; only the confirm button closes the connection and
     * leaves the screen, while cancel just dismisses the dialog.
     */
    private fun disconnect(){
        // Nothing is shown when the fragment is not attached to an activity.
        activity?.let {
            SweetAlertDialog(it, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.title_disconnect))
                .setContentText(getString(R.string.disconnect_confirmation))
                .setConfirmText(getString(R.string.title_disconnect))
                .setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
                .setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
                .setConfirmClickListener { sDialog ->
                    sDialog.dismiss()
                    sDialog.dismiss()
                    (it.application as? App)?.bleConnectionPeripheral?.close()
                    // The connection is closed before navigating back, so the previous screen is
                    // reached without the peripheral open; the close is skipped when the
                    // application is not App or has no peripheral.
                    it.goBack()
                }
                .setCancelButton(getString(R.string.cancel)) { sDialog ->
                    sDialog.dismissWithAnimation()
                }
                .show()
        }

    }

    /**
     * Dispatches on the clicked view's id. Three branches call view-model update methods and the
     * others only show a toast; a null view does nothing.
     */
    override fun onClick(v: View?) {
        // Null only when the callback gets a null view; the when block is then skipped.
        val resourceId: Int? = v?.id
        if (resourceId != null) {
            // A subject-less when runs the first branch whose condition is true; every id is
            // distinct, so at most one branch runs.
            when{
                //LISTO
                resourceId == requireView().findViewById<ImageButton>(R.id.ibtNumSerieIcan).id -> {
                    // The serial number text goes through decimalAHexadecimalPad with width 6
                    // before being passed to updateConfigICan under the code "0001"; the text is
                    // whatever the user typed or the value the dataConfig observer filled in.
                    viewModel.updateConfigICan("0001", decimalAHexadecimalPad(requireView().findViewById<EditText>(R.id.etNumSerie).text.toString(), 6))
                }
                //No implementado
                resourceId == requireView().findViewById<ImageButton>(R.id.ibtnKeyBluetoothIcan).id -> {
                    Toast.makeText(context, "Sin implementar aún", Toast.LENGTH_SHORT).show()
                }
                resourceId == requireView().findViewById<ImageButton>(R.id.btnPeriodoReporteDiCAN).id -> {
                    Toast.makeText(context, "Sin implementar aún", Toast.LENGTH_SHORT).show()
                }
                resourceId == requireView().findViewById<ImageButton>(R.id.button5).id -> {
                    Toast.makeText(context, "Sin implementar aún", Toast.LENGTH_SHORT).show()
                }
                //LISTO
                resourceId == requireView().findViewById<Button>(R.id.btnUpdateMatriculaIcan).id -> {
                    // Sends the plate field's raw text; the dataConfig observer fills that field
                    // from locationIcan decoded as UTF-8.
                    viewModel.updateMatricula(requireView().findViewById<EditText>(R.id.etMatricula).text.toString())
                }
                resourceId == requireView().findViewById<Button>(R.id.btnUpdateConfSerie).id -> {
                    Toast.makeText(context, "Sin implementar aún", Toast.LENGTH_SHORT).show()
                }
                resourceId == requireView().findViewById<Button>(R.id.btnUpdateConfIon).id -> {
                    Toast.makeText(context, "Sin implementar aún", Toast.LENGTH_SHORT).show()
                }
                //LISTO
                resourceId == requireView().findViewById<Button>(R.id.btnUpdateETIon).id -> {
                    // Builds one string from three parts in fixed order, TPMS then EBS then mask,
                    // from the principal spinners' LiveData, and sends it under code "0008". Any
                    // of those values may still be null if its spinner has not posted a selection
                    // yet.
                    viewModel.updateConfigICan("0008",viewModel.getTpmsTramaIcan(viewModel.spinnerTPMSIcanPrincipal.value) + viewModel.getEBSTramaIcan(viewModel.spinnerEBSIcanPrincipal.value) + viewModel.getMaskTramaIcan(viewModel.spinnerMaskIcanPrincipal.value))
                }
                //LISTO
                resourceId == requireView().findViewById<Button>(R.id.btnUpdateAuxCan).id -> {
                    // Same three-part order as the principal branch, but with the auxiliary TPMS,
                    // EBS and mask values and the code "0080".
                    viewModel.updateConfigICan("0080", viewModel.getTpmsTramaIcan(viewModel.spinnerTPMSIcanAux.value) + viewModel.getEBSTramaIcan(viewModel.spinnerCanAuxiliarTipoEBS.value) + viewModel.getMaskTramaIcan(viewModel.spMascaraEnvioAux.value))
                }
            }
        }
    }

}
