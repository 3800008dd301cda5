/*
 * Runs the home screen for a connected device. It first shows a check panel with the Brelvon
 * server status and four firmware component versions, and then a list of five menu modules. The
 * ViewModel drives everything through LiveData. The server version observers compare their value
 * against the device version to fill each check row. The server status decides when the panel
 * closes. `newInstallation` rebuilds the module list, and `selectedAppModule` opens the screen for
 * the tapped module based on which connection flag in LocalPreferences is set. Back, the reset
 * button and lost connections go through dialogs that close the BLE connections before leaving.
 */
package com.qualario.technicalpremiummobile.ui.options

import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.itslib.isTermotel
import com.qualario.itslib.mdt3.ComponentType
import com.qualario.itslib.mdt3.MtiFirmwareType
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivityHomeBinding
import com.qualario.technicalpremiummobile.model.AppModule
import com.qualario.technicalpremiummobile.model.installation.AdministrativeTasksType
import com.qualario.technicalpremiummobile.network.model.PermissionType
import com.qualario.technicalpremiummobile.ui.HomeSelectDevicesActivity
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.BasesConfigActivity
import com.qualario.technicalpremiummobile.ui.agsrestringido.ican.IcanConfigActivity
import com.qualario.technicalpremiummobile.ui.agsrestringido.its.ItsConfigActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.NewInstallationDevice
import com.qualario.technicalpremiummobile.ui.options.update.BaseUpdateActivity
import com.qualario.technicalpremiummobile.ui.renove.RenoveMTiActivity
import com.qualario.technicalpremiummobile.ui.renove.mti.s.RenoveMTiSActivity
import com.qualario.technicalpremiummobile.ui.reviewdevices.bases.BasesDataActivity
import com.qualario.technicalpremiummobile.ui.reviewdevices.ican.IcanDataActivity
import com.qualario.technicalpremiummobile.ui.reviewdevices.its.ItsDataActivity
import com.qualario.technicalpremiummobile.ui.support.TechnicalSupportActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo
import com.qualario.technicalpremiummobile.utils.extension.dpiToPx
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.goToActivity

class OptionsMenuDevicesActivity : BaseUpdateActivity() {

    /**
     * Both are assigned at the start of onCreate, before any observer or click listener is
     * registered. onResume only runs after onCreate, so `viewModel` is always set when it is used
     * there.
     */
    private lateinit var binding: ActivityHomeBinding
    private lateinit var viewModel: OptionsMenuDevicesViewModel

    /**
     * `ordersWhite` and `ordersWhite2` are the background colours of the modules built in
     * modulesToShow. Module 1 and module 3 use `ordersWhite`, and modules 2, 4 and 5 use
     * `ordersWhite2`. The other colours are each module's accent colour.
     */
    val ordersWhite = Color.parseColor("#FAFAFA")
    val ordersWhite2 = Color.parseColor("#F2F2F2")
    val colorReview = Color.parseColor("#F0B238")
    val colorNewInstallation = Color.parseColor("#43A047")
    val colorRenove = Color.parseColor("#16A085")
    val colorTechnicService = Color.parseColor("#248DD3")
    val colorAGS = Color.parseColor("#1C355E")

