/*
 * Relays each Byte delivered to this androidx Observer to lambdaChanged38, together with the
 * activity and the switches, text views and spinners given at construction.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.peripherals

import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer

class PeripheralsActivityObserver38(
    private val activity: PeripheralsActivity,
    private val switch1: SwitchCompat,
    private val switch2: SwitchCompat,
    private val textView1: TextView,
    private val textView2: TextView,
    private val spinner1: Spinner,
    private val textView3: TextView,
    private val spinner2: Spinner,
    private val textView4: TextView
) : Observer<Byte> {
    /**
     * The value is nullable and is passed on unchecked, so lambdaChanged38 receives null as is.
     * Arguments follow constructor order, with textView3 before spinner2.
     */
    override fun onChanged(value: Byte?) {
        lambdaChanged38(
            activity,
            switch1,
            switch2,
            textView1,
            textView2,
            spinner1,
            textView3,
            spinner2,
            textView4,
            value
        )
    }
}
