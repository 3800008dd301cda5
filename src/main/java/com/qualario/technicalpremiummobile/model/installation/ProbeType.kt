/*
 * Probe kinds, each pairing a drawable icon resource with a string resource for its display name.
 */
package com.qualario.technicalpremiummobile.model.installation

import com.qualario.technicalpremiummobile.R

enum class ProbeType(val iconId: Int, val nameResId: Int) {
    HUMIDITY(R.drawable.humidity, R.string.humidity),
    TEMPERATURE(R.drawable.thermometer, R.string.temperature)
}
