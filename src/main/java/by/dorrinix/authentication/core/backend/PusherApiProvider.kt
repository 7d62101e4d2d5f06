/*
 * Builds the pusher client through AuthBackend.api, passing the name pusher and the backend's
 * networkClient.
 */
package by.dorrinix.authentication.core.backend

/** Lazy initializer that builds the [PusherApi] client. */
internal class PusherApiProvider(
    private val backend: AuthBackend
    ) : () -> PusherApi {
  /**
   * The cast throws if api returns another type.
   */
  override fun invoke(): PusherApi =
      AuthBackend.api(
          backend,
          "pusher",
          backend.networkClient,
          PusherApi::class.java
      ) as PusherApi
}
