/*
 * Wraps a Koin lookup of ConfigurationDevicesRepository as a no-argument function, so resolution
 * is deferred until invoke() runs.
 */
package com.qualario.technicalpremiummobile.ui.agsrestringido.bases.device

import com.qualario.technicalpremiummobile.repository.ConfigurationDevicesRepository

import kotlin.jvm.functions.Function0

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ConfigurationDevicesRepositoryInjector(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ConfigurationDevicesRepository> {
    override fun invoke(): ConfigurationDevicesRepository {
        // The type argument is inferred from the return type; a null qualifier selects the
        // unqualified definition.
        return thisInject.getKoin().get(qualifier, parameters)
    }
}
