package app.review

import by.dorrinix.ab.activity.create_review.first_step.ReviewCarStateEntity

/**
 * The car step of writing a review as its form controller sees it: told when the car changes,
 * when the year changes and when the last field is done.
 */
interface ReviewFormListener {
    fun onStateChanged(carState: ReviewCarStateEntity?)

    fun onYearChanged(year: String)

    fun lastViewFinish()

    fun pickOdometerUnit(unit: String)

    fun pickPowerUnit(unit: String)
}