    /**
     * Runs after onCreate on first start and again every time the activity comes back to the
     * foreground, so the data is reloaded each time the user returns from a module screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.reloadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // Span count 1 with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, gives a
        // single vertical column of modules.
        binding.appModuleList.layoutManager = StaggeredGridLayoutManager(1, 1)
        // Lets the LiveData used in the layout's data binding expressions update the views while
        // this activity is active.
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[OptionsMenuDevicesViewModel::class.java]
        binding.viewModel = viewModel

        // One list is shared by every `newInstallation` emission. The observer clears it before
        // modulesToShow appends again, so each rebuild holds exactly five modules instead of
        // piling up duplicates.
        val appModuleList = ArrayList<AppModule>()

        // When the flag is true, the check rows are not reset to their spinner and "checking"
        // state, and the panel keeps the visibility set by the layout.
        if (!LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION) {
            initVisibilities()
        }

        updatingProcess(viewModel)

        // Reopens the check panel over the module list. The panel can then be closed again with
        // button13 through closeCheckingWindows.
        binding.imageView49.setOnClickListener {
            binding.clLoadingData.visibility = View.VISIBLE
            binding.appModuleList.visibility = View.GONE
        }

        binding.btnResetDevice.setOnClickListener {
            // Confirming sends the reset command and then dismisses the dialog. Cancelling only
            // dismisses, so no command is sent.
            SweetAlertDialog(
                this,
                SweetAlertDialog.WARNING_TYPE
            ).apply {

                setTitleText("Reinicio del dispositivo")
                contentText = "Se va a proceder reiniciar el dispositivo. Se reconectará automáticamente."
                confirmText = "Reiniciar"
                setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
                setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
                setConfirmClickListener {

                    viewModel.resetDevicesCommand()
                    dismissWithAnimation()
                }
                setCancelButton(getString(R.string.cancel)) {
                    dismissWithAnimation()
                }
                show()
            }

        }

        // Runs on every status emission, true or false. checkAllOK then either closes the panel at
        // once or starts a new three-second countdown, so each false emission starts another
        // timer.
        viewModel.checkStatusAGSServer.observe(this) {
            val progressAGSServer = binding.progressAGSServer
            val ivAGSServer = binding.ivAGSServer
            val tvStatusServer = binding.tvStatusServer
            status(progressAGSServer, ivAGSServer, tvStatusServer, it)

            checkAllOK()
        }

        binding.button13.setOnClickListener {
            closeCheckingWindows()
        }

        viewModel.disconnected.observe(this) {

            // Only a true value acts. It closes the connections and shows the lost-connection
            // dialog.
            if (it) {
                disconnected()
            }
        }

        viewModel.versionLibraryServerText.observe(this) {
            // Each server version observer reads the matching device version with `!!`. The device
            // version LiveData must therefore already hold a value when the server version
            // arrives, or this throws a NullPointerException.
            compareVersion(it, viewModel.versionLibraryPrincipallyText.value!!, ComponentType.LIBRARY)
        }

        viewModel.versionFirmwareServerText.observe(this) {

            compareVersion(it, viewModel.versionFirmwarePrincipallyText.value!!, ComponentType.APP)
        }
        viewModel.versionHubAppServerText.observe(this) {

            compareVersion(it, viewModel.versionHubAppText.value!!, ComponentType.HUB)

        }
        viewModel.versionHubBootloaderServerText.observe(this) {
            compareVersion(it, viewModel.versionBootloaderHubText.value!!, ComponentType.BOOTLOADER)
        }

        // These four observers write the raw device versions. statusFirmwareUpdate can later
        // overwrite the same text views with "device -> server" or with an empty string.
        viewModel.versionLibraryPrincipallyText.observe(this) {

            binding.textView135.text = it
        }
        viewModel.versionFirmwarePrincipallyText.observe(this) {

            binding.textView140.text = it

        }
        viewModel.versionHubAppText.observe(this) {

            binding.textView136.text = it
        }
        viewModel.versionBootloaderHubText.observe(this) {

            binding.textView137.text = it
        }

        // A selection kept from before the activity was recreated is not acted on again.
        var skipStoredSelection = savedInstanceState != null && viewModel.selectedAppModule.value != null
        // The flag is a local captured by this lambda. LiveData replays its stored value to a new
        // observer, so after recreation the first delivery is swallowed, the flag drops to false,
        // and later taps navigate normally.
        viewModel.selectedAppModule.observe(this) { module ->
            if (skipStoredSelection) {
                skipStoredSelection = false
                return@observe
            }

            // Both flags are cleared on every selection. As a result, only module 4 leaves
            // TECHNICAL set and only module 5 leaves AGS_ESPECIAL_MENU set.
            LocalPreferences.AGS_ESPECIAL_MENU = false
            LocalPreferences.TECHNICAL = false
            // A null module or an id outside 1 to 5 matches no branch. The two flags above are
            // still cleared in that case.
            when (module?.id) {
                // Connection flags are tested in the order MTI or ION, then ITS, then ICAN. If
                // none is set, no screen is started, but the transition and `viewModel.clear()`
                // still run. Of the five branches, only this one calls clear.
                1 -> {
                    //CHECK DEVICE, START DATA REVIEW
                    if (LocalPreferences.MTI_CONNECTED || LocalPreferences.ION_CONNECTED)
                        goToActivity(this, Intent(this, BasesDataActivity::class.java))
                    else if (LocalPreferences.ITS_CONNECTED)
                        goToActivity(this, Intent(this, ItsDataActivity::class.java))
                    else if (LocalPreferences.ICAN_CONNECTED)
                        goToActivity(this, Intent(this, IcanDataActivity::class.java))
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                    viewModel.clear()
                }

                2 -> {
                    // All three connection cases open the same NewInstallationDevice screen. If
                    // none of the flags is set, nothing starts.
                    LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION = false
                    //NEW INSTALLATION
                    if (LocalPreferences.MTI_CONNECTED || LocalPreferences.ION_CONNECTED)
                        goToActivity(this, Intent(this, NewInstallationDevice::class.java))
                    else if (LocalPreferences.ITS_CONNECTED)
                        goToActivity(this, Intent(this, NewInstallationDevice::class.java))
                    else if (LocalPreferences.ICAN_CONNECTED)
                        goToActivity(this, Intent(this, NewInstallationDevice::class.java))
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                }

                3 -> {
                    //Renove
                    if (LocalPreferences.MTI_CONNECTED) { //si es conectado vía MTI
                        // Only an MTI connection starts a screen here. A firmware type that is
                        // present and Termotel opens RenoveMTiActivity. A null or any other
                        // firmware type opens RenoveMTiSActivity.
                        if (viewModel.firmwareTypeMTI.value != null && (viewModel.firmwareTypeMTI.value as MtiFirmwareType).isTermotel())
                            goToActivity(this, Intent(this, RenoveMTiActivity::class.java))
                        else
                            goToActivity(this, Intent(this, RenoveMTiSActivity::class.java))

                    } else if (LocalPreferences.ION_CONNECTED) { //si es conectado vía ION

                    } else if (LocalPreferences.ITS_CONNECTED) {//si es conectado vía ITS

                    } else if (LocalPreferences.ICAN_CONNECTED) { //si es conectado vía ICAN

                    }
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

                }

                4 -> {
                    LocalPreferences.TECHNICAL = true

                    goToActivity(this, Intent(this, TechnicalSupportActivity::class.java))
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                }

                5 -> {
                    //RESTRINGUIDO
                    LocalPreferences.AGS_ESPECIAL_MENU = true

                    if (LocalPreferences.MTI_CONNECTED || LocalPreferences.ION_CONNECTED)

                        goToActivity(this, Intent(this, BasesConfigActivity::class.java))
                    else if (LocalPreferences.ITS_CONNECTED)
                        goToActivity(this, Intent(this, ItsConfigActivity::class.java))
                    else if (LocalPreferences.ICAN_CONNECTED)
                        goToActivity(this, Intent(this, IcanConfigActivity::class.java))
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                }
            }


        }


        viewModel.newInstallation.observe(this) {
            // The list is cleared first because modulesToShow only appends to it.
            appModuleList.clear()
            // Evaluates to -1 for ITS or ICAN connections and 0 otherwise. The value is passed to
            // the "Nueva Instalación" module and is only used by NEW_INSTALLATION and ALL_ACCESS.
            val nuevaInstalacion = if (LocalPreferences.ITS_CONNECTED || LocalPreferences.ICAN_CONNECTED)
                -1
            else
                0

            // Arguments per task type, as (new installation, technical service, renove):
            // NEW_INSTALLATION gives (nuevaInstalacion, 0, -1), ALL_ACCESS gives
            // (nuevaInstalacion, 0, 0), RENOVE gives (-1, 0, 0), and DEFAULT_CONFIGURATION and
            // INIT_CONFIG give (-1, 0, -1). For example, ALL_ACCESS over MTI passes (0, 0, 0). Any
            // other type leaves the list cleared without calling modulesToShow, so the ViewModel's
            // modules are not reloaded.
            when (it) {
                AdministrativeTasksType.NEW_INSTALLATION -> {

                    modulesToShow(appModuleList, nuevaInstalacion, 0, -1, viewModel.getPermision(PermissionType.AGSRESTRINGIDO.positionBinary))
                }

                AdministrativeTasksType.DEFAULT_CONFIGURATION -> {

                    modulesToShow(appModuleList, -1, 0, -1, viewModel.getPermision(PermissionType.AGSRESTRINGIDO.positionBinary))

                }

                AdministrativeTasksType.ALL_ACCESS -> {

                    modulesToShow(appModuleList, nuevaInstalacion, 0, 0, viewModel.getPermision(PermissionType.AGSRESTRINGIDO.positionBinary))

                }

                AdministrativeTasksType.RENOVE -> {

                    modulesToShow(appModuleList, -1, 0, 0, viewModel.getPermision(PermissionType.AGSRESTRINGIDO.positionBinary))

                }

                AdministrativeTasksType.INIT_CONFIG -> {
                    modulesToShow(appModuleList, -1, 0, -1, viewModel.getPermision(PermissionType.AGSRESTRINGIDO.positionBinary))

                }

                else -> {}
            }
        }

        viewModel.appModulesLoaded.observe(this) {
            // A null value or a count of 3 or more leaves the span count unchanged.
            if (it != null && it < 3)
                (binding.appModuleList.layoutManager as StaggeredGridLayoutManager).spanCount = 1
        }

        // Any emission closes this screen, whatever value it carries.
        viewModel.onDriverVehicleUnlinked.observe(this) {
            finish()
        }

        viewModel.nameDeviceConnected.observe(this) {
            findViewById<TextView>(R.id.tvTitleHome).text = it
        }

        viewModel.deviceTypeDeviceConnected.observe(this) {
            // Each device type swaps the device image. The CAN bridge and wireless probe types
            // also hide the hub rows and rename the version labels through
            // setVisibilityNotCheckDevice. MTIS and ION only change the image, and other types
            // change nothing.
            when (it) {
                DevicesTypeHex.TYPE_MTIS -> {

                    binding.imageView45.setImageDrawable(resources.getDrawable(R.drawable.mti_trazado_perspectiva))
                }

                DevicesTypeHex.TYPE_ION -> {

                    binding.imageView45.setImageDrawable(resources.getDrawable(R.drawable.ion_trazado_perspectiva))
                }

                DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {

                    setVisibilityNotCheckDevice()
                    binding.imageView45.setImageDrawable(resources.getDrawable(R.drawable.ican_trazado_perspectiva))
                }

                DevicesTypeHex.TYPE_WIRELESS_PROBE -> {

                    setVisibilityNotCheckDevice()
                    binding.imageView45.setImageDrawable(resources.getDrawable(R.drawable.its_trazado_perspectiva))
                }

                else -> {}
            }

        }
        viewModel.disconnectedByUser.observe(this) {
            // A null or false value does nothing. The dialog cannot be dismissed with back. Its
            // confirm button closes both BLE connections and leaves only when the application is
            // an App; otherwise the dialog stays open.
            if (it == true) {
                SweetAlertDialog(
                    this,
                    SweetAlertDialog.SUCCESS_TYPE
                ).apply {
                    titleText = resources.getString(R.string.ok_disconnected)
                    confirmText = resources.getString(R.string.close_this_windows)
                    setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
                    setCancelable(false)
                    setConfirmClickListener {
                        val app = application as? App
                        if (app != null) {
                            app.bleConnectionPeripheral?.close()
                            app.bleConnectionBases?.close()
                            goBack(this@OptionsMenuDevicesActivity)
                        }
                    }
                    show()
                }

            }
        }
    }

    /**
     * Adapts the check panel for the CAN bridge and wireless probe devices. The server row shows
     * its icon without a spinner or status text, the hub app row is hidden, and the remaining two
     * rows are relabelled as device software and bootloader.
     */
    private fun setVisibilityNotCheckDevice() {

        binding.progressAGSServer.visibility = View.GONE
        binding.ivAGSServer.visibility = View.VISIBLE
        binding.tvStatusServer.visibility = View.INVISIBLE
        binding.textView129.visibility = View.INVISIBLE
        binding.textView133.visibility = View.GONE
        binding.tvVersionAppHub.visibility = View.GONE
        binding.textView136.visibility = View.GONE
        binding.ivHub.visibility = View.GONE
        binding.progresVersionHub.visibility = View.GONE
        binding.textView132.text = "Versión Soft. Device:"
        binding.textView134.text = "Versión Bootloader:"

    }

