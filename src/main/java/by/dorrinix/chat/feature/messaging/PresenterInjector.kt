/*
 * Fetches the DirectChatPresenter from the Koin container of the given component on every call,
 * passing a qualifier and parameters that are both always null.
 */
package by.dorrinix.chat.feature.messaging

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PresenterInjector(private val scope: KoinComponent) : () -> DirectChatPresenter {

    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): DirectChatPresenter {
        return scope.getKoin().get(DirectChatPresenter::class, qualifier, parameters)
    }
}
