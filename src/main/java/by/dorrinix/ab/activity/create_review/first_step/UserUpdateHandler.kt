/*
 * Ignores the updated User and, on each call, has the fragment's presenter restore its state.
 */
package by.dorrinix.ab.activity.create_review.first_step

import by.dorrinix.authentication.core.entity.User

class UserUpdateHandler(
    private val fragment: FirstStepCreatingReviewFragment
) : (User) -> Unit {
    override fun invoke(user: User) {
        fragment.presenter.restoreState()
    }
}
