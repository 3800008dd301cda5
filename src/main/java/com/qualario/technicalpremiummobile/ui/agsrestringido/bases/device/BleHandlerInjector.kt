/*
 * Supplies an IBLEHandler on demand: invoke() asks the Koin instance of the held KoinComponent for
 * that type, passing the optional qualifier and parameters through unchanged on every call.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device

import com.qualario.technicalpremiummobile.handler.IBLEHandler

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class BleHandlerInjector(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<IBLEHandler> {
    override fun invoke(): IBLEHandler {
        return thisInject.getKoin().get(qualifier, parameters)
    }
}
