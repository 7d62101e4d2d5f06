@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package by.dorrinix.advert

import org.koin.core.Koin as DependencyContainer
import org.koin.core.KoinApplication as ContainerApplication
import org.koin.core.logger.EmptyLogger
import org.koin.core.logger.Level as LogLevel
import org.koin.core.logger.Logger
import org.koin.core.module.Module as DependencyModule
import org.koin.core.registry.InstanceRegistry as DefinitionRegistry

/**
 * Container startup block. It installs a silent logger, declares the Android context, then loads
 * the app modules.
 */
class KoinStartupLambda(private val application: BaseApplication) : (ContainerApplication) -> Unit {
    override fun invoke(startKoin: ContainerApplication) {
        val debugLevel = LogLevel.DEBUG
        // Set before any module loads, so every isAt check below reads this logger.
        val emptyLogger = EmptyLogger()
        val dependencyContainer: DependencyContainer = startKoin.koin
        dependencyContainer.setupLogger(emptyLogger)
        // Declares the Android context in a module of its own
        if ((dependencyContainer.logger as Logger).isAt(LogLevel.INFO)) {
            (dependencyContainer.logger as Logger).display(LogLevel.INFO, "[init] declare Android Context")
        }
        val declareContext = AndroidContextDeclaration(application)
        val contextModule = DependencyModule(false)
        declareContext.invoke(contextModule)
        // The context module loads on its own, ahead of the app modules, with override passed as
        // true.
        dependencyContainer.loadModules(listOf(contextModule), true, false)
        val moduleList = ArrayList<DependencyModule>()
        moduleList.add(app.di.DiModule.module)
        moduleList.add(app.auth.di.DiModule.module)
        moduleList.add(payment.DiModule.module)
        moduleList.add(app.chat.di.DiModule.module)
        val infoEnabled = (dependencyContainer.logger as Logger).isAt(LogLevel.INFO)
        // The app modules follow KoinApplication's override setting (true unless set, and the app
        // never sets it; Koin keeps it private), like the context module.
        val allowOverride = true
        // Loads the app modules, timing the load when INFO logging is on
        if (infoEnabled) {
            val start = System.nanoTime()
            dependencyContainer.loadModules(moduleList, allowOverride, false)
            val end = System.nanoTime()
            // Nanoseconds to milliseconds: 2,500,000 ns gives 2.5 ms.
            val duration = Pair(Unit, (end - start) / 1E06).second
            // Counts every definition in the registry after loading, so the context module's
            // definitions are included.
            val size = ((dependencyContainer.instanceRegistry as DefinitionRegistry).instances as Map<*, *>).size
            (dependencyContainer.logger as Logger).log(LogLevel.INFO, "Koin started with $size definitions in $duration ms")
        } else {
            dependencyContainer.loadModules(moduleList, allowOverride, false)
        }
    }

}
