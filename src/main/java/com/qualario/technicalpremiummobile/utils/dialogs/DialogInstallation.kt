/*
 * Shows the progress and result of a device configuration. onCreate shows a "Configurando" title
 * and hides the OK button, the extra message and both port lines. The caller then calls either
 * responseDataOK, which builds port lines from four TextViews, or responseDataFail. Both reveal
 * textView113 and the OK button.
 */
package com.qualario.technicalpremiummobile.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import com.qualario.technicalpremiummobile.R

class DialogInstallation(context: Context) : Dialog(context) {
    /**
     * Starts as a Button that is not in any layout, and onCreate replaces it with the layout's
     * btn_yes. Listeners or visibility set before onCreate therefore apply to the detached button.
     */
    var btnOk = Button(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_dialog_installation)
        btnOk = findViewById(R.id.btn_yes)
        findViewById<TextView>(R.id.tvTitleDialog).text = "Configurando"
        btnOk.visibility = View.GONE
        findViewById<TextView>(R.id.textView113).visibility = View.GONE
        findViewById<TextView>(R.id.tvBodyDialog).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textView193).visibility = View.GONE
        findViewById<TextView>(R.id.textView194).visibility = View.GONE
    }

    /**
     * Only forwards to the platform, with no extra behavior.
     */
    override fun setCancelMessage(msg: Message?) {
        super.setCancelMessage(msg)
    }

    /**
     * Each view whose text contains "1" claims port 1, and each that contains "2" claims port 2.
     * This is a substring check, so "12" claims both. Later checks overwrite earlier ones, so
     * Canbus beats Tacógrafo, which beats Termógrafo, which beats Motor. Example: if EngineCold
     * and Canbus both contain "1", port 1 reads "Canbus,  Configurado en el puerto 1".
     */
    fun responseDataOK(
        portConfigurationEngineCold: TextView,
        portConfigurationICold: TextView,
        portConfigurationTacografo: TextView,
        portConfigurationCanbus: TextView,
    ) {
        var positionPortOne = ""
        var positionPortTwo = ""
        if (portConfigurationEngineCold.text.contains("1")) positionPortOne = "Motor de frio, "
        if (portConfigurationEngineCold.text.contains("2")) positionPortTwo = "Motor de frio, "
        if (portConfigurationICold.text.contains("1")) {
            positionPortOne = "Termógrafo de frio, "
        }
        if (portConfigurationICold.text.contains("2")) {
            positionPortTwo = "Termógrafo de frio, "

        }
        if (portConfigurationTacografo.text.contains("1")) {
            positionPortOne = "Tacógrafo, "
        }
        if (portConfigurationTacografo.text.contains("2")) positionPortTwo = "Tacógrafo, "
        if (portConfigurationCanbus.text.contains("1")) {
            positionPortOne = "Canbus, "
        }
        if (portConfigurationCanbus.text.contains("2")) {
            positionPortTwo = "Canbus, "
        }
        // A port line is shown only when some view claimed that port; otherwise it stays hidden as
        // onCreate left it.
        if (positionPortOne.isNotEmpty()) {
            findViewById<TextView>(R.id.textView193).text =
                "$positionPortOne Configurado en el puerto 1"
            findViewById<TextView>(R.id.textView193).visibility = View.VISIBLE
        }
        if (positionPortTwo.isNotEmpty()) {
            findViewById<TextView>(R.id.textView194).text =
                "$positionPortTwo Configurado en el puerto 2"
            findViewById<TextView>(R.id.textView194).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tvBodyDialog).text = "Configuración finalizada"
        findViewById<TextView>(R.id.textView113).visibility = View.VISIBLE
        btnOk.visibility = View.VISIBLE
    }

    /**
     * The port lines stay hidden, so a failure shows only the message, textView113 and the OK
     * button.
     */
    fun responseDataFail() {
        findViewById<TextView>(R.id.tvBodyDialog).text =
            "No se ha podido terminar de configurar el dispositivo"
        findViewById<TextView>(R.id.textView113).visibility = View.VISIBLE
        btnOk.visibility = View.VISIBLE
    }
}
