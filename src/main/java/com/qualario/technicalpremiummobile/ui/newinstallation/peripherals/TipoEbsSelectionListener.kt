/*
 * Listens to a spinner and reads the chosen item as text, taking no further action.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.peripherals

import android.view.View
import android.widget.AdapterView

class TipoEbsSelectionListener() : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // With a null parent, the safe call yields null and toString() returns "null".
        val selectedItem = parent?.getItemAtPosition(position).toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
