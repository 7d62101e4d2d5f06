/*
 * Epoxy model that shows one subscription feature as a preview of the advert. bind derives a
 * premium type and sticker names from the feature and binds a modified copy of the advert through
 * bindAdvert. It then adjusts the photo views and fills in the texts and the options. Option picks
 * and the select button reach the listener through OptionSelectedLambda and
 * SubscribeClickListener.
 */
package by.dorrinix.ab.activity.subscriptions.controller.model

import app.views.gone
import app.views.visible
import app.advert.entity.AdvertEntity
import app.advert.entity.AdvertShortEntity
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import by.dorrinix.advert.R
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.feature.entity.FeatureEntity
import app.text.links.HtmlLinkifier
import app.util.PluralFormatter
import util.dpToPixels

@EpoxyModelClass(layout = R.layout.view_feature)
abstract class FeatureModel : EpoxyModelWithHolder<FeatureHolder>() {
    @EpoxyAttribute
    var feature: FeatureEntity? = null

    @EpoxyAttribute
    var advertEntity: AdvertEntity? = null

    /**
     * DoNotHash keeps the listener out of Epoxy's equals and hashCode, so a new listener instance
     * on its own does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var listener: SubscriptionOptionsListener? = null

    override fun bind(holder: FeatureHolder) {
        // These locals copy the mutable attributes so that the null checks below smart-cast, as
        // with feature.featureNameId after feature != null.
        val feature = feature
        val advertEntity: AdvertEntity? = advertEntity
        val listener = listener

        val premiumType = AdvertPremiumType.values().find { it.type == feature?.featureNameId }
        // Maps each selected id to the name of the option with that id and drops unmatched ids.
        // For example, selected [a, c] with options a = X, b = Y gives [X].
        val selectedStickers =
            feature?.featureSelectedOptions.orEmpty().mapNotNull { f -> feature?.featureOptions?.find { it.id == f.id }?.name }

        // Without selected options, an empty list is passed only when the feature offers options
        val selectedMarks = feature?.featureSelectedOptions?.map { it.id } ?: if(feature?.featureOptions.isNullOrEmpty()) null else emptyList()

        // A copy of the advert whose short entity carries the premium type and the sticker names.
        // It is null when there is no advert.
        val subscriptionEntity = advertEntity?.let {
            AdvertEntity.copy(it, it.shortEntity?.let { short -> AdvertShortEntity.copy(short, premiumType, selectedStickers, null, 0x0FFFFF3F) }, null, null, null, null, null, false, 0, 4095 - 2)
        }

        holder.bindAdvert(subscriptionEntity, null, false)

        holder.photoClickArea.gone()
        holder.photoOverlapView.gone()
        holder.photosView.setScrollEnable(false)
        holder.photosView.background = null
        // The cast requires photosView to sit inside a ConstraintLayout. Assigning layoutParams
        // back is what applies the 1dp margins.
        val params = holder.photosView.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = 1f.dpToPixels
        params.marginEnd = 1f.dpToPixels
        holder.photosView.layoutParams = params

        // The premium feature gets a grey background and every other or missing feature gets a
        // white one. The same test below picks the advert frame.
        if (feature != null && feature.featureNameId == AdvertPremiumType.PREMIUM.type) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.grey_100))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.white_primary))
        }

        holder.featureTitle.text = feature?.featureName

        if (feature?.featureImg.isNullOrEmpty()) {
            holder.featureImg.gone()
        } else {
            holder.featureImg.visible()
            holder.featureImg.text = feature?.featureImg
        }

        holder.container.text = SpannableStringBuilder().apply {
            // Each detail becomes a coloured dot, a space, the text and a newline. Null or empty
            // details leave the builder empty, so the trim is skipped.
            feature?.featureDetails?.forEach { featureDetail ->
                append(buildSpannedString {
                    color(ContextCompat.getColor(holder.context, R.color.feature_dot_color)) {
                        append(holder.context.getString(R.string.dot))
                    }
                    append(' ')
                    append(featureDetail as String?)
                    append("\n")
                })
            }
            // Drop the trailing line break
            if (length > 0) {
                delete(length - 1, length)
            }
        }

        if (feature != null && feature.featureNameId == AdvertPremiumType.PREMIUM.type) {
            holder.advertLayout.setBackgroundResource(R.drawable.bg_feature_white)
        } else {
            holder.advertLayout.setBackgroundResource(R.drawable.bg_feature)
        }

        holder.advertView.background = null
        holder.photosView.background = null
        holder.photoOverlapView.gone()

        val options = feature?.featureOptions

        // Options appear only for a non-null feature with at least one option. Missing selections
        // are passed as an empty list.
        if (feature != null && options?.isNotEmpty() == true) {
            holder.options.visible()
            holder.optionsController?.apply {
                setOptions(options, feature.featureSelectedOptions ?: emptyList(),
                        OptionSelectedLambda(listener, feature))
            }

        } else {
            holder.options.gone()
        }

        // Link clicks go to LinkClickLambda. LinkMovementMethod is what makes the TextView deliver
        // taps to its link spans.
        HtmlLinkifier.linkify(holder.subscriptionRules, holder.context.getString(R.string.subscription_rules), false, LinkClickLambda(holder))

        holder.subscriptionRules.movementMethod = LinkMovementMethod.getInstance()

        if (advertEntity?.shortEntity?.isChangeAvailable == true) {
            holder.changeAvailableSticker.visible()
        } else {
            holder.changeAvailableSticker.gone()
        }

        if (advertEntity?.shortEntity?.isVinAvailable == true) {
            holder.vinAvailableSticker.visible()
        } else {
            holder.vinAvailableSticker.gone()
        }

        holder.subscriptionPrice.text = feature?.featurePrice

        // A missing period counts as 0 days and is formatted with the three day plural strings.
        holder.subscriptionPeriod.text = PluralFormatter.formatPlural(holder.context, feature?.featurePeriod
                ?: 0, R.string.days_one, R.string.days_two, R.string.days_five, 0, null)

        // This listener is replaced on every bind. It receives the marks computed above along with
        // both the preview copy and the original advert.
        holder.selectSubscription.setOnClickListener(SubscribeClickListener(selectedMarks, feature, listener, subscriptionEntity, advertEntity))
    }

}
