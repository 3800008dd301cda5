/*
 * Shows four technical-support options in a single-column grid, hands them to
 * TechnicalSupportViewModel, and reacts to the view model's LiveData streams. A chosen option
 * opens one of three configuration screens (picked from the connection flags in LocalPreferences),
 * opens the linked-device screen, or shows a toast. Other streams finish the activity on unlink,
 * set the title to the connected device's name, or show a blocking dialog when the connection
 * drops. Going back clears three LocalPreferences flags.
 */
package com.qualario.technicalpremiummobile.ui.support

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.ActivitySelectSupportBinding
import com.qualario.technicalpremiummobile.model.AppModule
import com.qualario.technicalpremiummobile.ui.support.configuration.bases.BasesConfigSupportActivity
import com.qualario.technicalpremiummobile.ui.support.configuration.ican.IcanConfigSupportActivity
import com.qualario.technicalpremiummobile.ui.support.configuration.its.ItsConfigSupportActivity
import com.qualario.technicalpremiummobile.ui.support.linkdevices.HomeLinkedDevice
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.closeAllTo
import com.qualario.technicalpremiummobile.utils.extension.dpiToPx

class TechnicalSupportActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectSupportBinding
    private lateinit var viewModel: TechnicalSupportViewModel

    val ordersWhite = Color.parseColor("#FAFAFA")
    val ordersWhite2 = Color.parseColor("#F2F2F2")
    val documentsColor = Color.parseColor("#d95459")
    val ordersColor = Color.parseColor("#27ae60")
    val refuelingColor = Color.parseColor("#d69f34")
    val inactive = Color.parseColor("#d2d2d2")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_support)
        // One span, vertical, so the cards stack as a plain list until the layout manager's
        // spanCount is changed.
        binding.appModuleList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.lifecycleOwner = this
        // Scoped to this activity, so the view model and its current selection survive recreation,
        // which is why the stored selection below can reappear.
        viewModel = ViewModelProvider(this).get(TechnicalSupportViewModel::class.java)
        binding.viewModel = viewModel
        // A null selection, or an id with no branch, is ignored. A selection kept from before the
        // activity was recreated is not acted on again.
        var skipStoredSelection = savedInstanceState != null && viewModel.selectedAppModule.value != null
        // LiveData hands a new observer its current value once the activity starts, so a selection
        // kept from before recreation arrives here first and is consumed by the skip flag.
        viewModel.selectedAppModule.observe(this, {selectedAppModule ->
            if (skipStoredSelection) {
                skipStoredSelection = false
                return@observe
            }
            when(selectedAppModule?.id) {
                1 -> {
                    // The branches are checked in order, so MTI or iON wins over iTS, and iTS over
                    // iCAN. For example, MTI and iTS both connected fails this test and opens the
                    // bases screen. Only iCAN connected reaches the third branch, and no flag set
                    // at all falls through to the error toast.
                    if(!LocalPreferences.MTI_CONNECTED && !LocalPreferences.ION_CONNECTED && LocalPreferences.ITS_CONNECTED){
                        startActivity(Intent(this, ItsConfigSupportActivity::class.java))
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                    }else if(LocalPreferences.MTI_CONNECTED || LocalPreferences.ION_CONNECTED){
                        startActivity(Intent(this, BasesConfigSupportActivity::class.java))
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                    }else if(!LocalPreferences.MTI_CONNECTED && !LocalPreferences.ION_CONNECTED && !LocalPreferences.ITS_CONNECTED && LocalPreferences.ICAN_CONNECTED) {
                        startActivity(Intent(this, IcanConfigSupportActivity::class.java))
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                    }else{
                        Toast.makeText(this, "Ha ocurrido un error, por favor, cierra la conexión bluetooth y vuelve a conectarte con el dispostivo.", Toast.LENGTH_SHORT).show()
                    }
                }
                2 -> {
                    startActivity(Intent(this, HomeLinkedDevice::class.java))
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                }
                3 -> {
                    Toast.makeText(this, "Próximamente", Toast.LENGTH_SHORT).show()
                }
                4 -> {
                    Toast.makeText(this, "Próximamente", Toast.LENGTH_SHORT).show()
                }
            }
        })
        // Only a non-null count below 3 touches the span count. Null or 3 and above leave it as
        // set in onCreate.
        viewModel.appModulesLoaded.observe(this, { appModulesLoaded ->
            if(appModulesLoaded != null && appModulesLoaded<3){
                (binding.appModuleList.layoutManager as StaggeredGridLayoutManager).spanCount = 1
            }
        })
        // The unlinked event's value is ignored; any emission closes this screen.
        viewModel.onDriverVehicleUnlinked.observe(this,{
            finish()
        })
        viewModel.disconnected.observe(this, {
            disconnected()
        })
        // The title view is looked up by id on each emission rather than through the binding.
        viewModel.nameDeviceConnected.observe(this, {
            findViewById<TextView>(R.id.tvTitleHome).text = it
        })

        val appModules = arrayListOf<AppModule>().apply {

            // The ids here must match the when branches above. Ids 1 and 2 open screens, while 3
            // and 4 only show a toast.
            add(AppModule(1, "Cambiar configuracion", "Comprueba los datos de los dispositivos MTi, iON, iTS, iCAN conectandote vía Bluetooth o GPRS con ellos.", R.drawable.link, ordersColor, ordersWhite, dpiToPx(100)))
            add(AppModule(2, "Emparejar dispositivo", "Empareja los dispositivos MTi, iON, iTS, iCAN conectandote vía Bluetooth ", R.drawable.link, refuelingColor, ordersWhite, dpiToPx(100)))
            // Modules 3 and 4 use the inactive colour and the grey background, matching their
            // toast-only branches. Only this entry passes the extra trailing argument.
            add(AppModule(3, "Reparacion", "", R.drawable.link_plus, inactive, ordersWhite2, dpiToPx(100), 1))
            add(AppModule(4, "RMA", "Realiza un plan renove en los dispositivos MTi.", R.drawable.history, inactive, ordersWhite2, dpiToPx(100)))
        }
        // The list is rebuilt and reloaded on every onCreate, including after recreation.
        viewModel.loadAppModules(appModules)

    }

    /**
     * With cancel disabled, back and outside taps don't close the dialog, so the confirm button is
     * the only way out. It dismisses the dialog, then calls closeAllTo.
     */
    private fun disconnected() {
        val sDialog: SweetAlertDialog = SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
        sDialog.titleText = "Se ha perdido la conexión con el dispositivo"
        sDialog.setConfirmText("Cerrar")
        sDialog.setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
        sDialog.setCancelable(false)
        sDialog.setConfirmClickListener {
            it.dismiss()
            closeAllTo()
        }
        sDialog.show()
    }

    /**
     * The flags are cleared only on a back press. Closing through the unlink observer or the
     * disconnect dialog leaves them as they were.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        LocalPreferences.AGS_ESPECIAL_MENU = false
        LocalPreferences.TECHNICAL = false
        LocalPreferences.LINK = false
    }

}
