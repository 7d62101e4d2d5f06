package by.dorrinix.ab.activity.adverts

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class SwipeRefreshGetter(private val activity: AdvertsActivity) : () -> Any {
  /**
   * Throws at invocation time if swipeRefresh is not a SwipeRefreshLayout.
   */
  override fun invoke(): Any = activity.binding.swipeRefresh as SwipeRefreshLayout
}
