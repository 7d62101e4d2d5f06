/*
 * Runs the contextual action mode for deleting saved searches. Creating the mode saves the current
 * status-bar colour into the fragment, recolours the bar, inflates the menu, puts the filters
 * controller into delete mode and titles the mode with the number chosen. Destroying it clears the
 * fragment's reference, restores the saved colour and leaves delete mode. The delete item starts
 * an Rx chain for the current user whose results reach FavoriteSearchesResultConsumer on the main
 * thread, with the subscription disposed at the presenter's DESTROY.
 */
package by.dorrinix.ab.activity.favorites.search

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.user_filter.UserFilter
import by.dorrinix.ab.activity.comments_list.NetworkResultCallable
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.internal.functions.Functions
import interactor.DeleteFiltersMapper
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import kotlin.jvm.internal.Ref
import app.mvp.LifecycleEvent
import util.RxUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.reviews.RequestStepFunction
class FavoriteSearchesActionModeCallback(private val fragment: FavoriteSearchesFragment) :
    ActionMode.Callback {

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.menu_delete_filters -> {

                // With no controller or an empty selection no request is sent, but the mode is
                // still finished below.
                fragment.userFiltersController?.getChooseFiltersForDelete()?.let {
                    if (it.isNotEmpty()) {
                        val presenter = fragment.presenter
                        presenter.viewState.showProgressDelete(true)
                        val repository = presenter.filterRepository
                        val account = repository.accountModel
                        val user = account.currentUser()
                        // With no current user this becomes the text "null", because toString on a
                        // nullable value does not throw.
                        val userId = (user?.id).toString()
                        // This list and the holder below are created per click and handed to both
                        // mapping steps, so both steps see the same instances.
                        val deletedFilters = ArrayList<UserFilter>()
                        val deleteResult = Ref.ObjectRef<Any?>()
                        val deleteSource = account.createUserFlow()
                            .map(DeleteFiltersMapper(it, repository, userId, deletedFilters, deleteResult))
                            .map(RequestStepFunction(deletedFilters, deleteResult, 10))
                            .map(SearchResultMapper.PROFILE_RESULT)
                        // Errors are turned into a PROFILE_ERROR value instead of ending the
                        // stream, and the TERTIARY callable's value is emitted before any deletion
                        // result.
                        val deleteObservable = ObservableOnErrorReturn(deleteSource, SearchResultMapper.PROFILE_ERROR)
                            .startWith(ObservableFromCallable(NetworkResultCallable.TERTIARY))
                        val scheduled = RxUtils.applySchedulers(presenter.appScheduler, deleteObservable)
                            .observeOn(AndroidSchedulers.mainThread())
                        // Only onNext does real work here; errors were already converted into
                        // values upstream, so ON_ERROR_MISSING is not expected to be reached.
                        val observer = LambdaObserver(FavoriteSearchesResultConsumer(presenter, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                        scheduled.subscribe(observer)
                        presenter.disposeOn(observer, LifecycleEvent.DESTROY)
                    }
                }
                // Runs for every click on the delete item, which triggers onDestroyActionMode and
                // restores the status bar.
                fragment.actionMode?.finish()
                return true
            }
        }
        // Any other item is left unhandled.
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returning false tells the framework the menu was not changed.
        return false
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {

        // When there is no window the method returns true early, without recolouring, inflating
        // the menu or entering delete mode.
        fragment.statusBarColor = fragment.activity?.window?.statusBarColor ?: return true

        fragment.activity?.let { ContextCompat.getColor(it, R.color.purple_dark) }?.let {
            fragment.activity?.window?.statusBarColor = it
        }
        mode.menuInflater.inflate(R.menu.user_filters_menu, menu)
        fragment.userFiltersController?.showDeleteMode(true)

        // The count is 0 when the controller is missing, so the title is then empty; with 3
        // filters chosen the title is "3".
        val countChooseFilter = fragment.userFiltersController?.getChooseFiltersForDelete()?.size ?: 0

        if (countChooseFilter == 0) {
            mode.title = ""
        } else {
            mode.title = countChooseFilter.toString()
        }

        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        fragment.actionMode = null
        fragment.activity?.window?.statusBarColor = fragment.statusBarColor
        fragment.userFiltersController?.showDeleteMode(false)

    }
}
