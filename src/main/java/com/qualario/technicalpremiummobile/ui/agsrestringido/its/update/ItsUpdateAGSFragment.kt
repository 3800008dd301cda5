/*
 * Shows version details for the connected device and offers update actions, with a few parts shown
 * only to non-technical users. After the layout is inflated, onActivityCreated gets the view
 * model, shows or hides two layout blocks according to LocalPreferences.TECHNICAL, and binds four
 * LiveData values to text views. It also records the spinner choice and gives each of the three
 * buttons a warning dialog. alertUpdate is the one path that closes the BLE connection held by App
 * and then navigates back.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.its.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.ui.options.update.BaseUpdateFragment
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.extension.goBack

class ItsUpdateAGSFragment : BaseUpdateFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this); it is assigned in
     * onActivityCreated, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ItsUpdateFileAGViewModel
    /**
     * Zero-based index of the last item chosen in spinner2; it stays 0 until the listener below
     * fires.
     */
    private var spinnerposition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain every id looked up in onActivityCreated, because most
        // of those lookups go through view!! into non-null types.
        return inflater.inflate(R.layout.fragment_its_ags_update, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(ItsUpdateFileAGViewModel::class.java)

        val cl: ConstraintLayout? = view?.findViewById(R.id.clUpdateRKIOnlyTechnicalAGSITS)
        val cl2: ConstraintLayout? = view?.findViewById(R.id.clUpdateAGSITS)
        // When TECHNICAL is true, both blocks become GONE, so they also give up their space;
        // otherwise both are made visible. Thanks to the safe calls, a missing id is skipped
        // rather than throwing.
        if (LocalPreferences.TECHNICAL){
            cl?.visibility = View.GONE
            cl2?.visibility = View.GONE
        }else{
            cl?.visibility = View.VISIBLE
            cl2?.visibility = View.VISIBLE
        }

        // Each observer is tied to viewLifecycleOwner, so updates stop once the fragment's view is
        // destroyed; every value is shown through toString().
        viewModel.versionFirmwarePrincipallyText.observe(viewLifecycleOwner,{
            view!!.findViewById<TextView>(R.id.tvFirmwareIts).text = it.toString()
        })

        viewModel.versionLibraryPrincipallyText.observe(viewLifecycleOwner,{
            view!!.findViewById<TextView>(R.id.tvSoftIts).text = it.toString()
        })

        viewModel.versionBootloaderHubText.observe(viewLifecycleOwner,{
            view!!.findViewById<TextView>(R.id.tvBootloaderIts).text = it.toString()

        })
        viewModel.numberOfFirmware.observe(viewLifecycleOwner,{
            view!!.findViewById<TextView>(R.id.tvNumerFirmwares).text = it.toString()
        })

        // Unlike the optional layout lookups above, a missing spinner2 fails here, because the
        // result is used as non-null.
        val spinner = view!!.findViewById<Spinner>(R.id.spinner2)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Only the stored index changes; nothing else reacts to the selection at this
                // point.
                spinnerposition = position
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }

        val btnUpdOfficialFirmware = view!!.findViewById<Button>(R.id.btnUpdOfficialFirmware)
        btnUpdOfficialFirmware.setOnClickListener {
            // Both Sí and Más tarde just dismiss the dialog with its animation, so the device is
            // left as it was.
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Actualización")
                .setContentText("Vas a comenzar a actualizar el dispositivo ¿Estás seguro?")
                .setConfirmText("Sí")
                .setConfirmClickListener { sDialog -> sDialog.dismissWithAnimation() }
                .setCancelText("Más tarde")
                .setCancelClickListener { sDialog -> sDialog.dismissWithAnimation() }
                .show()
        }

        val btnUpdAgsFirmware = view!!.findViewById<Button>(R.id.btnUpdAgsFirmware)
        btnUpdAgsFirmware.setOnClickListener {
            // Same dialog shape as the next button, with placeholder content and both choices only
            // dismissing.
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("No disponible")
                .setContentText("--")
                .setConfirmText("Cerrar")
                .setConfirmClickListener { sDialog -> sDialog.dismissWithAnimation() }
                .setCancelText("Más tarde")
                .setCancelClickListener { sDialog -> sDialog.dismissWithAnimation() }
                .show()
        }

        val btnUpdAgsLib = view!!.findViewById<Button>(R.id.btnUpdAgsLib)
        btnUpdAgsLib.setOnClickListener {
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("No disponible")
                .setContentText("--")
                .setConfirmText("Cerrar")
                .setConfirmClickListener { sDialog -> sDialog.dismissWithAnimation() }
                .setCancelText("Más tarde")
                .setCancelClickListener { sDialog -> sDialog.dismissWithAnimation() }
                .show()
        }
    }

    /**
     * On confirm, the dialog is dismissed first, then the peripheral connection held by App is
     * closed, and finally the user is sent back. If the application is not an App, the safe cast
     * yields null and the close is skipped, but goBack still runs whenever an activity is
     * attached.
     */
    private fun alertUpdate(title: String, subtitile: String, textButton: String){
        SweetAlertDialog(
            context,
            SweetAlertDialog.WARNING_TYPE
        ).setTitleText(title)
            .setContentText(subtitile)
            .setConfirmText(textButton)
            .setConfirmClickListener { sDialog ->
                sDialog.dismiss()
                val app = activity?.application as? App
                app?.bleConnectionPeripheral?.close()
                activity?.let { goBack(it) }
            }.show()

    }
}
