package by.dorrinix.core.review

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import by.dorrinix.advert.R
import by.dorrinix.core.common.widget.RatingBar
import dialogs.AlertDialog

internal class RateUsDialogFragment : DialogFragment() {

    var listener: RateUsListener? = null
    /**
     * -1 means no star chosen yet. The value is saved and restored across recreation.
     */
    var rating: Int = DEFAULT_RATING

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null if the host does not implement RateUsListener, and listener calls are then
        // skipped.
        listener = context as? RateUsListener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_RATING, rating)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let { rating = it.getInt(KEY_RATING, DEFAULT_RATING) }

        val rootView = LayoutInflater.from(requireContext()).inflate(R.layout.view_rate_us, null)

        val dialog = AlertDialog(rootView.context).apply {
            dismissEnabled = true
            // Window features must be requested before setContentView, or Android throws.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)

            setContentView(rootView)

            dismissEnabled = false
            // The back key cannot cancel the dialog.
            setCancelable(false)
        }

        val ratebarView = dialog.findViewById<RatingBar>(R.id.ratebarView)
        val rateUsImageView = dialog.findViewById<AppCompatImageView>(R.id.rateUsImageView)

        // Skipped for the default -1, because bindRatingViews throws for ratings outside 1..5. A
        // restored rating is shown without animation.
        if (rating != -1) {
            bindRatingViews(dialog, rating, false)
            rateUsImageView.setImageResource(stickerForRating(rating))
        }

        ratebarView.reviewSummary = RateUsRatingListener(rateUsImageView, this, dialog, ratebarView)

        dialog.findViewById<View>(R.id.nowView).setOnClickListener {
            // The follow-up message is shown only once a star is chosen. The dialog closes either
            // way.
            if (ratebarView.rating > 0) {
                RateMessageFragment.newInstance().also {
                    it.listener = listener
                    it.showNow(parentFragmentManager, it.tag)
                }
            }
            dismiss()
        }
        dialog.findViewById<View>(R.id.laterView).setOnClickListener {
            listener?.onRateUsCancel()
            dismiss()
        }

        // Set every time the dialog is built, including after recreation.
        RateUsPreferences.IS_SHOWED = true

        return dialog
    }

    companion object {
        private const val KEY_RATING = "KEY_RATING"
        private const val DEFAULT_RATING = -1

        /**
         * Any value outside 1..5, including -1, maps to sticker 0.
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
         * Rating must be 1..5. Other values throw IllegalStateException, after the rating bar has
         * already been updated.
         */
        fun bindRatingViews(
            dialog: AlertDialog,
            rating: Int,
            isAnimated: Boolean
        ) {
            val ratebarView = dialog.findViewById<RatingBar>(R.id.ratebarView)

            ratebarView.rating = rating
            // Ratings 4 and 5 raise minimumRating to match. Lower ratings leave it unchanged.
            if (rating == 4) {
                ratebarView.minimumRating = 4
            } else if (rating == 5) {
                ratebarView.minimumRating = 5
            }

            if (isAnimated) {
                val set = androidx.transition.AutoTransition()
                set.addListener(RatingBarTransitionListener(ratebarView))

                val rootContainer = dialog.findViewById<ViewGroup>(R.id.rootContainer)
                androidx.transition.TransitionManager.beginDelayedTransition(rootContainer.parent as ViewGroup, set)
            }

            if (rating < 4) {
                com.bumptech.glide.c_2.G(ratebarView)
            }

            val rateusTextView: TextView = dialog.findViewById(R.id.rateusTextView)
            val rateusTitleView = dialog.findViewById<TextView>(R.id.rateusTitleView)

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
            com.bumptech.glide.c_2.m0(rateusTitleView)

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

            val rateusButtonsContainer = dialog.findViewById<View>(R.id.rateusButtonsContainer)
            com.bumptech.glide.c_2.m0(rateusButtonsContainer)
        }
    }
}
