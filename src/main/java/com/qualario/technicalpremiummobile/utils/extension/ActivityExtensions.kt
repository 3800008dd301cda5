/*
 * Navigation helpers for activities, plus a step-by-step installation wizard whose route depends
 * on the bitmask in LocalPreferences.PERIPHERALS_CONNECTED and on
 * LocalPreferences.DEVICE_INSTALLATION. The forward function takes the step just completed and
 * tests, in a fixed order, only the bits of the screens that come after it, then opens the first
 * match. The back function tests the earlier screens in reverse order and falls back to
 * PeripheralsActivity. Both record the direction in
 * LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION before starting anything. Neither finishes the
 * calling screen, and the Context extensions only forward to them.
 */
package com.qualario.technicalpremiummobile.utils.extension

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.database.newinstallation.EnumStepInstallation
import com.qualario.technicalpremiummobile.model.installation.DevicesTypeInstallation
import com.qualario.technicalpremiummobile.ui.connection.bases.connectionMTiS.ConnectionActivityMti
import com.qualario.technicalpremiummobile.ui.newinstallation.canbus.CanbusCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.coldenginecheck.ColdEngineSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.contact.ContactCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.doorcheck.DoorSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.ebs.EbsSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.gpscheck.GpsCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.icold.TermografoNewInstallationActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.peripherals.PeripheralsActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.photoupload.OptionalPhotosUploadActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.probescheck.DevicesConnectedCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.resume.ResumeActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.setplate.SetPlateActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tacografo.TacografoCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tomadefuerza.TomaDeFuerzaSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.newinstallation.tpms.TpmsSensorCheckActivity
import com.qualario.technicalpremiummobile.ui.options.OptionsMenuDevicesActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences

/**
 * Hides the soft keyboard using the token of the window that holds the currently focused view;
 * when nothing has focus, the token passed is null.
 */
