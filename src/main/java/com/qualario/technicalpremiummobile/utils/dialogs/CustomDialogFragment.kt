/*
 * Drives a dialog that must stay open while a device is updated. onCreate inflates the layout,
 * shows a "preparing" message and hides the progress bar, percentage, image, time and button. Each
 * later call to updateData switches the same views into the UPDATING, DOWNLOADING or COMPLETED
 * layout chosen by StatusDevices. updateData looks up views from the layout that onCreate sets, so
 * it needs the dialog to have been created or shown first. setCancelMessage also opens a
 * SweetAlert warning that asks the user to confirm a disconnect.
 */
package com.qualario.technicalpremiummobile.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import cn.pedant.SweetAlert.SweetAlertDialog

import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.R

import java.util.concurrent.TimeUnit

class CustomDialogFragment(context: Context) : Dialog(context) {
    /**
     * Pairs each device kind with a display label. Several constants share the label "Libreria
     * MTi", and MTi, iTS_SOFTDEVICE and NONE have an empty label. The description is a var, so a
     * label can be changed at runtime for every user of the constant.
     */
    enum class TypeDevices(var description: String) {
        BASICO("T. Básico"),
        PRO("T. Pro"),
        CAMARA("T. Cámara"),
        MTiPRO("MTi S Pro (enlazado sin clave Bluetooth)"),
        MTiProITS("MTi S Pro"),
        LibProITS("Libreria MTi"),
        LIB("Libreria MTi"),
        Libpro("Libreria MTi"),
        MTi(""),
        iON("iON app"),
        iON_LIB("Libreria iON"),
        iTS("iTS app"),
        iCAN("iCan App"),
        iTS_BOOTLOADER("iTS Bootloader"),
        iTS_SOFTDEVICE(""),
        MTiS_BASICO("MTi S Básico"),
        MTiS_CAMARAS("MTi S Cámaras"),
        ION_HUB_APP("Hub iON"),
        NONE("");
    }

