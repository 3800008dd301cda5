/*
 * Keeps the licence, session, email, language and permission bits in a private SharedPreferences
 * file, and each property reads and writes one key of its own. Every setter calls apply, so the
 * write goes to disk in the background. When a licence is accepted, the data goes in through the
 * update overloads: the seven-argument one calls the six-argument one and then sets the email. The
 * companion's fields are plain mutable statics that the screens read and set directly. Nothing
 * here writes them to the file, so they go back to their initial values whenever the process
 * starts again.
 */
package com.qualario.technicalpremiummobile.utils

import android.content.Context
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.model.installation.DevicesTypeInstallation
import com.qualario.technicalpremiummobile.network.model.PermissionType
import com.qualario.technicalpremiummobile.preferences.Preferences
import java.util.Date

/**
 * The stored licence, session and language (SharedPreferences), and in the companion the
 * process-wide settings that the screens share while the app runs.
 */
class LocalPreferences(context: Context) : Preferences {

    /**
     * The file is opened once per instance, and every property below uses this same handle.
     */
    private val prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * Null when the key was never stored; needInputLicense treats null and empty the same way.
     */
    override var deviceLicense: String?
        get() = prefs.getString("deviceLicense", null)
        set(value) = prefs.edit().putString("deviceLicense", value).apply()

    override var deviceDescription: String?
        get() = prefs.getString("deviceDescription", null)
        set(value) = prefs.edit().putString("deviceDescription", value).apply()

    override var key: String?
        get() = prefs.getString("key", null)
        set(value) = prefs.edit().putString("key", value).apply()

    /** The chosen language code; empty keeps the device's. */
    override var lang: String?
        get() = prefs.getString("lang", "")
        set(value) = prefs.edit().putString("lang", value).apply()

    override var token: String?
        get() = prefs.getString("token", null)
        set(value) = prefs.edit().putString("token", value).apply()

    override var email: String?
        get() = prefs.getString("email", null)
        set(value) = prefs.edit().putString("email", value).apply()

    /** The licence's permissions as bits (PermissionType.positionBinary). */
    override var permission: Int
        get() = prefs.getInt("permission", 0)
        set(value) = prefs.edit().putInt("permission", value).apply()

    /** When the licence server last accepted the licence. */
    override var licenseOkDate: Date?
        get() = prefs.getLong("licenseOkDate", 0).takeIf { it != 0L }?.let { Date(it) }
        set(value) = prefs.edit().putLong("licenseOkDate", value?.time ?: 0).apply()

    /**
     * A null email is passed to putString, and the getter then returns null again.
     */
    override fun update(
        deviceLicense: String?,
        deviceDescription: String?,
        key: String?,
        expiration: String?,
        token: String?,
        permissions: List<PermissionType>?,
        email: String?
    ) {
        update(deviceLicense, deviceDescription, key, expiration, token, permissions)
        this.email = email
    }

    override fun update(
        deviceLicense: String?,
        deviceDescription: String?,
        key: String?,
        expiration: String?,
        token: String?,
        permissions: List<PermissionType>?
    ) {
        // Each assignment goes through its own setter, so one update makes several separate edits
        // with apply instead of a single combined commit.
        this.deviceLicense = deviceLicense
        this.deviceDescription = deviceDescription
        this.key = key
        this.token = token
        // For example, permissions whose positionBinary values are 1 and 4 give 5. A null or empty
        // list gives 0, and repeating a permission changes nothing because or-ing the same bit
        // twice gives the same result.
        permission = permissions.orEmpty().fold(0) { bits, p -> bits or p.positionBinary }
        // Stamped with the current time on every update, whatever the other arguments hold.
        licenseOkDate = Date()
    }

    /**
     * Stays true until both the licence and its description are stored and non-empty.
     */
    override fun needInputLicense(): Boolean = deviceLicense.isNullOrEmpty() || deviceDescription.isNullOrEmpty()

    /** Every start asks the licence server again. */
    override fun needCheckLicense(): Boolean = true

    override fun updateToken(token: String?) {
        this.token = token
    }

    override fun updateEmail(email: String?) {
        this.email = email
    }

    companion object {
        private const val FILE = "technical_preferences"

        /** The licence server and the installation back end; runs and tests point them at this machine. */
        @JvmField var URL_LOGIN: String = System.getProperty("technical.url.login", "https://localhost:8443/")
        /**
         * The system property is read only once, when the companion is initialised. Later changes
         * to the property have no effect; only assigning the field does.
         */
        @JvmField var URL_TECHNICAL: String = System.getProperty("technical.url.technical", "http://localhost:8080/")

        @JvmField var LANG: String = ""
        /**
         * The connected flags are set by the home screen's cards. HomeSelectDevicesActivityTest
         * checks that the iTS card leaves ITS_CONNECTED true and MTI_CONNECTED false.
         */
        @JvmField var MTI_CONNECTED = false
        @JvmField var ION_CONNECTED = false
        @JvmField var ITS_CONNECTED = false
        @JvmField var ICAN_CONNECTED = false
        /**
         * A bitmask: EquipoFrioSelectionListener tests it against EnumStepInstallation dataBit
         * values before it changes a peripheral.
         */
        @JvmField var PERIPHERALS_CONNECTED = 0
        @JvmField var LAST_DEVICE_CONNECTED = ""
        /**
         * Stays TYPE_NONE until code elsewhere assigns a connected unit's type.
         */
        @JvmField var LAST_DEVICE_TYPE_CONNECTED = DevicesTypeHex.TYPE_NONE
        @JvmField var SERIAL_NUMBER_DEVICE = 0
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, because
         * it has no default value.
         */
        lateinit var DEVICE_INSTALLATION: DevicesTypeInstallation
        @JvmField var ID_INSTALLATION = 0
        @JvmField var TYPE_DEVICE_FROM_SERVER = ""
        @JvmField var LINK = false
        @JvmField var TECHNICAL = false
        @JvmField var UPDATE_DATA = false
        @JvmField var ON_BACK_PRESSED_NEW_INSTALLATION = false
        @JvmField var TO_ITS = false
        @JvmField var TO_ICAN = false
        @JvmField var MTI_TO_ITS = false
        @JvmField var ION_TO_ITS = false
        @JvmField var DIGITAL_MOTOR_DE_FRIO = false
        @JvmField var AGS_ESPECIAL_MENU = false
        @JvmField var COLD_STATES = ""
        @JvmField var TLF_AGS = ""
    }
}
