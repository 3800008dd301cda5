/*
 * Turns a Koin lookup of Logger into a no-argument function: each invoke() resolves it through the
 * held component, with the optional qualifier and parameters passed along unchanged.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device

import com.qualario.technicalpremiummobile.utils.logger.Logger

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class LoggerInjector(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Logger> {
    override fun invoke(): Logger {
        return thisInject.getKoin().get(qualifier, parameters)
    }
}
