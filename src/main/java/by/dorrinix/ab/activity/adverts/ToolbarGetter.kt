package by.dorrinix.ab.activity.adverts

import androidx.appcompat.widget.Toolbar
import app.binding.ToolbarBinding

internal class ToolbarGetter(private val activity: AdvertsActivity) : () -> Any {
  /**
   * Both casts must hold; a mismatch in either throws ClassCastException when invoked.
   */
  override fun invoke(): Any = (activity.binding.listHolder as ToolbarBinding).toolbarContent as Toolbar
}
