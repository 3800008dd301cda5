/*
 * Shows the details of one probe record passed in the intent and lets the user change or delete
 * its alias. onCreate reads the CurrentTempRecord, draws it with paintActivity and stores it in
 * the view model's actualState. Button clicks only post flags (deleteAlias, changeAliasValue) to
 * the view model, and the observers here act on them. Those actions deleting the alias, entering
 * alias edit mode, or showing the success dialog when operationOK turns true. paintActivity is
 * reused to leave edit mode and to redraw after a successful change, so it must reset every view
 * that edit mode alters.
 */
package com.qualario.technicalpremiummobile.ui.newinstallation.probescheck.details

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.model.common.CurrentTempRecord
import com.qualario.technicalpremiummobile.model.common.WiredStatusDeviceTicket
import com.qualario.technicalpremiummobile.utils.extension.goBack
import com.qualario.technicalpremiummobile.utils.extension.log
import com.qualario.technicalpremiummobile.utils.extension.seconds2kToDate
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Screen for one device record; the record in the view model's actualState is the source for every
 * later action and redraw.
 */
class DeviceSelectDetails : AppCompatActivity() {
    /**
     * Created in onCreate before any observer is attached, so every lambda below may use it.
     */
    private lateinit var viewModel: DeviceSelectDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_select_details)
        viewModel = ViewModelProvider(this)[DeviceSelectDetailsViewModel::class.java]

        val backButton: FloatingActionButton? = findViewById(R.id.fab_back)

        val aliasUpdate = findViewById<Spinner>(R.id.spinner3)
        val changeAlias: Button = findViewById(R.id.button3)
        val cancelChangeAlias: Button = findViewById(R.id.button4)
        val deleteAlias: Button = findViewById(R.id.btnDeleteAlias)
        val startChangeAlias: Button = findViewById(R.id.btnChangeAlias)
        // The alias edit controls start hidden; only the changeAliasValue observer shows them.
        changeAlias.visibility = View.INVISIBLE
        cancelChangeAlias.visibility = View.INVISIBLE
        aliasUpdate.visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tvSpinnerTitle).visibility = View.INVISIBLE

        // Without this extra nothing is painted, the layout keeps its defaults and actualState is
        // never set.
        val intentData = intent.getParcelableExtra<CurrentTempRecord>("INTENT_KEY_DEVICE_DETAIL")
        if (intentData != null) {
            log("StateReportActivity.actualState = $intentData")
            paintActivity(intentData)
            // The view is painted straight away from the local value, because postValue only sets
            // actualState later on the main thread.
            viewModel.actualState.postValue(intentData)
            val date = intentData.date.seconds2kToDate()
            // Seeds the view model's clock handler with the record's date, converted by
            // seconds2kToDate.
            viewModel.clockHandler.date.value = date
        }
        // Both formats use the device's default locale and time zone.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val hoursFormat = SimpleDateFormat("HH:mm:ss")

        backButton?.setOnClickListener {
            this.goBack()
        }

        // The date is shown only when it falls in the current calendar year; a null date or a date
        // from any other year shows "-".
        viewModel.clock.observe(this) {
            if (it != null) {
                // Date.year counts from 1900
                if (it.year + 1900 == Calendar.getInstance().get(Calendar.YEAR)) {
                    findViewById<TextView>(R.id.tvDate).text =
                        dateFormat.format(it) + " " + hoursFormat.format(
                            it
                        )
                } else {
                    findViewById<TextView>(R.id.tvDate).text = "-"
                }
            } else {
                findViewById<TextView>(R.id.tvDate).text = "-"
            }
        }
        // Acts as a one-shot flag: it is reset to false before deleting, so the same true value is
        // not acted on twice.
        viewModel.deleteAlias.observe(this) {
            if (it != false) {
                viewModel.deleteAlias.postValue(false)
                viewModel.deleteAlias(viewModel.actualState.value!!.alias)
            }
        }
        // Enters alias edit mode, showing the spinner with its confirm and cancel buttons and
        // hiding the detail rows and the alias buttons.
        viewModel.changeAliasValue.observe(this) {
            if (it != false) {
                // Spinner positions 0..19 hold aliases 1..20, so the current alias is preselected
                // at alias - 1; alias 5 selects position 4.
                aliasUpdate.setSelection(viewModel.actualState.value!!.alias - 1)
                // Reset like deleteAlias, so the flag is handled only once.
                viewModel.changeAliasValue.postValue(false)
                changeAlias.visibility = View.VISIBLE
                aliasUpdate.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvSpinnerTitle).visibility = View.VISIBLE
                cancelChangeAlias.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDateTitle).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvDate).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvTemperatureTitle).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.textView30).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvUbicacionTitle).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.textView31).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvDeviceStateTitle).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvStatusDevices).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvSerialNumberTitle).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tvAliasNumber).visibility = View.INVISIBLE
                deleteAlias.visibility = View.INVISIBLE
                startChangeAlias.visibility = View.INVISIBLE
            }
        }
        // Shows a success dialog that cannot be cancelled; its text names the device type and the
        // serial number.
        viewModel.operationOK.observe(this) {
            if (it == true)
                SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).apply {
                    titleText = resources.getString(R.string.changes_title)
                    // A TYPE_ST0 device gets the changes_st03 wording; every other type gets
                    // changes_its.
                    if (viewModel.actualState.value?.deviceType == DevicesTypeHex.TYPE_ST0)
                        contentText =
                            resources.getString(R.string.changes_st03) + " " + viewModel.actualState.value?.serialNumber + " " + resources.getString(
                                R.string.changes_devices_ok
                            )
                    else
                        contentText =
                            resources.getString(R.string.changes_its) + " " + viewModel.actualState.value?.serialNumber + " " + resources.getString(
                                R.string.changes_devices_ok
                            )
                    confirmText = getString(R.string.entendido)
                    setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
                    setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))
                    setCancelable(false)
                    // Confirming redraws from actualState, which may now hold updated data.
                    setConfirmClickListener {
                        val intentData = viewModel.actualState.value!!
                        paintActivity(intentData)
                        // The dialog is dismissed and the screen closed only when the application
                        // is an App instance; otherwise the dialog stays open over the redrawn
                        // view.
                        if (application is App) {
                            dismissWithAnimation()
                            this@DeviceSelectDetails.goBack()
                        }
                    }
                    show()
                }
        }
        // Sends the current record. The chosen alias is held separately in aliasNew by the spinner
        // listener.
        changeAlias.setOnClickListener {
            viewModel.changeAlias(viewModel.actualState.value!!)
        }
        // Cancelling just redraws the stored record, which undoes every visibility change made by
        // edit mode.
        cancelChangeAlias.setOnClickListener {
            paintActivity(viewModel.actualState.value!!)
        }
        deleteAlias.setOnClickListener {
            viewModel.deleteAlias.postValue(true)
        }

        // Builds 20 labels "<alias string> 1" to "<alias string> 20", so the number in each label
        // is its position + 1.
        val dataList: ArrayList<String> = ArrayList()
        for (idx in 1..20) dataList.add(resources.getString(R.string.alias) + " " + idx)

        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, dataList)
        aliasUpdate?.adapter = adapter
        aliasUpdate?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener,
            AdapterView.OnItemLongClickListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Takes the second space-separated token as the alias number, for example "<alias>
                // 7" gives 7. This requires the alias string itself to contain no space.
                val selected = parent?.getItemAtPosition(i).toString().split(" ")
                viewModel.aliasNew.value = selected[1].toInt()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemLongClick(
                parent: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ): Boolean {
                return true
            }
        }
        // Only posts the flag; the changeAliasValue observer does the actual switch into edit
        // mode.
        startChangeAlias.setOnClickListener {
            viewModel.changeAliasValue.postValue(true)
        }
    }

    /**
     * Draws a record in display mode. First it hides the edit controls and the date rows, then
     * shows or hides rows by device type, then fills the value fields.
     */
    private fun paintActivity(it: CurrentTempRecord) {
        findViewById<Spinner>(R.id.spinner3).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tvSpinnerTitle).visibility = View.INVISIBLE

        val temperatureView = findViewById<TextView>(R.id.tvTemperatureTitle)
        temperatureView.visibility = View.VISIBLE
        val dateView = findViewById<TextView>(R.id.tvDateTitle)
        dateView.visibility = View.GONE
        val dateValueView = findViewById<TextView>(R.id.tvDate)
        dateValueView.visibility = View.GONE
        findViewById<TextView>(R.id.textView30).visibility = View.VISIBLE
        findViewById<Button>(R.id.button3).visibility = View.INVISIBLE
        findViewById<Button>(R.id.button4).visibility = View.INVISIBLE
        // Types other than TYPE_ST0 and TYPE_WIRELESS_PROBE change no visibility here, so their
        // rows keep whatever state they had before.
        when (it.deviceType) {
            // An ST03 shows its serial number and the alias buttons, but never the date, location
            // or state rows.
            DevicesTypeHex.TYPE_ST0 -> {
                val ubicacionView = findViewById<TextView>(R.id.tvUbicacionTitle)
                val ubicacionValueView = findViewById<TextView>(R.id.textView31)
                val estadoView = findViewById<TextView>(R.id.tvDeviceStateTitle)
                val estadoValueView = findViewById<TextView>(R.id.tvStatusDevices)
                val serialNumberTitleView = findViewById<TextView>(R.id.tvSerialNumberTitle)
                val serialNumberValueView = findViewById<TextView>(R.id.tvAliasNumber)
                val imageView14 = findViewById<ImageView>(R.id.imageView14)
                val tvDeviceNameTitle = findViewById<TextView>(R.id.tvDeviceNameTitle)
                tvDeviceNameTitle.text = "ST03 ${it.serialNumber}"
                dateView.visibility = View.GONE
                dateValueView.visibility = View.GONE
                ubicacionView.visibility = View.INVISIBLE
                ubicacionValueView.visibility = View.INVISIBLE
                estadoView.visibility = View.GONE
                estadoValueView.visibility = View.GONE
                serialNumberTitleView.visibility = View.VISIBLE
                serialNumberValueView.visibility = View.VISIBLE
                imageView14.setImageResource(R.drawable.ic_st03)

                findViewById<Button>(R.id.btnChangeAlias).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnDeleteAlias).visibility = View.VISIBLE
            }
            // A wireless probe shows its date, location, state and alias rows.
            DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                findViewById<TextView>(R.id.tvDeviceNameTitle).text =
                    "iTS ${it.serialNumber}"
                dateView.visibility = View.VISIBLE
                dateValueView.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvUbicacionTitle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textView31).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDeviceStateTitle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvStatusDevices).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvSerialNumberTitle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvAliasNumber).visibility = View.VISIBLE
                // Only a wired probe (statusDevice.cableada true) can change or delete its alias.
                // A battery or null-status probe hides the alias buttons and the serial row.
                if (it.statusDevice?.cableada == true) {
                    findViewById<ImageView>(R.id.imageView14).setImageResource(R.drawable.ic_its_wired)
                    findViewById<Button>(R.id.btnChangeAlias).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnDeleteAlias).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.imageView14).setImageResource(R.drawable.ic_its_battery)
                    findViewById<Button>(R.id.btnChangeAlias).visibility = View.INVISIBLE
                    findViewById<Button>(R.id.btnDeleteAlias).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tvSerialNumberTitle).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tvAliasNumber).visibility = View.INVISIBLE
                }
            }
            else -> {}
        }
        // Always prints two decimals, using the locale's decimal separator; 21.5 becomes "21.50".
        val df = DecimalFormat("#.00")

        // 99.99 stands for a missing temperature reading
        if (it.instantTemp == 99.99) {
            findViewById<TextView>(R.id.textView30).text = "-"
        } else {
            findViewById<TextView>(R.id.textView30).text =
                df.format(it.instantTemp) + " ºC"
        }
        // These fields are filled for every type, even when their rows are hidden.
        findViewById<TextView>(R.id.textView31).text = it.location
        findViewById<TextView>(R.id.tvStatusDevices).text = getState(it.statusDevice)
        // The view with id tvAliasNumber shows the alias number.
        findViewById<TextView>(R.id.tvAliasNumber).text = it.alias.toString()

    }


    /**
     * Builds one line per true flag, each ending in " \n", in a fixed order; with no flag set it
     * returns an empty string. A null statusDevice also returns an empty string.
     */
    private fun getState(statusDevice: WiredStatusDeviceTicket?): String {
        var str = ""
        if (statusDevice == null) return str
        statusDevice!!.let {
            if (statusDevice.cableada) str += resources.getString(R.string.cableado) + " \n"
            if (statusDevice.alimentacion) str += resources.getString(R.string.alimentado) + " \n"
            if (statusDevice.cargando) str += resources.getString(R.string.cargando) + " \n"
            if (statusDevice.bateriabaja) str += resources.getString(R.string.bateria_baja) + " \n"
            if (statusDevice.sobreTemperatura) str += resources.getString(R.string.temperatura_alta) + " \n"
            if (statusDevice.bateriaConectada) str += resources.getString(R.string.bateria_conectada) + " \n"
        }
        return str
    }

}
