/*
 * Walks the launch path with no assertions. It starts the launcher intent, prints the visible
 * texts of the splash and of whatever screen the splash opens, then types a licence and alias,
 * taps the button and prints the screen again once the checking message has changed. If the splash
 * starts nothing within waitFor's default time, the test returns quietly.
 */
package com.qualario.technicalpremiummobile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Test
import org.robolectric.Shadows

/**
 * The README's start command (not one of the tests): starts the app from its launcher intent
 * against the stand-ins and prints what the user sees on each screen, then tries a licence.
 */
class StartApp : AppTest() {

    /**
     * Collects texts depth-first, in view order. A view that is not visible is skipped together
     * with all its children, so only what the user would see gets printed.
     */
    private fun show(screen: Activity) {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility == View.VISIBLE) {
                if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
        }
        walk(screen.window.decorView)
        println("== ${screen.javaClass.simpleName}: ${texts.joinToString(" | ")}")
    }

    @Test
    fun start() {
        val splash = start<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show(splash)
        // waitFor gives null once its wait runs out, and the elvis operator then ends the run
        // without failing.
        val next = waitFor { Shadows.shadowOf(splash).nextStartedActivity } ?: return
        val licence = start<Activity>(next)
        show(licence)
        licence.findViewById<EditText>(R.id.etLicencia).setText("ABCD-EFGH-0123")
        licence.findViewById<EditText>(R.id.etAlias).setText("Taller 1")
        licence.findViewById<FloatingActionButton>(R.id.floatingActionButton).performClick()
        val message = licence.findViewById<TextView>(R.id.messageError)
        // The result of the wait is ignored, so the screen is printed even if the message never
        // changed within the wait.
        waitFor { message.text.toString().takeIf { it != "Comprobando licencia..." } }
        show(licence)
    }
}
