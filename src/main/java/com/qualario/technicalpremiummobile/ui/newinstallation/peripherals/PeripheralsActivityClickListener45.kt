/*
 * Turns a click into a call to lambdaClick45, handing over the activity, twelve switches, two
 * spinners and a button captured at construction.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.peripherals

import android.view.View
import android.widget.Button
import android.widget.Spinner

import androidx.appcompat.widget.SwitchCompat

/**
 * The two spinners sit between switch2 and switch3. The order here and in lambdaClick45 must match
 * position by position, since same-typed switches swapped by mistake would still compile.
 */
class PeripheralsActivityClickListener45(
    private val activity: PeripheralsActivity,
    private val switch1: SwitchCompat,
    private val switch2: SwitchCompat,
    private val spinner1: Spinner,
    private val spinner2: Spinner,
    private val switch3: SwitchCompat,
    private val switch4: SwitchCompat,
    private val switch5: SwitchCompat,
    private val switch6: SwitchCompat,
    private val switch7: SwitchCompat,
    private val switch8: SwitchCompat,
    private val switch9: SwitchCompat,
    private val switch10: SwitchCompat,
    private val switch11: SwitchCompat,
    private val switch12: SwitchCompat,
    private val button: Button
) : View.OnClickListener {

    /**
     * The clicked view, which may be null, is passed last, after button.
     */
    override fun onClick(view: View?) {
        lambdaClick45(
            activity,
            switch1,
            switch2,
            spinner1,
            spinner2,
            switch3,
            switch4,
            switch5,
            switch6,
            switch7,
            switch8,
            switch9,
            switch10,
            switch11,
            switch12,
            button,
            view
        )
    }
}
