package by.dorrinix.authentication

/**
 * The account type of the app's accounts, read from the authentication config.
 */
object AccountProps {
    val TYPE: String
        get() = AuthDependencies.getConfig().accountType
}
