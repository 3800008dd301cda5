/*
 * Drives the iCAN review screen through the options menu of a connected unit and checks what its
 * tyre, EBS and notifications tabs show as the unit's ican state changes. Each test sets that
 * state, opens the screen with review() and switches tabs with tab(). It reads the screen back
 * through texts(), polling with waitFor until the expected text appears. The last test parses EBS
 * frames straight through EbsInfo, without the screen.
 */
package com.qualario.technicalpremiummobile.ui.ican

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.mdt3.response.onlineReport.ebs.EbsInfo
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import stubs.unit.IcanEbs
import stubs.unit.ican
import stubs.unit.IcanTyre
import stubs.unit.StandInUnit

/** The review of a connected iCAN (TPMS, EBS, notifications) from its options menu. */
class IcanDataTest : AppTest() {

    @Test
    fun theTabsShowWhatTheIcanReports() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE)
        unit.ican.apply {
            ebs = IcanEbs(speed = 62, odometerMetres = 1234567, iso = 2.0, demand = 1.2, suspension = 4.5, reservoir = 8.1, delivery = 2.5, deliveryRight = 2.55)
            tyres += listOf(IcanTyre(0, 0x10, 8.5, 27), IcanTyre(0, 0x20, 8.2, 30))
            tyres += listOf(IcanTyre(1, 0x00, 7.4, 20), IcanTyre(1, 0x10, 7.6, 21), IcanTyre(1, 0x20, 7.8, 22), IcanTyre(1, 0x40, 8.0, 23))
        }
        val review = review(unit)
        // Axle 1 shows once the first read is in. The nine texts then run through axle 0's two
        // tyres and axle 1's four in list order, except that the 0x40 tyre (8.0 bar) comes before
        // the 0x20 one (7.8 bar). Temperatures show as decimals, so 27 gives "27.0 ºC".
        assertNotNull(waitFor { texts(review).takeIf { "Eje 1" in it } })
        // Four tyres on an axle: outer left, inner left, inner right, outer right, each with its own values.
        assertEquals(listOf("Eje 0", "8.5 bar\n\n 27.0 ºC", "8.2 bar\n\n 30.0 ºC", "Eje 1", "7.4 bar\n\n 20.0 ºC", "7.6 bar\n\n 21.0 ºC",
            "8.0 bar\n\n 23.0 ºC", "7.8 bar\n\n 22.0 ºC", "iCAN 4660"), texts(review).take(9))
        // The tab asks the unit again every 20 seconds, and on its refresh button.
        unit.ican.tyres[0] = IcanTyre(0, 0x10, 6.9, 19)
        // No button is pressed here, so only the periodic re-read can bring 6.9 bar; the larger
        // argument 40 gives that re-read time to happen.
        assertNotNull(waitFor(40) { texts(review).takeIf { "6.9 bar\n\n 19.0 ºC" in it } })
        unit.ican.tyres[0] = IcanTyre(0, 0x10, 6.5, 18)
        // This second change can arrive through the refresh button; waiting for "Eje 1" as well
        // requires the whole tyre list to be back on screen.
        review.findViewById<View>(R.id.button2).performClick()
        assertNotNull(waitFor { texts(review).takeIf { "6.5 bar\n\n 18.0 ºC" in it && "Eje 1" in it } })

        tab(review, R.id.navigation_ebs)
        // The odometer is given in metres and shown in kilometres with two decimals: 1234567 m is
        // 1234.567 km, shown as "1234.57 Km".
        val ebs = waitFor { texts(review).takeIf { "1234.57 Km" in it } }!!
        // Each expected string must equal one whole visible text, and it also serves as the
        // failure message of its assertNotNull.
        listOf("62 Km/h.", "2.00 V", "8.10 Bar.", "1.20 Bar.", "4.50 Bar.", "2.50 Bar.", "2.55 Bar.").forEach { assertNotNull(it, ebs.find { t -> t == it }) }

        tab(review, R.id.navigation_notifications)
        assertNotNull(waitFor { texts(review).takeIf { "iCAN 4660" in it && "No hay incidencias" in it } })
    }

    @Test
    fun whileTheIcanReportsNoEbsTheEbsTabShowsTheNoDataView() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE)
        val review = review(unit)
        tab(review, R.id.navigation_ebs)
        assertNotNull(waitFor { review.findViewById<View>(R.id.clNotDataEBS).takeIf { it.isShown } })
        assertEquals(View.INVISIBLE, review.findViewById<View>(R.id.clDataEBS).visibility)

        unit.ican.ebs = IcanEbs(speed = 80, odometerMetres = 5000, iso = 7.0)
        review.findViewById<View>(R.id.btnUpdateEBS).performClick()
        // 5000 metres shows as "5.00 Km", by the same metres-to-kilometres rule.
        assertNotNull(waitFor { texts(review).takeIf { "80 Km/h." in it && "5.00 Km" in it } })
        // An ISO reading from 6.4 up (a byte from 0x80) is shown as it is.
        assertNotNull(texts(review).find { it == "7.00 V" })
        assertEquals(View.INVISIBLE, review.findViewById<View>(R.id.clNotDataEBS).visibility)

        // Clearing the reading and refreshing must bring the no-data view back, so the screen may
        // not keep showing the last reading.
        unit.ican.ebs = null
        review.findViewById<View>(R.id.btnUpdateEBS).performClick()
        assertNotNull(waitFor { review.findViewById<View>(R.id.clNotDataEBS).takeIf { it.isShown } })
    }

    /** An EBS block without pressure readings reads none of them from the block before. */
    @Test
    fun anEbsBlockWithoutPressuresReadsNoneFromTheLastOne() {
        // definition, speed, odometer, voltage, axle load, flags and two empty brake blocks
        val block = "003E0012D687780BB800" + "00000000" + "00000000"
        assertEquals(2.55, EbsInfo.crearEbsInfoModel("19${block}3F28185AA23233").tvEntregaDer_data, 0.001)
        val ebs = EbsInfo.crearEbsInfoModel("13${block}00")
        // The second frame ends right after its empty brake blocks, so every reading must be 0.0;
        // a value left from the first parse would show here as 2.55 or another non-zero number.
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            listOf(ebs.isoStatus, ebs.tvDemanda_data, ebs.tvSuspension_data, ebs.tvCalderin_data, ebs.tvEntrega_data, ebs.tvEntregaDer_data))
    }

    /**
     * Keeps only TextViews that are shown and whose text is not blank, in the order views() yields
     * them; the take(9) comparison above depends on that order.
     */
    private fun texts(activity: Activity) = views(activity.window.decorView).filterIsInstance<TextView>()
        .filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    private fun tab(activity: Activity, id: Int) {
        // Setting selectedItemId selects the item as a tap would, so the navigation's selection
        // listener switches the tab.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
    }

    /** The review screen, from the "Revisar dispositivo" module of the connected iCAN's options menu. */
    private fun review(unit: StandInUnit): Activity {
        val menu = next<Activity>(connect(unit))
        val list = menu.findViewById<RecyclerView>(R.id.appModuleList)
        val row = waitFor {
            // measure(0, 0) passes an UNSPECIFIED spec, and the 1000 by 4000 layout lays out the
            // rows so they get view holders. The row is found by its "Revisar dispositivo" text
            // rather than by its position, and the search repeats until the adapter has filled.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                .firstOrNull { row -> views(row).any { it is TextView && it.text == "Revisar dispositivo" } }
        }!!
        row.performClick()
        return next(menu)
    }
}
