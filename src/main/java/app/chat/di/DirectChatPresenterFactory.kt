/*
 * Builds the DirectChatPresenter that DirectChatModule registers as its single definition. The
 * account manager comes from the Koin scope and the backend from ChatController. A connectivity
 * stream is built from what b_2.b returns for the same scope. A ChatInteractor combining the
 * account manager, the backend and the chat cache singleton is passed last.
 */
package app.chat.di

import app.chat.cache.ChatCacheManager
import app.chat.data.ChatInteractor
import network.NetworkObserver
import app.scheduler.SchedulerProvider
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.chat.ChatController
import by.dorrinix.chat.feature.messaging.DirectChatPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DirectChatPresenterFactory : (Scope, ParametersHolder) -> DirectChatPresenter {
    override fun invoke(scope: Scope, params: ParametersHolder): DirectChatPresenter {
        // The ParametersHolder is ignored, so arguments given at resolution time have no effect.
        return DirectChatPresenter(
            scope.get<OnlinerAccountManager>(),
            ChatController.getBackend(),
            SchedulerProvider(),
            NetworkObserver.observeNetworkConnectivity(com.vk.api.sdk.okhttp.b_2.b(scope)),
            ChatInteractor(
                scope.get<OnlinerAccountManager>(),
                ChatController.getBackend(),
                ChatCacheManager.getInstance()
            ),
        )
    }
}
