/*
 * Binds one car advert to a list item: title, specs, prices, premium icon, stickers and a
 * horizontal photo strip. setItemView has to run before binding; it sets up the sticker flexbox
 * list and the photo list with its PhotoScrollingController, whose adapter bindAdvert later fills.
 * bindAdvert stores the advert and listener in fields and then sets each view's content and
 * visibility, with most checks carrying both a show and a hide branch so a recycled holder keeps
 * nothing from its previous advert. The photo strip's scroll listener writes the first fully
 * visible photo index back into the bound advert, and bindAdvert scrolls to that index, so each
 * advert keeps its photo position across rebinds.
 */
package by.dorrinix.ab.epoxy_holders.advert

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.dorrinix.advert.R
import by.dorrinix.ab.adapter.AdvertsStickersController
import by.dorrinix.ab.repository.model.AdvertImage
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType
import by.dorrinix.ab.widget.ScrollRecyclerView
import by.dorrinix.ab.widget.photo_scrolling.PhotoScrollingController
import by.dorrinix.ui.base.BaseViewHolder
import app.advert.entity.AdvertEntity
import app.advert.options.StickerItemDecoration
import app.util.DeviceIdHelper
import app.widget.DividerDecoration
import by.dorrinix.ui.base.ViewHelpers
import com.google.android.flexbox.FlexboxLayoutManager
import app.price.PriceFormatter

open class CarAdvertHolder : BaseViewHolder() {

    private val titleView: TextView by lazyItemView(R.id.title)
    private val primaryIconView: ImageView by lazyItemView(R.id.primary_icon)

    private val carMileageView: TextView by lazyItemView(R.id.car_mileage)
    private val carLocationView: TextView by lazyItemView(R.id.car_location)
    val changeAvailableSticker: View by lazyItemView(R.id.change_available)
    val vinAvailableSticker: View by lazyItemView(R.id.vinLabel)
    private val stickersList: RecyclerView by lazyItemView(R.id.stickers_list)

    private val priceInBynView: TextView by lazyItemView(R.id.price_in_byn)
    private val engineView: TextView by lazyItemView(R.id.engine)
    private val transmissionView: TextView by lazyItemView(R.id.transmission)
    private val carBodyView: TextView by lazyItemView(R.id.car_body)

    private val priceInOtherCurrency: TextView by lazyItemView(R.id.price_in_other_currency)
    private val powerView: TextView by lazyItemView(R.id.power)
    private val driveUnit: TextView by lazyItemView(R.id.drive_unit)
    private val otherOptions: TextView by lazyItemView(R.id.other_options)

    val photosView: ScrollRecyclerView by lazyItemView(R.id.photo_list)
    val photoClickArea: View by lazyItemView(R.id.photo_click_area)
    val photoOverlapView: View by lazyItemView(R.id.photo_overlap)
    private val closeStickerView: TextView by lazyItemView(R.id.close_sticker)

    private val bottomDivider: View by lazyItemView(R.id.bottom_divider)

    /**
     * Created on the first bind whose advert has stickers and dropped when a later advert has
     * none, so a sticker adapter is attached only while stickers are shown.
     */
    private var stickersController: AdvertsStickersController? = null
    @JvmField var photoController: PhotoScrollingController? = null

    /**
     * The scroll listener writes scrollPosition into whatever advert is held here, so positions
     * land on the advert currently bound, and are dropped while it is null.
     */
    var advert: AdvertEntity? = null

    var actionListener: AdvertHolderListener? = null

