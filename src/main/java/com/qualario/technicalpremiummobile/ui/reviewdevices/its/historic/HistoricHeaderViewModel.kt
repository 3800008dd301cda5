/*
 * Empty view model bound to the header row of the historic list.
 */
package com.qualario.technicalpremiummobile.ui.reviewdevices.its.historic

import androidx.lifecycle.ViewModel

class HistoricHeaderViewModel: ViewModel() {
}
