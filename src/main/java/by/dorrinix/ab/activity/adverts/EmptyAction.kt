/*
 * A no-op callback, shared through one companion instance for reuse.
 */
package by.dorrinix.ab.activity.adverts

internal class EmptyAction : () -> Unit {
  override fun invoke() {
  }

  companion object {
    internal val instance: () -> Unit = EmptyAction()
  }
}
