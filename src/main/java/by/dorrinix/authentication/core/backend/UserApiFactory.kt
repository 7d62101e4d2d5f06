package by.dorrinix.authentication.core.backend

/**
 * Extension on AuthBackend, so callers need the backend itself rather than a context receiver.
 */
public fun AuthBackend.createUserApi(): UserApi = buildApi("user.api", networkClient, UserApi::class.java)
