/*
 * Suspends the caller for one second, then calls setResetCommand on the given fragment's view
 * model.
 */
package com.qualario.technicalpremiummobile.ui.support.configuration.bases.device

import kotlinx.coroutines.delay

internal class ResetCommandDelay(private val fragment: BasesDataSupportFragment) {

    suspend fun execute() {
        delay(1000) // wait for 1sec
        fragment.viewModel.setResetCommand()
    }
}
