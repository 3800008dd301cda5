/*
 * Reacts to a choice in the cold-equipment spinner by updating the bidirectional switch and asking
 * the activity's viewModel to change peripheral flags. Each recognised device name asks for its
 * own flag to be on and the other two to be off. Each call is gated on a bit of
 * LocalPreferences.PERIPHERALS_CONNECTED, read fresh for every test.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.peripherals

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView

import androidx.appcompat.widget.SwitchCompat

import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.ProtocolCold

/**
 * Holds the bidirectional switch that the selection shows, hides and checks, and the activity
 * whose viewModel receives the flag updates.
 */
class EquipoFrioSelectionListener(
    private val bidireccional: SwitchCompat,
    private val activity: PeripheralsActivity
) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        adapterView: AdapterView<*>?,
        view: View?,
        i: Int,
        l: Long
    ) {
        // A null adapterView makes the safe call yield null, and null.toString() gives "null".
        // That matches no branch, so nothing changes.
        val selectedItem = adapterView?.getItemAtPosition(i).toString()
        when (selectedItem) {
            // For iBox, the switch is shown and checked. Flag 13, paired with CHECK_TERMOKING, is
            // enabled. Flags 16 and 12 are disabled only if their CHECK_CARRIER_GATEWAY and
            // CHECK_CARRIER_DIRECTO bits are currently set.
            ProtocolCold.iBox.deviceName -> {
                bidireccional.visibility = VISIBLE
                bidireccional.isChecked = true
                // The enable call is skipped only when the masked value equals 0x01. The disable
                // calls that follow run whenever their masked bit is nonzero.
                if((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_TERMOKING.dataBit) != 0x01){
                    activity.viewModel.peripheralsConnected(13,true)
                }
                if((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_CARRIER_GATEWAY.dataBit) != 0x00){
                    activity.viewModel.peripheralsConnected(16,false)
                }
                if((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_CARRIER_DIRECTO.dataBit) != 0x00){
                    activity.viewModel.peripheralsConnected(12,false)
                }
            }

            // For the gateway, the switch is hidden but its checked state is left as it was. Flag
            // 16 is enabled, and 13 and 12 are cleared under the same kind of bit tests.
            ProtocolCold.CarrierGateway.deviceName -> {
                bidireccional.visibility = GONE
                if((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_CARRIER_GATEWAY.dataBit) != 0x01){
                    activity.viewModel.peripheralsConnected(16,true)
                }
                if((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_TERMOKING.dataBit) != 0x00){
                    activity.viewModel.peripheralsConnected(13,false)
                }
                if((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_CARRIER_DIRECTO.dataBit) != 0x00){
                    activity.viewModel.peripheralsConnected(12,false)
                }
            }

            // Datatrak shows and checks the switch like iBox, but enables 12 and clears 13 and 16.
            ProtocolCold.CarrierDatatrak.deviceName -> {
                bidireccional.visibility = VISIBLE
                bidireccional.isChecked = true
                if((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_TERMOKING.dataBit) != 0x00){
                    activity.viewModel.peripheralsConnected(13,false)
                }
                if((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_CARRIER_GATEWAY.dataBit) != 0x00){
                    activity.viewModel.peripheralsConnected(16,false)
                }
                if((LocalPreferences.PERIPHERALS_CONNECTED.toInt() and EnumStepInstallation.CHECK_CARRIER_DIRECTO.dataBit) != 0x01){
                    activity.viewModel.peripheralsConnected(12,true)
                }
            }
        }
    }

    /**
     * When the selection is cleared, the switch and the flags keep their current state.
     */
    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }
}