fun AppCompatActivity.hideKeyboard() {
    // The system service is cast straight to InputMethodManager, which is the type Android returns
    // for INPUT_METHOD_SERVICE.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}

/**
 * Starts the intent, then overrides the transition so the new screen slides in from the right
 * while the old one slides out to the left; overridePendingTransition must run right after
 * startActivity to apply to that start.
 */
fun AppCompatActivity.startActivityAnimated (intent: Intent){
    startActivity(intent)
    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
}

/**
 * Fragment counterpart with the same name: it calls the fragment's startActivity and sets no
 * pending transition here.
 */
fun Fragment.startActivityAnimated (intent: Intent){
    startActivity(intent)
}

/**
 * Mirror of startActivityAnimated, with the slide directions swapped (in from the left, out to the
 * right), so that going back looks like the reverse of going forward.
 */
fun AppCompatActivity.startActivityBackAnimated (intent: Intent){
    startActivity(intent)
    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
}

/**
 * Same right-to-left slide as startActivityAnimated, but launched with a request code so the
 * result comes back to this activity's result callback under that code.
 */
fun AppCompatActivity.startActivityForResultAnimated (intent: Intent, requestCode : Int){
    startActivityForResult(intent,requestCode)
    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

}

/**
 * Returns to ConnectionActivityMti with the backward slide and removes the current screen.
 */
fun AppCompatActivity.goToDisconnectedDeviceAnimated () {
    startActivityBackAnimated(Intent(this, ConnectionActivityMti::class.java))
    // finish runs after the start call, so the current activity leaves the back stack and Back
    // from the connection screen cannot return to it.
    finish()
}

/**
 * Opens the wizard screen that follows the step pantalla. Each branch checks the remaining screens
 * in this order: probes (0x20), termografo (0x20000), cold engine (2, or any NEW_SEMIRREMOLQUE
 * installation), door (1), contact (0x100000), CAN bus (8), tachograph (0x10), toma de fuerza
 * (0x40), EBS (0x200000), TPMS (4), GPS (any non-zero mask), then plate, photos, resume and the
 * options menu. Only one activity is started per call, and the caller stays open.
 */
fun goToNextStepInstallation(context: Context, pantalla: EnumStepInstallation) {
    // The direction flag is written first, on every call, even for steps that start nothing.
    // goToBackStepInstallation sets it to true, and it keeps its value until one of the two
    // functions runs again.
    LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION = false
    // Example: with mask 0x09 (bits 1 and 8), NEW opens DoorSensorCheckActivity.
    // CHECK_SENSOR_PUERTA then skips contact because 0x09 & 0x100000 is 0, and opens
    // CanbusCheckActivity. CHECK_CANBUS finds no tachograph, toma de fuerza, EBS or TPMS bit and
    // opens GpsCheckActivity.
    when (pantalla){
        // Start of the wizard. This is the only step that tests the probes bit 0x20; otherwise it
        // matches CHECK_PROBES.
        EnumStepInstallation.NEW -> {
            // PERIPHERALS_CONNECTED is read again in every test, so a change to it between calls
            // changes the route on the next call.
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20) != 0){
                context.startActivity(Intent(context, DevicesConnectedCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20000) != 0){
                context.startActivity(Intent(context, TermografoNewInstallationActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(2) != 0 || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE){
                context.startActivity(Intent(context, ColdEngineSensorCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(1) != 0){
                context.startActivity(Intent(context, DoorSensorCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x100000) != 0){
                context.startActivity(Intent(context, ContactCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(8) != 0){
                context.startActivity(Intent(context, CanbusCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x10) != 0){
                context.startActivity(Intent(context, TacografoCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x40) != 0){
                context.startActivity(Intent(context, TomaDeFuerzaSensorCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x200000) != 0){
                context.startActivity(Intent(context, EbsSensorCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(4) != 0){
                context.startActivity(Intent(context, TpmsSensorCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED != 0){
                context.startActivity(Intent(context, GpsCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED == 0){
                Toast.makeText(context, "Error, inicie de nuevo el asistente" , Toast.LENGTH_SHORT).show()
            }
        }
        // After the probes check. The termografo bit 0x20000 is tested first; the probes bit is no
        // longer considered.
        EnumStepInstallation.CHECK_PROBES -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20000) != 0){
                context.startActivity(Intent(context, TermografoNewInstallationActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(2) != 0 || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE){
                context.startActivity(Intent(context, ColdEngineSensorCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(1) != 0){
                context.startActivity(Intent(context, DoorSensorCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x100000) != 0){
                context.startActivity(Intent(context, ContactCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(8) != 0){
                context.startActivity(Intent(context, CanbusCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x10) != 0){
                context.startActivity(Intent(context, TacografoCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x40) != 0){
                context.startActivity(Intent(context, TomaDeFuerzaSensorCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x200000) != 0){
                context.startActivity(Intent(context, EbsSensorCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED.and(4) != 0){
                context.startActivity(Intent(context, TpmsSensorCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED != 0){
                context.startActivity(Intent(context, GpsCheckActivity::class.java))
            }else if (LocalPreferences.PERIPHERALS_CONNECTED == 0){
                Toast.makeText(context, "Error, inicie de nuevo el asistente" , Toast.LENGTH_SHORT).show()
            }
        }
        // After the termografo step. Routing starts at the cold engine test, so bits 0x20 and
        // 0x20000 no longer have any effect.
        EnumStepInstallation.CHECK_ICOLD -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(2) != 0 || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE) {
                context.startActivity(Intent(context, ColdEngineSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(1) != 0) {
                context.startActivity(Intent(context, DoorSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x100000) != 0) {
                context.startActivity(Intent(context, ContactCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(8) != 0) {
                context.startActivity(Intent(context, CanbusCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x10) != 0) {
                context.startActivity(Intent(context, TacografoCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x40) != 0) {
                context.startActivity(Intent(context, TomaDeFuerzaSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x200000) != 0) {
                context.startActivity(Intent(context, EbsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(4) != 0) {
                context.startActivity(Intent(context, TpmsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED != 0) {
                context.startActivity(Intent(context, GpsCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED == 0) {
                Toast.makeText(context, "Error, inicie de nuevo el asistente", Toast.LENGTH_SHORT).show()
            }
        }
        // After the cold engine step. The chain starts at the door bit 1, and the semirremolque
        // rule no longer applies. A semirremolque with mask 0 therefore gets the error toast here.
        EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(1) != 0) {
                context.startActivity(Intent(context, DoorSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x100000) != 0) {
                context.startActivity(Intent(context, ContactCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(8) != 0) {
                context.startActivity(Intent(context, CanbusCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x10) != 0) {
                context.startActivity(Intent(context, TacografoCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x40) != 0) {
                context.startActivity(Intent(context, TomaDeFuerzaSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x200000) != 0) {
                context.startActivity(Intent(context, EbsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(4) != 0) {
                context.startActivity(Intent(context, TpmsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED != 0) {
                context.startActivity(Intent(context, GpsCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED == 0) {
                Toast.makeText(context, "Error, inicie de nuevo el asistente", Toast.LENGTH_SHORT).show()
            }
        }
        // After the door step. The chain starts at the contact bit 0x100000.
        EnumStepInstallation.CHECK_SENSOR_PUERTA -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x100000) != 0) {
                context.startActivity(Intent(context, ContactCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(8) != 0) {
                context.startActivity(Intent(context, CanbusCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x10) != 0) {
                context.startActivity(Intent(context, TacografoCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x40) != 0) {
                context.startActivity(Intent(context, TomaDeFuerzaSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x200000) != 0) {
                context.startActivity(Intent(context, EbsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(4) != 0) {
                context.startActivity(Intent(context, TpmsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED != 0) {
                context.startActivity(Intent(context, GpsCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED == 0) {
                Toast.makeText(context, "Error, inicie de nuevo el asistente", Toast.LENGTH_SHORT).show()
            }
        }
        // After the contact step. The chain starts at the CAN bus bit 8.
        EnumStepInstallation.CHECK_CONTACT -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(8) != 0) {
                context.startActivity(Intent(context, CanbusCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x10) != 0) {
                context.startActivity(Intent(context, TacografoCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x40) != 0) {
                context.startActivity(Intent(context, TomaDeFuerzaSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x200000) != 0) {
                context.startActivity(Intent(context, EbsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(4) != 0) {
                context.startActivity(Intent(context, TpmsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED != 0) {
                context.startActivity(Intent(context, GpsCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED == 0) {
                Toast.makeText(context, "Error, inicie de nuevo el asistente", Toast.LENGTH_SHORT).show()
            }
        }
        // After the CAN bus step. The chain starts at the tachograph bit 0x10.
        EnumStepInstallation.CHECK_CANBUS -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x10) != 0) {
                context.startActivity(Intent(context, TacografoCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x40) != 0) {
                context.startActivity(Intent(context, TomaDeFuerzaSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x200000) != 0) {
                context.startActivity(Intent(context, EbsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(4) != 0) {
                context.startActivity(Intent(context, TpmsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED != 0) {
                context.startActivity(Intent(context, GpsCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED == 0) {
                Toast.makeText(context, "Error, inicie de nuevo el asistente", Toast.LENGTH_SHORT).show()
            }
        }
        // After the tachograph step. The chain starts at the toma de fuerza bit 0x40.
        EnumStepInstallation.CHECK_TACOGRAFO -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x40) != 0) {
                context.startActivity(Intent(context, TomaDeFuerzaSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x200000) != 0) {
                context.startActivity(Intent(context, EbsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(4) != 0) {
                context.startActivity(Intent(context, TpmsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED != 0) {
                context.startActivity(Intent(context, GpsCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED == 0) {
                Toast.makeText(context, "Error, inicie de nuevo el asistente", Toast.LENGTH_SHORT).show()
            }
        }
        // After the toma de fuerza step. The chain starts at the EBS bit 0x200000.
        EnumStepInstallation.CHECK_TOMAFUERFA -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x200000) != 0) {
                context.startActivity(Intent(context, EbsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(4) != 0) {
                context.startActivity(Intent(context, TpmsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED != 0) {
                context.startActivity(Intent(context, GpsCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED == 0) {
                Toast.makeText(context, "Error, inicie de nuevo el asistente", Toast.LENGTH_SHORT).show()
            }
        }
        // After the EBS step, only TPMS (bit 4) is left before the GPS screen. For example, mask
        // 0x204 opens TpmsSensorCheckActivity.
        EnumStepInstallation.CHECK_EBS -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(4) != 0) {
                context.startActivity(Intent(context, TpmsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED != 0) {
                context.startActivity(Intent(context, GpsCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED == 0) {
                Toast.makeText(context, "Error, inicie de nuevo el asistente", Toast.LENGTH_SHORT).show()
            }
        }
        // After the TPMS step, no sensor bits are tested. Any non-zero mask goes to GPS, and 0
        // gives the error toast.
        EnumStepInstallation.CHECK_TPMS -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED != 0) {
                context.startActivity(Intent(context, GpsCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED == 0) {
                Toast.makeText(context, "Error, inicie de nuevo el asistente", Toast.LENGTH_SHORT).show()
            }
        }
        // From this step on, the mask is not read. The following screens are fixed: the plate
        // screen, then the photos, then the resume.
        EnumStepInstallation.CHECK_GPS_MODEM -> {
                context.startActivity(Intent(context, SetPlateActivity::class.java))
        }
        // Unconditionally opens OptionalPhotosUploadActivity.
        EnumStepInstallation.CHECK_MATRICULA_DEFINITIVA -> {
            context.startActivity(Intent(context, OptionalPhotosUploadActivity::class.java))
        }
        // Unconditionally opens ResumeActivity.
        EnumStepInstallation.CHECK_FOTO -> {
            context.startActivity(Intent(context, ResumeActivity::class.java))
        }
        // The wizard's last step opens OptionsMenuDevicesActivity. The wizard screens are not
        // cleared here; the caller must finish them if they should leave the back stack.
        EnumStepInstallation.FINISH -> {
            context.startActivity(Intent(context, OptionsMenuDevicesActivity::class.java))
        }
        else -> {}
    }
}
/**
 * Kotlin compiles this extension to a static method taking (Context, EnumStepInstallation), the
 * same JVM signature as the top-level function above. The distinct JvmName prevents the clash. It
 * always passes the receiver as the context.
 */
@JvmName("goToNextStepInstallationFrom")
fun Context.goToNextStepInstallation(pantalla: EnumStepInstallation) = goToNextStepInstallation(this, pantalla)

/**
 * Opens the wizard screen that comes before the step pantalla. Each branch walks the earlier
 * screens in reverse order of the forward chain and ends with PeripheralsActivity when no earlier
 * bit matches. It uses the same bits, the same semirremolque rule for the cold engine screen, and
 * the same single start without finishing the caller.
 */
fun goToBackStepInstallation(context: Context, pantalla: EnumStepInstallation) {
    // Set to true before any start, so the flag shows a backward move even for steps like FINISH
    // that fall into the empty else and start nothing.
    LocalPreferences.ON_BACK_PRESSED_NEW_INSTALLATION = true
    when (pantalla){
        // The first step and the probes step have no earlier wizard screen. Both always return to
        // PeripheralsActivity.
        EnumStepInstallation.NEW -> {
            context.startActivity(Intent(context, PeripheralsActivity::class.java))
        }
        // Same target as NEW; the mask is not read.
        EnumStepInstallation.CHECK_PROBES -> {
            context.startActivity(Intent(context, PeripheralsActivity::class.java))
        }
        // Before the termografo step, only the probes screen (bit 0x20) can precede it. Otherwise
        // the route goes back to PeripheralsActivity.
        EnumStepInstallation.CHECK_ICOLD -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20) != 0){
                context.startActivity(Intent(context, DevicesConnectedCheckActivity::class.java))
            }else{
                context.startActivity(Intent(context, PeripheralsActivity::class.java))
            }
        }
        // Tries termografo (0x20000), then probes (0x20), then PeripheralsActivity. For example,
        // mask 0x20022 returns to TermografoNewInstallationActivity.
        EnumStepInstallation.CHECK_SENSOR_EQUIPO_FRIO -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20000) != 0){
                context.startActivity(Intent(context, TermografoNewInstallationActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20) != 0) {
                context.startActivity(Intent(context, DevicesConnectedCheckActivity::class.java))
            }else{
                context.startActivity(Intent(context, PeripheralsActivity::class.java))
            }
        }
        // The cold engine screen is tested first, with the same condition the forward chain uses.
        // Any semirremolque installation therefore steps back from the door check to
        // ColdEngineSensorCheckActivity, whatever its mask.
        EnumStepInstallation.CHECK_SENSOR_PUERTA -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(2) != 0 || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE) {
                context.startActivity(Intent(context, ColdEngineSensorCheckActivity::class.java))
            } else if(LocalPreferences.PERIPHERALS_CONNECTED.and(0x20000) != 0){
                context.startActivity(Intent(context, TermografoNewInstallationActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20) != 0) {
                context.startActivity(Intent(context, DevicesConnectedCheckActivity::class.java))
            }else{
                context.startActivity(Intent(context, PeripheralsActivity::class.java))
            }
        }
        // Tries door (1), then cold engine (bit 2 or semirremolque), termografo, probes, and
        // finally PeripheralsActivity.
        EnumStepInstallation.CHECK_CONTACT -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(1) != 0) {
                context.startActivity(Intent(context, DoorSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(2) != 0 || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE) {
                context.startActivity(Intent(context, ColdEngineSensorCheckActivity::class.java))
            } else if(LocalPreferences.PERIPHERALS_CONNECTED.and(0x20000) != 0){
                context.startActivity(Intent(context, TermografoNewInstallationActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20) != 0) {
                context.startActivity(Intent(context, DevicesConnectedCheckActivity::class.java))
            }else{
                context.startActivity(Intent(context, PeripheralsActivity::class.java))
            }
        }
        // This is the only branch that reads the contact and termografo masks from the enum's
        // dataBit rather than from literals. Changing those enum values changes this route, but
        // not the other branches.
        EnumStepInstallation.CHECK_CANBUS -> {
            // For example, if CHECK_CONTACT.dataBit is set in the mask, Back from the CAN bus
            // check opens ContactCheckActivity before it considers the door bit 1.
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(EnumStepInstallation.CHECK_CONTACT.dataBit) != 0) {
                context.startActivity(Intent(context, ContactCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(1) != 0) {
                context.startActivity(Intent(context, DoorSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(2) != 0 || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE) {
                context.startActivity(Intent(context, ColdEngineSensorCheckActivity::class.java))
            } else if(LocalPreferences.PERIPHERALS_CONNECTED.and(EnumStepInstallation.CHECK_ICOLD.dataBit) != 0){
                context.startActivity(Intent(context, TermografoNewInstallationActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20) != 0) {
                context.startActivity(Intent(context, DevicesConnectedCheckActivity::class.java))
            }else{
                context.startActivity(Intent(context, PeripheralsActivity::class.java))
            }
        }
        // Tries CAN bus (8), then contact, door, cold engine, termografo and probes, and ends at
        // PeripheralsActivity when none match.
        EnumStepInstallation.CHECK_TACOGRAFO -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(8) != 0) {
                context.startActivity(Intent(context, CanbusCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x100000) != 0) {
            context.startActivity(Intent(context, ContactCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(1) != 0) {
                context.startActivity(Intent(context, DoorSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(2) != 0 || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE) {
                context.startActivity(Intent(context, ColdEngineSensorCheckActivity::class.java))
            } else if(LocalPreferences.PERIPHERALS_CONNECTED.and(0x20000) != 0){
                context.startActivity(Intent(context, TermografoNewInstallationActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20) != 0) {
                context.startActivity(Intent(context, DevicesConnectedCheckActivity::class.java))
            }else{
                context.startActivity(Intent(context, PeripheralsActivity::class.java))
            }
        }
        // Tries tachograph (0x10) first, then continues down the same reverse chain.
        EnumStepInstallation.CHECK_TOMAFUERFA -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x10) != 0) {
                context.startActivity(Intent(context, TacografoCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(8) != 0) {
                context.startActivity(Intent(context, CanbusCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x100000) != 0) {
                context.startActivity(Intent(context, ContactCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(1) != 0) {
                context.startActivity(Intent(context, DoorSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(2) != 0 || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE) {
                context.startActivity(Intent(context, ColdEngineSensorCheckActivity::class.java))
            } else if(LocalPreferences.PERIPHERALS_CONNECTED.and(0x20000) != 0){
                context.startActivity(Intent(context, TermografoNewInstallationActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20) != 0) {
                context.startActivity(Intent(context, DevicesConnectedCheckActivity::class.java))
            }else{
                context.startActivity(Intent(context, PeripheralsActivity::class.java))
            }
        }
        // Tries toma de fuerza (0x40) first. For example, mask 0x18 has no 0x40 bit, so it returns
        // to TacografoCheckActivity through the 0x10 test.
        EnumStepInstallation.CHECK_EBS -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x40) != 0) {
                context.startActivity(Intent(context, TomaDeFuerzaSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x10) != 0) {
            context.startActivity(Intent(context, TacografoCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(8) != 0) {
                context.startActivity(Intent(context, CanbusCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x100000) != 0) {
                context.startActivity(Intent(context, ContactCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(1) != 0) {
                context.startActivity(Intent(context, DoorSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(2) != 0 || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE) {
                context.startActivity(Intent(context, ColdEngineSensorCheckActivity::class.java))
            } else if(LocalPreferences.PERIPHERALS_CONNECTED.and(0x20000) != 0){
                context.startActivity(Intent(context, TermografoNewInstallationActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20) != 0) {
                context.startActivity(Intent(context, DevicesConnectedCheckActivity::class.java))
            }else{
                context.startActivity(Intent(context, PeripheralsActivity::class.java))
            }
        }
        // Tries EBS (0x200000) first, then every earlier sensor screen in reverse order, down to
        // PeripheralsActivity.
        EnumStepInstallation.CHECK_TPMS -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x200000) != 0) {
                context.startActivity(Intent(context, EbsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x40) != 0) {
            context.startActivity(Intent(context, TomaDeFuerzaSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x10) != 0) {
                context.startActivity(Intent(context, TacografoCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(8) != 0) {
                context.startActivity(Intent(context, CanbusCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x100000) != 0) {
                context.startActivity(Intent(context, ContactCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(1) != 0) {
                context.startActivity(Intent(context, DoorSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(2) != 0 || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE) {
                context.startActivity(Intent(context, ColdEngineSensorCheckActivity::class.java))
            } else if(LocalPreferences.PERIPHERALS_CONNECTED.and(0x20000) != 0){
                context.startActivity(Intent(context, TermografoNewInstallationActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20) != 0) {
                context.startActivity(Intent(context, DevicesConnectedCheckActivity::class.java))
            }else{
                context.startActivity(Intent(context, PeripheralsActivity::class.java))
            }
        }
        // Back from the GPS step starts at TPMS (bit 4). The GPS screen is not tested, because it
        // is the screen being left.
        EnumStepInstallation.CHECK_GPS_MODEM -> {
            if (LocalPreferences.PERIPHERALS_CONNECTED.and(4) != 0) {
                context.startActivity(Intent(context, TpmsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x200000) != 0) {
                context.startActivity(Intent(context, EbsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x40) != 0) {
                context.startActivity(Intent(context, TomaDeFuerzaSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x10) != 0) {
                context.startActivity(Intent(context, TacografoCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(8) != 0) {
                context.startActivity(Intent(context, CanbusCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x100000) != 0) {
                context.startActivity(Intent(context, ContactCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(1) != 0) {
                context.startActivity(Intent(context, DoorSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(2) != 0 || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE) {
                context.startActivity(Intent(context, ColdEngineSensorCheckActivity::class.java))
            } else if(LocalPreferences.PERIPHERALS_CONNECTED.and(0x20000) != 0){
                context.startActivity(Intent(context, TermografoNewInstallationActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20) != 0) {
                context.startActivity(Intent(context, DevicesConnectedCheckActivity::class.java))
            }else{
                context.startActivity(Intent(context, PeripheralsActivity::class.java))
            }
        }
        // Back from the definitive plate step returns to GpsCheckActivity for any non-zero mask,
        // because the forward chain reaches GPS for every non-zero mask.
        EnumStepInstallation.CHECK_MATRICULA_DEFINITIVA -> {
            // When the mask is 0, every bit test below fails. Only the cold engine test can still
            // match, for a NEW_SEMIRREMOLQUE installation; any other installation ends at
            // PeripheralsActivity.
            if (LocalPreferences.PERIPHERALS_CONNECTED != 0) {
                context.startActivity(Intent(context, GpsCheckActivity::class.java))
            } else if(LocalPreferences.PERIPHERALS_CONNECTED.and(4) != 0){
                context.startActivity(Intent(context, TpmsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x200000) != 0) {
                context.startActivity(Intent(context, EbsSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x40) != 0) {
                context.startActivity(Intent(context, TomaDeFuerzaSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x10) != 0) {
                context.startActivity(Intent(context, TacografoCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(8) != 0) {
                context.startActivity(Intent(context, CanbusCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x100000) != 0) {
                context.startActivity(Intent(context, ContactCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(1) != 0) {
                context.startActivity(Intent(context, DoorSensorCheckActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(2) != 0 || LocalPreferences.DEVICE_INSTALLATION == DevicesTypeInstallation.NEW_SEMIRREMOLQUE) {
                context.startActivity(Intent(context, ColdEngineSensorCheckActivity::class.java))
            } else if(LocalPreferences.PERIPHERALS_CONNECTED.and(0x20000) != 0){
                context.startActivity(Intent(context, TermografoNewInstallationActivity::class.java))
            } else if (LocalPreferences.PERIPHERALS_CONNECTED.and(0x20) != 0) {
                context.startActivity(Intent(context, DevicesConnectedCheckActivity::class.java))
            }else{
                context.startActivity(Intent(context, PeripheralsActivity::class.java))
            }
        }
        // Back from the photo step opens SetPlateActivity, the same screen the forward chain opens
        // after CHECK_GPS_MODEM. The mask is not read.
        EnumStepInstallation.CHECK_FOTO -> {
            context.startActivity(Intent(context, SetPlateActivity::class.java))
        }
        else -> {}
    }
}
/**
 * Needs its own JvmName for the same reason as the forward wrapper: without it, this extension and
 * the top-level goToBackStepInstallation would compile to the same static JVM signature.
 */
@JvmName("goToBackStepInstallationFrom")
fun Context.goToBackStepInstallation(pantalla: EnumStepInstallation) = goToBackStepInstallation(this, pantalla)
