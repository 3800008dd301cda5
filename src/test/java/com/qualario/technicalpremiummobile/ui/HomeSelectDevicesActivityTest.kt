/*
 * Starts HomeSelectDevicesActivity through AppTest.home, which stores licence data first, so the
 * licence check never stands in the way. One test follows the navigation from an iTS card and from
 * the menu button. The other checks that an empty stored email brings up a dialog.
 */
package com.qualario.technicalpremiummobile.ui

import android.widget.ImageButton
import androidx.cardview.widget.CardView
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.connection.its.search.ItsDeviceActivity
import com.qualario.technicalpremiummobile.ui.options.language.LanguageActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog

/** The home screen, behind the licence check (started directly, with what a licensed app keeps). */
class HomeSelectDevicesActivityTest : AppTest() {

    @Test
    fun aCardSetsItsKindAndOpensTheSearchAndTheMenuOpensTheSettings() {
        val home = home()
        home.findViewById<CardView>(R.id.linkFromiTS).performClick()
        // Only the MTi flag is checked as cleared; the iON and iCan flags are not asserted.
        assertTrue(LocalPreferences.ITS_CONNECTED && !LocalPreferences.MTI_CONNECTED)
        assertEquals(ItsDeviceActivity::class.java.name, Shadows.shadowOf(home).nextStartedActivity.component?.className)

        // nextStartedActivity removes the intent it returns from the shadow's list, so this second
        // call sees the menu's intent and not the card's.
        home.findViewById<ImageButton>(R.id.btnMenuStart).performClick()
        assertEquals(LanguageActivity::class.java.name, Shadows.shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun withNoEmailKeptTheHomeAsksForOne() {
        // The empty string reaches LocalPreferences.update as the email. The wait then gives the
        // dialog up to five seconds to appear, and a null result fails the type check below.
        home("")
        val dialog = waitFor(5) { ShadowDialog.getLatestDialog() }
        assertTrue(dialog is cn.pedant.SweetAlert.SweetAlertDialog && dialog.isShowing)
    }
}
