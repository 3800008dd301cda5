/*
 * Shows a scanned flowmeter serial number so the user can check it or type it, then passes it
 * through LocalPreferences to one of two connection screens. onCreate records the last device type
 * as the third-party flowmeter. It wires a retry button back to the scanner and sets up two link
 * buttons. It also fills the field from the "value" extra. Each link button accepts the field only
 * when it holds exactly 13 characters with no "xx"; otherwise it shows an error toast.
 */
package com.qualario.technicalpremiummobile.ui.support.linkdevices.scanner

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.connection.bases.connectionMTiS.ConnectionActivityMti
import com.qualario.technicalpremiummobile.ui.connection.bases.search.BasesSearchDevicesActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

class ConfirmQrCode : AppCompatActivity() {

    private var tvCodigoLeido: TextView? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_qr_code)
        tvCodigoLeido = findViewById(R.id.etNumSerie)

        title = resources.getString(R.string.confirm_sn_flowmeters)
        LocalPreferences.LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_THIRD_CAUDALIMETRO

        findViewById<ImageView>(R.id.btnTryAgain).setOnClickListener {
            goToActivity(Intent(this, ActivityEscanear::class.java))
            finish()
        }

        findViewById<Button>(R.id.btnLinkToMTi).setOnClickListener {
            // The serial is written to LocalPreferences.LAST_DEVICE_CONNECTED before the MTi
            // connection screen starts. This screen stays open underneath it.
            if (!tvCodigoLeido!!.text.contains("xx") && tvCodigoLeido != null && tvCodigoLeido!!.length() == 13) {
                val intento = Intent(this, ConnectionActivityMti::class.java)
                LocalPreferences.LAST_DEVICE_CONNECTED = tvCodigoLeido?.text.toString()
                startActivity(intento)
            } else {
                Toast.makeText(this, resources.getString(R.string.flowmeter_error_serialnumber), Toast.LENGTH_SHORT).show()
            }
        }

        findViewById<Button>(R.id.btnLinkToiON).setOnClickListener {
            // Uses the same 13-character, no-"xx" check as the MTi button, but continues to the
            // base device search screen.
            if (!tvCodigoLeido!!.text.contains("xx") && tvCodigoLeido != null && tvCodigoLeido!!.length() == 13) {
                val intento = Intent(this, BasesSearchDevicesActivity::class.java)
                LocalPreferences.LAST_DEVICE_CONNECTED = tvCodigoLeido?.text.toString()
                startActivity(intento)
            } else {
                Toast.makeText(this, resources.getString(R.string.flowmeter_error_serialnumber), Toast.LENGTH_SHORT).show()
            }
        }

        // The extra is required, and the !! throws if the activity was started without "value".
        val str = intent.getStringExtra("value")!!

        // This exact text switches to manual entry: the title asks for a serial and the field
        // shows only a hint.
        if (str == "XX¿?!") {
            findViewById<TextView>(R.id.tvTitleCode).text = resources.getString(R.string.flowmeter_insert_serialnumber)
            tvCodigoLeido!!.hint = "0000002015710"
        } else if (str.contains("SN") && str.contains(";") && str.split(" ").size >= 4) {
            val words: List<String> = str.split(" ")
            // Example: "SN 000000 2015 710;" splits into ["SN","000000","2015","710;"], so sn =
            // "000000"+"2015"+"710" = "0000002015710", which is 13 characters. Words after the
            // fourth are ignored, and ";" is removed only from the fourth word.
            val sn = words[1] + words[2] + words[3].replace(";", "")
            findViewById<TextView>(R.id.tvTitleCode).text = resources.getString(R.string.if_serial_number_error)
            tvCodigoLeido!!.text = sn
        } else {
            // Any other scanned text is discarded. The field stays empty and shows only a hint, so
            // the user must type the serial, and the link buttons reject it until then.
            findViewById<TextView>(R.id.tvTitleCode).text = resources.getString(R.string.not_flowmeter_code_scan)
            tvCodigoLeido!!.hint = "xxxxxxxxxxxxx"
        }
    }
}
