/*
 * Runs a device renewal workflow on one screen, with a single action button whose label serves as
 * the current step. Observers on the shared view model react to its results by changing the status
 * text, its colour and the button label. The click handler reads that label back and calls the
 * matching view-model method. A confirmed renewal shows a blocking success dialog that closes the
 * activity, and going back clears the view models.
 */
package com.qualario.technicalpremiummobile.ui.renove.mti.s

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityRenoveMtiSactivityBinding
import com.qualario.technicalpremiummobile.ui.renove.mti.termotel.RenoveTermotelViewModel
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.StepRenove
import com.qualario.technicalpremiummobile.utils.extension.goBack
import java.text.SimpleDateFormat

class RenoveMTiSActivity : AppCompatActivity() {

    private lateinit var binding : ActivityRenoveMtiSactivityBinding
    private lateinit var viewModel: RenoveTermotelViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_renove_mti_sactivity)

        with(binding){
            with(rvDataRenoveServerMtiS){
                layoutManager = GridLayoutManager(this@RenoveMTiSActivity,2)
                itemAnimator = DefaultItemAnimator()
            }

            with(rvDataRenoveMtiS){
                layoutManager = GridLayoutManager(this@RenoveMTiSActivity,2)
                itemAnimator = DefaultItemAnimator()
            }
        }


        // The layout's bindings read from this view model, and setting the lifecycle owner lets
        // them follow its LiveData values.
        viewModel = ViewModelProvider(this).get(RenoveTermotelViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val mProgressBar : ProgressBar = findViewById(R.id.progressBarRenove)
        val dateServer : TextView = findViewById(R.id.tvDateServerRenoveMTi)
        val btnAction : Button = findViewById(R.id.button16)
        val tvStatus = findViewById<TextView>(R.id.textView216)

        // The two formats are joined with a space when the server date arrives, giving
        // day/month/year followed by hours:minutes in the device's default time zone.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val sdf = SimpleDateFormat("HH:mm")

        // While downloading is true the progress bar shows and the button is disabled and greyed,
        // so no second step can start. False restores the button's normal look.
        viewModel.downloading.observe(this,{
            when(it){
                true -> {
                    mProgressBar.visibility = View.VISIBLE
                    btnAction.isEnabled = false
                    btnAction.isClickable = false
                    btnAction.setTextColor(resources.getColor(R.color.gray6))
                    btnAction.setBackgroundColor(resources.getColor(R.color.grayd))
                }
                false -> {
                    mProgressBar.visibility = View.GONE
                    btnAction.isEnabled = true
                    btnAction.isClickable = true
                    btnAction.setTextColor(resources.getColor(R.color.white))
                    btnAction.background = resources.getDrawable(R.drawable.button_drawable_installation)
                }
            }
        })

        // An error shows its message in red and sets the button back to the UPDATE step, so the
        // next tap runs updateDataDevice again.
        viewModel.errorMensaje.observe(this, {
            tvStatus.text = it
            tvStatus.setTextColor(resources.getColor(R.color.red_500))
            btnAction.text = StepRenove.UPDATE.text
        })


        // Only a true value acts. The dialog cannot be cancelled, so the technician must press
        // confirm, which dismisses it and finishes the activity.
        viewModel.confirmRenove.observe(this,{ success ->
            if(success) {
                val dialog = SweetAlertDialog(this,
                    SweetAlertDialog.SUCCESS_TYPE)
                dialog.setTitleText("Renove Finalizado")
                dialog.setContentText(
                    "Renove finalizado. No olvide DEVOLVER LOS DISPOSITIVOS RETIRADOS A AGS.")
                dialog.setConfirmText("Finalizar")
                dialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
                dialog.setCancelable(false)
                dialog.setConfirmClickListener { it.dismiss(); finish() }
                dialog.show()
            }
        })

        viewModel.dateFromServer.observe(this, Observer {
            dateServer.text = dateFormat.format(it) + " " + sdf.format(it)
        })

        viewModel.renoveInfo.observe(this, Observer { statusInfoRenove ->
            if(statusInfoRenove){
                tvStatus.text = "Datos confirmados"
                tvStatus.setTextColor(resources.getColor(R.color.green_500))
                btnAction.text = StepRenove.COMPLETE.text
            }
        })



        // The emitted value is not used. The decision comes from the adapter's device list: an
        // empty list leads to NOT_PROBES, any device of wireless-probe type leads to CHECK_ALIAS,
        // and a list without one keeps waiting on UPDATE.
        viewModel.probesCheck.observe(this, Observer { probes->
            if(viewModel.devicesConnectedFromDeviceAdapter.devices.size == 0){
                tvStatus.text = "No se han detectado dispositivios conectadas, por favor, revise las conexiones."
                btnAction.text = StepRenove.NOT_PROBES.text
            }else{
                var isDetect = false

                viewModel.devicesConnectedFromDeviceAdapter.devices.forEach {
                    if(it.deviceType == DevicesTypeHex.TYPE_WIRELESS_PROBE){
                        isDetect = true
                    }
                }

                if(isDetect){
                    btnAction.text = StepRenove.CHECK_ALIAS.text
                    tvStatus.text = "Elementos correctamente detectadas, proceda a corroborar Alias.  "
                }else{
                    btnAction.text = StepRenove.UPDATE.text
                    tvStatus.text = "Esperando datos de termógrafo iTS "
                }
            }
        })


        // Statuses other than OK and SONDAS_BAD leave the screen unchanged.
        viewModel.statusValidation.observe(this, Observer { status ->
            when(status) {

                StatusValidation.OK -> {
                    tvStatus.text = "Proceder a validar renove"
                    btnAction.text = StepRenove.VERIFY.text
                }

                StatusValidation.SONDAS_BAD -> {
                    // For bad probes the status shows the view model's alias text, which the
                    // ORDER_ALIAS step later parses.
                    tvStatus.text = viewModel.textAlias.value
                    btnAction.text = StepRenove.ORDER_ALIAS.text
                }
                else -> {}
            }
        })



        // The button text selects the action, so each observer above decides the next step by
        // setting the text. A label that matches no step does nothing when tapped.
        btnAction.setOnClickListener {
            // Each tap resets the status colour to black, clearing any red or green left by an
            // earlier result.
            tvStatus.setTextColor(resources.getColor(R.color.black))
            val key = btnAction.text
            when {
                key == StepRenove.UPDATE.text -> { viewModel.updateDataDevice() }

                key == StepRenove.VERIFY.text -> { viewModel.checkVertificated() }

                // NOT_PROBES repeats the device update, so the user can retry once the connections
                // are checked.
                key == StepRenove.NOT_PROBES.text -> { viewModel.updateDataDevice() }

                key == StepRenove.COMPLETE.text -> { viewModel.confirmRenoveData() }

                key == StepRenove.CHECK_ALIAS.text -> { viewModel.checkAliasProbeITS() }

                // Runs only when alias text is present. It sends the part after the first "(", so
                // "A (B)" sends "B)". Text without "(" is sent whole.
                key == StepRenove.ORDER_ALIAS.text -> {
                    viewModel.textAlias.value?.let {
                        tvStatus.text = "Ordenando Alias, espere un momento por favor"
                        tvStatus.setTextColor(resources.getColor(R.color.orange_700))
                        viewModel.changeAliasProbes(it.substringAfter("("))
                    }
                }
            }
        }

        // The server value is split on "-" and its second part decides the flag. For "12-3" the
        // flag is true, for "12-0" it is false, and for "12-" it is left unchanged.
        viewModel.termographNumberServer.observe(this, Observer{
            val split = it.split("-")
            if(!split[1].isNullOrEmpty()){
                viewModel.renoveFromTermotel.value = Integer.parseInt(split[1]) != 0
            }
        })
    }

    /**
     * After the default back handling, the view model's remove is called and the store is cleared
     * before navigating back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.remove()
        viewModelStore.clear()
        goBack(this)
    }
}