    override fun setItemView(view: View) {
        // itemView is assigned before any of the lazily looked-up views below are touched.
        itemView = view

        val flexboxLayoutManager = FlexboxLayoutManager(ViewHelpers.contextOf(this))
        // Wrapping rows aligned to the start let stickers flow onto new lines instead of scrolling
        // sideways.
        flexboxLayoutManager.flexWrap = com.google.android.flexbox.FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = com.google.android.flexbox.FlexDirection.ROW
        flexboxLayoutManager.alignItems = com.google.android.flexbox.AlignItems.FLEX_START
        stickersList.layoutManager = flexboxLayoutManager
        stickersList.addItemDecoration(StickerItemDecoration(ViewHelpers.contextOf(this)))

        photoController = PhotoScrollingController()
        photosView.adapter = photoController?.adapter
        photosView.layoutManager = LinearLayoutManager(ViewHelpers.contextOf(this), RecyclerView.HORIZONTAL, false)
        photosView.addItemDecoration(DividerDecoration(ViewHelpers.contextOf(this)))
        photosView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Runs on every scroll step, including the one caused by scrollToPosition in
                // bindAdvert, and stores the first completely visible photo index.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    advert?.scrollPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).let { layoutManager ->
                            layoutManager.findFirstCompletelyVisibleItemPosition()
                        }
                }
            })
    }

    /**
     * Every read goes through ?., so a null advert or a null shortEntity leaves the texts empty
     * and takes the hide branches; showBottomDivider only decides the divider under the item.
     */
    fun bindAdvert(
        advert: AdvertEntity?,
        advertActionListener: AdvertHolderListener?,
        showBottomDivider: Boolean
    ) {
        actionListener = advertActionListener
        this.advert = advert

        val shortAdvert = advert?.shortEntity
        titleView.text = shortAdvert?.carTitle
        carMileageView.text = shortAdvert?.carMileage
        carLocationView.text = shortAdvert?.location?.city?.name

        engineView.text = shortAdvert?.engine
        transmissionView.text = shortAdvert?.transmission
        carBodyView.text = shortAdvert?.carBody

        // The elvis branch hides the power view when shortAdvert or its power is null.
        shortAdvert?.power?.let {
            powerView.text = it
            ViewHelpers.show(powerView)
        } ?: ViewHelpers.hide(powerView)

        driveUnit.text = shortAdvert?.driveUnit

        otherOptions.text = shortAdvert?.moreOptions

        // PREMIUM and STICKY each show their own icon and report taps to onAdvertActionClick; any
        // other type, or null, hides the icon and clears its listener so a recycled view keeps no
        // old click.
        when (shortAdvert?.premiumType) {
            AdvertPremiumType.PREMIUM -> {
                ViewHelpers.show(primaryIconView)
                primaryIconView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(ViewHelpers.contextOf(this), R.drawable.ic_corona))
                primaryIconView.setOnClickListener {
                    advertActionListener?.onAdvertActionClick()
                }
            }
            AdvertPremiumType.STICKY -> {
                ViewHelpers.show(primaryIconView)
                primaryIconView.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(ViewHelpers.contextOf(this), R.drawable.ic_pin_green))
                primaryIconView.setOnClickListener {
                    advertActionListener?.onAdvertActionClick()
                }
            }
            else -> {
                ViewHelpers.hide(primaryIconView)
                primaryIconView.setOnClickListener(null)
            }
        }

        if (shortAdvert?.isChangeAvailable == true) {
            ViewHelpers.show(changeAvailableSticker)
        } else {
            ViewHelpers.hide(changeAvailableSticker)
        }

        if (shortAdvert?.isVinAvailable == true) {
            ViewHelpers.show(vinAvailableSticker)
        } else {
            ViewHelpers.hide(vinAvailableSticker)
        }

        // PREMIUM adverts get a 212 dp photo strip and all others 124 dp; the params are
        // reassigned so the new height takes effect.
        val params = photosView.layoutParams
        if (shortAdvert?.premiumType == AdvertPremiumType.PREMIUM) {
            params.height = DeviceIdHelper.dpToPixels(212F)
        } else {
            params.height = DeviceIdHelper.dpToPixels(124F)
        }
        photosView.layoutParams = params

        photoController?.initPhotos(
            shortAdvert?.photos as List<AdvertImage>?,
            AdvertIdRunnable(advertActionListener, advert)
        )
        // Restores the index saved by the scroll listener, or the first photo when the advert or
        // its saved position is null.
        photosView.scrollToPosition(advert?.scrollPosition ?: 0)

        photoClickArea.setOnClickListener {
            advertActionListener?.onAdvertIdClick(advert?.id)
        }

        // An advert counts as closed unless isOpen is exactly true; it then gets the overlap and
        // the sticker, whose text is the closure-reason title when the user entity has a reason
        // and the generic closed label otherwise.
        if (shortAdvert?.isOpen == true) {
            ViewHelpers.hide(photoOverlapView)
            ViewHelpers.hide(closeStickerView)
        } else {
            ViewHelpers.show(photoOverlapView)
            ViewHelpers.show(closeStickerView)
            if (advert?.userEntity?.closureReason != null) {
                closeStickerView.text =
                    ViewHelpers.contextOf(this).getString(R.string.user_advert_closed_reason_title)
            } else {
                closeStickerView.text = ViewHelpers.contextOf(this).getString(R.string.label_advert_closed)
            }
        }

        val premiumStickers = shortAdvert?.premiumStickers
        // Stickers show only for STICKY or AUTO_UP with a non-empty list; a PREMIUM advert with
        // stickers, for example, still takes the else branch and hides them.
        if ((shortAdvert?.premiumType === AdvertPremiumType.STICKY || shortAdvert?.premiumType === AdvertPremiumType.AUTO_UP)
            && premiumStickers != null && premiumStickers.isNotEmpty()
        ) {
            if (stickersController == null) {
                stickersController = AdvertsStickersController()
                stickersList.adapter = stickersController?.adapter
            }
            stickersController?.updateStickers(
                shortAdvert.premiumStickers as List<String>,
                shortAdvert.premiumType
            )
            ViewHelpers.show(stickersList)
        } else {
            // Dropping the controller and detaching its adapter means the next advert with
            // stickers builds a fresh controller.
            stickersController = null
            stickersList.adapter = null
            ViewHelpers.hide(stickersList)
        }

        // PREMIUM prices get the bg_green_2 background, white_three text and 6 dp by 4 dp padding;
        // every other type resets background, colour and padding so a recycled view loses that
        // style.
        if (shortAdvert?.premiumType == AdvertPremiumType.PREMIUM) {
            priceInBynView.setBackgroundResource(R.drawable.bg_green_2)
            priceInBynView.setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(this), R.color.white_three))

            val horizontalSpace = DeviceIdHelper.dpToPixels(6F)
            val verticalSpace = DeviceIdHelper.dpToPixels(4F)
            priceInBynView.setPadding(
                horizontalSpace,
                verticalSpace,
                horizontalSpace,
                verticalSpace
            )
        } else {
            priceInBynView.setBackgroundResource(0)
            priceInBynView.setTextColor(androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(this), R.color.black_primary))
            priceInBynView.setPadding(0, 0, 0, 0)
        }

        // Prices are looked up by currency code; a missing BYN price uses makeInvisible rather
        // than hide, the only such case in this method.
        val priceByn = shortAdvert?.prices?.prices?.get("BYN")
        if (priceByn != null) {
            priceInBynView.text = PriceFormatter.format(ViewHelpers.contextOf(this), priceByn)
            ViewHelpers.show(priceInBynView)
        } else {
            ViewHelpers.makeInvisible(priceInBynView)
        }

        val priceUsd = shortAdvert?.prices?.prices?.get("USD")
        val priceEur = shortAdvert?.prices?.prices?.get("EUR")
        // With both USD and EUR present, short_advert_info_separator joins the two formatted
        // prices; with only one, that price alone is shown; with neither, the view is hidden.
        if (priceUsd != null && priceEur != null) {
            ViewHelpers.show(priceInOtherCurrency)
            priceInOtherCurrency.text = ViewHelpers.contextOf(this).getString(
                R.string.short_advert_info_separator,
                PriceFormatter.format(ViewHelpers.contextOf(this), priceUsd),
                PriceFormatter.format(ViewHelpers.contextOf(this), priceEur)
            )
        } else if (priceUsd != null) {
            ViewHelpers.show(priceInOtherCurrency)
            priceInOtherCurrency.text = PriceFormatter.format(ViewHelpers.contextOf(this), priceUsd)
        } else if (priceEur != null) {
            ViewHelpers.show(priceInOtherCurrency)
            priceInOtherCurrency.text = PriceFormatter.format(ViewHelpers.contextOf(this), priceEur)
        } else {
            ViewHelpers.hide(priceInOtherCurrency)
        }

        if (showBottomDivider) {
            ViewHelpers.show(bottomDivider)
        } else {
            ViewHelpers.hide(bottomDivider)
        }

        // Both the whole item and the photo click area report the bound advert's id through onAdvertIdClick.
        itemView.setOnClickListener {
            advertActionListener?.onAdvertIdClick(advert?.id)
        }
    }

}
