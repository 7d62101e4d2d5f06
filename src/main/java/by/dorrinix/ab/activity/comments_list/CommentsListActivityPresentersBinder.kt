/*
 * Moxy presenter binder for CommentsListActivity that returns one PresenterFieldBinder, built with
 * a null argument.
 */
package by.dorrinix.ab.activity.comments_list

import by.dorrinix.ab.activity.advert.PresenterFieldBinder
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CommentsListActivity$$PresentersBinder` : PresenterBinder<CommentsListActivity>() {

    public override fun getPresenterFields(): List<PresenterField<in CommentsListActivity>> {
        val list = ArrayList<PresenterField<in CommentsListActivity>>(1)
        list.add(PresenterFieldBinder(null as Any?))
        return list
    }
}
