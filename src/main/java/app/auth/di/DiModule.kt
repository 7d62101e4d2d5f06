package app.auth.di

import org.koin.core.module.Module

/**
 * The authentication library's Koin module as the container startup loads it.
 */
object DiModule {
    val module: Module = authModule
}
