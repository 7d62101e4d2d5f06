/*
 * Builds the Epoxy list of a user's adverts. Each advert gets a card and an optional last-up row.
 * Adverts flagged as the user's own also get action, success, subscription, moderator and
 * promotion blocks, and every advert ends with spacing and, between adverts, a shadow divider.
 * State lives in the adverts list, the footer state, isLast and canBookmark. setUpAdverts,
 * showFooter and hideFooter change that state and request a rebuild, but canBookmark does not, so
 * it takes effect only on the next build. findPremiumAdvert scans the adapter's built models, so
 * it reflects the last completed build and not pending changes.
 */
package by.dorrinix.ab.activity.profile.user_adverts

import by.dorrinix.advert.R
import by.dorrinix.ab.epoxy_holders.advert.AdvertCloseByModeratorModel
import by.dorrinix.ab.epoxy_holders.advert.AdvertDefaultModel
import by.dorrinix.ab.epoxy_holders.advert.AdvertLastUpModel
import by.dorrinix.ab.epoxy_holders.advert.AdvertSubscriptionModel
import by.dorrinix.ab.epoxy_holders.advert.AdvertSubscriptionSuccessModel
import by.dorrinix.ab.epoxy_holders.advert.PromoteUserAdvertModel
import by.dorrinix.ab.epoxy_holders.user_advert_action.AdvertCloseUserActionModel
import by.dorrinix.ab.epoxy_holders.user_advert_action.AdvertUserActionModel
import com.airbnb.epoxy.EpoxyController
import app.advert.entity.AdvertEntity
import app.advert.entity.AdvertShortEntity
import app.advert.entity.AdvertUserEntity
import app.ui.layout.DividerShadowModel
import app.ui.layout.SpaceModel
import chat.ErrorOrProgress
import chat.ErrorOrProgressModel
import advertsubscription.AdvertSubscriptionEntity
import app.util.DeviceIdHelper

class UserAdvertsController(private val listener: UserAdvertsCallbacks) : EpoxyController() {
    /**
     * Owned list whose contents setUpAdverts replaces; the reference itself never changes.
     */
    private val adverts: MutableList<AdvertEntity> = mutableListOf()
    /**
     * Footer state; null means no footer row is built.
     */
    private var errorOrProgressData: ErrorOrProgress? = null
    /**
     * True when setUpAdverts was told this is the last page, which adds a 60dp bottom space.
     */
    private var isLast: Boolean = false
    /**
     * Decides whether each advert gets a last-up row.
     */
    private var canBookmark: Boolean = false

