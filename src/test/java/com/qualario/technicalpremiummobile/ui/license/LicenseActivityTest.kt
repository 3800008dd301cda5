/*
 * Checks the licence screen: the input mask on the licence field, the refusal of empty fields
 * before anything reaches the back end, and the back end's refusal message for a licence that is
 * sent.
 */
package com.qualario.technicalpremiummobile.ui.license

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The licence screen. */
class LicenseActivityTest : AppTest() {

    /**
     * Lazy, so the activity is built and set up only when a test first touches it.
     */
    private val screen by lazy { Robolectric.buildActivity(LicenseActivity::class.java).setup().get() }
    private val licence by lazy { screen.findViewById<EditText>(R.id.etLicencia) }
    private val alias by lazy { screen.findViewById<EditText>(R.id.etAlias) }
    private val message by lazy { screen.findViewById<TextView>(R.id.messageError) }

    private fun send() = screen.findViewById<FloatingActionButton>(R.id.floatingActionButton).performClick()

    @Test
    fun theLicenceIsMaskedAndAnEmptyFieldIsRefusedOnTheScreen() {
        licence.setText("abcdefgho1234")
        // Thirteen characters are typed and twelve kept: letters are upper-cased, "o" becomes "0",
        // a dash goes after each group of four, and the final "4" is dropped.
        assertEquals("ABCD-EFGH-0123", licence.text.toString())

        send()
        assertEquals("Debe de completar todos los campos", ShadowToast.getTextOfLatestToast())
        assertNull("nothing is sent", server.lastRegistration)
    }

    @Test
    fun aLicenceSentIsRefusedWithTheBackEndsMessage() {
        licence.setText("ABCD-EFGH-0123")
        alias.setText("Taller 1")
        send()
        // The checking message is set at once, before the back end answers.
        assertEquals("Comprobando licencia...", message.text.toString())
        assertEquals("Licencia no encontrada", waitFor { message.text.toString().takeIf { it != "Comprobando licencia..." } })
        // The registration sent carries the licence as masked.
        assertEquals("ABCD-EFGH-0123", server.lastRegistration?.get("license")?.asString)
    }
}
