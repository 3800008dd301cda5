/*
 * Fetches a RestRequester from the root scope of the Koin instance reached through the stored
 * component whenever invoked, passing the optional qualifier and parameters unchanged.
 */
package com.qualario.technicalpremiummobile.ui.options.update

import com.qualario.technicalpremiummobile.repository.firebase.RestRequester
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda

class RestRequesterProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * As a zero-argument Lambda and Function0, it can be handed anywhere a () -> Any? provider is
     * expected.
     */
    override fun invoke(): Any? {
        return thisInject.getKoin()._scopeRegistry.rootScope.get(
            RestRequester::class,
            qualifier,
            parameters
        )
    }
}
