package by.dorrinix.ab.activity.adverts

internal class ContentViewGetter(private val activity: AdvertsActivity) : () -> Any {
  /**
   * The error state's retry button.
   */
  override fun invoke(): Any = activity.binding.error.buttonRetry
}
