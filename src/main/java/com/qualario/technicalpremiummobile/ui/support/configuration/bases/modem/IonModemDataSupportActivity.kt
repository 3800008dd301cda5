/*
 * Shows an ION modem's configuration, lets the user edit it and sends each edited value back
 * through IonModemDataViewModel. In onCreateView, spinner adapters are created first, then
 * LiveData observers copy the view model's values into the text fields and spinners. Each edit
 * button encodes its field or spinner choice into bytes and passes them to advertisingChange,
 * which asks for confirmation and maps the dialog title to a MODEM_DATA code for sendConfigModen.
 * The host activity's save button calls updateData to reload the values. The sucessfull and error
 * flags drive result dialogs and are reset after each one.
 */
package com.qualario.technicalpremiummobile.ui.support.configuration.bases.modem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.itslib.decimalAHexadecimalPad
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.response.ion.ModenConfigurationIonResponse
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.FragmentIonModemSupportBinding
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.modem.IonModemDataViewModel
import com.qualario.technicalpremiummobile.utils.extension.goBack
import java.math.BigInteger

/**
 * The spinner listeners write the chosen index into the int fields below, and the antenna, SIM and
 * protocol buttons read those fields, so a button sends whatever the spinner currently shows.
 */
class IonModemDataSupportActivity : Fragment() {
    private lateinit var binding: FragmentIonModemSupportBinding
    private lateinit var ionDataViewModel: IonModemDataViewModel

    private var typeEBS = 0
    private var typeTPMS = 0
    private var maskTPM = 0
    private var tipeAntenaSelect = 0
    private var tipeAntenaActive = 0
    private var protocolo = 0

    /**
     * Makes the host activity's save button visible each time the fragment resumes. The null-safe
     * calls skip this when the fragment has no activity or the activity has no such view.
     */
    override fun onResume() {
        super.onResume()
        val btnDataSupport: ImageButton? =  activity?.findViewById(R.id.btnSaveDataSupport)
        btnDataSupport?.visibility = View.VISIBLE


    }
        override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, so it lives as long as the fragment and keeps
        // its values when the view is rebuilt.
        ionDataViewModel = ViewModelProvider(this).get(IonModemDataViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ion_modem_support, container, false)
        val view: View = binding.root
        // The save button belongs to the activity, not to this layout. If it is missing, no click
        // handler is attached and updateData is never called from here.
        val btnUpdate = activity?.findViewById<ImageView>(R.id.btnSaveDataSupport)

        /* Adaptar los tipos a cadenas de texto */
        createSpinners(view)

        /*Botón actualizar datos*/
        btnUpdate?.setOnClickListener {
            ionDataViewModel.updateData()
        }

