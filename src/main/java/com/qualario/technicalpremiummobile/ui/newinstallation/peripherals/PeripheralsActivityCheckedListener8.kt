/*
 * Turns a CompoundButton check change into a call to lambdaCheckedChanged8, passing along the
 * activity and the views captured at construction.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.peripherals

import android.widget.Button
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

/**
 * The ten constructor values are stored only to be forwarded. Several share a type, so arguments
 * swapped at the construction site would still compile.
 */
class PeripheralsActivityCheckedListener8(
    private val activity: PeripheralsActivity,
    private val switch1: SwitchCompat,
    private val switch2: SwitchCompat,
    private val spinner1: Spinner,
    private val textView1: TextView,
    private val spinner2: Spinner,
    private val textView2: TextView,
    private val textView3: TextView,
    private val button: Button,
    private val textView4: TextView
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Arguments go out in constructor order, followed by the toggled buttonView, which may be
     * null, and its new isChecked state.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        lambdaCheckedChanged8(
            activity,
            switch1,
            switch2,
            spinner1,
            textView1,
            spinner2,
            textView2,
            textView3,
            button,
            textView4,
            buttonView,
            isChecked
        )
    }
}