    private fun compareVersion(versionServerData: String, versionDeviceData: String, component: ComponentType) {
        val currentPartialMDT3 = versionDeviceData.split(".", " ")
        val newPartialMDT3 = versionServerData.split(".", " ")
        val currentPartialMDT31 = currentPartialMDT3[0].toDouble()
        val newPartialMDT31 = newPartialMDT3[0].toDouble()
        val currentPartialMDT32 = currentPartialMDT3[1].toDouble()
        val newPartialMDT32 = newPartialMDT3[1].toDouble()
        // "-1.0" from the server means the version could not be checked
        if (versionServerData == "-1.0") {
            // This branch and the "older" branch below pass the same views to
            // statusFirmwareUpdate. The difference between a warning and an update mark is decided
            // inside statusFirmwareUpdate by testing "-1.0" again.
            when (component) {
                ComponentType.APP -> {
                    statusFirmwareUpdate(
                        versionServerData,
                        versionDeviceData,
                        binding.progressVersionApp,
                        binding.ivApp,
                        binding.tvVersionApp,
                        binding.textView140
                    )
                }

                ComponentType.LIBRARY -> {
                    statusFirmwareUpdate(
                        versionServerData,
                        versionDeviceData,
                        binding.progressVersionLib,
                        binding.ivLib,
                        binding.tvVersionLibrary,
                        binding.textView135
                    )
                }

                ComponentType.HUB -> {
                    statusFirmwareUpdate(
                        versionServerData,
                        versionDeviceData,
                        binding.progresVersionHub,
                        binding.ivHub,
                        binding.tvVersionAppHub,
                        binding.textView136
                    )
                }

                ComponentType.BOOTLOADER -> {
                    statusFirmwareUpdate(
                        versionServerData,
                        versionDeviceData,
                        binding.progressVersionHubBootloader,
                        binding.ivBootloaderHub,
                        binding.tvVersionBootloaderHub,
                        binding.textView137
                    )
                }
            }

        } else if ((currentPartialMDT31 < newPartialMDT31) || (currentPartialMDT31 == newPartialMDT31 && currentPartialMDT32 < newPartialMDT32)) {
            // Device version is older than the server version

            when (component) {
                ComponentType.APP -> {
                    statusFirmwareUpdate(
                        versionServerData,
                        versionDeviceData,
                        binding.progressVersionApp,
                        binding.ivApp,
                        binding.tvVersionApp,
                        binding.textView140
                    )
                }

                ComponentType.LIBRARY -> {
                    statusFirmwareUpdate(
                        versionServerData,
                        versionDeviceData,
                        binding.progressVersionLib,
                        binding.ivLib,
                        binding.tvVersionLibrary,
                        binding.textView135
                    )
                }

                ComponentType.HUB -> {
                    statusFirmwareUpdate(
                        versionServerData,
                        versionDeviceData,
                        binding.progresVersionHub,
                        binding.ivHub,
                        binding.tvVersionAppHub,
                        binding.textView136
                    )
                }

                ComponentType.BOOTLOADER -> {
                    statusFirmwareUpdate(
                        versionServerData,
                        versionDeviceData,
                        binding.progressVersionHubBootloader,
                        binding.ivBootloaderHub,
                        binding.tvVersionBootloaderHub,
                        binding.textView137
                    )
                }
            }

        } else {
            // Reached when the device version is equal to or newer than the server version, by the
            // first two parts only. The row is marked OK.
            when (component) {
                ComponentType.APP -> {
                    status(binding.progressVersionApp, binding.ivApp, binding.tvVersionApp, true)
                }

                ComponentType.LIBRARY -> {
                    status(binding.progressVersionLib, binding.ivLib, binding.tvVersionLibrary, true)
                }

                ComponentType.HUB -> {
                    status(binding.progresVersionHub, binding.ivHub, binding.tvVersionAppHub, true)
                }

                ComponentType.BOOTLOADER -> {
                    status(binding.progressVersionHubBootloader, binding.ivBootloaderHub, binding.tvVersionBootloaderHub, true)
                }
            }
        }
    }

