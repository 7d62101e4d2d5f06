package by.dorrinix.advert.activity

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * What a screen showing the user's adverts in a tab answers to: its pull-to-refresh, a reload of
 * the list and the tab being left.
 */
interface UserAdvertsHost : SwipeRefreshLayout.OnRefreshListener {

    fun reloadAdverts()

    fun onTabUnselected()
}
