/*
 * Base for payment-method rows with a collapsible subtitle section and an arrow that points up
 * when open and down when closed. Subclasses add their own views. bind switches the section by
 * comparing the row's method with the current one and sets the click listener, while setExpanded
 * forces the final state through height and visibility.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import by.dorrinix.advert.R
import by.dorrinix.ab.activity.advert.controller.model.MultiActionClickListener
import by.dorrinix.payment.core.entity.payment.PaymentMethodType
import by.dorrinix.ui.base.BaseViewHolder
import by.dorrinix.ui.base.ViewHelpers
import views.close
import views.open

abstract class ExpandablePaymentMethodHolder : BaseViewHolder() {

    val subtitleLayout by lazyItemView<View>(R.id.subtitle_layout)
    protected val arrow by lazyItemView<ImageView>(R.id.arrow)

    /**
     * A row counts as selected when both types are equal, including when both are null; for
     * example, a selected row that is gone gets opened.
     */
    fun bind(current: PaymentMethodType?, paymentMethod: PaymentMethodType?, listener: PaymentMethodListener?) {
        val isSelected = current == paymentMethod

        // Opens or closes only when the ViewHelpers check passes; otherwise the layout stays as is.
        if (isSelected && ViewHelpers.isGone(subtitleLayout)) {
            arrow.setImageResource(R.drawable.ic_arrow_up_grey)
            subtitleLayout.open()
        } else if (!isSelected && ViewHelpers.isVisible(subtitleLayout)) {
            arrow.setImageResource(R.drawable.ic_arrow_down_grey)
            subtitleLayout.close()
        }

        // Each bind replaces the click listener, so it carries the latest listener and both types.
        itemView.setOnClickListener(MultiActionClickListener(listener, current, paymentMethod, 6))
    }

    fun setExpanded(current: PaymentMethodType?, targetMethod: PaymentMethodType) {
        if (current == targetMethod) {
            arrow.setImageResource(R.drawable.ic_arrow_up_grey)
            // If layoutParams is null the height stays unchanged and only visibility and relayout
            // apply.
            subtitleLayout.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ViewHelpers.show(subtitleLayout)
            subtitleLayout.requestLayout()
        } else {
            arrow.setImageResource(R.drawable.ic_arrow_down_grey)
            subtitleLayout.layoutParams?.height = 0
            ViewHelpers.hide(subtitleLayout)
            subtitleLayout.requestLayout()
        }
    }
}
