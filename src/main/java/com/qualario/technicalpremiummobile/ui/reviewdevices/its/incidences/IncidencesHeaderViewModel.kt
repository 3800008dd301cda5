/*
 * An empty view model attached to each incidence header row's binding.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.incidences

import androidx.lifecycle.ViewModel

class IncidencesHeaderViewModel : ViewModel() {
}
