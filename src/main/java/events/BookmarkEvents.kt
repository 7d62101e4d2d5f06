package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app-wide stream of bookmark changes: a screen that adds or removes a bookmark posts the
 * change, the favourites list listens and reloads.
 */
object BookmarkEvents {

    private val subject = PublishSubject.create<Any>()

    @JvmStatic
    val changes: Observable<Any>
        get() = subject

    @JvmStatic
    fun post(event: Any) {
        subject.onNext(event)
    }
}
