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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.hexToByteArray
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.ui.HomeSelectDevicesActivity
import org.robolectric.Robolectric
import stubs.server.StandInServer
import stubs.unit.StandInBluetooth
import stubs.unit.StandInUnit
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app as Android does, against the stand-in servers on this machine. The App is created
 * lazily so that the device's id, which the host does not provide, is set before App.onCreate
 * reads it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StandInBluetooth.UnitAdapter::class, StandInBluetooth.UnitDevice::class, StandInBluetooth.UnitGatt::class])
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
        // Retrofit hands its callbacks to the main thread only on Android's VM, which it tells by
        // name; on this host's VM it would call them on OkHttp's threads.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vm)
        app = RuntimeEnvironment.getApplication() as App
        val permissions = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        Shadows.shadowOf(app).grantPermissions(*permissions!!)
    }

    /** Koin's context is process-wide, while each test gets a new App that starts it. */
    @After
    fun stopTheApp() {
        stopKoin()
        server.close()
        StandInBluetooth.clear()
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

    /** The home screen of a licensed app: what LocalPreferences keeps after a licence is accepted. */
    fun home(email: String = "tecnico@taller.example"): HomeSelectDevicesActivity {
        LocalPreferences(app).update("ABCD-EFGH-0123", "Taller 1", KEY, "", "", emptyList(), email)
        return Robolectric.buildActivity(HomeSelectDevicesActivity::class.java).setup().get()
    }

    /** A unit stand-in of the kind, in range, holding the licence's key. */
    fun unit(kind: DevicesTypeHex, serial: Int = 4660) =
        StandInUnit(kind, serial, KEY.hexToByteArray()).also { StandInBluetooth.add(it) }

    /** Starts the screen that the activity started last, as Android would (a login can take long on a loaded machine). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T = start(waitFor(60) { Shadows.shadowOf(from).nextStartedActivity }!!)

    /** Starts the screen the intent names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** From the home card of the unit's kind: the search lists it, the app connects and logs in. */
    fun connect(unit: StandInUnit): Activity {
        val card = when (unit.kind) {
            DevicesTypeHex.TYPE_MTIS -> R.id.linkFromMTiS
            DevicesTypeHex.TYPE_ION -> R.id.linkFromiON
            DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> R.id.linkFromiCan
            else -> R.id.linkFromiTS
        }
        val home = home()
        home.findViewById<android.view.View>(card).performClick()
        val search = next<Activity>(home)
        val list = views(search.window.decorView).filterIsInstance<RecyclerView>().first()
        val row = waitFor {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(0)?.itemView
        }!!
        row.performClick()
        waitFor { search.findViewById<android.view.View>(R.id.ll_connect).takeIf { it.visibility == android.view.View.VISIBLE } }!!.performClick()
        return next(search)
    }

    /** Every view under the root. */
    fun views(root: android.view.View): List<android.view.View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    companion object {
        /** The licence's password, the key the units share with the app. */
        const val KEY = "00112233"
    }
}

/** Clicks the options menu's module of that name (its row in the module list). */
fun AppTest.openModule(menu: android.app.Activity, name: String) {
    val list = menu.findViewById<RecyclerView>(R.id.appModuleList)
    val row = waitFor {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { row -> views(row).any { it is android.widget.TextView && it.text.toString() == name } }
    }!!
    row.performClick()
}
