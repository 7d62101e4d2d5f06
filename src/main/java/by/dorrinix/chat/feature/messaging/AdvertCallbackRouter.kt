/*
 * Forwards list-item callbacks from several Epoxy controllers to the screen or presenter that owns
 * them, picking the concrete controller type by the integer kind given at construction. Each
 * callback casts target to the controller type its kind implies and reads that controller's
 * listener. It then either calls the matching method on that listener or, for the advert screen
 * and the preferred-range filter, works directly against the presenter's stores. No state is kept
 * between calls besides target and kind; every change goes into the controller, the presenter's
 * storage or a model rebuild request.
 */
package by.dorrinix.chat.feature.messaging

import advert.AdvertsOptionLocation
import advert.AdvertsOptions
import advert.AdvertsOrder
import app.review.AuthorTab
import by.dorrinix.ab.activity.advert.AdvertActivity
import by.dorrinix.ab.activity.advert.AdvertPresenter
import by.dorrinix.ab.activity.advert.controller.AdvertController
import by.dorrinix.ab.activity.adverts.controller.AdvertsController
import by.dorrinix.ab.activity.location_site.CarLocationActivity
import by.dorrinix.ab.activity.location_site.controller.CarLocationController
import by.dorrinix.ab.activity.reviews_filter.array.depend.controller.ReviewsFilterArrayDependController
import by.dorrinix.ab.activity.reviews_filter.array.depend.controller.ReviewsFilterArrayMultiDependController
import by.dorrinix.ab.activity.reviews_filter.array.search.controller.ReviewFilterArraySearchController
import by.dorrinix.ab.activity.reviews_filter.`object`.ReviewsFilterObjectFragment
import by.dorrinix.ab.activity.reviews_filter.`object`.ReviewsFilterObjectPresenter
import by.dorrinix.ab.activity.reviews_filter.`object`.controller.ReviewsFilterPreferredRangeController
import by.dorrinix.ab.epoxy_holders.review.review_rating.listing.ReviewRatingListingListener
import by.dorrinix.adverts.fragment.equipment.AdvertCreationEquipmentsFragment
import by.dorrinix.ab.fragment.equipment.contoller.AdvertCreationEquipmentsController
import by.dorrinix.ab.fragment.equipment_filter.AdvertsOptionsEquipmentFragment
import by.dorrinix.ab.fragment.equipment_filter.controller.AdvertOptionsEquipmentsController
import by.dorrinix.ab.repository.model.AdvertsOptionPrice
import by.dorrinix.ab.repository.model.AdvertsOptionRange
import app.options.RangePreferredOption
import by.dorrinix.chat.feature.privateChat.ChatActivity
import by.dorrinix.chat.feature.privateChat.ChatController
import by.dorrinix.chat.feature.serviceChat.ServiceChatActivity
import by.dorrinix.chat.feature.serviceChat.ServiceChatController
import com.airbnb.epoxy.EpoxyController
import app.equipment.EquipmentBooleanListener
import advert.items.BooleanListener
import filters.ListingListener
import chat.FooterClickListener
import listoptions.ListOptionsListener
import util.ListUtils
import app.review.mapping.ReviewFormMapper

/**
 * The same kind number selects a different controller in different callbacks, so target must be an
 * instance of the class each method casts it to, or the cast throws ClassCastException. For
 * example, kind 0 means AdvertController in onRatingClicked and onTabSelected,
 * CarLocationController in onCheckChanged and ReviewsFilterArrayMultiDependController in
 * onBooleanChanged.
 */
