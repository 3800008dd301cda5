/*
 * Lets the user pick how to check a device, then send a typed serial number to LinkIcanViewModel
 * and show the result. The two cards hide the button group and decide whether the scan group is
 * visible. The send button passes the parsed number to the view model. Two LiveData observers then
 * update an icon and a text view.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.linkican

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.qualario.technicalpremiummobile.R

class LinkIcanInstall: AppCompatActivity() {

    private lateinit var viewModel: LinkIcanViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_ican_install)

        // ViewModelProvider scoped to this activity returns the same view model after a
        // configuration change, so the observers below reattach to the state it already holds.
        viewModel = ViewModelProvider(this).get(LinkIcanViewModel::class.java)

        val imageViewResult = findViewById<ImageView>(R.id.imageView36)
        val buttonSendIcan = findViewById<Button>(R.id.button10)
        val textIcan = findViewById<EditText>(R.id.editTextNumber)

        val textResult = findViewById<TextView>(R.id.textView93)

        val bluetooth = findViewById<CardView>(R.id.cvBluetooth)
        val qrCodeScan = findViewById<CardView>(R.id.cvScanCodBarras)

        val clButtons = findViewById<ConstraintLayout>(R.id.clButtons)
        val clQrCodeGroup = findViewById<ConstraintLayout>(R.id.clScanCodBarras)


        clButtons.visibility = View.VISIBLE
        // Nothing here brings clButtons back, so once a card is chosen the choice stays until the
        // activity is recreated.
        bluetooth.setOnClickListener {
            clButtons.visibility = View.GONE
            clQrCodeGroup.visibility = View.GONE
        }

        qrCodeScan.setOnClickListener {
            clButtons.visibility = View.GONE
            clQrCodeGroup.visibility = View.VISIBLE
        }


        buttonSendIcan.setOnClickListener {
            if (textIcan.text.isEmpty()) {
                Toast.makeText(this,"Introduce el número de serie del dispositivo a comprobar en el cuadro de texto",Toast.LENGTH_LONG).show()
            } else {
                // toInt throws NumberFormatException for text outside Int range, such as
                // 3000000000.
                viewModel.sendCommandPingIcan(textIcan.text.toString().toInt())
            }
        }

        // True shows the check icon and false shows the error icon.
        viewModel.icanOnline.observe(this, Observer {
            if (it) {
                imageViewResult.setImageResource(R.drawable.check_circle_outline)
            } else {
                imageViewResult.setImageResource(R.drawable.circle_error)
            }
        })

        viewModel.statusIcan.observe(this, Observer {
            textResult.text = it.toString()
        })



    }

}
