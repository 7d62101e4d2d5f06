package by.dorrinix.authentication.core.backend

/** Lazy initializer that builds the [UserApi] client. */
internal class UserApiFactory(
    private val backend: AuthBackend
    ) : () -> UserApi {
  /**
   * This targets the "user.api" subdomain and reuses the backend's networkClient.
   */
  override fun invoke(): UserApi =
      AuthBackend.api(backend, "user.api", backend.networkClient, UserApi::class.java) as UserApi
}
