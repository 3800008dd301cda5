/*
 * Shows the state of a connected iCAN device and drives its firmware update from the UI side.
 * onCreateView binds a TPMSViewModel scoped to this fragment and observes its LiveData fields to
 * fill text views, toggle the TPMS labels and open dialogs. onResume and onPause start and stop a
 * timer that asks the view model to update. Update progress arrives through init and
 * sizeDeviceToUpdate and is turned into a percent and a remaining-time estimate. That progress is
 * shown in one shared CustomDialogFragment, which updating creates on first use.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.ican.tpms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.itslib.round
import com.qualario.technicalpremiummobile.App
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.databinding.FragmentTpmsBinding
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import com.qualario.technicalpremiummobile.utils.dialogs.CustomDialogFragment
import com.qualario.technicalpremiummobile.utils.extension.goBack

import java.util.Timer
import java.util.TimerTask

class TPMSFragment : Fragment() {
    lateinit var homeViewModel: TPMSViewModel
    private lateinit var binding: FragmentTpmsBinding
    var customDialogFragment: CustomDialogFragment? = null
    /**
     * begin and end hold wall-clock milliseconds sampled near 1% and 2% progress, and time is
     * their difference, roughly the length of one percent. aprox is the estimated milliseconds
     * left. All start at 0, so aprox stays 0 until time is set at the 2% mark.
     */
    private var begin: Long = 0
    private var end: Long = 0
    private var time: Long = 0
    private var aprox: Long = 0
    /**
     * Total update size as a hexadecimal string from sizeDeviceToUpdate. While it is empty,
     * progress values from init are ignored.
     */
    private var size: String = ""
    /**
     * Created in onResume, then cancelled and cleared in onPause, so polling runs only while the
     * fragment is resumed.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    override fun onPause() {
        super.onPause()
       // A cancelled Timer cannot be scheduled again, which is why onResume builds a new one each
       // time.
       timer!!.cancel()
       timer = null
    }
    override fun onResume() {
        super.onResume()
        timer = Timer()
        timerTask = object : TimerTask(){
            override fun run() {
                // activity is null once the fragment is detached, and in that case the tick does
                // nothing.
                activity?.runOnUiThread { homeViewModel.update() }
            }
        }
        // Polls update every 20 seconds, with the first run after 20 seconds. The task hands the
        // update to the main thread, where the TPMS list is redrawn.
        timer!!.schedule(timerTask, 20000,20000)
    }
    override fun onDestroy() {
        // Dismissing here keeps the progress dialog from outliving the fragment. Clearing the
        // field makes a later updating call build a fresh dialog.
        customDialogFragment?.dismiss()
        customDialogFragment = null
        super.onDestroy()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to the fragment, so its LiveData values
        // outlive view recreation and are redelivered to the observers below.
        homeViewModel = ViewModelProvider(this)[TPMSViewModel::class.java]
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tpms,
            container,
            false
        )
        val view: View = binding.root
        val recyclerMeasurements = binding.recyclerView
        val ivDisconnect: ImageView = view.findViewById(R.id.iv_disconnect)
        val tvOnline : TextView = view.findViewById(R.id.tv_online)
        val btnLinkIcan : ImageButton = view.findViewById(R.id.btn_link_device_ican)

        recyclerMeasurements.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        recyclerMeasurements.itemAnimator?.run {
            dispatchAnimationsFinished()
        }

        binding.viewModel = homeViewModel
        // Lets the data-bound layout observe the view model's LiveData with the view's lifecycle,
        // so binding updates stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        ivDisconnect.setOnClickListener {
            disconnect()
        }
        // The link button's visibility is read from LocalPreferences.LINK only at view creation. A
        // later change shows up only after the view is rebuilt.
        if(LocalPreferences.LINK){
            btnLinkIcan.visibility = View.VISIBLE
        }else{
            btnLinkIcan.visibility = View.GONE
        }

        homeViewModel.titleIcan.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.text_title).text = "iCAN $it"
        }
        homeViewModel.sizeDeviceToUpdate.observe(viewLifecycleOwner) {
            size = it
        }

        val button: ImageButton = view.findViewById(R.id.button2)
        button.setOnClickListener {
            homeViewModel.update()
            Toast.makeText(requireContext(), resources.getString(R.string.updating_data), Toast.LENGTH_SHORT).show()
        }

        homeViewModel.softdevice.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_soft_device).text = it
        }
        homeViewModel.bootloader.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_bootloader).text = it
        }
        homeViewModel.batteryStatus.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tv_battery).text = it
        }
        // Both flags are reset before observing because LiveData hands its current value to a new
        // observer. A leftover true from an earlier view would otherwise reopen the restart alert.
        homeViewModel.reconectedNecesary.value = false
        homeViewModel.reconectedRollbackNecesary.value = false
        homeViewModel.reconectedNecesary.observe(viewLifecycleOwner) {
            if (it) {
                val title = resources.getString(R.string.updating_completed)
                val subtitle = resources.getString(R.string.need_reset_device)
                val buttonText = resources.getString(R.string.restart)
                alertUpdate(title, subtitle, buttonText)
            }
        }
        homeViewModel.reconectedRollbackNecesary.observe(viewLifecycleOwner) {
            if (it) {
                val title = resources.getString(R.string.rollback_finish)
                val subtitle = resources.getString(R.string.need_reset_device)
                val buttonText = resources.getString(R.string.restart)
                alertUpdate(title, subtitle, buttonText)
            }
        }
        homeViewModel.aplicacionVersion.observe(viewLifecycleOwner){
            // The text is written only when it differs from what is already shown.
            if(requireView().findViewById<TextView>(R.id.tv_versionapp).text != it)
                requireView().findViewById<TextView>(R.id.tv_versionapp).text = it
        }
        homeViewModel.online.observe(viewLifecycleOwner){
            tvOnline.text = it
        }
        //----------------------------[UPDATE FIRMWARE]----------------------------------------------------------------------------------------
        homeViewModel.lastVersion.observe(viewLifecycleOwner) {
            // The prompt appears only when lastVersion and updateNow are both true. Choosing not
            // now in showAlert sets updateNow to false, which stops later lastVersion emissions
            // from prompting again.
            if(it){
                if(homeViewModel.updateNow.value == true)
                showAlert()
            }
        }

        homeViewModel.dataTpms.observe(viewLifecycleOwner){
            // Comparing with true treats null like false, so tvTpms is shown and tvTPMSdata is
            // hidden.
            if(it == true){
                requireView().findViewById<TextView>(R.id.tvTPMSdata).visibility= View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvTpms).visibility = View.INVISIBLE
            }else{
                requireView().findViewById<TextView>(R.id.tvTPMSdata).visibility= View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tvTpms).visibility = View.VISIBLE
            }
        }
        homeViewModel.init.observe(viewLifecycleOwner) {
            if(size != ""){
                val actual = it
                // Percent done is init divided by the hex size, times 100. For example, size "3E8"
                // is 1000, so an init value of 250 gives 25.0.
                val new = 100 * (actual / size.toLong(16).toDouble())
                // The clock is sampled whenever round(new, 1) is 0.9, 1.0 or 1.1, and again at
                // 1.9, 2.0 or 2.1. Repeated hits in a window overwrite the sample, so time becomes
                // the gap between the last hit in each window.
                if (round(new, 1) == 1.0 || round(new, 1) == 1.1 || round(new, 1) == 0.9) {
                    begin = System.currentTimeMillis()
                }
                if (round(new, 1) == 1.9 || round(new, 1) == 2.0 || round(new, 1) == 2.1) {
                    end = System.currentTimeMillis()
                    time = end - begin
                }
                // Remaining time is the whole percents left times time. With time at 3000 ms and
                // new at 40.0, that gives 60 * 3000 = 180000 ms. toLong truncates, so 40.5 gives
                // 59 * 3000.
                aprox = ((100.0 - new).toLong()) * time
                if (new < 100) {
                    val status = CustomDialogFragment.StatusDevices.UPDATING
                    val title = resources.getString(R.string.updating_firmware)
                    val content = resources.getString(R.string.wait_updating)
                    updating(status, title, content, new, aprox)
                }
                // Completion is shown only at exactly 100.0. A value above 100 matches neither
                // branch and leaves the dialog as it was.
                if (new == 100.0) {
                    val status = CustomDialogFragment.StatusDevices.COMPLETED
                    val title = resources.getString(R.string.update_finish)
                    val content = resources.getString(R.string.operacion_actualizacion)
                    updating(status, title, content, new, aprox)
                }
            }
        }
        homeViewModel.firmwareBasicWorkEnded.observe(viewLifecycleOwner) {
            // When the basic work ends, the firmware update starts and the progress dialog opens
            // at 0%. A false or null value dismisses the dialog but leaves the field set.
            if(it == true){
                homeViewModel.updateFirm()
                val status = CustomDialogFragment.StatusDevices.UPDATING
                val title = resources.getString(R.string.updating_firmware)
                val content = resources.getString(R.string.wait_updating)
                updating(status, title, content, 0.0, aprox)
            }else{
                customDialogFragment?.dismiss()
            }
        }

        return view
    }

    /**
     * Shown after an update or rollback finishes, with only a confirm button. Confirming closes
     * the BLE peripheral connection held by App, skipped if the application is not an App or the
     * connection is null, and then calls goBack.
     */
    private fun alertUpdate(title: String, text: String, action: String){
        SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
            .setTitleText(title)
            .setContentText(text)
            .setConfirmText(action)
            .setConfirmClickListener { sDialog ->
                sDialog.dismiss()
                (activity?.application as? App)?.bleConnectionPeripheral?.close()
                activity?.let { goBack(it) }
            }
            .show()
    }

    private fun showAlert(){
        SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
            .setTitleText(resources.getString(R.string.new_firmware))
            .setContentText(resources.getString(R.string.new_version_for_ican))
            .setConfirmText(resources.getString(R.string.dialog_button_positive_mti_update))
            .setConfirmClickListener { sDialog ->
                homeViewModel.updateFirmwareFilesIfNecessary(requireContext())
                // Confirming asks the view model to fetch firmware files if needed and leaves
                // updateNow unchanged.
                sDialog.dismissWithAnimation()
            }
            .setCancelText(resources.getString(R.string.not_now))
            .setCancelClickListener { sDialog ->
                homeViewModel.updateNow.value = false
                sDialog.dismissWithAnimation()
            }
            .show()
    }

    private fun updating(status: CustomDialogFragment.StatusDevices, title: String, content: String, percent : Double, time : Long){
        // The first call creates and shows the dialog. Every call passes the status and percent
        // to updateData.
        customDialogFragment?.let{
            it.updateData(status, title, content,percent, time, DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE)
        }?:run{
            customDialogFragment = CustomDialogFragment(requireContext())
            customDialogFragment?.show()
            customDialogFragment?.updateData(status, title, content, percent, time, DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE)
        }
    }
    /**
     * Asks for confirmation before closing the BLE peripheral connection and calling goBack.
     * Cancelling only dismisses the dialog. Nothing happens when the fragment has no activity.
     */
    private fun disconnect() {
        activity?.let { activity ->
            val sd = SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.title_disconnect))
                .setContentText(getString(R.string.disconnect_confirmation))
                .setConfirmText(getString(R.string.title_disconnect))
                .setConfirmButtonBackgroundColor(resources.getColor(R.color.colorAccent, null))
            sd.setCancelButtonBackgroundColor(resources.getColor(R.color.gray9, null))

            sd.setConfirmClickListener {
                sd.dismiss()
                (activity.application as? App)?.bleConnectionPeripheral?.close()
                goBack(activity)
            }.setCancelButton(getString(R.string.cancel)
            ) { sd.dismissWithAnimation() }

            sd.show()
        }
    }

}
