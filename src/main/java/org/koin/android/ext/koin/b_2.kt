package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import org.koin.core.module.Module

/**
 * Koin's androidContext declaration under the minified name the app calls: declares the context,
 * and the application when it is one, in the module it is given.
 */
class b_2(private val context: Context) : (Module) -> Unit {
    override fun invoke(module: Module) {
        if (context is Application) {
            module.single<Application> { context }
        }
        module.single<Context> { context }
    }
}
