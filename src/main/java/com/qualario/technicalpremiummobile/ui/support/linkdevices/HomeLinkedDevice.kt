/*
 * Start screen for linking devices, driven by flags in LocalPreferences. If an MTI or ION
 * connection is already recorded, it shows the iCAN and ITS cards; otherwise it shows the MTI and
 * ION cards. Each card sets one routing flag before opening the next activity. onResume clears all
 * four routing flags and sets LINK each time the screen shows, so the flag a click sets is the
 * only one raised when the next screen starts.
 */
package com.qualario.technicalpremiummobile.ui.support.linkdevices

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.connection.bases.search.BasesSearchDevicesActivity
import com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.bidiscan.IonDataScanActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

class HomeLinkedDevice: AppCompatActivity() {

    /**
     * Runs on first show and on every return, so a flag from an earlier choice does not carry into
     * the next one.
     */
    override fun onResume() {
        super.onResume()
        LocalPreferences.MTI_TO_ITS = false
        LocalPreferences.ION_TO_ITS = false
        LocalPreferences.TO_ICAN = false
        LocalPreferences.TO_ITS = false
        LocalPreferences.LINK = true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_device_start)

        // For example, with both MTI_CONNECTED and ION_CONNECTED false, only MTI and ION are
        // visible; if either is true, only iCAN and ITS are.
        if (!LocalPreferences.MTI_CONNECTED && !LocalPreferences.ION_CONNECTED){
            findViewById<CardView>(R.id.btn_ican).visibility = View.GONE
            findViewById<CardView>(R.id.btn_its).visibility = View.GONE
            findViewById<CardView>(R.id.btn_mti).visibility = View.VISIBLE
            findViewById<CardView>(R.id.btn_ion).visibility = View.VISIBLE
        }else{
            findViewById<CardView>(R.id.btn_ican).visibility = View.VISIBLE
            findViewById<CardView>(R.id.btn_its).visibility = View.VISIBLE
            findViewById<CardView>(R.id.btn_mti).visibility = View.GONE
            findViewById<CardView>(R.id.btn_ion).visibility = View.GONE
        }

        // The iCAN and ITS cards both open IonDataScanActivity; TO_ICAN or TO_ITS is what tells
        // the two cases apart.
        findViewById<CardView>(R.id.btn_ican).setOnClickListener {
            LocalPreferences.TO_ICAN = true
            goToActivity(this, Intent(this@HomeLinkedDevice, IonDataScanActivity::class.java))
        }
        findViewById<CardView>(R.id.btn_its).setOnClickListener {
            LocalPreferences.TO_ITS = true
            goToActivity(this, Intent(this@HomeLinkedDevice, IonDataScanActivity::class.java))
        }
        // MTI and ION both open BasesSearchDevicesActivity, told apart by MTI_TO_ITS or
        // ION_TO_ITS.
        findViewById<CardView>(R.id.btn_mti).setOnClickListener {
            LocalPreferences.MTI_TO_ITS = true
            goToActivity(this, Intent(this@HomeLinkedDevice, BasesSearchDevicesActivity::class.java))
        }
        findViewById<CardView>(R.id.btn_ion).setOnClickListener {
            LocalPreferences.ION_TO_ITS = true
            goToActivity(this, Intent(this@HomeLinkedDevice, BasesSearchDevicesActivity::class.java))
        }
    }
}
