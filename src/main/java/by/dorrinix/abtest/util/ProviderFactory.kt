/*
 * Returns a value chosen by kind: 0 gives Unit, 1 a Timber DebugTree, 2 an ErrorLogTree, and any
 * other kind a new empty ArrayList.
 */
package by.dorrinix.abtest.util

import timber.log.Timber.DebugTree

class ProviderFactory(val kind: Int): () -> Any {
  override fun invoke() = when (kind) {
    0 -> Unit
    1 -> DebugTree()
    2 -> ErrorLogTree()
    else -> arrayListOf<Any>()
  }

  companion object {
    val UNIT = ProviderFactory(0)
    val DEBUG_TREE = ProviderFactory(1)
    val ERROR_TREE = ProviderFactory(2)
    val LIST = ProviderFactory(3)
  }
}
