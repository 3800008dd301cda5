/*
 * Turns a click into a call to lambdaClick0 with the seven switches, the spinner and the activity
 * captured at construction.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.peripherals

import android.view.View
import android.widget.Spinner

import androidx.appcompat.widget.SwitchCompat

class PeripheralsActivityClickListener0(
    private val switch1: SwitchCompat,
    private val switch2: SwitchCompat,
    private val switch3: SwitchCompat,
    private val switch4: SwitchCompat,
    private val switch5: SwitchCompat,
    private val switch6: SwitchCompat,
    private val switch7: SwitchCompat,
    private val spinner: Spinner,
    private val activity: PeripheralsActivity
) : View.OnClickListener {

    /**
     * Forwards in constructor order with the clicked view appended. Unlike
     * PeripheralsActivityClickListener45, activity comes after the views here.
     */
    override fun onClick(view: View?) {
        lambdaClick0(
            switch1,
            switch2,
            switch3,
            switch4,
            switch5,
            switch6,
            switch7,
            spinner,
            activity,
            view
        )
    }
}
