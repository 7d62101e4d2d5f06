/*
 * Drives a single review text field, which sits inside an OnlinerInputLayout and has a separate
 * error label below it. setError switches the container, hint colour, text colour and error label
 * between an error look and a normal look. The holder also keeps the ReviewSummaryModel it was
 * built with and a lazily created DebounceLambda for it.
 */
package by.dorrinix.ab.epoxy_holders.review

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.views.gone
import app.views.visible
import by.dorrinix.advert.R
import by.dorrinix.core.common.widget.TextInputEditTextAutofill
import by.dorrinix.core.common.widget.inputlayout.OnlinerInputLayout
import by.dorrinix.ui.base.BaseViewHolder

class ReviewInputHolder(@JvmField val host: ReviewSummaryModel) : BaseViewHolder() {
    private val container by lazyItemView<OnlinerInputLayout>(R.id.container)
    val field by lazyItemView<TextInputEditTextAutofill>(R.id.field)
    val errorText by lazyItemView<TextView>(R.id.message_error)
    /**
     * The DebounceLambda receives this holder and the host, and is built only on the first read of
     * presenter.value.
     */
    @JvmField val presenter = lazy(DebounceLambda(this, host))

    /**
     * A null error restores normal state. A non-null error shows the message in watermelon.
     * isValueEntered only decides whether the typed text stays black or also turns red.
     */
    fun setError(error: String?, isValueEntered: Boolean) {
        // The hint is captured before the error branch may replace it with null.
        val hint = field.hint
        if (error != null) {
            // The hint is hidden while the field already holds text.
            field.hint = if (field.text.isNullOrEmpty()) hint else null
            container.setErrorState()
            field.setHintTextColor(ContextCompat.getColor(itemView.context, R.color.watermelon))
            errorText.visible()
            errorText.text = error
            errorText.setTextColor(ContextCompat.getColor(itemView.context, R.color.watermelon))
            // When a value is already entered, its text stays black so only the hint and the
            // message show the error colour.
            if (isValueEntered) {
                field.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_primary))
            } else {
                field.setTextColor(ContextCompat.getColor(itemView.context, R.color.watermelon))
            }
        } else {
            container.setNormalState()
            field.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_primary))
            field.setHintTextColor(ContextCompat.getColor(itemView.context, R.color.charcoal_grey_54))
            errorText.gone()
        }
    }
}