    /**
     * Hides the check panel and shows the module list. It is called by button13, by checkAllOK,
     * and when the countdown finishes.
     */
    private fun closeCheckingWindows() {

        binding.clLoadingData.visibility = View.GONE
        binding.appModuleList.visibility = View.VISIBLE
    }

    /**
     * Puts every check row back into its waiting state: spinner shown, result icon hidden, and
     * "checking" text. The observers and compareVersion then replace each row as results arrive.
     */
    private fun initVisibilities() {
        binding.clLoadingData.visibility = View.VISIBLE
        binding.appModuleList.visibility = View.GONE
        binding.progressAGSServer.visibility = View.VISIBLE
        binding.progressVersionApp.visibility = View.VISIBLE
        binding.progressVersionLib.visibility = View.VISIBLE
        binding.progresVersionHub.visibility = View.VISIBLE
        binding.progressVersionHubBootloader.visibility = View.VISIBLE
        binding.ivAGSServer.visibility = View.GONE
        binding.ivApp.visibility = View.GONE
        binding.ivLib.visibility = View.GONE
        binding.ivHub.visibility = View.GONE
        binding.ivBootloaderHub.visibility = View.GONE
        binding.tvStatusServer.text = getString(R.string.checking)
        binding.tvVersionApp.text = getString(R.string.checking)
        binding.tvVersionLibrary.text = getString(R.string.checking)
        binding.tvVersionAppHub.text = getString(R.string.checking)
        binding.tvVersionBootloaderHub.text = getString(R.string.checking)
    }

