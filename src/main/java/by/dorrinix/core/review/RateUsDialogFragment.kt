/*
 * Shows a rate-us dialog that cannot be cancelled, built around one piece of state: the chosen
 * rating, kept in the instance state across recreation. onCreateDialog restores the rating and
 * inflates the binding. If a rating already exists, it redraws it through bindRatingViews without
 * animation. The "now" button forwards a positive bar rating to RatingClickListener, and the
 * "later" button reports a cancel to the host; both then dismiss. Building the dialog also sets
 * RateUsPreferences.IS_SHOWED.
 */
package by.dorrinix.core.review

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import by.dorrinix.advert.R
import rateus.RateUsBinding
import by.dorrinix.ui.base.ViewHelpers

internal class RateUsDialogFragment : DialogFragment() {

    /**
     * Set in onAttach only when the hosting context implements ReviewHost; otherwise it stays null
     * and the cancel callback is silently skipped.
     */
    var listener: ReviewHost? = null
    /**
     * -1 means no star chosen yet; stored values 1 to 5 are the valid ratings.
     */
    var rating: Int = DEFAULT_RATING

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ReviewHost
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_RATING, rating)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restores before any view is built, so a recreated dialog redraws the same rating; a
        // bundle without the key yields -1.
        savedInstanceState?.let { rating = it.getInt(KEY_RATING, DEFAULT_RATING) }

        val binding = RateUsBinding.inflate(LayoutInflater.from(requireContext()))
        val rootView = binding.root

        val dialog = Dialog(rootView.context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)

            setContentView(rootView)

            // Back presses and outside taps do not close the dialog; only the two buttons dismiss
            // it.
            this@RateUsDialogFragment.isCancelable = false
        }

        val ratebarView = binding.ratebarView
        val rateUsImageView = binding.rateUsImageView

        // bindRatingViews throws for values outside 1..5, so the unset value -1 must not reach it.
        if (rating != -1) {
            bindRatingViews(binding, rating, false)
            rateUsImageView.setImageResource(stickerForRating(rating))
        }

        ratebarView.reviewSummary = RatingViewHolder(rateUsImageView, this, binding, ratebarView)

        binding.nowView.setOnClickListener {
            // The rating is acted on only once a star is chosen (RatingClickListener: the store
            // for 4 and 5, the feedback screen below that). The dialog closes either way.
            if (ratebarView.rating > 0) {
                RatingClickListener(this, ratebarView, 0).onClick(it)
            }
            dismiss()
        }
        binding.laterView.setOnClickListener {
            listener?.onRateUsCancel()
            dismiss()
        }

        // Set each time the dialog is built, including after recreation.
        RateUsPreferences.IS_SHOWED = true

        return dialog
    }

    companion object {
        private const val KEY_RATING = "KEY_RATING"
        private const val DEFAULT_RATING = -1

        /**
         * Out-of-range values, including -1, fall back to sticker 0 instead of throwing, unlike
         * the text lookups below.
         */
        fun stickerForRating(rating: Int) = when (rating) {
            1 -> R.drawable.grumpy_sticker_1
            2 -> R.drawable.grumpy_sticker_2
            3 -> R.drawable.grumpy_sticker_3
            4 -> R.drawable.grumpy_sticker_4
            5 -> R.drawable.grumpy_sticker_5
            else -> R.drawable.grumpy_sticker_0
        }

        /**
         * Redraws the views for a rating from 1 to 5 and throws IllegalStateException for any
         * other value; with isAnimated, the visibility and text changes are animated.
         */
        fun bindRatingViews(
            dialog: RateUsBinding,
            rating: Int,
            isAnimated: Boolean
        ) {
            val ratebarView = dialog.ratebarView

            ratebarView.updateRating(rating)
            // A rating of 4 or 5 raises the bar's minimumRating to that value; ratings 1 to 3
            // leave it unchanged.
            if (rating == 4) {
                ratebarView.minimumRating = 4
            } else if (rating == 5) {
                ratebarView.minimumRating = 5
            }

            if (isAnimated) {
                // The transition starts before the visibility and text changes below, so those
                // changes are captured and animated within the container's parent.
                val set = androidx.transition.AutoTransition()
                set.addListener(RatingTransitionListener(ratebarView))

                val rootContainer = dialog.rootContainer
                androidx.transition.TransitionManager.beginDelayedTransition(rootContainer.parent as ViewGroup, set)
            }

            // For ratings 1 to 3 the bar is hidden; for 4 and 5 it stays visible.
            if (rating < 4) {
                ViewHelpers.hide(ratebarView)
            }

            val rateusTextView = dialog.rateusTextView
            val rateusTitleView = dialog.rateusTitleView

            rateusTitleView.setText(
                when (rating) {
                    1 -> R.string.text_rate_us_title_1
                    2 -> R.string.text_rate_us_title_2
                    3 -> R.string.text_rate_us_title_3
                    4 -> R.string.text_rate_us_title_4
                    5 -> R.string.text_rate_us_title_5
                    else -> throw IllegalStateException("Rating must be in range from 1 to 5")
                }
            )
            ViewHelpers.show(rateusTitleView)

            rateusTextView.setText(
                when (rating) {
                    1 -> R.string.text_rate_us_message_1
                    2 -> R.string.text_rate_us_message_2
                    3 -> R.string.text_rate_us_message_3
                    4 -> R.string.text_rate_us_message_4
                    5 -> R.string.text_rate_us_message_5
                    else -> throw IllegalStateException("Rating must be in range from 1 to 5")
                }
            )

            val rateusButtonsContainer = dialog.rateusButtonsContainer
            ViewHelpers.show(rateusButtonsContainer)
        }
    }
}
