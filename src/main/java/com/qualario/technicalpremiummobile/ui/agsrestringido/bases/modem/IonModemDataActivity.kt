/*
 * Shows the modem configuration held by IonModemDataViewModel and lets the user send single
 * settings back to the modem. Observers copy each LiveData value into an EditText or a spinner
 * selection, and spinner listeners turn the chosen label into 0 or 1 in the int fields. Each
 * per-setting ImageButton encodes its field or int into bytes and calls advertisingChange, which
 * asks for confirmation and maps the title string to a MODEM_DATA code for
 * viewModel.sendConfigModen. The host activity's ivProfile image reloads the data through
 * updateData, and the sucessfull/error flags raise result dialogs that reset both flags.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.modem

import android.content.Context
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
import com.qualario.itslib.mdt3.response.ion.ModenConfigurationIonResponse.MODEM_DATA
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.FragmentIonModemBinding
import java.math.BigInteger

class IonModemDataActivity : Fragment() {

    private lateinit var binding: FragmentIonModemBinding
    private lateinit var viewModel: IonModemDataViewModel

    /**
     * Antenna type chosen in spinnerTipoAntena, 0 for the integrated label and 1 for the external
     * one; read only when btnPartModen2 is tapped, so it holds whatever the spinner last showed.
     */
    private var tipeAntenaSelect = 0
    /**
     * SIM choice from spinnerSim, 0 for soldered and 1 for nano, sent by the ibnTarjetaSiMActiva
     * button.
     */
    private var tipeAntenaActive = 0
    private var typeEBS = 0
    private var typeTPMS = 0
    private var maskTPM = 0
    /**
     * Protocol choice from spinnerProtocol, 0 for the apn1 label and 1 for apn2, sent by
     * ibtnProtocolo.
     */
    private var protocolo = 0

    /**
     * Shows the host activity's save button each time this screen resumes; with no attached
     * activity the safe calls do nothing.
     */
    override fun onResume() {
        super.onResume()
        val btnSaveData = activity?.findViewById<ImageButton>(R.id.btnSaveDataSupport)
        btnSaveData?.visibility = View.VISIBLE
    }

    /**
     * Removes the click listener that onCreateView put on the activity's ivProfile, so the
     * activity's view stops holding a lambda that calls this fragment's view model after the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.findViewById<ImageView>(R.id.ivProfile)?.setOnClickListener(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the LiveData below belongs to this screen's own view model
        // instance.
        viewModel=ViewModelProvider(this).get(IonModemDataViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ion_modem, container, false
        )
        val root = binding.root


        val btnAction = activity?.findViewById<ImageView>(R.id.ivProfile)


        // Adapters must be in place before the spinner observers run, because setSpinnerValue
        // walks spinner.adapter to find the item to select.
        createSpinners(root)

        // The activity's ivProfile acts as a refresh button here: each tap reads the modem
        // configuration again.
        btnAction?.setOnClickListener {
            viewModel.updateData()
        }


        viewModel.name.observe(viewLifecycleOwner,{
        })

        viewModel.direccionIP.observe(viewLifecycleOwner,{
            root.findViewById<EditText>(R.id.etGprsPrincipal).setText("$it:${viewModel.puerto.value}")
        })

        viewModel.direccionIP2.observe(viewLifecycleOwner,{
            root.findViewById<EditText>(R.id.etGprsSecondary).setText("$it:${viewModel.puerto2.value}")
        })

        viewModel.numTelefono.observe(viewLifecycleOwner,{
            root.findViewById<EditText>(R.id.etGMS).setText(it.toString())
        })

        viewModel.apnName.observe(viewLifecycleOwner,{
            root.findViewById<EditText>(R.id.etApn).setText(it.toString())
        })

        viewModel.usuarioNameAPN.observe(viewLifecycleOwner,{
            root.findViewById<EditText>(R.id.etUserApn).setText(it.toString())
        })

        viewModel.usuarioPassAPN.observe(viewLifecycleOwner,{
            root.findViewById<EditText>(R.id.etPassAPN).setText(it.toString())
        })

        viewModel.downloadsUrl.observe(viewLifecycleOwner,{
            root.findViewById<EditText>(R.id.etFtp).setText(it.toString())
        })

        viewModel.userNameFtp.observe(viewLifecycleOwner,{
            root.findViewById<EditText>(R.id.etUserFtp).setText(it.toString())
        })

        viewModel.userPassFtp.observe(viewLifecycleOwner,{
            root.findViewById<EditText>(R.id.etPassFtp).setText(it.toString())
        })

        viewModel.dataDNS.observe(viewLifecycleOwner,{
            root.findViewById<EditText>(R.id.etDataDNS).setText(it)
        })

        viewModel.envioRegistroTime.observe(viewLifecycleOwner,{
            val aux = root.findViewById<EditText>(R.id.etRegistroRed)
            val tempText:String = it.toString()
            aux.setText(tempText)
        })

        viewModel.tiempoRespuesta.observe(viewLifecycleOwner,{
            root.findViewById<EditText>(R.id.etTiempoesperaAck).setText(it)
        })


        viewModel.tipoAntena.observe(viewLifecycleOwner,{
            // The index is mapped to its label and that label is selected. Changing the selection
            // fires the spinner's listener, so tipeAntenaSelect follows the value read from the
            // modem until the user picks another one. A null value throws at the !!.
            val aux = requireView().findViewById<Spinner>(R.id.spinnerTipoAntena)
            setSpinnerValue(aux,getTypeAntena(it!!))
        })

        // Success reloads the configuration so the fields show what the modem now holds. Both
        // flags are then reset to false, so a later observer does not get true again from LiveData
        // and show the dialog a second time.
        viewModel.sucessfull.observe(viewLifecycleOwner,{
            if(it==true){
                viewModel.updateData()
                SweetAlertDialog(requireContext(), SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("¡Datos actualizados!")
                    .setContentText("Los datos han sido actualizados correctamente")
                    .show()
                viewModel.sucessfull.value=false
                viewModel.error.value=false
            }
        })

        // Same reset as the success branch, so the error dialog is shown once per failure.
        viewModel.error.observe(viewLifecycleOwner,{
            if(it==true){
                SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("Ha ocurrido un error")
                    .setContentText("Los no han sido actualizados")
                    .show()
                viewModel.sucessfull.value=false
                viewModel.error.value=false
            }
        })

        viewModel.datosSim.observe(viewLifecycleOwner,{
            val aux = requireView().findViewById<Spinner>(R.id.spinnerSim)
            setSpinnerValue(aux,getTypeSim(it!!))
        })

        viewModel.protocoloComuniaciones.observe(viewLifecycleOwner,{
            val aux = requireView().findViewById<Spinner>(R.id.spinnerProtocol)
            setSpinnerValue(aux,getTypeProtocol(it!!))
        })


        // The field holds text in "host:port" form. The title string passed here is also the key
        // that advertisingChange uses to pick the MODEM_DATA code, so it must match one of its
        // branches.
        root.findViewById<ImageButton>(R.id.ibtnGprsPrincipal).setOnClickListener{
            val aux = root.findViewById<EditText>(R.id.etGprsPrincipal).text.toString()
            advertisingChange(
                resources.getString(R.string.gprs_principaly),
                viewModel.textToGprsHex(aux))
        }


        root.findViewById<ImageButton>(R.id.ibtnGprsSecundary).setOnClickListener{
            val aux = root.findViewById<EditText>(R.id.etGprsSecondary).text.toString()
            advertisingChange(
                resources.getString(R.string.gprs_secondary),
                viewModel.textToGprsHex(aux))
        }


        root.findViewById<ImageButton>(R.id.ibtnGMS).setOnClickListener{
            val aux = root.findViewById<EditText>(R.id.etGMS).text.toString()
            advertisingChange(
                resources.getString(R.string.gsm),viewModel.textToGSMHex(aux)
            )
        }



        // APN name, user and password are read together and encoded by textToUrlHex into one
        // payload. The FTP button below uses the same encoder with its own three fields.
        root.findViewById<ImageButton>(R.id.ibtnApn).setOnClickListener{
            val apn = root.findViewById<EditText>(R.id.etApn).text.toString()
            val username = root.findViewById<EditText>(R.id.etUserApn).text.toString()
            val pass = root.findViewById<EditText>(R.id.etPassAPN).text.toString()
            advertisingChange(resources.getString(R.string.apn),
                viewModel.textToUrlHex(apn,username,pass))
        }


        root.findViewById<ImageButton>(R.id.ibtnFTP).setOnClickListener{
            val url = root.findViewById<EditText>(R.id.etFtp).text.toString()
            val username = root.findViewById<EditText>(R.id.etUserFtp).text.toString()
            val pass = root.findViewById<EditText>(R.id.etPassFtp).text.toString()
            advertisingChange(resources.getString(R.string.ftp),
                viewModel.textToUrlHex(url,username,pass))
        }


        root.findViewById<ImageButton>(R.id.ibtnDns).setOnClickListener{
            val aux = root.findViewById<EditText>(R.id.etDataDNS).text.toString()
            advertisingChange(resources.getString(R.string.dns),
                viewModel.textToIpSimpleHex(aux))
        }







        // The selected label is compared with the string resources to get back 0 or 1. A label
        // matching neither leaves tipeAntenaActive unchanged.
        root.findViewById<Spinner>(R.id.spinnerSim).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val aux = parent?.getItemAtPosition(position).toString()
                when (aux) {
                    resources.getString(R.string.sim_soldada) -> tipeAntenaActive = 0
                    resources.getString(R.string.nano_sim) -> tipeAntenaActive = 1
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


        root.findViewById<Spinner>(R.id.spinnerTipoAntena).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val aux = parent?.getItemAtPosition(position).toString()
                when (aux) {
                    resources.getString(R.string.antena_integrada) -> tipeAntenaSelect = 0
                    resources.getString(R.string.antena_externa) -> tipeAntenaSelect = 1
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


        root.findViewById<Spinner>(R.id.spinnerProtocol).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val aux = parent?.getItemAtPosition(position).toString()
                when (aux) {
                    resources.getString(R.string.apn1) -> protocolo = 0
                    resources.getString(R.string.apn2) -> protocolo = 1
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }







        root.findViewById<ImageButton>(R.id.btnPartModen2).setOnClickListener {
            // BigInteger.toByteArray gives a one-byte payload here: 0 becomes 0x00 and 1 becomes
            // 0x01.
            advertisingChange(resources.getString(R.string.antena_type), BigInteger.valueOf(tipeAntenaSelect.toLong()).toByteArray())
        }
        root.findViewById<ImageButton>(R.id.ibnTarjetaSiMActiva).setOnClickListener {
            // Unlike the antenna button, the SIM value goes through the itslib hex helpers with
            // width 2.
            advertisingChange(resources.getString(R.string.sim_active),hexToByteArray(decimalAHexadecimalPad(tipeAntenaActive, 2)))
        }



        // The network registration time goes to the pad helper as the raw EditText string with
        // width 4, not as an Int like the SIM and protocol values.
        root.findViewById<ImageButton>(R.id.ibtnRegistroRed).setOnClickListener{
            val edit2 = root.findViewById<EditText>(R.id.etRegistroRed).text.toString()
            advertisingChange(resources.getString(R.string.register_red_5_minutes),
                hexToByteArray(decimalAHexadecimalPad(edit2, 4)))
        }



        root.findViewById<ImageButton>(R.id.ibnTiempoEsperaACK).setOnClickListener{
            advertisingChange(
                resources.getString(R.string.ack_wait),
                hexToByteArray(decimalAHexadecimalPad(root.findViewById<EditText>(R.id.etTiempoesperaAck).text.toString(), 2))
            )
        }

        root.findViewById<ImageButton>(R.id.ibtnProtocolo).setOnClickListener {
            advertisingChange(resources.getString(R.string.protocol),
                hexToByteArray(decimalAHexadecimalPad(protocolo, 2)))
        }

        return root
    }



    /**
     * Each adapter has two entries, ordered so that position 0 and 1 match the 0/1 values used by
     * the get*Type helpers and the selection listeners.
     */
    private fun createSpinners(root: View)
    {
        val spinnerValues = arrayOf(resources.getString(R.string.antena_integrada),
            resources.getString(R.string.antena_externa))
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, spinnerValues)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerMarcas = root.findViewById<Spinner>(R.id.spinnerTipoAntena)
        spinnerMarcas.adapter = adapter


        val spinnerValues2 = arrayOf(resources.getString(R.string.apn1),resources.getString(R.string.apn2))
        val adapter2 = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, spinnerValues2)
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerProtocol = root.findViewById<Spinner>(R.id.spinnerProtocol)
        spinnerProtocol.adapter = adapter2


        val spinnerValues3 = arrayOf(resources.getString(R.string.sim_soldada),resources.getString(R.string.nano_sim))
        val adapter3 = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, spinnerValues3)
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnerSim = root.findViewById<Spinner>(R.id.spinnerSim)
        spinnerSim.adapter = adapter3
    }



    /**
     * Only 0 gives the integrated label; any other index, such as 2 or -1, gives the external one.
     * getTypeSim and getTypeProtocol below use the same rule.
     */
    private fun  getTypeAntena(index: Int): String{
        return if(index ==0){
            resources.getString(R.string.antena_integrada)
        }else{
            resources.getString(R.string.antena_externa)
        }
    }

    private fun getTypeSim(index: Int):String{
        return if(index ==0){
            resources.getString(R.string.sim_soldada)
        }else{
            resources.getString(R.string.nano_sim)
        }
    }

    private fun getTypeProtocol(index: Int):String{
        return if(index ==0){
            resources.getString(R.string.apn1)
        }else{
            resources.getString(R.string.apn2)
        }
    }


    /**
     * Matching uses contains, not equality, and the loop does not stop at the first hit, so the
     * last item whose text contains aux is selected. If nothing matches, the selection stays as it
     * was.
     */
    private fun setSpinnerValue(spinner: Spinner, aux: String) {
        for (i in 0 until spinner.adapter.count) {
            if (spinner.adapter.getItem(i).toString().contains(aux)) {
                spinner.setSelection(i)
            }
        }
    }


    // Asks for confirmation and then sends the selected setting to the modem
    private fun advertisingChange(changeTitle: String, data: ByteArray){
        val pDialog = SweetAlertDialog(activity as Context, SweetAlertDialog.WARNING_TYPE)
        pDialog.setTitleText("Atención")
        pDialog.setContentText("¿Estás seguro que quieres cambiar la configuración de $changeTitle?")
        pDialog.setConfirmText("Modificar")
        pDialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        pDialog.setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
        // The dialog is closed first, then changeTitle is matched against the string resources in
        // order to choose the MODEM_DATA code. A title that matches no branch sends nothing, and
        // if two resources had the same text, the first branch would win.
        pDialog.setConfirmClickListener {
            pDialog.dismiss()
            when(changeTitle){
                resources.getString(R.string.cicle_contact) -> viewModel.sendConfigModen(MODEM_DATA.CicloSeguimientoContact.code,data)

                resources.getString(R.string.cicle_not_contact) -> viewModel.sendConfigModen(MODEM_DATA.CicloSeguimientoSinContactoD.code,data)

                resources.getString(R.string.gprs_principaly) -> viewModel.sendConfigModen(MODEM_DATA.ServidorPrimarioGPRS.code,data)

                resources.getString(R.string.gprs_secondary) -> viewModel.sendConfigModen(MODEM_DATA.ServidorSegundarioGPRS.code,data)

                resources.getString(R.string.gsm) -> viewModel.sendConfigModen(MODEM_DATA.ServidorGMS.code,data)

                resources.getString(R.string.apn) -> viewModel.sendConfigModen(MODEM_DATA.Apn.code,data)

                resources.getString(R.string.ftp) -> viewModel.sendConfigModen(MODEM_DATA.FtpDescargas.code,data)

                resources.getString(R.string.protocol) -> viewModel.sendConfigModen(MODEM_DATA.Protocolo.code,data)

                resources.getString(R.string.register_red_5_minutes) -> viewModel.sendConfigModen(MODEM_DATA.RegistroRed.code,data)

                resources.getString(R.string.dns) -> viewModel.sendConfigModen(MODEM_DATA.Dns.code,data)

                resources.getString(R.string.sim_active) -> viewModel.sendConfigModen(MODEM_DATA.TarjetaSim.code,data)

                resources.getString(R.string.ack_wait) -> viewModel.sendConfigModen(MODEM_DATA.TiempoSegACK.code,data)

                resources.getString(R.string.antena_type) -> viewModel.sendConfigModen(MODEM_DATA.TipoAntena.code,data)

                resources.getString(R.string.modem_part1) -> viewModel.sendConfigModen(MODEM_DATA.NUM_SERIE.code,data)


            }

        }
            .setCancelButton(getString(R.string.cancel)) { pDialog.dismissWithAnimation() }
            .show()
    }
}
