/*
 * Reads, on each call, the CreateMode stored under MODE in the fragment's arguments.
 */
package by.dorrinix.ab.activity.create_review.first_step

import mode.CreateMode

class CreateModeProvider(
    private val fragment: FirstStepCreatingReviewFragment
) : () -> CreateMode {
    override fun invoke(): CreateMode = fragment.arguments?.getSerializable("MODE") as CreateMode
}
