package by.dorrinix.chat.feature.messaging

import injection.InjectionComponent
import qualifier.Qualifier

class PresenterInjector(private val scope: InjectionComponent) : () -> DirectChatPresenter {

    private val qualifier: Qualifier? = null
    private val parameters: (() -> Any)? = null

    override fun invoke(): DirectChatPresenter {
        // Fetches DirectChatPresenter from the root scope on each call, with no qualifier and no
        // parameters.
        return scope.getInjector().scopes.rootScope.get(parameters, DirectChatPresenter::class, qualifier)
    }
}
