/*
 * Resolves the App instance from the Koin container of the given component, using the stored
 * qualifier and parameters; each invoke() performs a fresh lookup, with no caching here.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device

import com.qualario.technicalpremiummobile.App

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AppInjector(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<App?> {
    override fun invoke(): App? {
        return thisInject.getKoin().get(qualifier, parameters)
    }
}
