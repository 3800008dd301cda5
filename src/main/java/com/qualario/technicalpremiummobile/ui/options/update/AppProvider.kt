/*
 * Resolves an App instance from the root scope of the Koin container reached through the stored
 * component, each time it is invoked.
 */
package com.qualario.technicalpremiummobile.ui.options.update

import com.qualario.technicalpremiummobile.App
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

class AppProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // The qualifier and parameters are passed through unchanged, and either may be null.
        return thisInject.getKoin()._scopeRegistry.rootScope.get(
            App::class,
            qualifier,
            parameters
        )
    }
}