class AdvertCallbackRouter(val target: EpoxyController, val kind: Int) :
    FooterClickListener, ListingListener, BooleanListener, ListOptionsListener, ReviewRatingListingListener, EquipmentBooleanListener {
    /**
     * For kind 0 the advert screen opens reviews for this advert's car itself; other kinds hand
     * the click to the list screen's listener.
     */
    override fun onRatingClicked() {
        when (kind) {
            0 -> {
                val listener = (target as AdvertController).listener
                // A missing listener or a null reviewsSource makes the click do nothing.
                if (listener != null) {
                    val presenter: AdvertPresenter = (listener as AdvertActivity).requirePresenter()
                    val reviewsSource = presenter.reviewsSource
                    if (reviewsSource != null) {
                        val location: AdvertsOptionLocation = AdvertsOptionLocation(null, null, null)
                        val order: AdvertsOrder = AdvertsOrder(null, null)
                        val advertsOptionPrice: AdvertsOptionPrice = AdvertsOptionPrice()
                        val advertsOptionYear: AdvertsOptionRange = AdvertsOptionRange()
                        val advertsOptionMileage: AdvertsOptionRange = AdvertsOptionRange()
                        val advertsOptionEngineCapacity: AdvertsOptionRange = AdvertsOptionRange()
                        // The options start with every list empty, every flag false and fresh
                        // default price and range objects, so only the car filter set below
                        // carries a value.
                        val options: AdvertsOptions = AdvertsOptions(
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            false,
                            false,
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            location,
                            false,
                            false,
                            false,
                            false,
                            false,
                            order,
                            advertsOptionPrice,
                            advertsOptionYear,
                            advertsOptionMileage,
                            advertsOptionEngineCapacity,
                            emptyMap(),
                            emptyMap(),
                        )
                        // The blank options get cars replaced by a one-element list holding
                        // reviewsSource, and the result is mapped into the review form's option
                        // map.
                        val reviewOptions = ReviewFormMapper.toOptionMap(options.copy(cars = ListUtils.toSingletonList(reviewsSource)))
                        // The options are stored before openReviews is called, so they are already
                        // in reviewOptionsStorage when the reviews view is requested.
                        presenter.reviewOptionsStorage.setState(reviewOptions)
                        presenter.getViewState().openReviews()
                    }
                }
            }
            else -> (target as AdvertsController).listener.onRatingClicked()
        }
    }

    override fun onDetailsClicked() {
        when (kind) {
            0 -> {
                val listener = (target as AdvertController).listener
                if (listener != null) {
                    val presenter: AdvertPresenter = (listener as AdvertActivity).requirePresenter()
                    val advertDetailsSource = presenter.advertDetailsSource
                    // detailsArgs is filled in place with the details root and the reviews source
                    // before openDetails is called.
                    val detailsArgs = presenter.detailsArgs
                    detailsArgs.advertDetailsRoot = advertDetailsSource
                    detailsArgs.advertDetails = presenter.reviewsSource
                    presenter.getViewState().openDetails()
                }
            }
            else -> (target as AdvertsController).listener.onDetailsClicked()
        }
    }

    /**
     * Kind 0 routes to the car location activity, kind 1 to the advert creation equipment fragment
     * and any other kind to the adverts options equipment fragment; a null listener drops the
     * change.
     */
    override fun onCheckChanged(id: String, parentId: String?, isPreferred: Boolean) {
        when (kind) {
            0 -> {
                val listener = (target as CarLocationController).listener
                if (listener != null) {
                    (listener as CarLocationActivity).onCheckChanged(id, parentId, isPreferred)
                }
            }
            1 -> {
                val listener = (target as AdvertCreationEquipmentsController).listener
                if (listener != null) {
                    (listener as AdvertCreationEquipmentsFragment).onCheckChanged(id, parentId, isPreferred)
                }
            }
            else -> {
                val listener = (target as AdvertOptionsEquipmentsController).listener
                if (listener != null) {
                    (listener as AdvertsOptionsEquipmentFragment).onCheckChanged(id, parentId, isPreferred)
                }
            }
        }
    }

    override fun onFooterClick() {
        when (kind) {
            // Kind 0 asks the direct chat presenter to load more, kind 1 the private chat
            // presenter and any other kind the service chat presenter to handle the footer click.
            0 -> ((target as DirectChatController).listener as DirectChatActivity).presenter.loadMore()
            1 -> ((target as ChatController).listener as ChatActivity).requirePresenter().onFooterClicked()
            else -> ((target as ServiceChatController).listener as ServiceChatActivity).requirePresenter().onFooterClicked()
        }
    }

    /**
     * Only the filter uuid reaches the controller; value is not passed on. Kinds 0 and 1 share the
     * search controller.
     */
    override fun onFilterChanged(reviewsFilterUuid: String, value: String?) {
        when (kind) {
            0, 1 -> {
                (target as ReviewFilterArraySearchController).notifyChange(reviewsFilterUuid)
            }
            else -> {
                (target as ReviewsFilterArrayDependController).notifyChange(reviewsFilterUuid)
            }
        }
    }

    override fun onBooleanChanged(
        reviewsFilterUuid: String,
        optionTitle: String?,
        value: Boolean,
        hasFilterForTabs: Boolean,
    ) {
        // Kind 0 forwards to the multi-depend controller; any other kind rewrites the preferred
        // range stored under the presenter's optionKey.
        when (kind) {
            0 -> {
                val controller: ReviewsFilterArrayMultiDependController = target as ReviewsFilterArrayMultiDependController
                controller.notifyChange(reviewsFilterUuid, value)
            }
            else -> {
                val controller: ReviewsFilterPreferredRangeController = target as ReviewsFilterPreferredRangeController
                val listener = controller.listener
                if (listener != null) {
                    // preferred is the ordered option list, and a range selection is kept as a map
                    // from an index in this list to the option at that index.
                    val preferred = controller.preferred
                    val from: String = controller.fromText ?: ""
                    val till: String = controller.tillText ?: ""
                    val fragment: ReviewsFilterObjectFragment = listener as ReviewsFilterObjectFragment
                    val presenter: ReviewsFilterObjectPresenter = fragment.presenter
                    // indexOfValue is the position in preferred of the option whose schemaKey
                    // equals the toggled uuid.
                    val indexOfValue: Int = preferred.indexOfFirst { it.schemaKey == reviewsFilterUuid }
                    val storage = presenter.filterStore
                    // A new HashMap is built from the stored preferred filters, so setState
                    // receives a fresh map.
                    val preferredFilters = HashMap(storage.state.preferredFilters)
                    // When nothing is stored under optionKey yet, the option starts from the
                    // controller's from and till texts, with null texts turned into empty strings,
                    // and an empty preferred map.
                    val rangePreferredOption: RangePreferredOption =
                        if (preferredFilters[presenter.optionKey] != null) {
                            preferredFilters[presenter.optionKey] as RangePreferredOption
                        } else {
                            RangePreferredOption(null, from, null, till, HashMap())
                        }
                    val updated: RangePreferredOption
                    // Selecting widens the selected index range so that it stays contiguous;
                    // deselecting shrinks it.
                    if (value) {
                        val optionCopy: RangePreferredOption = RangePreferredOption.`copy$default`(rangePreferredOption, null, null, null, 26)
                        val preferredInner = optionCopy.preferred
                        // With nothing selected yet, the map holds just the chosen index.
                        if (preferredInner.isEmpty()) {
                            val map = hashMapOf(indexOfValue to preferred[indexOfValue])
                            updated = RangePreferredOption.`copy$default`(optionCopy, null, null, map, 15)
                        } else {
                            @Suppress("UNCHECKED_CAST") val map = HashMap(preferredInner as Map<Int, Any?>)
                            var minKey: Int = map.keys.first()
                            var maxKey: Int = map.keys.first()
                            // The minimum and maximum selected index are found by a full scan
                            // because HashMap keys have no order.
                            for (key: Int in map.keys) {
                                if (key < minKey) minKey = key
                                if (key > maxKey) maxKey = key
                            }
                            // Extend the selected range up to the chosen index
                            if (indexOfValue > maxKey) {
                                // With keys {2, 3} and index 5, the loop runs 3..5 and the
                                // selection becomes {2, 3, 4, 5}. With index 0, the loop below
                                // runs 0..2 and gives {0, 1, 2, 3}. An index already between min
                                // and max leaves the map as it was.
                                for (i: Int in maxKey..indexOfValue) {
                                    map[i] = preferred[i]
                                }
                            } else if (indexOfValue < minKey) {
                                for (i: Int in indexOfValue..minKey) {
                                    map[i] = preferred[i]
                                }
                            }
                            updated = RangePreferredOption.`copy$default`(optionCopy, null, null, map, 15)
                        }
                    } else {
                        val preferredInner = rangePreferredOption.preferred
                        // Deselecting when one index or none is selected clears the range to an
                        // empty map.
                        if (preferredInner.size == 1 || preferredInner.isEmpty()) {
                            updated = RangePreferredOption.`copy$default`(rangePreferredOption, null, null, HashMap<Int, Any?>(), 15)
                        } else {
                            @Suppress("UNCHECKED_CAST") val map = HashMap(preferredInner as Map<Int, Any?>)
                            var minKey: Int = map.keys.first()
                            var maxKey: Int = map.keys.first()
                            for (key: Int in map.keys) {
                                if (key < minKey) minKey = key
                                if (key > maxKey) maxKey = key
                            }
                            // The range is cut at the deselected index, dropping it together with
                            // the side toward the farther end. With keys {1..5}, index 1 or 5
                            // removes just that key. Index 4 (distToMin 3 > distToMax 1) removes
                            // 1..4 and leaves {5}. Index 2 (1 vs 3) removes 2..5 and leaves {1}. A
                            // tie such as index 3 falls to the last branch and removes 3..5.
                            val distToMin: Int = indexOfValue - minKey
                            val distToMax: Int = maxKey - indexOfValue
                            if (distToMin == 0 || distToMax == 0) {
                                map.remove(indexOfValue)
                            } else if (distToMin > distToMax) {
                                for (i: Int in minKey..indexOfValue) {
                                    map.remove(i)
                                }
                            } else {
                                for (i: Int in indexOfValue..maxKey) {
                                    map.remove(i)
                                }
                            }
                            updated = RangePreferredOption.`copy$default`(rangePreferredOption, null, null, map, 15)
                        }
                    }
                    // The updated option replaces the one under optionKey, and the whole state is
                    // set again with the new map.
                    preferredFilters[presenter.optionKey] = updated
                    storage.setState(storage.state.copy(preferredFilters = preferredFilters))
                }
            }
        }
    }

    override fun onTabSelected(tab: AuthorTab) {
        when (kind) {
            0 -> {
                val controller = target as AdvertController
                // The tab is stored before requestModelBuild, so the rebuilt models use it.
                controller.currentAuthorTab = tab
                controller.requestModelBuild()
            }
            else -> {
                val controller = target as AdvertsController
                controller.currentAuthorTab = tab
                controller.requestModelBuild()
            }
        }
    }

    override fun onReviewsClicked() {
        when (kind) {
            // Kind 0 ignores the click.
            0 -> {}
            else -> (target as AdvertsController).listener.onReviewsClicked()
        }
    }
}
