/*
 * Pairs each device status with the string resource for its label and the color resource used to
 * show it.
 */
package com.qualario.technicalpremiummobile.model.mtis

import com.qualario.technicalpremiummobile.R

enum class DeviceStatusType(val textResId: Int, val colorResId: Int) {
    OK(R.string.correct, R.color.online),
    ERROR(R.string.error, R.color.error),
    INCIDENCE(R.string.incidence, R.color.incidence_status),
    UNAVAILABLE(R.string.unavailable, R.color.offline);
}
