/*
 * Holds Koin definition lambdas as plain values, so a module registers them by passing its scope
 * and parameters.
 */
package app.di.network

import android.content.Context
import by.dorrinix.core.network.NetworkMonitor
import app.scheduler.SchedulerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ModuleDefinitions {
    /**
     * This lambda ignores its parameters, and the scope must provide a Context.
     */
    val NETWORK_DEFINITION: (Scope, ParametersHolder) -> NetworkMonitor = { scope, _ ->
        NetworkMonitor(scope.get<Context>())
    }
    val CACHE_DEFINITION : (Scope, ParametersHolder) -> SchedulerProvider = { _, _ ->
        SchedulerProvider()
    }
}
