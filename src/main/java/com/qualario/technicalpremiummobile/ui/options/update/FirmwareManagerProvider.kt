/*
 * Resolves a FirmwareManager from the root scope of the Koin container behind the stored
 * component, forwarding the optional qualifier and parameters on every call.
 */
package com.qualario.technicalpremiummobile.ui.options.update

import com.qualario.technicalpremiummobile.repository.FirmwareManager
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

class FirmwareManagerProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result is typed Any?, so callers must cast it to FirmwareManager themselves.
     */
    override fun invoke(): Any? {
        return thisInject.getKoin()._scopeRegistry.rootScope.get(
            FirmwareManager::class,
            qualifier,
            parameters
        )
    }
}
