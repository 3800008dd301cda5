/*
 * Android application class that runs startup and keeps app-wide mutable state. On create it
 * applies any saved language, records the device's Android id, starts Koin with the app module,
 * and then uses the injected Firebase manager. The injected property is only resolved on first
 * access, so that access has to come after startKoin. The class also holds BLE connection
 * callbacks, several AGSDevice references, the current ActualState, a flowmeter device and a
 * reset-command flag. Any code that reaches the Application instance shares these through plain
 * setter and getter pairs.
 */
package com.qualario.technicalpremiummobile

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.qualario.itslib.AGSDevice
import com.qualario.technicalpremiummobile.handler.IBleConnection
import com.qualario.technicalpremiummobile.injection.dependencyModule
import com.qualario.technicalpremiummobile.model.flowmeter.DeviceFlowmeter
import com.qualario.technicalpremiummobile.model.its.ActualState
import com.qualario.technicalpremiummobile.repository.firebase.Firebase
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.getAndroidId
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.inject
import java.util.Locale

class App: Application(), KoinComponent {

    lateinit var androidId: String
    /**
     * Lazy Koin injection: the Firebase instance is looked up on first use, which needs Koin to be
     * running already.
     */
    private val realTimeDbManager: Firebase by inject()
    @JvmField var bleConnectionBases: IBleConnection? = null
    @JvmField var bleConnectionPeripheral: IBleConnection? = null
    @JvmField var deviceIcan: AGSDevice? = null
    @JvmField var deviceIts: AGSDevice? = null
    @JvmField var deviceIon: AGSDevice? = null
    @JvmField var actualState: ActualState? = null
    @JvmField var deviceFlowmeter: DeviceFlowmeter? = null
    @JvmField var deviceMti: AGSDevice? = null
    /**
     * Nullable and starts as false; setCommandResetSend may also store null.
     */
    @JvmField var commandResetSend: Boolean? = false

    override fun onCreate() {
        super.onCreate()
        // Language is applied first; a missing saved value becomes "", and changeLang then returns
        // without changing the system locale.
        changeLang(LocalPreferences(applicationContext).lang.orEmpty())

        // lateinit, so reading androidId before this assignment throws.
        this.androidId = this.getAndroidId()

        startKoin {
            androidLogger()
            androidContext(this@App)
            koin.loadModules(listOf(dependencyModule))
            koin.createRootScope()
        }

        // First access to realTimeDbManager, which resolves it from the Koin modules loaded just
        // above.
        realTimeDbManager.isDataReceived()
    }

    /**
     * Builds a Locale from the code (for example "es") and makes it the JVM default. It also
     * stores the code in the static LocalPreferences.LANG and pushes a copied configuration with
     * that locale into the base context's resources.
     */
    private fun changeLang(langCode: String){
        if (langCode.isEmpty())
            return
        val locale = Locale(langCode)
        // Copies the current configuration so the live resources object is not edited in place.
        val config = Configuration(resources.configuration)
        Locale.setDefault(locale)
        config.setLocale(locale)
        LocalPreferences.LANG = langCode

        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    fun setBleConnectionBases(bleConnectionCallback: IBleConnection?) {
        this.bleConnectionBases = bleConnectionCallback
    }

    fun getBleConnectionBases(): IBleConnection? {
        return this.bleConnectionBases
    }

    fun setBleConnectionPeripheral(bleConnectionCallback: IBleConnection?) {
        this.bleConnectionPeripheral = bleConnectionCallback
    }

    fun getBleConnectionPeripheral(): IBleConnection? {
        return this.bleConnectionPeripheral
    }

    fun setDeviceIcan(deviceAGS: AGSDevice?) {
        this.deviceIcan = deviceAGS
    }

    fun getDeviceIcan(): AGSDevice? {
        return this.deviceIcan
    }

    fun setDeviceIts(deviceAGS: AGSDevice?) {
        this.deviceIts = deviceAGS
    }

    fun getDeviceIts(): AGSDevice? {
        return this.deviceIts
    }

    fun setDeviceIon(deviceAGS: AGSDevice?) {
        this.deviceIon = deviceAGS
    }

    fun getDeviceIon(): AGSDevice? {
        return this.deviceIon
    }

    fun setActualState(state: ActualState?) {
        this.actualState = state
    }

    fun getActualState(): ActualState? {
        return this.actualState
    }

    fun setDeviceFlowmeter(deviceAGS: DeviceFlowmeter?) {
        this.deviceFlowmeter = deviceAGS
    }

    fun getDeviceFlowmeter(): DeviceFlowmeter? {
        return this.deviceFlowmeter
    }

    fun setDeviceMti(deviceAGS: AGSDevice?) {
        this.deviceMti = deviceAGS
    }

    fun getDeviceMti(): AGSDevice? {
        return this.deviceMti
    }

    fun setCommandResetSend(sent: Boolean?) {
        this.commandResetSend = sent
    }

    fun getCommandResetSend(): Boolean? {
        return this.commandResetSend
    }
}
