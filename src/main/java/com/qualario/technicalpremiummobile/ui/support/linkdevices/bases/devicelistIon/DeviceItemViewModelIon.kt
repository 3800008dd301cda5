/*
 * Exposes one DevicesLink's id, type and associated hub alias as read-only properties for a
 * data-bound list row.
 */
package com.qualario.technicalpremiummobile.ui.support.linkdevices.bases.devicelistIon

import com.qualario.itslib.mdt3.response.onlineReport.DevicesLink

class DeviceItemViewModelIon(device: DevicesLink ) {

    val idDevice = device.idDevice
    val typeDevices = device.typeDevices
    val aliasHubAsociado = device.aliasHubAsociado
}