    override fun buildModels() {
        // Every model id is the advert id plus a suffix, so each advert's rows get distinct,
        // stable ids; two adverts sharing an id would produce duplicate model ids.
        adverts.forEachIndexed { index, advertEntity ->
            val id = advertEntity.id
            (AdvertDefaultModel()
                .id(id + "default")
                .advert(advertEntity)
                .showBottomDivider(false)
                .listener(listener)
                    ).addTo(this)

            if (canBookmark) {
                (AdvertLastUpModel()
                    .id(id + "last_up")
                    .advert(advertEntity)
                    .listener(listener)
                        ).addTo(this)
            }

            val userEntity: AdvertUserEntity? = advertEntity.userEntity
            // Only adverts whose user entity marks them as the user's own get the action,
            // subscription and moderator blocks; all others get just the 20dp margin below.
            if (userEntity?.isUserAdvert == true) {
                val shortEntity: AdvertShortEntity? = advertEntity.shortEntity
                val isOpen: Boolean = shortEntity?.isOpen ?: false
                val closedReason: String? = userEntity.closureReason
                // An open advert gets the user action row, and a closed advert with no closure
                // reason gets the close action row. A closed advert that has a reason gets neither
                // here, because the moderator block below handles it.
                when {
                    isOpen -> {
                        (AdvertUserActionModel()
                            .id(id + "action")
                            .advert(advertEntity)
                            .listener(listener)
                                ).addTo(this)
                    }
                    closedReason == null -> {
                        (AdvertCloseUserActionModel()
                            .id(id + "action")
                            .advert(advertEntity)
                            .listener(listener)
                                ).addTo(this)
                    }
                }

                val showSuccess: Boolean = advertEntity.showSuccess
                // The success banner appears only for open adverts whose showSuccess flag is set.
                if (showSuccess && isOpen) {
                    (AdvertSubscriptionSuccessModel()
                        .id(id + "success")
                        .advert(advertEntity)
                        .listener(listener)
                            ).addTo(this)
                }

                val premium: AdvertSubscriptionEntity? = advertEntity.premiumSubscription

                // The subscription block needs both a premium subscription and an open advert.
                if (premium != null && isOpen) {
                    val subscriptionModel = AdvertSubscriptionModel()
                        .id(id + "subscription")
                        .advert(advertEntity)
                        .listener(listener)
                    // These dividers separate the subscription block from a following moderator
                    // block or a preceding success banner.
                    if (closedReason != null) subscriptionModel.showBottomDivider(true)
                    if (showSuccess) subscriptionModel.showTopDivider(true)
                    subscriptionModel.addTo(this)
                }

                when {
                    closedReason != null -> {
                        val moderatorModel = AdvertCloseByModeratorModel()
                            .id(id + "moderator")
                            .advert(advertEntity)
                            .listener(listener)
                        // Whenever a premium subscription exists, the moderator block's top
                        // corners are not rounded.
                        if (premium != null) moderatorModel.needRoundTopCorners(false)
                        moderatorModel.addTo(this)
                    }
                }

                // The promotion block takes the place of the bottom margin
                val promotion = advertEntity.userPromotionEntity
                // The collapsed state and the total advert count shown in the promotion block come
                // from the promotion entity.
                if (promotion != null && promotion.needToShowPromotion) {
                    (PromoteUserAdvertModel()
                        .id(id + "promotion")
                        .advertId(id)
                        .showCollapsed(promotion.isPromotionCollapsed)
                        .advertsTotalCount(promotion.advertsTotalCount)
                        .listener(listener)
                            ).addTo(this)
                } else {
                    SpaceModel()
                        .id(id + "margin_bottom")
                        .width(-1)
                        .height(DeviceIdHelper.dpToPixels(20f))
                        .color(R.color.white_three)
                        .addTo(this)
                }

            } else SpaceModel()
                .id(id + "margin_bottom")
                .width(-1)
                .height(DeviceIdHelper.dpToPixels(20f))
                .color(R.color.white_three)
                .addTo(this)

            // The shadow goes only between adverts and never after the last one; with 3 adverts,
            // indices 0 and 1 each get one.
            if (index < adverts.size - 1) DividerShadowModel()
                .id(id + "shadow")
                .addTo(this)
        }

        // The footer follows all adverts and is built whenever footer state is set, whether error
        // or progress.
        errorOrProgressData?.let {
            ErrorOrProgressModel()
                .id("footer")
                .setError(it)
                .setFooterClickListener(listener)
                .addTo(this)
        }

        // The bottom space is added last, after any footer.
        if (isLast) SpaceModel()
            .id("bottom_space")
            .width(-1)
            .height(DeviceIdHelper.dpToPixels(60f))
            .color(R.color.pale_grey)
            .addTo(this)
    }

    /**
     * Does not request a rebuild, so the new value applies only on the next build.
     */
    fun canBookmark(canBookmark: Boolean) {
        this.canBookmark = canBookmark
    }

    /**
     * Returns the adapter position of the first subscription model whose premium subscription has
     * recurrence available but not enabled, or -1 if none. Models of other types and those without
     * a premium subscription are skipped.
     */
    fun findPremiumAdvert(): Int {
        for (i in 0 until adapter.itemCount) {
            val model = adapter.getModelAtPosition(i)
            if (model !is AdvertSubscriptionModel) continue

            val premiumSubscription = model.advert.premiumSubscription ?: continue

            if (premiumSubscription.recurrentAvailable
                && !premiumSubscription.isRecurrented
            ) return i
        }
        return -1
    }

    fun hideFooter() {
        // Clearing the state and rebuilding removes the footer row.
        errorOrProgressData = null
        requestModelBuild()
    }

    fun setUpAdverts(adverts: List<AdvertEntity>, isLast: Boolean) {
        // Clearing and then copying means later changes to the caller's list do not change what is
        // built.
        this.adverts.clear()
        this.adverts.addAll(adverts)
        this.isLast = isLast
        requestModelBuild()
    }

    fun showFooter(isError: Boolean, errorReason: String? = null) {
        // Each call replaces any earlier footer state; errorReason defaults to null when omitted.
        errorOrProgressData = ErrorOrProgress(errorReason, isError)
        requestModelBuild()
    }
}
