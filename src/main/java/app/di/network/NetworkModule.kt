/*
 * Registers NetworkMonitor and SchedulerProvider as singletons, forwarding each definition's scope
 * and parameters to the lambdas in ModuleDefinitions.
 */
package app.di.network

import app.scheduler.SchedulerProvider
import by.dorrinix.core.network.NetworkMonitor
import org.koin.core.module.Module

@Suppress("DEPRECATION", "GTV")
val NetworkModule: Module = org.koin.dsl.module {
    single<NetworkMonitor> {
        ModuleDefinitions.NETWORK_DEFINITION(this, it)
    }

    single<SchedulerProvider> {
        ModuleDefinitions.CACHE_DEFINITION(this, it)
    }
}
