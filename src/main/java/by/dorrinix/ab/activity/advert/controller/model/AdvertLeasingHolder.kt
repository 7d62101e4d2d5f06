/*
 * Exposes the leasing section's views as properties and loads a leasing company logo into a given
 * image view. Each view is resolved through lazyItemView by layout id. loadImage builds a Glide
 * request for the entity's logo and hands the result to AdvertImageRequestListener, which also
 * receives the image view, the title view and the entity.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import by.dorrinix.advert.R
import by.dorrinix.ab.widget.MaterialInputLayout
import by.dorrinix.core.common.widget.OnlinerTextView
import by.dorrinix.ui.base.BaseViewHolder
import com.bumptech.glide.Glide
import app.leasing.LeasingEntity
import by.dorrinix.ui.base.ViewHelpers

class AdvertLeasingHolder : BaseViewHolder() {

    val leasingLayout by lazyItemView<LinearLayout>(R.id.leasing_layout)
    val leasingView by lazyItemView<View>(R.id.leasing_view)
    val leasingCommonImage by lazyItemView<ImageView>(R.id.leasing_common_image)
    val leasingCommonCompany by lazyItemView<TextView>(R.id.leasing_common_company)
    val leasingPrice by lazyItemView<OnlinerTextView>(R.id.leasing_price)
    val leasingForm by lazyItemView<View>(R.id.leasing_form)
    val leasingImage by lazyItemView<ImageView>(R.id.leasing_image)
    val leasingCompany by lazyItemView<TextView>(R.id.leasing_company)
    val monthPrice by lazyItemView<TextView>(R.id.month_price)
    val formMessage by lazyItemView<TextView>(R.id.form_message)
    val formTitle by lazyItemView<TextView>(R.id.form_title)
    val firstPaymentText by lazyItemView<TextView>(R.id.first_payment_text)
    val leasingFirmUnp by lazyItemView<TextView>(R.id.leasing_firm_unp)
    val editName by lazyItemView<EditText>(R.id.edit_name)
    val editPhone by lazyItemView<EditText>(R.id.edit_phone)
    val clintPhoneLayout by lazyItemView<MaterialInputLayout>(R.id.leasing_clint_phone)
    val leasingClintName by lazyItemView<MaterialInputLayout>(R.id.leasing_clint_name)
    val leasingButton by lazyItemView<Button>(R.id.send_request)
    val bottomDividerLeasing1 by lazyItemView<View>(R.id.bottomDividerLeasing1)
    /**
     * Bound as a Space, unlike bottomDividerLeasing1, which is a plain View.
     */
    val bottomDividerLeasing2 by lazyItemView<Space>(R.id.bottomDividerLeasing2)
    val leasingSuccess by lazyItemView<View>(R.id.leasing_success)
    val textLeasingCheckbox by lazyItemView<TextView>(R.id.textLeasingCheckbox)
    val checkboxLeasing by lazyItemView<AppCompatCheckBox>(R.id.checkboxLeasing)

    // Loads the leasing company logo; the listener updates the views once loading finishes.
    fun loadImage(imageView: ImageView, titleView: TextView, advert: LeasingEntity?) {
        // The image and title views are parameters rather than fields, so one call can serve
        // either the leasingImage and leasingCompany pair or the leasingCommonImage and
        // leasingCommonCompany pair. Glide.with ties the request's lifetime to the context that
        // ViewHelpers.contextOf returns for this holder.
        val context: Context = ViewHelpers.contextOf(this)
        val requestManager = Glide.with(context)
        // The listener is set before into(), which starts the request. A null advert gives a null
        // model, and the listener still receives that null entity.
        requestManager
                .load(advert?.logo)
                .listener(AdvertImageRequestListener(imageView, titleView, advert))
                .into(imageView)
    }
}
