/*
 * Provides Preferences lazily as a no-argument function; invoke() fetches it from the Koin
 * instance of the held component, forwarding the optional qualifier and parameters on every call.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device

import com.qualario.technicalpremiummobile.preferences.Preferences

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PreferencesInjector(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Preferences> {
    override fun invoke(): Preferences {
        return thisInject.getKoin().get(qualifier, parameters)
    }
}
