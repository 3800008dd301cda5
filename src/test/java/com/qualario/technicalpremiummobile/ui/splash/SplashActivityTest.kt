package com.qualario.technicalpremiummobile.ui.splash

import android.widget.TextView
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.license.LicenseActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows

/** The launcher screen checks the stored licence. */
class SplashActivityTest : AppTest() {

    /**
     * Returns the class name of the next activity the splash started, or null if the wait ends
     * with none started.
     */
    private fun nextScreen(splash: SplashActivity) =
        waitFor { Shadows.shadowOf(splash).nextStartedActivity }?.component?.className

    @Test
    fun withNoStoredLicenceTheSplashGoesToTheLicenceScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LicenseActivity::class.java.name, nextScreen(splash))
    }

    @Test
    fun aStoredLicenceIsCheckedAndTheServersRefusalShown() {
        // These values are written before the splash is built, so it finds a licence to check.
        LocalPreferences(app).apply {
            deviceLicense = "ABCD-EFGH-0123"
            deviceDescription = "Taller 1"
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val message = splash.findViewById<TextView>(R.id.messageStatus)
        // The text is trimmed, and takeIf makes blank text null, so the wait lasts until a message
        // actually appears.
        assertEquals("Licencia no válida", waitFor { message.text.toString().trim().takeIf { it.isNotEmpty() } })
        assertEquals(LicenseActivity::class.java.name, nextScreen(splash))
    }
}
