package com.qualario.technicalpremiummobile

import android.content.pm.PackageManager
import android.provider.Settings
import com.google.firebase.database.FirebaseDatabase
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app as Android does, against the stand-in servers on this machine. The App is created
 * lazily so that the device's id, which the host does not provide, is set before App.onCreate
 * reads it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTest {
    lateinit var server: StandInServer
    lateinit var app: App

    @Before
    fun startTheApp() {
        server = StandInServer()
        LocalPreferences.URL_LOGIN = server.licenceUrl
        LocalPreferences.URL_TECHNICAL = server.technicalUrl
        // The realtime database's stand-in reads the firmware metadata made for these runs.
        FirebaseDatabase.jsonLocation = File("stubs/server/firebase-database.json").absolutePath
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        app = RuntimeEnvironment.getApplication() as App
        val permissions = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        Shadows.shadowOf(app).grantPermissions(*permissions!!)
    }

    /** Koin's context is process-wide, while each test gets a new App that starts it. */
    @After
    fun stopTheApp() {
        stopKoin()
        server.close()
    }

    /** Runs the main looper, in real time too (the screens use background timers), until done. */
    fun <T> waitFor(seconds: Int = 15, value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        var result = value()
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            result = value()
        }
        return result
    }
}
