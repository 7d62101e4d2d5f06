package listeners

import by.dorrinix.ab.activity.create_review.first_step.controller.FirstStepCreatingReviewController
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldClickListener

/**
 * A click on one of the review car step's picker rows: kind 0 the manufacturer, 1 the model, any
 * other value the generation. AdvertClickDispatcher (mode 3) opens the matching picker.
 */
class CarStateClickHandler(
    @JvmField val controller: FirstStepCreatingReviewController,
    @JvmField val kind: Int
) : ReviewFieldClickListener