    /**
     * Both outcomes hide the spinner and show the icon. Only the icon and the status text differ
     * between OK and error.
     */
    private fun status(progressBar: ProgressBar, imagenCheck: ImageView, textStatus: TextView, isOk: Boolean) {

        progressBar.visibility = View.GONE
        imagenCheck.visibility = View.VISIBLE
        if (isOk) {
            imagenCheck.setImageDrawable(resources.getDrawable(R.drawable.check_circle_outline))
            textStatus.text = "OK | "

        } else {
            imagenCheck.setImageDrawable(resources.getDrawable(R.drawable.error_center_x))
            textStatus.text = getString(R.string.error)
        }
    }

    /**
     * When the server value is "-1.0", the row shows a warning, the "not possible to check" text,
     * and an empty version field. Otherwise it shows the error icon, a blank status, and the
     * version pair. For example, device "2.3" and server "2.5" give "2.3 -> 2.5".
     */
    private fun statusFirmwareUpdate(
        versionServer: String, versionDevice: String, progressBar: ProgressBar, imagenCheck: ImageView,
        textStatus: TextView, textViewVersion: TextView
    ) {

        progressBar.visibility = View.GONE
        imagenCheck.visibility = View.VISIBLE
        if (versionServer == "-1.0") {
            imagenCheck.setImageDrawable(resources.getDrawable(R.drawable.warning_sigh))
            textStatus.text = getString(R.string.not_possible_check)
            textViewVersion.text = ""

        } else {
            imagenCheck.setImageDrawable(resources.getDrawable(R.drawable.error_center_x))
            textStatus.text = " "
            textViewVersion.text = "$versionDevice -> $versionServer"
        }
    }

