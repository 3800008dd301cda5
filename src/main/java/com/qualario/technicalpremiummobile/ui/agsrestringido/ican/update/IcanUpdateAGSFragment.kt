/*
 * Shows the firmware, hub app and bootloader versions of an iCAN device and offers update buttons,
 * each guarded by a warning dialog. Everything is wired in onActivityCreated: it gets
 * UpdateFileAGViewModel, shows or hides two firmware sections by a preference flag, binds three
 * version texts to TextViews and sets the click listeners. Only the official-firmware confirmation
 * calls the view model; the other three dialogs just close. Two reconnect flags are reset to false
 * and then observed, and a true value opens a restart dialog.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.ican.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.agsrestringido.bases.update.UpdateFileAGViewModel
import com.qualario.technicalpremiummobile.ui.options.update.BaseUpdateFragment
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.dialogs.CustomDialogFragment
import com.qualario.technicalpremiummobile.utils.extension.goBack

class IcanUpdateAGSFragment : BaseUpdateFragment() {
    /**
     * Assigned at the start of onActivityCreated; every observer, click listener and the
     * updatingProcess call read it, so it must be set before any of them.
     */
    private lateinit var viewModel: UpdateFileAGViewModel
    /**
     * Holds the last index picked in spinner2, and stays 0 until the user makes a selection.
     */
    private var spinnerposition = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ican_ags_update, container, false)
    }


    /**
     * Work is done here rather than in onCreateView because each lookup goes through
     * requireView(), which throws until the layout has been inflated and returned.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to this fragment keeps the same instance, and its LiveData values, across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProvider(this).get(UpdateFileAGViewModel::class.java)


        // The casts require both ids to be ConstraintLayouts in the layout; any other view type
        // throws ClassCastException.
        var layout = requireView().findViewById(R.id.btnUpdOfficialFirmware2) as ConstraintLayout
        val layout3 = requireView().findViewById(R.id.clFirmwareIcanAGS) as ConstraintLayout

        // With TECHNICAL true, both the official-firmware button container and the iCAN firmware
        // section are gone; otherwise both are visible.
        if (LocalPreferences.TECHNICAL) {
            layout3.visibility = View.GONE
            layout.visibility = View.GONE
        } else {
            layout3.visibility = View.VISIBLE
            layout.visibility = View.VISIBLE
        }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // late version string never reaches a detached TextView.
        viewModel.versionFirmwarePrincipallyText.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.tvFirmwareIcan).text = it
        })
        viewModel.versionHubAppText.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.tvSoftIcan).text = it
        })
        viewModel.versionBootloaderHubText.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.tvBootloaderIcan).text = it
        })

        val spinner = requireView().findViewById<Spinner>(R.id.spinner2) // Get spinner
        // Only the selected index is recorded; onNothingSelected leaves the previous value in
        // place.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                spinnerposition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Both buttons of this dialog only dismiss it, so confirming starts no update.
        requireView().findViewById<Button>(R.id.btnUpdAgs).setOnClickListener {
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Actualización")
                .setContentText("Vas a comenzar a actualizar el dispositivo ¿Estás seguro?")
                .setConfirmText("Sí")
                .setConfirmClickListener { sDialog ->
                    sDialog.dismissWithAnimation()
                }
                .setCancelText("Más tarde")
                .setCancelClickListener { sDialog ->
                    sDialog.dismissWithAnimation()
                }
                .show()
        }

        // Confirming starts the official update for the iCAN device type and then dismisses the
        // dialog; cancelling only closes it.
        requireView().findViewById<Button>(R.id.btnUpdOfficialFirmware).setOnClickListener {
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Actualización")
                .setContentText("Vas a comenzar a actualizar el dispositivo ¿Estás seguro?")
                .setConfirmText("Sí")
                .setConfirmClickListener { sDialog ->
                    viewModel.updateFirmwareOficial(context, CustomDialogFragment.TypeDevices.iCAN)
                    sDialog.dismissWithAnimation()
                }
                .setCancelText("Más tarde")
                .setCancelClickListener { sDialog ->
                    sDialog.dismissWithAnimation()
                }
                .show()
        }

        // These two buttons show a "not available" notice whose both buttons just close it.
        requireView().findViewById<Button>(R.id.btnUpdAgsFirmware).setOnClickListener {
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("No disponible")
                .setContentText("--")
                .setConfirmText("Cerrar")
                .setConfirmClickListener { sDialog ->
                    sDialog.dismissWithAnimation()
                }
                .setCancelText("Más tarde")
                .setCancelClickListener { sDialog ->
                    sDialog.dismissWithAnimation()
                }
                .show()
        }

        requireView().findViewById<Button>(R.id.btnUpdAgsLib).setOnClickListener {
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("No disponible")
                .setContentText("--")
                .setConfirmText("Cerrar")
                .setConfirmClickListener { sDialog ->
                    sDialog.dismissWithAnimation()
                }
                .setCancelText("Más tarde")
                .setCancelClickListener { sDialog ->
                    sDialog.dismissWithAnimation()
                }
                .show()
        }

        // LiveData hands its current value to a new observer, so clearing a true left in the
        // retained view model keeps the restart dialog from opening as soon as the screen is shown
        // again.
        viewModel.reconectedNecesary.value = false
        viewModel.reconectedRollbackNecesary.value = false

        viewModel.reconectedNecesary.observe(viewLifecycleOwner, Observer {
            // Comparing with true also treats a null value as false.
            if (it == true) {
                var title = resources.getString(R.string.updating_completed)
                var body = resources.getString(R.string.need_reset_device)
                var buttonText = resources.getString(R.string.restart)
                alertUpdate(title, body, buttonText)
            }
        })

        viewModel.reconectedRollbackNecesary.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                var title = resources.getString(R.string.rollback_finish)
                var body = resources.getString(R.string.need_reset_device)
                var buttonText = resources.getString(R.string.restart)
                alertUpdate(title, body, buttonText)
            }
        })

        // The update's progress: the transfer starts once the file is downloaded, in its dialog.
        updatingProcess(viewModel)
    }

    // Closes the BLE connection and leaves the screen once the user confirms the restart
    private fun alertUpdate(title: String, subtitle: String, buttonText: String) {
        // The dialog has no cancel button, so confirming is the only way out; if the application
        // is not App or has no connection, nothing is closed but the screen still goes back.
        SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
            .setTitleText(title)
            .setContentText(subtitle)
            .setConfirmText(buttonText)
            .setConfirmClickListener { sDialog ->
                sDialog.dismiss()
                (activity?.application as? App)?.bleConnectionPeripheral?.close()
                activity?.goBack()
            }
            .show()
    }


}
