/*
 * Returns the CreateMode stored under "advert_mode" in the fragment's arguments, read on each
 * call.
 */
package by.dorrinix.ab.activity.create_review.third_step

import mode.CreateMode

class ThirdStepCreateModeProvider(private val fragment: ThirdStepCreatingReviewFragment) :
    () -> CreateMode {
    override fun invoke(): CreateMode {
        return fragment.arguments?.getSerializable("advert_mode") as CreateMode
    }
}