    /**
     * Selects which branch of updateData runs and which views that branch shows or hides.
     */
    enum class StatusDevices {
        UPDATING,
        COMPLETED,
        DOWNLOADING
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_dialog_fragment_update)
        // Together with setCancelable(false), neither the back key nor a tap outside closes the
        // dialog, so the code that shows it must dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        findViewById<TextView>(R.id.tvTitleDialog).text =
            context.applicationContext.resources.getString(R.string.start_update_process)
        findViewById<TextView>(R.id.tvBodyDialog).text =
            "Estamos preparando el dispositivo. Un momento por favor."
        // These widgets stay hidden until the first updateData call makes them visible for its
        // state.
        findViewById<ProgressBar>(R.id.progressBarDialog).visibility = View.GONE
        findViewById<TextView>(R.id.tvNumberProgressBar).visibility = View.GONE
        findViewById<ImageView>(R.id.ivDeviceUpdating).visibility = View.GONE
        findViewById<Button>(R.id.btn_yes).visibility = View.GONE
        findViewById<TextView>(R.id.tvTimeAprox).visibility = View.GONE
    }

    /**
     * Calls super so the platform still stores the message, then builds and shows a warning alert
     * on the owner activity. Both buttons only close that alert: confirm closes it at once and
     * cancel closes it with an animation.
     */
    override fun setCancelMessage(msg: Message?) {
        super.setCancelMessage(msg)
        val mAlerta = SweetAlertDialog(ownerActivity as Context?, SweetAlertDialog.WARNING_TYPE)
        mAlerta.titleText = mAlerta.context.resources.getString(R.string.title_disconnect)
        mAlerta.contentText =
            mAlerta.context.resources.getString(R.string.disconnect_confirmation)
        mAlerta.confirmText = mAlerta.context.resources.getString(R.string.title_disconnect)
        mAlerta.setConfirmButtonBackgroundColor(
            mAlerta.context.resources.getColor(
                R.color.colorAccent,
                null
            )
        )
        mAlerta.setCancelButtonBackgroundColor(
            mAlerta.context.resources.getColor(
                R.color.gray9,
                null
            )
        )
        mAlerta.setConfirmClickListener {
            mAlerta.dismiss()
        }
        mAlerta.setCancelButton(
            mAlerta.context.resources.getString(R.string.cancel)
        ) {
            mAlerta.dismissWithAnimation()
        }
        mAlerta.show()
    }

    /**
     * The bar's max is 100, so porcentaje is expected in 0–100. aprox is read as milliseconds by
     * timeFormat. deviceType only picks the image in the UPDATING branch.
     */
    fun updateData(
        type: StatusDevices,
        title: String,
        description: String,
        porcentaje: Double,
        aprox: Long,
        deviceType: DevicesTypeHex,
    ) {
        if (type == StatusDevices.UPDATING) {
            findViewById<TextView>(R.id.tvTitleDialog).text = title
            findViewById<TextView>(R.id.tvBodyDialog).text = description
            findViewById<ProgressBar>(R.id.progressBarDialog).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNumberProgressBar).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvBodyDialog).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTimeAprox).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivDeviceUpdating).visibility = View.VISIBLE
            // Any device type other than these four leaves the image that is already set.
            when (deviceType) {
                DevicesTypeHex.TYPE_MTIS -> {
                    findViewById<ImageView>(R.id.ivDeviceUpdating)
                        .setImageResource(R.drawable.mti_color_perspectiva)
                }

                DevicesTypeHex.TYPE_ION -> {
                    findViewById<ImageView>(R.id.ivDeviceUpdating)
                        .setImageResource(R.drawable.ion_color_perspectiva)
                }

                DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE -> {
                    findViewById<ImageView>(R.id.ivDeviceUpdating)
                        .setImageResource(R.drawable.ican)
                }

                DevicesTypeHex.TYPE_WIRELESS_PROBE -> {
                    findViewById<ImageView>(R.id.ivDeviceUpdating)
                        .setImageResource(R.drawable.ic_its_color_bateria)
                }

                else -> {}
            }
            // Example: aprox = 0 leaves the time blank, aprox = 9000 shows the "less than a
            // minute" string, and aprox = 125000 shows the label plus "02 min, 05 seg" on a new
            // line.
            if (aprox == 0L) {
                findViewById<TextView>(R.id.tvTimeAprox).text =
                    ""
            } else if (aprox < 15600) {
                findViewById<TextView>(R.id.tvTimeAprox).text =
                    context.applicationContext.resources.getString(R.string.time_lest_a_minut)
            } else {
                findViewById<TextView>(R.id.tvTimeAprox).text =
                    context.applicationContext.resources.getString(R.string.aprox_time_to_finish) + "\n" + timeFormat(
                        aprox
                    )

            }
            // The bar takes the truncated integer while the label keeps two decimals. For 45.678,
            // the progress is 45 and the text is "45.68 %". The decimal separator follows the
            // default locale.
            findViewById<ProgressBar>(R.id.progressBarDialog).max = 100
            findViewById<ProgressBar>(R.id.progressBarDialog).progress = porcentaje.toInt()
            findViewById<TextView>(R.id.tvNumberProgressBar).text = "${
                String.format("%.2f", porcentaje)
            } %"
            findViewById<Button>(R.id.btn_yes).visibility = View.GONE
        } else if (type == StatusDevices.COMPLETED) {
            findViewById<TextView>(R.id.tvTitleDialog).text = title
            findViewById<TextView>(R.id.tvBodyDialog).text = description
            findViewById<ProgressBar>(R.id.progressBarDialog).visibility = View.GONE
            findViewById<TextView>(R.id.tvNumberProgressBar).visibility = View.GONE
            findViewById<Button>(R.id.btn_yes).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_yes).text =
                context.applicationContext.resources.getString(R.string.update_finish)
        } else if (type == StatusDevices.DOWNLOADING) {
            findViewById<TextView>(R.id.tvTitleDialog).text = title
            findViewById<TextView>(R.id.tvBodyDialog).text = description
            findViewById<TextView>(R.id.tvBodyDialog).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivDeviceUpdating).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTimeAprox).visibility = View.GONE
            findViewById<TextView>(R.id.tvNumberProgressBar).visibility = View.GONE
            findViewById<Button>(R.id.btn_yes).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progressBarDialog).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.progressBarDialog).progress =
                porcentaje.toInt()
            findViewById<ImageView>(R.id.ivDeviceUpdating)
                .setImageResource(R.drawable.server_ags)
        }
    }

    /**
     * Splits milliseconds into whole minutes and the leftover seconds. For 125000, toMinutes gives
     * 2 and 125 − 120 leaves 5, giving "02 min, 05 seg". Minutes are not capped, so 3720000 gives
     * "62 min, 00 seg".
     */
    private fun timeFormat(time: Long): String {
        return String.format(
            "%02d min, %02d seg",
            TimeUnit.MILLISECONDS.toMinutes(time),
            TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(time)
            )
        )
    }
}
