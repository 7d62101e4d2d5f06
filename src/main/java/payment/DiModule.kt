package payment

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The payment library's Koin module as the container startup loads it, built from its declarations.
 */
object DiModule {
    val module: Module = module(moduleDeclaration = PaymentModule.MODULE)
}
