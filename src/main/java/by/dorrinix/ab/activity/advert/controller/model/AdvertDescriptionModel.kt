/*
 * Fills the description TextView from the advert's short entity. It then turns web URLs into
 * links, skipping matches that NoCyrillicMatchFilter rejects. Finally it swaps each standard
 * URLSpan for a ConfigurableUrlSpan over the same range.
 */
package by.dorrinix.ab.activity.advert.controller.model

import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import by.dorrinix.advert.R
import by.dorrinix.abtest.util.ConfigurableUrlSpan
import by.dorrinix.abtest.util.NoCyrillicMatchFilter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.advert.entity.AdvertEntity

@EpoxyModelClass(layout = R.layout.view_advert_description)
abstract class AdvertDescriptionModel : EpoxyModelWithHolder<DescriptionHolder>() {

    @EpoxyAttribute
    var advertEntity: AdvertEntity? = null

    override fun bind(holder: DescriptionHolder) {
        // description
        holder.description.text = advertEntity?.shortEntity?.description
        Linkify.addLinks(holder.description, Patterns.WEB_URL, null, NoCyrillicMatchFilter(), null)
        // The text is read back after linking because Linkify may have replaced it with a
        // spannable copy.
        val text = holder.description.text
        // Only a SpannableString carries spans to replace. Plain text with no links is left
        // untouched.
        if (text is SpannableString) {
            // getSpans returns an array, so spans can be removed inside the loop without changing
            // what is iterated.
            val spans = text.getSpans(0, text.length, URLSpan::class.java)
            spans.forEach {
                val start = text.getSpanStart(it)
                val end = text.getSpanEnd(it)
                text.removeSpan(it)
                // The replacement keeps the original url and the exact start and end, so the link
                // covers the same characters.
                text.setSpan(ConfigurableUrlSpan(it.url, 0), start, end, 0)
            }
        }
    }

}
