package com.qualario.technicalpremiummobile.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesActivity
import com.qualario.technicalpremiummobile.ui.options.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.unit.StandInBluetooth

/**
 * A phone of 360 by 740 dp, drawn with native graphics: from the first screen, each control on the
 * way in has its room, lies whole on the screen and answers a finger's touch at its middle.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreensTest : AppTest() {

    private fun placed(root: View, vararg views: View) = views.forEach { view ->
        val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.toString()
        assertTrue("$name is shown", view.isShown)
        assertTrue("$name has its room", view.width > 0 && view.height > 0)
        val seen = Rect()
        assertTrue("$name is on the screen", view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
        assertTrue("$name is on the screen", Rect(0, 0, root.width, root.height).contains(seen))
    }

    private fun placed(screen: Activity, vararg ids: Int) = placed(screen.window.decorView, *ids.map { screen.findViewById<View>(it) }.toTypedArray())

    /** Touches the view where a finger would, through the window, after checking that it is there. */
    private fun touch(root: View, view: View) {
        placed(root, view)
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        val x = place[0] + view.width / 2f
        val y = place[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    private fun touch(screen: Activity, id: Int) = touch(screen.window.decorView, screen.findViewById(id))

    /** From the home card of the unit's kind: the search lists it, a touch picks it and another connects. */
    private fun searchAndConnect(home: Activity, kind: DevicesTypeHex, card: Int): Intent {
        StandInBluetooth.clear()
        unit(kind)
        touch(home, card)
        val search = next<Activity>(home)
        val list = views(search.window.decorView).filterIsInstance<RecyclerView>().first()
        touch(search.window.decorView, waitFor { list.findViewHolderForAdapterPosition(0)?.itemView }!!)
        touch(search, R.id.ll_connect)
        return waitFor { Shadows.shadowOf(search).nextStartedActivity }!!
    }

    @Test
    fun fromTheStartEachControlHasItsPlaceAndAnswersATouch() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val licence = next<Activity>(start(launch))
        placed(licence, R.id.etAlias, R.id.etEmailInstalador, R.id.etLicencia)
        touch(licence, R.id.floatingActionButton)
        assertEquals("Debe de completar todos los campos", ShadowToast.getTextOfLatestToast())

        // Behind the licence check: a home without the installer's e-mail asks for it first.
        val home = home(email = "")
        val dialog = ShadowDialog.getLatestDialog()
        touch(dialog.window!!.decorView, dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button))
        assertFalse(dialog.isShowing)
        touch(home, R.id.btnMenuStart)
        val settings = next<LanguageActivity>(home)
        placed(settings, R.id.editTextTextEmailAddress, R.id.btnSaveMail, R.id.b_restart, R.id.iv_sp_flag)

        searchAndConnect(home, DevicesTypeHex.TYPE_ION, R.id.linkFromiON)
        searchAndConnect(home, DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE, R.id.linkFromiCan)
        val menu = next<Activity>(start(searchAndConnect(home, DevicesTypeHex.TYPE_WIRELESS_PROBE, R.id.linkFromiTS)))
        assertEquals(OptionsMenuDevicesActivity::class.java, menu.javaClass)
        // The unit's checks show first; Continue leaves them for the module list.
        val modules = menu.findViewById<RecyclerView>(R.id.appModuleList)
        if (!modules.isShown) touch(menu, R.id.button13)
        placed(menu.window.decorView, waitFor { modules.findViewHolderForAdapterPosition(0)?.itemView }!!, menu.findViewById(R.id.btnResetDevice))
    }
}
