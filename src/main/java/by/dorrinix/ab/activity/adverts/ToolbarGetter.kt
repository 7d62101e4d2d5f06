package by.dorrinix.ab.activity.adverts

import androidx.appcompat.widget.Toolbar

internal class ToolbarGetter(private val activity: AdvertsActivity) : () -> Any {
  /**
   * The cast must hold; a mismatch throws ClassCastException when invoked.
   */
  override fun invoke(): Any = activity.binding.toolbar.root as Toolbar
}