    /**
     * Clears the ViewModel's modules and appends five fixed modules, then hands the list to the
     * ViewModel. Ids 1 to 5 must stay in step with the `when` in the `selectedAppModule` observer,
     * because that is how a tap is routed. The last four arguments are the final AppModule value
     * for modules 2 to 5, in that order. Module 1 is built without that value.
     */
    fun modulesToShow(modules: ArrayList<AppModule>, nuevaInstallation: Int, servicioTecnico: Int, renove: Int,
                      agsRestringuido: Int) {

        // `modules` itself is not cleared here, so callers must clear it first, as the
        // `newInstallation` observer does.
        viewModel.clearModules()

        modules.add(
            AppModule(
                1,
                "Revisar dispositivo",
                "Comprueba los datos de los dispositivos MTi, iON, iTS, iCAN" + " conectandote vía Bluetooth o GPRS con ellos.",
                R.drawable.ic_review,
                colorReview,
                ordersWhite,
                dpiToPx(this, 100)
            )
        )
        modules.add(
            AppModule(
                2,
                "Nueva Instalación",
                "Selecciona el tipo de vehiculo y comienza el asistente de nueva " + "instalación",
                R.drawable.ic_new_installation,
                colorNewInstallation,
                ordersWhite2,
                dpiToPx(this, 100),
                nuevaInstallation
            )
        )

        modules.add(
            AppModule(
                3,
                "Plan Renove",
                "Realiza un plan renove en los dispositivos MTi.",
                R.drawable.history,
                colorRenove,
                ordersWhite,
                dpiToPx(this, 100),
                renove
            )
        )

        modules.add(
            AppModule(
                4,
                "Servicio Técnico",
                "Configura, empareja, realiza una reparación o un RMA en dispositivos de la de la gama Conecta+.",
                R.drawable.ic_serviciotecnico,
                colorTechnicService,
                ordersWhite2,
                dpiToPx(this, 100),
                servicioTecnico
            )
        )

        modules.add(
            AppModule(
                5,
                "Restringido Brelvon",
                "Realiza la configuración de los dispositivos iCAN, iON, iTS y MTi.",
                R.drawable.ic_ags_logo,
                colorAGS,
                ordersWhite2,
                dpiToPx(this, 100),
                agsRestringuido
            )
        )

        viewModel.loadAppModules(modules)
    }

