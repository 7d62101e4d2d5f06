package by.dorrinix.authentication.core.backend

/** Lazy initializer that builds the [PusherApi] client. */
internal class PusherApiProvider(
    private val backend: UserBackend
    ) : () -> PusherApi {
  /**
   * This targets the "pusher" subdomain and reuses the backend's networkClient.
   */
  override fun invoke(): PusherApi =
      backend.buildApi(
          subdomain = "pusher",
          networkClient = backend.networkClient,
          clazz = PusherApi::class.java
      )
}
