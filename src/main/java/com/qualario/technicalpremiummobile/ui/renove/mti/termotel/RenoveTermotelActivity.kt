/*
 * Runs the screen for renewing a thermograph. It binds RenoveTermotelViewModel to the layout and
 * turns each LiveData it observes into status text, colors and a label on one action button. That
 * label is the step state. The click listener dispatches on it, so any observer that changes the
 * label decides what the next click does. The server and device serials, delivered as a pair, show
 * whether the new unit is installed and start the probe check. The downloading value locks the
 * button while it is true and is cleared after every pair. Confirmation shows a dialog that closes
 * the activity.
 */
package com.qualario.technicalpremiummobile.ui.renove.mti.termotel

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityRenoveTermotelBinding
import com.qualario.technicalpremiummobile.utils.DateHelper
import com.qualario.technicalpremiummobile.utils.StepRenove.COMPLETE
import com.qualario.technicalpremiummobile.utils.StepRenove.NOT_PROBES
import com.qualario.technicalpremiummobile.utils.StepRenove.UPDATE
import com.qualario.technicalpremiummobile.utils.StepRenove.VERIFY

class RenoveTermotelActivity : AppCompatActivity() {
    private lateinit var viewModel: RenoveTermotelViewModel
    private lateinit var binding: ActivityRenoveTermotelBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_renove_termotel)
        // Both lists lay out their items in two-column grids with default item animations.
        binding.rvDataToRenove.layoutManager = GridLayoutManager(this,2)
        binding.rvDataToRenove.itemAnimator = DefaultItemAnimator()

        binding.recyclerView2.layoutManager = GridLayoutManager(this,2)
        binding.recyclerView2.itemAnimator = DefaultItemAnimator()

        // The provider is scoped to this activity, so the same view model outlives configuration
        // changes and re-attached observers get its latest values.
        viewModel = ViewModelProvider(this).get(RenoveTermotelViewModel::class.java)
        binding.viewModel = viewModel
        // Without a lifecycle owner the layout's binding expressions would not follow LiveData
        // updates.
        binding.lifecycleOwner = this

        this.findViewById<TextView>(R.id.tvTitleCategoryRenove).text =  "Renove Termotel S"

        val progressBar = this.findViewById<ProgressBar>(R.id.progressBarRenove)
        val tvDateRenove = this.findViewById<TextView>(R.id.tvDataDateFromServerRenove)
        // button15 is the only action button, and its current text is what the click listener
        // branches on.
        val btnConfirmRenoveData = this.findViewById<Button>(R.id.button15)

        // While downloading is true the button is disabled and grayed so no step starts
        // mid-download. Null values change nothing.
        viewModel.downloading.observe(this){
            it?.let {
                if(it){
                    progressBar.visibility = View.VISIBLE
                    btnConfirmRenoveData.isEnabled = false
                    btnConfirmRenoveData.isClickable = false
                    btnConfirmRenoveData.setTextColor(this.resources.getColor(R.color.gray6))
                    btnConfirmRenoveData.setBackgroundColor(this.resources.getColor(R.color.grayd))
                }else{
                    progressBar.visibility = View.GONE
                    btnConfirmRenoveData.isEnabled = true
                    btnConfirmRenoveData.isClickable = true
                    btnConfirmRenoveData.setTextColor(this.resources.getColor(R.color.white))
                    btnConfirmRenoveData.background = this.resources.getDrawable(R.drawable.button_drawable_installation)
                }
            }
        }
        viewModel.termographNumber.observe(this){
            // The serial is padded on the left with zeros to six digits after "02-": "1234" shows
            // as "02-001234", the same form the serial comparison below builds.
            this.findViewById<TextView>(R.id.tvTermotelConnected).text = "02-${it.padStart(6, '0')}"
        }
        viewModel.errorMensaje.observe(this){
            this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).text = it
            this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).setTextColor(this.resources.getColor(R.color.red_500))
            // After any error the label goes back to UPDATE, so the next click runs
            // updateDataDevice again.
            btnConfirmRenoveData.text = UPDATE.text
        }
        viewModel.termographNumberServer.observe(this){
            this.findViewById<TextView>(R.id.tvSerialNumberTermotelServer).text = it.toString()
        }
        viewModel.confirmRenove.observe(this){
            if(it){
                val dialog = SweetAlertDialog(this,SweetAlertDialog.SUCCESS_TYPE)
                dialog.titleText = "Renove Finalizado"
                dialog.contentText = "Renove finalizado. No olvide DEVOLVER LOS DISPOSITIVOS RETIRADOS A AGS."
                // The dialog cannot be cancelled, so only its confirm button closes it, and that
                // also finishes the screen.
                dialog.setConfirmClickListener { it.dismiss(); this.finish() }
                dialog.confirmText = "Finalizar"

                dialog.setConfirmButtonBackgroundColor(this.resources.getColor(R.color.colorAccent,null))
                dialog.setCancelable(false)

                dialog.show()
            }
        }
        viewModel.dateFromServer.observe(this){
            // The date and the hour come from two DateHelper formatters joined by a space.
            tvDateRenove.text = "${DateHelper.instance()?.toClasicDateHourStr(it)} ${DateHelper.instance()?.toHourStr(it)}"
        }
        viewModel.renoveInfo.observe(this){
            // Only a true value acts, and false leaves the current text and label as they are.
            if(!it) return@observe
            this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).text = "Datos confirmados"
            this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).setTextColor(this.resources.getColor(R.color.green_500))
            btnConfirmRenoveData.text = COMPLETE.text
        }
        viewModel.probesCheck.observe(this){
            if(!it){
                btnConfirmRenoveData.text = VERIFY.text
                this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).text = "Proceda a verificar datos "
            }else{
                // The device list is read once, when probesCheck turns true, and is not observed.
                // A later change to the list does not refresh this message.
                if(viewModel.devicesConnectedFromDeviceAdapter.devices.isEmpty()){
                    this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).text = "No se han detectado las sondas conectadas, por favor, revise las conexiones."
                    btnConfirmRenoveData.text = NOT_PROBES.text
                }else{
                    this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).text = "Por favor, cambie todas las sondas."
                    btnConfirmRenoveData.text = UPDATE.text
                }
            }
        }

        btnConfirmRenoveData.setOnClickListener {
            // Each click resets the info text to black before dispatching, so a red or green color
            // from an earlier result does not carry into the next step.
            this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).setTextColor(this.resources.getColor(R.color.black))
            // The label is compared with each step's text. UPDATE and NOT_PROBES both run
            // updateDataDevice, and a label matching none of them does nothing.
            when (btnConfirmRenoveData.text){
                UPDATE.text -> viewModel.updateDataDevice()
                VERIFY.text -> viewModel.checkVertificated()
                NOT_PROBES.text -> viewModel.updateDataDevice()
                COMPLETE.text -> viewModel.confirmRenoveData()
            }
        }
        // The pair holds the server serial first and the device serial second. A null pair skips
        // every check but still clears downloading at the end.
        viewModel.dataCombinedServerAndThermograph.observe(this){
            if(it!=null){
                val termographFromServer = it.first
                val termographFromDevice = it.second
                if(!termographFromServer.isNullOrEmpty() && !termographFromDevice.isNullOrEmpty()){
                    // Both serials are present, the device's laid out as the server's ("02-" and
                    // six digits). A different one means the new thermograph is installed and
                    // probe checking can start. An equal one means the old unit is still reported.
                    if(termographFromServer != "02-${termographFromDevice.padStart(6, '0')}"){
                        this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).text = "Se ha detectado el nuevo termografo. Comprobando nuevas sondas."
                        this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).setTextColor(this.resources.getColor(R.color.green_500))
                        // With the new unit present, device data is refreshed first and the probe
                        // check is started after it.
                        viewModel.updateDataDevice()
                        viewModel.checkProbesConnected()
                    }else{
                        this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).text = "Instale el nuevo termografo y presione actualizar."
                        this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).setTextColor(this.resources.getColor(R.color.red_500))
                        btnConfirmRenoveData.text = UPDATE.text
                    }
                }else if(termographFromServer.isNullOrEmpty() && termographFromDevice.isNullOrEmpty()){
                    this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).text = "No se han detectado los termografos"
                    this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).setTextColor(this.resources.getColor(R.color.red_500))
                    btnConfirmRenoveData.text = UPDATE.text
                }else if(termographFromDevice.isNullOrEmpty()){
                    if(!termographFromServer.isNullOrEmpty()){
                        this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).text = "No se ha detectado la versión del termografo del dispositivo"
                    }else{
                        this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).text = "No se ha detectado la versión del termografo del servidor"
                    }
                    this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).setTextColor(this.resources.getColor(R.color.red_500))
                    btnConfirmRenoveData.text = UPDATE.text
                } else{
                    this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).text = "No se ha detectado la versión del termografo del servidor"
                    this.findViewById<TextView>(R.id.tvInfoCheckDataRenove).setTextColor(this.resources.getColor(R.color.red_500))
                    btnConfirmRenoveData.text = UPDATE.text
                }
            }
            // This runs for every emission, null pairs included, so the progress bar hides and the
            // button unlocks once a result arrives.
            viewModel.downloading.value = false
        }
    }

}
