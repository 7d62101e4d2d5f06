/*
 * Shows the user's saved searches and carries out the view calls the presenter makes. onCreateView
 * inflates and binds the layout. onViewCreated then fills the recycler through a
 * UserFiltersController, with this fragment as the controller's listener, and attaches a click
 * handler to the error button. Loading, list and error states swap children of one animator. The
 * fields actionMode, statusBarColor and userFiltersController are read and written by
 * FavoriteSearchesActionModeCallback.
 */
package by.dorrinix.ab.activity.favorites.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ActionMode
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.timing.InjectedFragment
import by.dorrinix.advert.R
import by.dorrinix.advert.activity.ClickHandler
import by.dorrinix.ab.activity.adverts.AdvertsActivity
import by.dorrinix.ab.activity.favorites.search.controller.UserFiltersController
import by.dorrinix.ab.activity.notifications.NotificationsForUserFiltersActivity
import by.dorrinix.ab.activity.reviews_filter.FilterClickListener
import by.dorrinix.ab.repository.model.user_filter.UserFilter
import common.ErrorMessages
import databinding.FavoriteSearchesBinding
import filters.FilterResult
import filterlist.FilterListener
import moxy.presenter.InjectPresenter
import app.userfilters.UserFiltersListener
import views.ViewFinder
import by.dorrinix.ui.base.ViewHelpers

@Suppress("MemberVisibilityCanBePrivate")
class FavoriteSearchesFragment : InjectedFragment(), FavoriteSearchesView,
    UserFiltersListener, FilterListener {

    @InjectPresenter
    lateinit var presenter: FavoriteSearchesPresenter

    lateinit var lazyPresenter: navigation.ActivityRouter

    /**
     * Resolved from binding on each access, so it is valid only after onCreateView has set
     * binding.
     */
    private val recyclerView get() = RecyclerViewProvider(this)()
    /**
     * Stays null until onViewCreated; every use goes through a safe call, so earlier calls do
     * nothing.
     */
    var userFiltersController: UserFiltersController? = null
    private val deleteProgressLayout get() = DeleteProgressLayoutProvider(this)()
    /**
     * Reset to null by the action-mode callback when the mode is destroyed.
     */
    var actionMode: ActionMode? = null
    /**
     * Holds the colour saved when the action mode was created, so it can be put back when the mode
     * ends.
     */
    var statusBarColor: Int = 0
    private val filtersButton get() = ActionButtonProvider(this)()

    /**
     * Registered in a field initializer, because result launchers must be registered while the
     * fragment is being created.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            FilterClickListener(this, 4))

    /**
     * Set in onCreateView; the three provider-backed properties read it.
     */
    lateinit var binding: FavoriteSearchesBinding

    private val actionModeCallback = FavoriteSearchesActionModeCallback(this)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied.
        val view = inflater.inflate(R.layout.fragment_favorites_searches, null, false)
        binding = FavoriteSearchesBinding.bind(view)
        return view
    }

    override fun showEmptyState() {
        // Shows the progress child while filters load.
        ViewFinder.animatorSwitcher(R.id.animator, this).showChild(R.id.progress)
    }

    override fun showFilter(filters: FilterResult) {
        ViewFinder.animatorSwitcher(R.id.animator, this).showChild(R.id.user_filter_recycler)
        // Does nothing to the list if the controller has not been created yet.
        userFiltersController?.setFilters(filters)
    }

    override fun showError(error: Throwable) {
        ViewFinder.animatorSwitcher(R.id.animator, this).showChild(R.id.error)
        ErrorMessages.show(this, error)
    }

    override fun showProgressDelete(visible: Boolean) {
        deleteProgressLayout.isVisible = visible
    }

    override fun askNotificationSettings() {
        activity?.let {
            it.startActivity(Intent(it, NotificationsForUserFiltersActivity::class.java))
            it.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    override fun showSnackbarError(messageID: Int?, message: String?) {
        val errorMessage = when {
            // A non-empty message wins; otherwise messageID's string is used, else the general
            // error text. For example, (null, "Timeout") shows "Timeout", and (id, "") shows the
            // string for id.
            message.isNullOrEmpty() ->
                messageID?.let { getString(messageID) } ?: getString(R.string.message_error_general)
            else -> message
        }
        // Skipped when the fragment is not attached to an activity.
        activity?.let { ViewHelpers.showMessage(it, errorMessage) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)

            userFiltersController = UserFiltersController().also {
                it.listener = this@FavoriteSearchesFragment
                // Inside apply, adapter refers to the recycler's adapter, which is set to the
                // controller's adapter.
                adapter = it.adapter
            }
        }
        filtersButton.setOnClickListener(ClickHandler(this, 11))
    }

    override fun startAdvertsScreen() {
        activity?.let {
            val intent = Intent(it, AdvertsActivity::class.java)
            // CLEAR_TOP closes any activities above an existing AdvertsActivity in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            it.startActivity(intent)
        }
    }

    override fun updateUserFilters(deletedFilters: List<UserFilter>) {
        userFiltersController?.updateFilters(deletedFilters)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

}