    private fun checkAllOK() {

        // A true server status closes the panel at once. False or null starts a three-second
        // countdown instead.
        if (viewModel.checkStatusAGSServer.value == true) {
            closeCheckingWindows()

        } else {
            // The timer ticks about once a second. Integer division truncates the remaining time,
            // so 2999 ms shows 2 seconds. The panel closes when the timer finishes. The timer is
            // not cancelled anywhere in this activity.
            object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.textView141.text =
                        "No se ha podido conectar con el servidor de Brelvon. Se continuará en ${millisUntilFinished / 1000} seg."


                }

                override fun onFinish() {
                    closeCheckingWindows()
                }
            }.start()

        }
    }

    /**
     * Confirming closes both BLE connections through the ViewModel's app, clears the device names,
     * and posts `disconnectedByUser`. It then opens HomeSelectDevicesActivity and finishes this
     * screen. Cancelling only dismisses the dialog.
     */
    fun disconnect() {
        SweetAlertDialog(
            this,
            SweetAlertDialog.WARNING_TYPE
        ).apply {
            setTitleText(getString(R.string.title_disconnect))
            contentText = getString(R.string.disconnect_confirmation)
            confirmText = getString(R.string.title_disconnect)
            setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
            setConfirmClickListener {
                viewModel.app.bleConnectionBases?.close()
                viewModel.app.bleConnectionPeripheral?.close()
                viewModel.clearDevicesNames()
                viewModel.disconnectedByUser.postValue(true)

                dismissWithAnimation()
                goToActivity(this@OptionsMenuDevicesActivity, Intent(context, HomeSelectDevicesActivity::class.java))
                finish()
            }
            setCancelButton(getString(R.string.cancel)) {
                dismissWithAnimation()
            }
            show()
        }


    }

    /**
     * super is not called, so Back never closes this screen directly. It only resets the
     * new-installation flag and asks for disconnect confirmation.
     */
    override fun onBackPressed() {
        LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION = false
        disconnect()
    }

    /**
     * The connections are closed and the names cleared only when the application is an App. The
     * error dialog is shown in every case, cannot be dismissed with back, and its button calls
     * closeAllTo.
     */
    private fun disconnected() {
        val app = application as? App
        if (app != null) {


            app.bleConnectionBases?.close()
            app.bleConnectionPeripheral?.close()
            viewModel.clearDevicesNames()
        }
        SweetAlertDialog(
            this,
            SweetAlertDialog.ERROR_TYPE
        ).apply {
            titleText = "Se ha perdido la conexión con el dispositivo"
            confirmText = "Cerrar"
            setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            setCancelable(false)
            setConfirmClickListener {
                closeAllTo(this@OptionsMenuDevicesActivity)
            }
            show()
        }
    }
}
