package app.chat.di

import org.koin.core.module.Module

/**
 * The chat library's Koin module as the container startup loads it.
 */
object DiModule {
    val module: Module = DirectChatModule
}
