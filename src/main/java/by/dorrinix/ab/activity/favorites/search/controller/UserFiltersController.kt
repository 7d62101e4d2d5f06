/*
 * Builds the Epoxy list of saved user filters: a notification header always comes first, then a
 * placeholder when there are no filters, or one row per filter. setFilters replaces the filters,
 * dictionaries and settings from a FilterResult. showDeleteMode, updateChoseFilters and
 * updateFilters change the delete selection. Each of them ends with requestModelBuild, so
 * buildModels re-reads this shared state. Every row gets the delete-mode flag and whether its
 * filter sits in filtersForDelete, and its clicks go through a FilterClickHandler built on this
 * controller.
 */
package by.dorrinix.ab.activity.favorites.search.controller

import androidx.collection.ArraySet as ObserverList
import app.filter.UserFilterData
import app.filter.UserFiltersNotificationHeaderModel
import app.filter.UserFiltersPlaceholderModel
import app.filter.UserFilterModel
import settings.NotificationSettings2 as NotificationSettings
import filters.FilterResult
import app.userfilters.FilterClickHandler
import app.userfilters.UserFiltersListener
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.user_filter.UserFilter
import com.airbnb.epoxy.EpoxyController

class UserFiltersController : EpoxyController() {

    private val filters = ArrayList<UserFilter>()
    private val dictionaries = HashMap<String, List<Dictionary>>()
    private var isDeleteModeEnable: Boolean = false
    var listener: UserFiltersListener? = null
    private var notificationSettings : NotificationSettings? = null
    /**
     * An ArraySet, so choosing the same filter twice keeps a single entry, and removing one that
     * is absent changes nothing.
     */
    val filtersForDelete: ObserverList<UserFilter> = ObserverList(0)

    /**
     * Returns a snapshot copy, so callers keep a stable list while later selection changes mutate
     * the set.
     */
    fun getChooseFiltersForDelete() : List<UserFilter> = ArrayList(filtersForDelete)

    fun setFilters(entity: FilterResult) {
        this.filters.clear()
        this.filters.addAll(entity.userFilters)
        this.dictionaries.clear()
        this.dictionaries.putAll(entity.dictionaries)
        notificationSettings = entity.settings
        requestModelBuild()
    }

    fun showDeleteMode(isDeleteModeEnable: Boolean) {
        this.isDeleteModeEnable = isDeleteModeEnable
        // Leaving delete mode drops the selection, so entering it again starts with nothing
        // checked.
        if (!isDeleteModeEnable) filtersForDelete.clear()
        requestModelBuild()
    }

    fun updateFilters(deletedFilters: List<UserFilter>) {
        // The deleted filters are gone, so the selection is reset too, rather than keeping entries
        // for rows that no longer exist.
        filters.removeAll(deletedFilters)
        filtersForDelete.clear()
        requestModelBuild()
    }

    fun updateChoseFilters(filter: UserFilter, chosen: Boolean) {
        if (chosen) {
            filtersForDelete.add(filter)
        } else {
            filtersForDelete.remove(filter)
        }
        // The action mode title shows how many filters are chosen for deletion
        listener?.let {
            val count = filtersForDelete.size
            // The listener must be a FavoriteSearchesFragment here; when its actionMode is null
            // the title update is skipped.
            val actionMode = (it as FavoriteSearchesFragment).actionMode
            // For example, checking two filters and then unchecking both brings count to 0, which
            // shows an empty title rather than "0".
            if (count == 0) {
                actionMode?.title = ""
            } else {
                actionMode?.title = count.toString()
            }
        }

        requestModelBuild()
    }

    override fun buildModels() {
        val header = UserFiltersNotificationHeaderModel()
        header.id("userFiltersNotifications")
        listener?.let { header.listener = it }
        notificationSettings?.let { header.notificationSettings = it }
        add(header)
        // The header is added before this check, so an empty list still shows it above the
        // placeholder.
        if (filters.isEmpty()) {
            val placeholder = UserFiltersPlaceholderModel()
            placeholder.id("userFiltersPlaceholder")
            placeholder.listener = listener
            add(placeholder)
        } else {
            filters.forEach { filter ->
                val model = UserFilterModel().withId(filter.id)
                // The checked state is recomputed on every build from filtersForDelete, so rows
                // follow the set rather than holding their own state.
                model.userFilterData = UserFilterData(filter, dictionaries, isDeleteModeEnable, filtersForDelete.contains(filter))
                model.listener = FilterClickHandler(this)
                add(model)
            }
        }

    }

}
