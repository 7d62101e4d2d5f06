/*
 * Shows a notice built from a format string filled with a lead text and a link text, with the link
 * part colored blue and made clickable. Both spans cover the last secondPart.length characters, so
 * the format must end with the link text for the spans to land on it.
 */
package by.dorrinix.chat.ui.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.review.controller.model.ReviewClickableSpan
import by.dorrinix.ui.base.BaseLayoutView

class NotSmsValidatedView constructor(context: Context, attrs: AttributeSet) : BaseLayoutView(context, attrs) {

    lateinit var validationTextView: TextView

    var clickListener: View.OnClickListener? = null

    override fun getViewLayout(): Int = R.layout.view_not_sms_validated

    override fun setupViews(context: Context, attrs: AttributeSet?) {
        validationTextView = findViewById(R.id.validation_text_view)
        val firstPart = resources.getString(R.string.sms_validation_start_text)
        val secondPart = resources.getString(R.string.sms_validation_link_text)
        val finalText = resources.getString(R.string.sms_validation_format).format(firstPart, secondPart)
        val spannable = SpannableString(finalText)
        // Example span range: a 40-character result with a 7-character link text gives start 33
        // and end 40 for both spans.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)),
            spannable.length - secondPart.length,
            spannable.length,
            0
        )
        spannable.setSpan(
            ReviewClickableSpan(this, 1),
            spannable.length - secondPart.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        validationTextView.text = spannable
        // LinkMovementMethod lets the TextView route taps to clickable spans. The transparent
        // highlight hides the tint shown while the link is pressed.
        validationTextView.movementMethod = LinkMovementMethod.getInstance()
        validationTextView.highlightColor = Color.TRANSPARENT
    }

}
