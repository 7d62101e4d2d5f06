/*
 * Empty Moxy presenter for ReviewView; all its behaviour comes from BaseMvpPresenter.
 */
package by.dorrinix.ab.activity.type_review

import by.dorrinix.ab.moxy.BaseMvpPresenter
import moxy.InjectViewState

@InjectViewState
class TypeReviewPresenter : BaseMvpPresenter<ReviewView>()
