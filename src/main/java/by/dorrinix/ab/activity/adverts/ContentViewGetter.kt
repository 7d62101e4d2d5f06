package by.dorrinix.ab.activity.adverts

import app.binding.ErrorBinding

internal class ContentViewGetter(private val activity: AdvertsActivity) : () -> Any {
  /**
   * Throws ClassCastException when invoked if stateHolder is not an ErrorBinding.
   */
  override fun invoke(): Any = (activity.binding.stateHolder as ErrorBinding).retryButton
}
