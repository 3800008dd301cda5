/*
 * Opens the restricted iTS configuration from the options menu of a connected iTS and checks that
 * its device tab shows the unit's settings. The licence carrying AGSRESTRINGIDO is stored after
 * connecting but before next() takes the menu, so the menu is built with the restricted module in
 * it. The tab is then opened a second time after the unit changes, to check that a later read
 * replaces the earlier one.
 */
package com.qualario.technicalpremiummobile.ui.its

import android.app.Activity
import android.widget.EditText
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.qualario.itslib.mdt3.response.DevicesTypeHex
import com.qualario.technicalpremiummobile.AppTest
import com.qualario.technicalpremiummobile.R
import com.qualario.technicalpremiummobile.network.model.PermissionType
import com.qualario.technicalpremiummobile.ui.agsrestringido.its.ItsConfigActivity
import com.qualario.technicalpremiummobile.utils.LocalPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.unit.its

/** The restricted configuration's device tab of an iTS shows what the unit holds. */
class ItsConfigTest : AppTest() {

    @Test
    fun theDeviceTabShowsTheUnitsConfiguration() {
        val unit = unit(DevicesTypeHex.TYPE_WIRELESS_PROBE)
        unit.its.businessKey = "EMPRESA-9"
        unit.its.heartbeatTimeout = 200
        val connection = connect(unit)
        // A licence with the restricted permission shows the menu's restricted module (the third shown).
        LocalPreferences(app).update("ABCD-EFGH-0123", "Taller 1", KEY, "", "", listOf(PermissionType.AGSRESTRINGIDO), "tecnico@taller.example")
        val menu = next<Activity>(connection)
        val list = menu.findViewById<RecyclerView>(R.id.appModuleList)
        // The forced measure and layout create the view holders. Position 2 is the restricted
        // module only while the stored licence holds AGSRESTRINGIDO.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1000, 4000); list.findViewHolderForAdapterPosition(2)?.itemView }!!.performClick()
        val screen = next<Activity>(menu) as ItsConfigActivity
        // Reads an EditText's text on the first screen by default, or on the screen passed as on.
        fun field(id: Int, on: Activity = screen) = on.findViewById<EditText>(id).text.toString()
        // The location field filling up is taken as the sign that the unit has been read; all
        // checks below assume that read has finished.
        waitFor { field(R.id.etUbicacionDispositivoIts).takeIf { it.isNotEmpty() } }
        // Here the serial shows unpadded, as "4660".
        assertEquals("4660", field(R.id.etSerialNumberIts))
        assertEquals("EMPRESA-9", field(R.id.etClaveDeEmpresaIts))
        assertEquals("200", field(R.id.etHeartBeatTimeoutIts))
        assertEquals(listOf("3", "20", "5", "1", "40", "10"), listOf(R.id.etMask1Its, R.id.etUmbral1, R.id.etDuracionIts1,
            R.id.etMask2Its, R.id.etUmbral2, R.id.etDuracionIts2).map(::field))
        assertEquals(listOf("15", "240"), listOf(field(R.id.etFiltroLogErrores), field(R.id.etTitleFiltroLogEventos)))
        assertEquals(listOf(true, false, true, false, true, false), listOf(R.id.switchAllowConexionGtwIts, R.id.switch3, R.id.switch4,
            R.id.switch5, R.id.switchGatewayIts, R.id.switch7).map { screen.findViewById<Switch>(it).isChecked })
        assertEquals("Muelle norte", field(R.id.etUbicacionLegal))
        assertEquals("Camara 2", field(R.id.etUbicacionDispositivoIts))

        // Opened again on a unit without a business key, the tab shows none, not the first read's.
        unit.its.businessKey = ""
        unit.its.heartbeatTimeout = 90
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The click opens a new screen. Waiting there for "90" shows that this screen has read the
        // changed unit before its business key is checked to be empty.
        val again = next<Activity>(menu)
        waitFor { field(R.id.etHeartBeatTimeoutIts, again).takeIf { it == "90" } }!!
        assertEquals("", field(R.id.etClaveDeEmpresaIts, again))
    }
}
