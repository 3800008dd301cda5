/*
 * Looks up the Logger definition in the Koin root scope reached through the stored component each
 * time it is invoked, forwarding the qualifier and parameters.
 */
package com.qualario.technicalpremiummobile.ui.options.update

import com.qualario.technicalpremiummobile.utils.logger.Logger
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

class LoggerProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Nothing is cached here; every call asks the root scope again.
     */
    override fun invoke(): Any? {
        return thisInject.getKoin()._scopeRegistry.rootScope.get(
            Logger::class,
            qualifier,
            parameters
        )
    }
}
