package com.qualario.technicalpremiummobile.ui.splash

import android.content.pm.PackageManager
import android.provider.Settings
import com.qualario.technicalpremiummobile.ui.license.LicenseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.experimental.LazyApplication
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job J1: the launcher screen. The App is created lazily so that the device's id, which the host
 * does not provide, is set before App.onCreate reads it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashActivityTest {

    /** Koin's context is process-wide, while each test gets a new App that starts it. */
    @After
    fun stopTheAppsKoin() {
        stopKoin()
    }

    @Test
    fun withNoStoredLicenceTheSplashGoesToTheLicenceScreen() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val app = RuntimeEnvironment.getApplication()
        val permissions = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        Shadows.shadowOf(app).grantPermissions(*permissions!!)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash waits 4 s on a background coroutine before it leaves.
        var next = Shadows.shadowOf(splash).nextStartedActivity
        val deadline = System.currentTimeMillis() + 15_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            next = Shadows.shadowOf(splash).nextStartedActivity
        }
        assertEquals(LicenseActivity::class.java.name, next?.component?.className)
    }
}
