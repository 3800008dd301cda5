package com.qualario.technicalpremiummobile.ui.options.language

import android.app.AlarmManager
import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.splash.SplashActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows
import java.security.Permission

/** The settings screen. */
class LanguageActivityTest : AppTest() {

    private val screen by lazy {
        // The preferences are written before the activity is built so that the screen reads them
        // on creation. The first two values match the licence and description the splash tests
        // store.
        LocalPreferences(app).update("ABCD-EFGH-0123", "Taller 1", "00112233", "", "", emptyList(), "")
        Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
    }

    @Test
    fun theChosenLanguageIsKeptAndTheAppRestartsAtTheSplash() {
        screen.findViewById<ImageView>(R.id.iv_en_flag).performClick()
        assertEquals("en", LocalPreferences(app).lang)

        // The restart ends the process once the splash is scheduled: here the exit is refused.
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            // The empty body lets every other permission check pass, so while this manager is
            // installed only the exit is refused.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            screen.findViewById<Button>(R.id.b_restart).performClick()
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
        }
        // The restart is checked through the alarm it scheduled: the saved intent of that alarm's
        // pending operation must name the splash screen.
        val alarms = Shadows.shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val restart = Shadows.shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
    }

    @Test
    fun anEmailIsKeptOnlyWhenTheBackEndAcceptsIt() {
        val email = screen.findViewById<EditText>(R.id.editTextTextEmailAddress)
        val save = screen.findViewById<Button>(R.id.btnSaveMail)

        email.setText("sin-arroba")
        save.performClick()
        // The block never yields a value, so this wait only gives the rejected save time to act
        // before the email is checked to still be empty.
        waitFor(5) { null }
        assertEquals("", LocalPreferences(app).email)

        email.setText("tecnico@taller.example")
        save.performClick()
        // takeIf turns the empty email into null, so the wait keeps polling until the accepted
        // address is stored.
        assertEquals("tecnico@taller.example", waitFor { LocalPreferences(app).email?.takeIf { it.isNotEmpty() } })
        // The server received just the second address, not the one without "@".
        assertEquals(listOf("tecnico@taller.example"), server.emails)
    }
}
