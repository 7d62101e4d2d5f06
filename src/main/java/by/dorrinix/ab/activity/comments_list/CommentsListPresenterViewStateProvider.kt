/*
 * Supplies the Moxy view state for CommentsListPresenter, building a new CommentsListViewState on
 * each request.
 */
package by.dorrinix.ab.activity.comments_list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CommentsListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CommentsListViewState()
    }

}
