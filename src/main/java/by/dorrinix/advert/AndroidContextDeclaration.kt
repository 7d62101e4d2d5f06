package by.dorrinix.advert

import android.app.Application
import android.content.Context
import org.koin.core.module.Module

/**
 * The module block of Koin's androidContext, which the app's start-up block runs: declares the
 * context, and the application when it is one, in the module it is given.
 */
class AndroidContextDeclaration(private val context: Context) : (Module) -> Unit {
    override fun invoke(module: Module) {
        if (context is Application) {
            module.single<Application> { context }
        }
        module.single<Context> { context }
    }
}
