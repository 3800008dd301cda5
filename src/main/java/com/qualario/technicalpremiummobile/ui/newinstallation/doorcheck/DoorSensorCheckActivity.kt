/*
 * Runs one step of a new-installation wizard in which the technician toggles a door sensor, and
 * allows continuing only after a change of door state is seen or the check is bypassed with a
 * switch. Door readings from the view model update the status text and icon. A reading that
 * differs from the previous one posts statusChange and sets statusValidation to OK, and
 * statusValidation in turn enables or disables the next button. Next saves the data with the
 * switch state and moves forward, back returns to the previous step, and a disconnection opens a
 * blocking dialog.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.doorcheck

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.ui.newinstallation.BaseNewInstallationActivity
import com.qualario.technicalpremiummobile.utils.StatusValidation
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo
import com.qualario.technicalpremiummobile.utils.extension.goToBackStepInstallation
import com.qualario.technicalpremiummobile.utils.extension.goToNextStepInstallation

class DoorSensorCheckActivity : BaseNewInstallationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newinstallation_checkdoor)
        // The view model must be assigned before any observer reads it, because the lateinit
        // property throws if it is read first.
        viewModel = ViewModelProvider(this).get(DoorSensorCheckViewModel::class.java)




        val tvAction = findViewById<TextView>(R.id.textView77)
        val tvStatus = findViewById<TextView>(R.id.textView55)
        val iconTachograph = findViewById<ImageView>(R.id.ivDriver1Tacografo)
        val btnNext = findViewById<Button>(R.id.next_install)
        val omitir = findViewById<SwitchCompat>(R.id.switch6)
        findViewById<TextView>(R.id.tvTitleCategoryNewInstallation).text =
            "Sensor de puerta"


        initButtonsCommons()


        // Next starts disabled, and only an OK statusValidation enables it through btnNextEnable.
        btnNext.isEnabled = false
        btnNext.isClickable = false


        tvStatus.setTextColor(resources.getColor(R.color.black))
        tvStatus.text = "Comprobando el estado actual de la puerta..."


        viewModel.disconnected.observe(this) {
            disconnected()
        }

        // Turning the switch on resets validation to PENDING, which disables next until a door
        // change is seen. Turning it off sets omitedDoor true and OK, which enables next without a
        // door change. The checked state is also what insertData receives.
        omitir.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                viewModel.statusValidation.value = StatusValidation.PENDING
                viewModel.omitedDoor.value = false
            } else {
                viewModel.omitedDoor.value = true
                viewModel.statusValidation.value = StatusValidation.OK
            }
        }

        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // A null value leaves the progress bar unchanged.
        viewModel.downloading.observe(this) {
            it?.let {
                if (it) {
                    progressBar.visibility = View.VISIBLE
                } else {
                    progressBar.visibility = View.GONE
                }
            }
        }


        // A reading of 0 is handled as open, and any other value, null included, goes to the
        // closed branch. firstChange holds the last state seen: false after open, true after
        // closed. For example, 1 then 0: the closed branch stores true, then the open branch sees
        // true and validates. While firstChange is unset, the first reading only records the
        // state.
        viewModel.puertaAbierta.observe(this) {
            if (it != null && it == 0) {
                //La puerta está abierta
                tvStatus.text =
                    "La puerta actualmente está abierta.\nPor favor, cierrala para continuar el asistente"
                tvStatus.setTextColor(resources.getColor(R.color.red_500))
                tvAction.text = resources.getString(R.string.open_door)
                iconTachograph.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.icono_puerta_abierta
                    )
                )


                // Comprobamos si es el primer cambio detectado de cambio de estado o no
                if (viewModel.firstChange.value == true) {
                    // Es el segundo cambio, por tanto es ok
                    // Habilitamos el botón para poder continuar
                    viewModel.statusChange.postValue(true)
                    // OK is set synchronously so next is enabled at once. statusChange is posted,
                    // so its green message is drawn later and replaces the red text written here.
                    viewModel.statusValidation.value = StatusValidation.OK
                }


                // Actualizamos el estado del primer cambio
                viewModel.firstChange.postValue(false)
            } else {

                tvStatus.text =
                    "La puerta actualmente está cerrada.\nPor favor, abrela para continuar el asistente"
                tvStatus.setTextColor(resources.getColor(R.color.red_500))
                iconTachograph.setImageDrawable(resources.getDrawable(R.drawable.icono_puerta))
                tvAction.text = resources.getString(R.string.close_door)
                // Only a previously seen open reading (false) counts, and an unset value does not.
                if (viewModel.firstChange.value == false) {
                    // Es el segundo cambio, por tanto es ok
                    // Habilitamos el botón para poder continuar
                    viewModel.statusChange.postValue(true)
                    viewModel.statusValidation.value = StatusValidation.OK
                }

                // Actualizamos el estado del primer cambio
                viewModel.firstChange.postValue(true)
            }
        }

        // Fires on each true that is posted, showing the success text. The icon is closed unless
        // the current reading is exactly 0. The next door reading overwrites this text.
        viewModel.statusChange.observe(this) {
            if (it == true) {
                // Avisamos que ha habido un cambio en el estado de la puerta, por tanto puede continuar
                tvStatus.text =
                    "Se ha detectado el cambio de estado de la puerta, puede continuar"
                tvStatus.setTextColor(resources.getColor(R.color.green_200))


                if (viewModel.puertaAbierta.value == null || viewModel.puertaAbierta.value != 0) {
                    iconTachograph.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.icono_puerta
                        )
                    )
                } else {


                    iconTachograph.setImageDrawable(
                        resources.getDrawable(
                            R.drawable.icono_puerta_abierta
                        )
                    )
                }
            }

        }

        viewModel.statusValidation.observe(this) {

            // PENDING, ERROR and NEED_CHECK disable next, and only OK enables it. The status image
            // comes from iconId for every value.
            when (it) {
                StatusValidation.PENDING -> {
                    tvStatusValidation.setText(it.textToUser)
                    viewModel.btnNextDisable(btnNext, resources)
                }


                StatusValidation.ERROR -> {
                    tvStatusValidation.setText("Estado: ERROR Comprueba la temperatura de las sondas ")
                    viewModel.btnNextDisable(btnNext, resources)
                }

                StatusValidation.OK -> {
                    tvStatusValidation.setText(it.textToUser)
                    viewModel.btnNextEnable(btnNext, resources)
                }

                StatusValidation.NEED_CHECK -> {
                    tvStatusValidation.setText(it.textToUser)
                    viewModel.btnNextDisable(btnNext, resources)
                }
                else -> {}
            }
            imageStatus.setImageResource(it.iconId)

        }


        // Data is saved before navigating, and finish removes this screen from the back stack.
        btnNext.setOnClickListener {
            viewModel.insertData(
                viewModel.dataInstallation,
                omitir.isChecked
            )
            goToNextStepInstallation(
                this,
                EnumStepInstallation.CHECK_SENSOR_PUERTA
            )
            finish()
        }


    }

    /**
     * Back goes to the previous wizard step, and super is not called, so the default back handling
     * is skipped.
     */
    override fun onBackPressed() {
        goToBackStepInstallation(this, EnumStepInstallation.CHECK_SENSOR_PUERTA)
        finish()
    }

    /**
     * The dialog cannot be cancelled, so its confirm button, which calls closeAllTo, is the only
     * way out.
     */
    private fun disconnected() {
        val pDialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
        pDialog.titleText = "Se ha perdido la conexión con el dispositivo"
        pDialog.confirmText = "Cerrar"
        pDialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        pDialog.setCancelable(false)
        pDialog.setConfirmClickListener {
            closeAllTo(this)
        }
        pDialog.show()
    }

    private lateinit var viewModel: DoorSensorCheckViewModel
}
