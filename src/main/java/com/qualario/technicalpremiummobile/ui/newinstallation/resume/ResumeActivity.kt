/*
 * Shows a read-only summary of the installation just recorded, then closes the installation flow.
 * On creation every section container is hidden. ResumeViewModel reads the installation record in
 * the background and posts it to dataResume. For each check field that is non-null in that record,
 * the observer reveals the matching section and fills its text views. The finish button resets the
 * shared installation data, moves to the FINISH step and ends the activity, while back navigation
 * is blocked.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.resume

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation

class ResumeActivity : AppCompatActivity() {

    private lateinit var viewModel: ResumeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resume)

        // ViewModelProvider scopes the instance to this activity, and its init starts the database
        // read, so the observer set up below receives the record once it is posted.
        viewModel = ViewModelProvider(this).get(ResumeViewModel::class.java)

        val btnFinishAsistance = findViewById<Button>(R.id.btnFinishAsistance)

        // Campos ocultos hasta recibir los datos de la instalación
        val sensorPuerta = findViewById<ConstraintLayout>(R.id.clSensorPuertaResume).apply {
            visibility = View.GONE
        }

        val equipoDeFrio = findViewById<ConstraintLayout>(R.id.clEquipoDeFrioResume).apply {
            visibility = View.GONE
        }

        val ebs = findViewById<ConstraintLayout>(R.id.constraintLayout28).apply {
            visibility = View.GONE
        }

        val canbus = findViewById<ConstraintLayout>(R.id.constraintLayout29).apply {
            visibility = View.GONE
        }

        val tacografo = findViewById<ConstraintLayout>(R.id.constraintLayout30).apply {
            visibility = View.GONE
        }

        val sondas = findViewById<ConstraintLayout>(R.id.constraintLayout31).apply {
            visibility = View.GONE
        }

        val tomaDeFuerza = findViewById<ConstraintLayout>(R.id.constraintLayout32).apply {
            visibility = View.GONE
        }

        val termografoTicket = findViewById<ConstraintLayout>(R.id.constraintLayout33).apply {
            visibility = View.GONE
        }

        val gps = findViewById<ConstraintLayout>(R.id.constraintLayout34).apply {
            visibility = View.GONE
        }

        val foto = findViewById<ConstraintLayout>(R.id.clFoto).apply {
            visibility = View.GONE
        }

        // Hidden like the others until data arrives, but unlike them it is shown for any record,
        // with no check field needed.
        val termografo = findViewById<ConstraintLayout>(R.id.clTermografo)
        val tvDataSensorPuerta = findViewById<TextView>(R.id.textView195)

        termografo.apply {
            visibility = View.GONE
        }

        val tvTitleSensorDoor = findViewById<TextView>(R.id.textView144)
        val tvResultMotorFrio = findViewById<TextView>(R.id.textView119)
        val tvBidi = findViewById<TextView>(R.id.textView148)
        val tvTypeTpms = findViewById<TextView>(R.id.textView154)
        val tvMarcaEbs = findViewById<TextView>(R.id.textView163)
        val tvDataCanBus = findViewById<TextView>(R.id.textView164)
        val tvDataFuelCanBus = findViewById<TextView>(R.id.textView157)
        val tvDataTicket = findViewById<TextView>(R.id.textView158)
        val tvDataGps = findViewById<TextView>(R.id.textView155)
        val tvDataSignalGps = findViewById<TextView>(R.id.textView156)


        // Runs for each posted record. Sections are only ever switched to visible here, so a later
        // record with fewer checks leaves earlier sections showing.
        viewModel.dataResume.observe(this) {
            // Sensor puerta
            if (it.checkSensorPuerta != null) {
                sensorPuerta.visibility = View.VISIBLE
                // With the door check present but no status text, the section still shows, its
                // detail line is hidden and the title keeps its layout text.
                if (it.changeStatusSensorDoor.isNullOrBlank()) {
                   tvDataSensorPuerta.visibility = View.GONE
                } else {
                   tvTitleSensorDoor.text = "SENSOR PUERTA"
                   tvDataSensorPuerta.text = it.changeStatusSensorDoor
                   tvDataSensorPuerta.visibility = View.VISIBLE
                }
            }
            // Equipo de Frio
            if (it.checkEquipoFrio != null) {
                equipoDeFrio.visibility = View.VISIBLE
                tvResultMotorFrio.text = it.marcaMotorFrio
                // Calling toString on a null bidireccionalwork gives the text "null", which
                // checkDataBidi turns into "No comprobado".
                tvBidi.text = checkDataBidi(it.bidireccionalwork.toString())

            }
            // EBS
            if (it.checkEbs != null) {
                ebs.visibility = View.VISIBLE
                tvTypeTpms.text = it.marcaTpms
                tvMarcaEbs.text = it.marcaEbs
            }
            // CANBUS
            if (it.checkCanbus != null) {
                canbus.visibility = View.VISIBLE
                tvDataCanBus.text = it.datosCanbus
                tvDataFuelCanBus.text = it.nivelCombustibleCanBus
            }
            // Check Tacógrafo
            if (it.checkTacografo != null) {
               tacografo.visibility = View.VISIBLE
            }
            // Sondas
            if (it.statusCheckSondas != null) {
               sondas.visibility = View.VISIBLE
            }
            // Toma de Fuerza
            if (it.checkTomaFuerza != null) {
               tomaDeFuerza.visibility = View.VISIBLE
            }
            // Termografo de Tickets
            if (it.checkTermografoTicket != null) {
               termografoTicket.visibility = View.VISIBLE
                tvDataTicket.text = "TERMOGRAFO DE TICKET -> OK. - ${it.protocoloIcold}"
            }
            // GPS
            if (it.checkGps != null) {
               gps.visibility = View.VISIBLE

                // Only an explicit true counts as under a roof, so a null or false value shows the
                // satellite count.
                if (it.gpsBajoTecho == true) {
                    tvDataGps.text = "- No validado | Bajo techo"
                } else {
                    tvDataGps.text = "- OK ${it.gpsSatelites}"
                }
                // The GPRS level goes through getDataSignal, so a null level is shown as the top
                // quality label.
                tvDataSignalGps.text = "- OK ${getDataSignal(it.modemNivelGprs)}"
            }
            // Foto
            if (it.matriculaDefinitiva != null) {
               // This section depends on the final plate value rather than on a check flag.
               foto.visibility = View.VISIBLE
            }

            // Termografo en Resumen session
            termografo.visibility = View.VISIBLE
        }

        btnFinishAsistance.setOnClickListener {
            // Cuando hagamos click en finalizar tendremos que borrar estos datos.
            LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION = true
            // Resets the shared installation id to 0 and the vehicle type to null through LiveData
            // posts.
            viewModel.removeObjetDataInstallation()

            goToNextStepInstallation(this, EnumStepInstallation.FINISH)
            // Navigation starts first, then the view model state is cleared. Clearing
            // viewModelStore runs onCleared on each held ViewModel before finish closes the
            // screen.
            viewModel.clearViewModel()
            viewModelStore.clear()
            finish()
        }
    }

    /**
     * Maps levels 0 to 3 to increasing quality labels. Null or any other value, for example 4 or
     * -1, falls into the else branch and shows "Alta".
     */
    private fun getDataSignal(signalGSM: Int?): String {
        return when(signalGSM) {
            0 ->  {
                "Calidad de señal: Mala"
            }
            1 -> {
                "Calidad de señal: Baja"
            }
            2 -> {
                "Calidad de señal: Media"
            }
            3 -> {
                "Calidad de señal: Buena"
            }
            else -> {
                "Calidad de señal: Alta"
            }
        }
    }

    private fun checkDataBidi(data: String): String {
        // Both the text "null" and an empty string count as not checked. Any other text, for
        // example "true", is returned unchanged.
        return if (data == "null" || data.isEmpty()) {
            "No comprobado"
        } else {
            data
            }
    }

    override fun onBackPressed() {
        // super is not called, so the system back action never runs and only the finish button
        // leaves this screen.
        Toast.makeText(this,"No es posible volver atras. ", Toast.LENGTH_SHORT).show()
    }
}
