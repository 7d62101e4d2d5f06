/*
 * Holds the filter values that a deeplink to an advert search can carry. Every property is
 * nullable and defaults to null, so a caller sets only the parameters it actually has.
 */
package by.dorrinix.ab.repository.model

/**
 * Lists and maps are star-projected, so their element types are not checked here and readers must
 * cast the elements themselves.
 */
data class AdvertDeeplink(
    val id: Int? = null,
    val location: AdvertLocationDeeplink? = null,
    val bodies: List<*>? = null,
    val engineType: List<*>? = null,
    val gas: Boolean? = null,
    val hybrid : Boolean? = null,
    val drives: List<*>? = null,
    val price: AdvertsOptionPrice? = null,
    val order: OrderType? = null,
    val cars: List<*>? = null,
    val page: Int? = null,
    val sellerType: List<*>? = null,
    val states: List<*>? = null,
    val transmission: List<*>? = null,
    val color: List<*>? = null,
    val exchange: Boolean? = null,
    val warranty: Boolean? = null,
    val manualControl: Boolean? = null,
    val isNdsInclude: Boolean? = null,
    val customsClearance: Boolean? = null,
    val year: AdvertsOptionRange? = null,
    val odometer: AdvertsOptionRange? = null,
    val engineCapacity: AdvertsOptionRange? = null,
    val equipments: Map<*, *>? = null,
    val otherVariables: Map<*, *>? = null,
)
