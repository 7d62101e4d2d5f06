package app.di

import app.di.network.NetworkModule
import org.koin.core.module.Module

/**
 * The app's own Koin module as the container startup loads it: the network definitions.
 */
object DiModule {
    val module: Module = NetworkModule
}
