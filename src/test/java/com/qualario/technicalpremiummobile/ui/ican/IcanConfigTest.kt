/*
 * Tests the restricted iCAN configuration reached from the options menu, and that the menu hides
 * it when the licence lacks the permission. menuModule() connects, stores a licence with the given
 * permissions and clicks the row found by row(). row() lays the list out by hand and searches each
 * row's views for the title. The main test sets the iCAN's values before connecting, compares
 * every field and spinner, then saves and reads again.
 */
package com.qualario.technicalpremiummobile.ui.ican

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.network.model.PermissionType
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.unit.ican
import stubs.unit.StandInUnit

/** The device data of the restricted configuration, from the options menu of a connected iCAN. */
class IcanConfigTest : AppTest() {

    @Test
    fun theDeviceTabShowsTheConfigurationTheIcanHoldsAndSavesAChangedProtocol() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE)
        val ican = unit.ican.apply {
            // Values set before connecting are the ones the screen reads first; the spinners show
            // labels for the numbers, for example tpmsType 1 as "Continental", rs232 parity 2 as
            // "Par" and rs485 parity 1 as "Impar".
            location = "1234ABC"; tpmsType = 1; ebsType = 2; auxTpmsType = 2; auxEbsType = 1; heartbeat = 200; reportPeriod = 150
            rs232.apply { baud = 38400; dataBits = 7; parity = 2; stopBits = 1 }
            rs485.apply { baud = 115200; parity = 1 }
        }
        val config = menuModule(unit, "Restringido Brelvon", listOf(PermissionType.AGSRESTRINGIDO))
        fun text(id: Int) = config.findViewById<EditText>(id).text.toString()
        fun selected(id: Int) = config.findViewById<Spinner>(id).selectedItem.toString()
        assertNotNull(waitFor { text(R.id.etMatricula).takeIf { it == "1234ABC" } })
        // Serial and key are shown as the unit holds them, while the report period 150 and
        // heartbeat 200 are the values set above.
        assertEquals(listOf("4660", "00112233", "150", "200"), listOf(R.id.etNumSerie, R.id.etBluetoothKey, R.id.etPeriodoReporteDeDatos, R.id.etHeartBeat).map(::text))
        assertEquals(listOf("Continental", "Estandar", "Estandar", "Haldex", "38400", "7", "Par", "2 bits", "115200", "8", "Impar", "1 bit"),
            listOf(R.id.spinnerTPMSIcanPrincipal, R.id.spinnerEBSIcanPrincipal, R.id.spinnerTPMSIcanAux, R.id.spinnerCanAuxiliarTipoEBS,
                R.id.tvBitXSeg, R.id.etDataBits, R.id.tvParidad, R.id.tvBitStop, R.id.tvBitxSegIon, R.id.etDataBitsRS485, R.id.tvParidadIon, R.id.tvBitStopIon).map(::selected))

        // Index 1 of the principal EBS spinner changes only ebsType, from 2 to 1, so the other
        // three types must keep 1, 2 and 1.
        config.findViewById<Spinner>(R.id.spinnerEBSIcanPrincipal).setSelection(1)
        // The pause gives the selection time to take effect before the save is clicked.
        waitFor(2) { null }
        config.findViewById<Button>(R.id.btnUpdateETIon).performClick()
        val done = config.getString(R.string.update_data)
        // The save counts as done when a dialog holds a TextView with the update_data text.
        assertNotNull(waitFor { ShadowDialog.getLatestDialog()?.let { views(it.window!!.decorView) }?.find { it is TextView && it.text.toString() == done } })
        assertEquals(listOf(1, 1, 2, 1), listOf(ican.tpmsType, ican.ebsType, ican.auxTpmsType, ican.auxEbsType))

        // An emptied plate is saved as an empty location.
        config.findViewById<EditText>(R.id.etMatricula).setText("")
        config.findViewById<Button>(R.id.btnUpdateMatriculaIcan).performClick()
        assertNotNull(waitFor { ican.location.takeIf { it.isEmpty() } })
        // Read again from the title bar, the empty location shows no plate, not the first read's.
        ican.heartbeat = 90
        // Clicking ic_eu reads again; the heartbeat changed to 90 shows the read is fresh, and the
        // plate field must then be empty.
        config.findViewById<View>(R.id.ic_eu).performClick()
        assertNotNull(waitFor { text(R.id.etHeartBeat).takeIf { it == "90" } })
        assertEquals("", text(R.id.etMatricula))
    }

    @Test
    fun withoutTheLicencesRestrictedPermissionTheMenuHasNoRestrictedModule() {
        // Connected with no licence written, the review row appears but the restricted row does
        // not, and only 2 are waited for before it counts as absent.
        val menu = next<Activity>(connect(unit(DevicesTypeHex.TYPE_WIRELESS_CAN_BRIDGE)))
        assertNotNull(row(menu, "Revisar dispositivo"))
        assertNull(row(menu, "Restringido Brelvon", 2))
    }

    private fun row(menu: Activity, title: String, seconds: Int = 15) = menu.findViewById<RecyclerView>(R.id.appModuleList).let { list ->
        waitFor(seconds) {
            // Laid out at 1000 by 4000 on every try so rows are bound; the first row with a
            // TextView showing the title is returned, or null when the wait ends.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                .firstOrNull { row -> views(row).any { it is TextView && it.text == title } }
        }
    }

    /** The module of the connected unit's options menu, with a licence that grants the permissions. */
    private fun menuModule(unit: StandInUnit, title: String, permissions: List<PermissionType>): Activity {
        val connection = connect(unit)
        // Stored between connect and next, as in the base configuration test, so the menu
        // collected next is built with these permissions.
        LocalPreferences(app).update("ABCD-EFGH-0123", "Taller 1", KEY, "", "", permissions, "tecnico@taller.example")
        val menu = next<Activity>(connection)
        row(menu, title)!!.performClick()
        return next(menu)
    }
}
