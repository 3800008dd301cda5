/*
 * Confirms the serial number of a wireless device read from a scan and asks IonLinkViewModel to
 * link it. The TO_ITS flag picks both the picture and the device type sent: a wireless probe when
 * set, otherwise a wireless CAN bridge. getNumberSerial fills the field from the "value" extra.
 * The link button builds a DevicesLink from whatever the field holds, so a user edit overrides the
 * scanned value. After a link request the screen closes itself five seconds later.
 */
package com.qualario.technicalpremiummobile.ui.support.linkdevices.scanner

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.onlineReport.DevicesLink
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.IonLinkViewModel
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

class ConfirmQrCodeToLink : AppCompatActivity() {

    private var tvCodigoLeido: TextView? = null
    /**
     * Set only when getNumberSerial recognises a serial. The link button reads the text field, not
     * this value.
     */
    var serialnumber = ""
    private lateinit var viewModel: IonLinkViewModel

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_confirm_qr_code_link)
        tvCodigoLeido = findViewById(R.id.etNumSerie)
        findViewById<ImageView>(R.id.btnTryAgain).setOnClickListener {
            goToActivity(Intent(this, ActivityEscanear::class.java))
            finish()
        }
        title = resources.getString(R.string.confirm_serial_number_its)

        if (LocalPreferences.TO_ITS) {
            findViewById<ImageView>(R.id.ivFlowMeters).setImageResource(R.drawable.ic_its_color_bateria)
        } else {
            findViewById<ImageView>(R.id.ivFlowMeters).setImageResource(R.drawable.ican_color_perspectiva)
        }

        viewModel = ViewModelProvider(this).get(IonLinkViewModel::class.java)

        findViewById<Button>(R.id.btnLinkToMTi).setOnClickListener {
            // A blank field only turns the title into a red prompt, and no request is sent.
            if (tvCodigoLeido?.text.isNullOrBlank()) {
                findViewById<TextView>(R.id.tvTitleCode).text = resources.getString(R.string.set_new_serialnumber)
                findViewById<TextView>(R.id.tvTitleCode).setTextColor(Color.parseColor("#EE330B"))
            } else {
                val link = DevicesLink()
                if (LocalPreferences.TO_ITS) {
                    link.typeDevicesHex = DevicesTypeHex.TYPE_WIRELESS_PROBE
                } else {
                    link.typeDevicesHex = DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE
                }
                link.idDevice = tvCodigoLeido?.text.toString()

                viewModel.linkedDevicesQR(link)
                findViewById<TextView>(R.id.tvTitleCode).text = resources.getString(R.string.linking_device)
                findViewById<TextView>(R.id.tvTitleCode).setTextColor(Color.parseColor("#FFAB00"))
                // The screen closes after 5000 ms whatever the link outcome; nothing here waits
                // for the view model.
                Handler().postDelayed({ finish() }, 5000)
            }
        }

        val str = intent.getStringExtra("value")!!
        getNumberSerial(str)
    }

    /**
     * Picks one of three cases: a text containing "ags-atlantis", a 12-character code, or anything
     * else, which falls back to manual entry.
     */
    private fun getNumberSerial(strUser: String) {
        if (strUser.contains("ags-atlantis")) {
            // Example: "ags-atlantis?c=123456&x=1" becomes "ags-atlantis?c=123456", then
            // ["ags-atlantis","123456"]. Its toString is "[ags-atlantis, 123456]", and the
            // substring takes the six characters just before the closing "]", giving "123456".
            var str = strUser.split("&")[0].split("?c=").toString()
            str = str.substring(str.length - 1 - 6, str.length - 1)
            serialnumber = str
            tvCodigoLeido!!.text = serialnumber
            findViewById<TextView>(R.id.tvTitleCode).text = resources.getString(R.string.serial_number)
        } else if (strUser.length == 12) {
            // A 12-character code keeps its last six characters; for example, "ABCDEF000051" gives
            // "000051".
            val str = strUser.substring(strUser.length - 6)
            serialnumber = str
            tvCodigoLeido!!.text = serialnumber
            findViewById<TextView>(R.id.tvTitleCode).text = resources.getString(R.string.serial_number)
        } else {
            // The second assignment leaves the title empty, and the field shows a six-digit hint
            // for manual entry.
            findViewById<TextView>(R.id.tvTitleCode).text = resources.getString(R.string.serial_number)
            findViewById<TextView>(R.id.tvTitleCode).text = ""
            tvCodigoLeido!!.hint = "000051"
        }
    }
}