        /*Observas los datos del modem*/
        ionDataViewModel.direccionIP.observe(viewLifecycleOwner) {
            val editText: EditText = view.findViewById(R.id.etGprsPrincipal)
            // puerto is read at this moment, not observed. A port that changes later does not
            // refresh the field until direccionIP emits again, and a null port is shown as the
            // text "null".
            editText.setText("$it:${ionDataViewModel.puerto.value}")

        }
        ionDataViewModel.direccionIP2.observe(viewLifecycleOwner){
            val editText: EditText = view.findViewById(R.id.etGprsSecondary)
            editText.setText("$it:${ionDataViewModel.puerto2.value}")
        }
        ionDataViewModel.numTelefono.observe(viewLifecycleOwner){
            val editText: EditText = view.findViewById(R.id.etGMS)
            editText.setText(it.toString())
        }
        ionDataViewModel.apnName.observe(viewLifecycleOwner){
            val editText: EditText = view.findViewById(R.id.etApn)
            editText.setText(it.toString())
        }
        ionDataViewModel.usuarioNameAPN.observe(viewLifecycleOwner){
            val editText: EditText = view.findViewById(R.id.etUserApn)
            editText.setText(it.toString())
        }
        ionDataViewModel.usuarioPassAPN.observe(viewLifecycleOwner){
            val editText: EditText = view.findViewById(R.id.etPassAPN)
            editText.setText(it.toString())
        }
        ionDataViewModel.downloadsUrl.observe(viewLifecycleOwner){
            val editText: EditText = view.findViewById(R.id.etFtp)
            editText.setText(it.toString())
        }
        ionDataViewModel.userNameFtp.observe(viewLifecycleOwner){
            val editText: EditText = view.findViewById(R.id.etUserFtp)
            editText.setText(it.toString())
        }
        ionDataViewModel.userPassFtp.observe(viewLifecycleOwner){
            val editText: EditText = view.findViewById(R.id.etPassFtp)
            editText.setText(it.toString())
        }
        ionDataViewModel.dataDNS.observe(viewLifecycleOwner){
            val editText: EditText = view.findViewById(R.id.etDataDNS)
            editText.setText(it)
        }
        ionDataViewModel.envioRegistroTime.observe(viewLifecycleOwner){
            val editText: EditText = view.findViewById(R.id.etRegistroRed)
            editText.setText(it.toString())
        }
        ionDataViewModel.tiempoRespuesta.observe(viewLifecycleOwner){
            val editText: EditText = view.findViewById(R.id.etTiempoesperaAck)
            editText.setText(it)
        }
        ionDataViewModel.tipoAntena.observe(viewLifecycleOwner){
            // requireView works here because observers only run after onCreateView has returned
            // the view. The displayed label is looked up from the index and then matched against
            // the spinner items.
            val spinner:Spinner = requireView().findViewById(R.id.spinnerTipoAntena)
            val value =getTypeAntena(it)
            setSpinnerValue(spinner,value)
        }
        // After a successful write, updateData reloads the values so the fields reflect the
        // device. Both flags are then set back to false, so LiveData does not replay the true
        // value and show the dialog again when the view is recreated.
        ionDataViewModel.sucessfull.observe(viewLifecycleOwner){
            if (it == true){
                ionDataViewModel.updateData()
                SweetAlertDialog(requireContext(),SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("\u00a1Datos actualizados!")
                    .setContentText("Los datos han sido actualizados correctamente")
                    .show()

                ionDataViewModel.sucessfull.value = false
                ionDataViewModel.error.value = false
            }
        }
        // Like the success branch, this resets both flags so a stale error is not shown a second
        // time to a new observer.
        ionDataViewModel.error.observe(viewLifecycleOwner){
            if(it == true){
                SweetAlertDialog(requireContext(),SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Ha ocurrido un error")
                    .setContentText("Los no han sido actualizados")
                    .show()
                ionDataViewModel.sucessfull.value =  false
                ionDataViewModel.error.value  = false
            }
        }
        ionDataViewModel.datosSim.observe(viewLifecycleOwner){
            val spinner:Spinner = requireView().findViewById(R.id.spinnerSim)
            val value =getTypeSim(it)
            setSpinnerValue(spinner,value)
        }
        ionDataViewModel.protocoloComuniaciones.observe(viewLifecycleOwner){
            val spinner:Spinner = requireView().findViewById(R.id.spinnerProtocol)
            val value =getTypeProtocol(it)
            setSpinnerValue(spinner,value)
        }


        /*Observador de botones para los cambios de valor*/
        view.findViewById<ImageButton>(R.id.ibtnGprsPrincipal).setOnClickListener {
            // The principal and secondary servers use the same "address:port" text format that the
            // observers write, and textToGprsHex turns that text into the bytes that are sent.
            val t = ionDataViewModel.textToGprsHex(view.findViewById<EditText>(R.id.etGprsPrincipal).text.toString())
            val changeTitle = resources.getString(R.string.gprs_principaly)
            advertisingChange(changeTitle,t)
        }
        view.findViewById<ImageButton>(R.id.ibtnGprsSecundary).setOnClickListener {
            val t = ionDataViewModel.textToGprsHex(view.findViewById<EditText>(R.id.etGprsSecondary).text.toString())
            val changeTitle = resources.getString(R.string.gprs_secondary)
            advertisingChange(changeTitle,t)
        }
        view.findViewById<ImageButton>(R.id.ibtnGMS).setOnClickListener {
            val t = ionDataViewModel.textToGSMHex(view.findViewById<EditText>(R.id.etGMS).text.toString())
            val changeTitle = resources.getString(R.string.gsm)
            advertisingChange(changeTitle,t)
        }
        view.findViewById<ImageButton>(R.id.ibtnApn).setOnClickListener {
            val name = view.findViewById<EditText>(R.id.etApn).text.toString()
            val user = view.findViewById<EditText>(R.id.etUserApn).text.toString()
            val pass = view.findViewById<EditText>(R.id.etPassAPN).text.toString()
            // The APN and FTP buttons both send three fields, name, user and password, encoded
            // together by textToUrlHex. Only the dialog title differs, and it selects the
            // MODEM_DATA code.
            val t = ionDataViewModel.textToUrlHex(name,user,pass)
            val changeTitle = resources.getString(R.string.apn)
            advertisingChange(changeTitle,t)
        }
        view.findViewById<ImageButton>(R.id.ibtnFTP).setOnClickListener {
            val name = view.findViewById<EditText>(R.id.etFtp).text.toString()
            val user = view.findViewById<EditText>(R.id.etUserFtp).text.toString()
            val pass = view.findViewById<EditText>(R.id.etPassFtp).text.toString()
            val t = ionDataViewModel.textToUrlHex(name,user,pass)
            val changeTitle = resources.getString(R.string.ftp)
            advertisingChange(changeTitle,t)
        }
        view.findViewById<ImageButton>(R.id.ibtnDns).setOnClickListener {
            val t = ionDataViewModel.textToIpSimpleHex(view.findViewById<EditText>(R.id.etDataDNS).text.toString())
            val changeTitle = resources.getString(R.string.dns)
            advertisingChange(changeTitle,t)
        }
        //Spinner de tipo de sim
        view.findViewById<Spinner>(R.id.spinnerSim).onItemSelectedListener = object  : AdapterView.OnItemSelectedListener {

            // This also fires when setSpinnerValue changes the selection from an observer, so the
            // field follows the value loaded from the device without any user input.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = parent?.getItemAtPosition(position).toString()
                if (item == resources.getString(R.string.sim_soldada)) {
                    tipeAntenaActive = 0
                } else if (item == resources.getString(R.string.nano_sim)) {
                    tipeAntenaActive = 1
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        //Spinner de tipo de antena
        view.findViewById<Spinner>(R.id.spinnerTipoAntena).onItemSelectedListener = object  : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = parent?.getItemAtPosition(position).toString()
                if (item == resources.getString(R.string.antena_integrada)) {
                    tipeAntenaSelect = 0
                } else if (item == resources.getString(R.string.antena_externa)) {
                    tipeAntenaSelect = 1
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        //Spinner de protocolo
        view.findViewById<Spinner>(R.id.spinnerProtocol).onItemSelectedListener = object  : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = parent?.getItemAtPosition(position).toString()
                if (item == resources.getString(R.string.apn1)) {
                    protocolo = 0
                } else if (item == resources.getString(R.string.apn2)) {
                    protocolo = 1
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        //Botón tipo de antena
        view.findViewById<ImageButton>(R.id.btnPartModen2).setOnClickListener {
            val changeTitle = resources.getString(R.string.antena_type)
            // The selection is encoded as a single byte, because BigInteger.toByteArray of 0 gives
            // [0x00] and of 1 gives [0x01]. The other buttons go through decimalAHexadecimalPad
            // and hexToByteArray instead.
            val hex = BigInteger.valueOf(tipeAntenaSelect.toLong()).toByteArray()
            advertisingChange(changeTitle,hex)
        }

        //Botón Tarjeta SIM
        view.findViewById<ImageButton>(R.id.ibnTarjetaSiMActiva).setOnClickListener {
            val changeTitle = resources.getString(R.string.sim_active)
            // The SIM selection is padded to two hex digits before being converted to bytes.
            val activeString = decimalAHexadecimalPad(tipeAntenaActive,2)
            val hex = hexToByteArray(activeString)
            advertisingChange(changeTitle,hex)
        }
        //Botón Registro en Red
        view.findViewById<ImageButton>(R.id.ibtnRegistroRed).setOnClickListener {
            val changeTitle = resources.getString(R.string.register_red_5_minutes)
            // The network registration time is taken as typed and padded to four hex digits, so it
            // uses a wider field than the one-byte settings.
            val registro = decimalAHexadecimalPad(view.findViewById<EditText>(R.id.etRegistroRed).text.toString(),4)
            val hex = hexToByteArray(registro)
            advertisingChange(changeTitle,hex)
        }
        //Botón tiempo de espera de ACK
        view.findViewById<ImageButton>(R.id.ibnTiempoEsperaACK).setOnClickListener{
            val changeTitle = resources.getString(R.string.ack_wait)
            // The ACK wait time is padded to two hex digits, the same width used for the SIM and
            // protocol flags.
            val tiempo = decimalAHexadecimalPad(view.findViewById<EditText>(R.id.etTiempoesperaAck).text.toString(),2)
            val hex = hexToByteArray(tiempo)
            advertisingChange(changeTitle,hex)
        }
        //Botón protocolo
        view.findViewById<ImageButton>(R.id.ibtnProtocolo).setOnClickListener{
            val changeTitle = resources.getString(R.string.protocol)
            val proto = decimalAHexadecimalPad(protocolo,2)
            val hex = hexToByteArray(proto)
            advertisingChange(changeTitle,hex)
        }

        // Spinner listeners and click handlers are in place before the view is returned, so the
        // first selections made by observers already update the int fields.
        return view
    }

    /**
     * The three adapters list their options in index order. Position 0 and 1 must stay aligned
     * with getTypeAntena, getTypeSim, getTypeProtocol and the listeners in onCreateView.
     */
    private fun createSpinners(v:View){
        //Tipo de antena
        val items = arrayOf(resources.getString(R.string.antena_integrada), resources.getString(R.string.antena_externa))
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinner = v.findViewById<Spinner>(R.id.spinnerTipoAntena)
        spinner.adapter = adapter
        //Selección de protocolo
        val protocolo = arrayOf(resources.getString(R.string.apn1), resources.getString(R.string.apn2))
        val adaptador = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, protocolo)
        adaptador.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerProtocol = v.findViewById<Spinner>(R.id.spinnerProtocol)
        spinnerProtocol.adapter = adaptador
        //Selección de SIM por NANO y soldado
        val sim = arrayOf(resources.getString(R.string.sim_soldada), resources.getString(R.string.nano_sim))
        val adapterSim = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, sim)
        adapterSim.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerSim = v.findViewById<Spinner>(R.id.spinnerSim)
        spinnerSim.adapter = adapterSim
    }
    /**
     * Index 0 gives the integrated-antenna label, and any other value, negatives included, gives
     * the external one. The result is a label for setSpinnerValue, not a position.
     */
    private fun getTypeAntena(index:Int):String{
        val type:String = if(index == 0){
            resources.getString(R.string.antena_integrada)
        }else{
            resources.getString(R.string.antena_externa)
        }
        return type

    }
    /**
     * Index 0 gives the soldered-SIM label and every other value gives the nano-SIM label.
     */
    private fun getTypeSim(index:Int):String{
        val type:String = if(index == 0){
            resources.getString(R.string.sim_soldada)
        }else{
            resources.getString(R.string.nano_sim)
        }
        return type

    }
    /**
     * Index 0 gives the apn1 label and every other value gives apn2.
     */
    private fun getTypeProtocol(index:Int):String{
        val type:String = if(index == 0){
            resources.getString(R.string.apn1)
        }else{
            resources.getString(R.string.apn2)
        }
        return type

    }
    /**
     * Matching uses contains, not equality, so a label that is part of another item's text also
     * matches. The loop does not stop at a match, so when several items match, the last one
     * checked stays selected. With no match, the selection is left as it was.
     */
    private fun setSpinnerValue(spinner: Spinner, aux:String) {

        for (i in 0 until spinner.adapter.count) {
            if (spinner.adapter.getItem(i).toString().contains(aux)) {
                spinner.setSelection(i)
            }
        }
    }
    /**
     * The dialog title is also the routing key. On confirm, changeTitle is compared with each
     * resource string to choose the MODEM_DATA code sent with data. A new edit button needs both a
     * matching branch here and the exact same string as its title. A title that matches no branch
     * dismisses the dialog and sends nothing.
     */
    private fun advertisingChange(changeTitle:String,data: ByteArray){
        val pDialog = SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
        val title = "Atenci\u00f3n"
        pDialog.titleText = title
        pDialog.contentText = "\u00bfEst\u00e1s seguro que quieres cambiar la configuraci\u00f3n de $changeTitle?"
        pDialog.confirmText = "Modificar"
        pDialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent,null))
        pDialog.setCancelButtonBackgroundColor(resources.getColor(R.color.gray9,null))
        // The dialog is dismissed before the write starts. The result arrives later through the
        // sucessfull or error LiveData observed in onCreateView.
        pDialog.setConfirmClickListener {
            pDialog.dismiss()
            if (changeTitle == resources.getString(R.string.cicle_contact)){
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.CicloSeguimientoContact.code,data)
            }else if(changeTitle == resources.getString(R.string.cicle_not_contact)){
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.CicloSeguimientoSinContactoD.code,data)
            }else if(changeTitle == resources.getString(R.string.gprs_principaly)){
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.ServidorPrimarioGPRS.code,data)
            }else if(changeTitle == resources.getString(R.string.gprs_secondary)){
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.ServidorSegundarioGPRS.code,data)
            }else if(changeTitle == resources.getString(R.string.gsm)){
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.ServidorGMS.code,data)
            }else if(changeTitle == resources.getString(R.string.apn)) {
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.Apn.code, data)
            }else if(changeTitle == resources.getString(R.string.ftp)) {
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.FtpDescargas.code, data)
            }else if(changeTitle == resources.getString(R.string.protocol)) {
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.Protocolo.code, data)
            }else if (changeTitle == resources.getString(R.string.register_red_5_minutes)){
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.RegistroRed.code,data)
            }else if(changeTitle == resources.getString(R.string.dns)){
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.Dns.code,data)
            }else if(changeTitle == resources.getString(R.string.sim_active)){
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.TarjetaSim.code,data)
            }else if (changeTitle == resources.getString(R.string.ack_wait)){
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.TiempoSegACK.code,data)
            }else if(changeTitle == resources.getString(R.string.antena_type)){
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.TipoAntena.code,data)
            }else if(changeTitle == resources.getString(R.string.modem_part1)){
                ionDataViewModel.sendConfigModen(ModenConfigurationIonResponse.MODEM_DATA.NUM_SERIE.code,data)
            }

        }

        // Cancelling only closes the dialog. The encoded bytes are discarded and the view model is
        // not called.
        pDialog.setCancelButton(
            getString(R.string.cancel)
        ) {
            pDialog.dismissWithAnimation()
        }
        pDialog.show()
    }
    /**
     * Asks for confirmation and then closes the BLE connection held by the App instance before
     * navigating back. Nothing is shown when the fragment is not attached to an activity.
     */
    private fun disconnect() {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val pDialog = SweetAlertDialog(fragmentActivity, SweetAlertDialog.WARNING_TYPE)
            val title = getString(R.string.title_disconnect)
            val message = getString(R.string.disconnect_confirmation)
            pDialog.titleText = title
            pDialog.contentText = message
            pDialog.confirmText = getString(R.string.title_disconnect)
            pDialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            pDialog.setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))

            pDialog.setConfirmClickListener {
                pDialog.dismiss()
                // The safe cast means that if the application is not an App, the close call is
                // skipped but goBack still runs.
                val app = fragmentActivity.application as? App
                app?.bleConnectionBases?.close()
                goBack(fragmentActivity)
            }

            pDialog.setCancelButton(
                getString(R.string.cancel)
            ) {
                pDialog.dismissWithAnimation()
            }
            pDialog.show()
        }
    }
}
