package by.dorrinix.ab.activity.adverts

internal class ThrowableHandler(private val kind: Int) : (Throwable) -> Unit {
  // Errors are consumed without further handling, whatever the kind.
  override fun invoke(throwable: Throwable) {
  }

  /**
   * Shared instances, so callers need not allocate a handler per subscription.
   */
  companion object {
    internal val zeroKindHandler: ThrowableHandler = ThrowableHandler(0)
    internal val oneKindHandler: ThrowableHandler = ThrowableHandler(1)
  }
}
