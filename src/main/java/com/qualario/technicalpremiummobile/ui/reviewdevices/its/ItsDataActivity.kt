package com.qualario.technicalpremiummobile.ui.reviewdevices.its

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.android.material.tabs.TabLayout
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo

/**
 * Review of a connected iTS: one tab each for its actual state, its temperature records and its
 * incidences, in the order MainViewPagerAdapter holds them.
 */
class ItsDataActivity : AppCompatActivity() {

    private lateinit var itsDataViewModel: ItsDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_its_data)
        supportActionBar?.hide()

        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = MainViewPagerAdapter(supportFragmentManager)

        val tabs = findViewById<TabLayout>(R.id.tabs)
        tabs.setupWithViewPager(viewPager)
        // The adapter gives no page titles, so the tabs are named here, by page position.
        tabs.getTabAt(0)?.setText(R.string.review_tab_state)
        tabs.getTabAt(1)?.setText(R.string.review_tab_historic)
        tabs.getTabAt(2)?.setText(R.string.review_tab_incidences)

        itsDataViewModel = ViewModelProvider(this).get(ItsDataViewModel::class.java)
        itsDataViewModel.disconnected.observe(this) {
            if (it == true) {
                disconnected()
            }
        }
    }

    /**
     * Blocking error dialog once the unit is lost; its only way out is the confirm button, which
     * goes back to the start with closeAllTo.
     */
    private fun disconnected() {
        val dialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
        dialog.setTitleText("Se ha perdido la conexión con el dispositivo")
        dialog.setConfirmText("Cerrar")
        dialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        dialog.setCancelable(false)
        dialog.setConfirmClickListener {
            closeAllTo()
        }
        dialog.show()
    }
}
