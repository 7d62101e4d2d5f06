/*
 * Returns the configured account type, reread from AuthDependencies on every call.
 */
package by.dorrinix.authentication

class ComponentProvider : () -> String {
    companion object {
        val instance = ComponentProvider()
    }

    override fun invoke(): String = AuthDependencies.getConfig().accountType
}
