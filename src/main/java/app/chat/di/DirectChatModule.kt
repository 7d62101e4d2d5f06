/*
 * Registers a single shared DirectChatPresenter in Koin, built by DirectChatPresenterFactory.
 */
package app.chat.di

import by.dorrinix.chat.feature.messaging.DirectChatPresenter
import org.koin.core.module.Module
import org.koin.dsl.module

val DirectChatModule: Module = module {
    single<DirectChatPresenter>(definition = DirectChatPresenterFactory)
}
