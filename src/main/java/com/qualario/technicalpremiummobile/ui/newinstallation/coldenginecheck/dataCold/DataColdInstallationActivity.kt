/*
 * Shows one step of a multi-screen installation flow: a readout of refrigeration-unit data
 * (battery, fuel level, hour counters and three zones of state, setpoint, mode and temperatures)
 * that the technician can refresh and must get validated before moving on. The activity owns no
 * data itself; it observes three LiveData streams on DataColdInstallationViewModel (download
 * progress, validation status, unit data) and renders each as it arrives. The refresh button asks
 * the view model to reload, and the status stream decides whether Next is enabled. Next picks the
 * following screen from a bitmask in LocalPreferences, and Back returns explicitly to
 * ColdEngineSensorCheckActivity.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.dataCold

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.canbus.CanbusCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.ColdEngineSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.bidireccional.BidireccionalInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.contact.ContactCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.doorcheck.DoorSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.ebs.EbsSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.gpscheck.GpsCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tacografo.TacografoCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tomadefuerza.TomaDeFuerzaSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tpms.TpmsSensorCheckActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

class DataColdInstallationActivity : BaseNewInstallationActivity() {

    /**
     * Set in onCreate before any observer or listener is registered; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DataColdInstallationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newinstallation_datacold)
        // Scoping the provider to this activity keeps the same view model, and its LiveData,
        // across configuration changes, so a rotation does not restart a download.
        viewModel = ViewModelProvider(this)[DataColdInstallationViewModel::class.java]

        val btnNext: Button = findViewById<Button>(R.id.btnNext)
        initButtonsCommons()

        val txtTitle = findViewById<TextView>(R.id.tvTitleCategoryNewInstallation)
        // The `!!` below turns a missing view id in the layout into an immediate
        // NullPointerException rather than a silent no-op.
        val btnRefresh = findViewById<Button>(R.id.imageView50)
        txtTitle!!.text = "Motor de frio"

        btnRefresh!!.setOnClickListener {
            // The toast only acknowledges the tap; progress is shown by the downloading observer
            // below.
            Toast.makeText(this, "Actualizando datos", Toast.LENGTH_SHORT).show()
            viewModel.updateData()
        }

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // A null value is ignored and leaves the bar as it was; true shows it and false removes it
        // from the layout with GONE.
        viewModel.downloading.observe(this) {
            if (it != null) {
                progressBar.visibility = if (it) ProgressBar.VISIBLE else ProgressBar.GONE
            }
        }

        // Next is enabled only in the OK branch, so validation gates moving forward. The refresh
        // button is shown on PENDING and hidden on OK, while NEED_CHECK and ERROR leave its
        // visibility unchanged.
        viewModel.statusValidation.observe(this) {
            when (it) {
                StatusValidation.PENDING -> {
                    btnRefresh.visibility = View.VISIBLE
                    tvStatusValidation.setText(it.textToUser)
                    viewModel.btnNextDisable(btnNext, resources)
                }

                StatusValidation.NEED_CHECK -> {
                    tvStatusValidation.setText(it.textToUser)
                    viewModel.btnNextDisable(btnNext, resources)
                }

                StatusValidation.OK -> {
                    btnRefresh.visibility = View.GONE
                    tvStatusValidation.setText(it.textToUser)
                    viewModel.btnNextEnable(btnNext, resources)
                }

                StatusValidation.ERROR -> {
                    // ERROR shows a fixed message instead of the status's own textToUser.
                    tvStatusValidation.setText("Estado: Error, no hay datos ")
                    viewModel.btnNextDisable(btnNext, resources)
                }
                else -> {}
            }

            // Runs after the when, so the icon is updated for every status, including ones falling
            // into the empty else branch.
            imageStatus.setImageResource(it.iconId)
        }
        // Each value is turned into a string before getDataZone formats it. On a nullable chain
        // such as data.zona1?.tempConsigna, Kotlin's toString on null yields the text "null",
        // whereas the engine state and mode fields fall back to "-" through the elvis operator.
        viewModel.coolerData.observe(this) { data ->
            findViewById<TextView>(R.id.tvBattery)!!.text =
                "" + viewModel.getDataZone(data.nivelBateria.toString()) + " V."
            findViewById<TextView>(R.id.tvNivelCombustible)!!.text =
                "" + viewModel.getDataZone(data.nivelCombustible.toString())
            findViewById<TextView>(R.id.tvTotales)!!.text =
                "" + viewModel.getDataZone(data.contadoresHorasMotorFrio?.totalHours.toString()) + " h."
            findViewById<TextView>(R.id.tvElectrico)!!.text =
                "" + viewModel.getDataZone(data.contadoresHorasMotorFrio?.electricHours.toString()) + " h."
            findViewById<TextView>(R.id.tvDiesel)!!.text =
                "" + viewModel.getDataZone(data.contadoresHorasMotorFrio?.dieselHours.toString()) + " h."

            // The three zone blocks below repeat the same six fields (state, setpoint, mode,
            // outlet, return and evaporator temperature) for zona1, zona2 and zona3.
            findViewById<TextView>(R.id.tvZona1Estado)!!.text =
                viewModel.getDataZone(data.zona1?.modo?.estadoMotor ?: "-")
            findViewById<TextView>(R.id.tvZona1Consigna)!!.text =
                viewModel.getDataZone(data.zona1?.tempConsigna.toString())
            findViewById<TextView>(R.id.tvZona1Modo)!!.text =
                viewModel.getDataZone(data.zona1?.modo?.modoMotor ?: "-")
            findViewById<TextView>(R.id.tvZona1Salida)!!.text =
                viewModel.getDataZone(data.zona1?.tempSalida1.toString())
            findViewById<TextView>(R.id.tvZona1Retorno)!!.text =
                viewModel.getDataZone(data.zona1?.tempRetorno1.toString())
            findViewById<TextView>(R.id.tvZona1Evaporador)!!.text =
                viewModel.getDataZone(data.zona1?.tempEvaporador1.toString())

            findViewById<TextView>(R.id.tvZona2EstadoMotor)!!.text =
                viewModel.getDataZone(data.zona2?.modo?.estadoMotor ?: "-")
            findViewById<TextView>(R.id.tvZona2Consigna)!!.text =
                viewModel.getDataZone(data.zona2?.tempConsigna.toString())
            findViewById<TextView>(R.id.tvZona2Modo)!!.text =
                viewModel.getDataZone(data.zona2?.modo?.modoMotor ?: "-")
            findViewById<TextView>(R.id.tvZona2Salida)!!.text =
                viewModel.getDataZone(data.zona2?.tempSalida1.toString())
            findViewById<TextView>(R.id.tvZona2Retorno)!!.text =
                viewModel.getDataZone(data.zona2?.tempRetorno1.toString())
            findViewById<TextView>(R.id.tvZona2Evaporador)!!.text =
                viewModel.getDataZone(data.zona2?.tempEvaporador1.toString())

            findViewById<TextView>(R.id.tvZona3Estado)!!.text =
                viewModel.getDataZone(data.zona3?.modo?.estadoMotor ?: "-")
            findViewById<TextView>(R.id.tvZona3Consigna)!!.text =
                viewModel.getDataZone(data.zona3?.tempConsigna.toString())
            findViewById<TextView>(R.id.tvZona3Modo)!!.text =
                viewModel.getDataZone(data.zona3?.modo?.modoMotor ?: "-")
            findViewById<TextView>(R.id.tvZona3Salida)!!.text =
                viewModel.getDataZone(data.zona3?.tempSalida1.toString())
            findViewById<TextView>(R.id.tvZona3Retorno)!!.text =
                viewModel.getDataZone(data.zona3?.tempRetorno1.toString())
            findViewById<TextView>(R.id.tvZona3Evaporador)!!.text =
                viewModel.getDataZone(data.zona3?.tempEvaporador1.toString())
        }

        // Go to the next check step according to the connected peripherals bitmask
        btnNext.setOnClickListener {
            // Branches are tested in this fixed order and only the first matching bit navigates,
            // so precedence comes from this order, not from bit value. For example a mask of 0x09
            // has both bit 0 and 0x08 set, and it opens DoorSensorCheckActivity, never
            // CanbusCheckActivity.
            if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and (1 shl 11) != 0) {
                goToActivity(
                    this, Intent(
                        this,
                        BidireccionalInstallationActivity::class.java
                    )
                )
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 1 != 0) {
                goToActivity(
                    this, Intent(
                        this,
                        DoorSensorCheckActivity::class.java
                    )
                )
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_CONTACT.dataBit != 0) {
                goToActivity(
                    this, Intent(
                        this,
                        ContactCheckActivity::class.java
                    )
                )
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x00000008 != 0) {
                goToActivity(
                    this, Intent(
                        this,
                        CanbusCheckActivity::class.java
                    )
                )
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x00000010 != 0) {
                goToActivity(
                    this, Intent(
                        this,
                        TacografoCheckActivity::class.java
                    )
                )
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x00000040 != 0) {
                goToActivity(
                    this, Intent(
                        this,
                        TomaDeFuerzaSensorCheckActivity::class.java
                    )
                )
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x00200000 != 0) {
                goToActivity(
                    this, Intent(
                        this,
                        EbsSensorCheckActivity::class.java
                    )
                )
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x00000004 != 0) {
                goToActivity(
                    this, Intent(
                        this,
                        TpmsSensorCheckActivity::class.java
                    )
                )
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() and 0x00000080 != 0) {
                goToActivity(this, Intent(this, GpsCheckActivity::class.java))
            } else  if (LocalPreferences.PERIPHERALS_CONNECTED.toInt() == 0x00000000){
                Toast.makeText(this, "Error, inicie de nuevo el asistente", Toast.LENGTH_SHORT).show()
            }
            // Runs after whichever branch was taken, so this screen is always removed from the
            // back stack once Next is pressed.
            finish()
        }

    }

    /**
     * The default back behaviour is replaced: super is not called, and the flow reopens the
     * previous step as a new activity instead of popping to whatever is below.
     */
    override fun onBackPressed() {
        goToActivity(
            this, Intent(
                this,
                ColdEngineSensorCheckActivity::class.java
            )
        )
        // Finishing after the launch stops this screen from staying under the reopened
        // ColdEngineSensorCheckActivity.
        finish()
    }


}
