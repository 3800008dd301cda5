/*
 * Shows a full-screen camera barcode scanner and passes the first decoded text to one of two
 * confirmation screens. The scanner view is created in onCreate. onResume registers this activity
 * as the result handler and starts the camera, and onPause stops it. handleResult chooses the next
 * screen from two LocalPreferences flags.
 */
package com.qualario.technicalpremiummobile.ui.support.linkdevices.scanner

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ActivityEscanear : AppCompatActivity(), ZXingScannerView.ResultHandler {

    private var escanerZXing: ZXingScannerView? = null

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        escanerZXing = ZXingScannerView(this)
        setContentView(escanerZXing)
    }

    override fun onResume() {
        super.onResume()
        escanerZXing!!.setResultHandler(this)
        escanerZXing!!.startCamera()
    }

    override fun onPause() {
        super.onPause()
        escanerZXing?.stopCamera()
    }

    override fun handleResult(resultado: Result) {
        val text = resultado.text
        // If either flag is set, the raw text goes to ConfirmQrCodeToLink; otherwise it goes to
        // ConfirmQrCode. Both receive it under the extra key "value".
        if (LocalPreferences.TO_ICAN || LocalPreferences.TO_ITS) {
            val intent = Intent(this, ConfirmQrCodeToLink::class.java)
            intent.putExtra("value", text)
            startActivity(intent)
        } else {
            val intent = Intent(this, ConfirmQrCode::class.java)
            intent.putExtra("value", text)
            startActivity(intent)
        }
        // Closing the scanner removes it from the back stack, so the confirmation screens reopen
        // it with a new intent when the user retries.
        finish()
    }
}
