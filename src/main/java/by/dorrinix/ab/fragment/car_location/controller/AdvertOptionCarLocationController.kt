package by.dorrinix.ab.fragment.car_location.controller

import advert.LabeledOption
import advertlist.LocationItemModel_
import advertlist.LocationItemState
import com.airbnb.epoxy.EpoxyController
import advertlist.AdvertSellerFieldFiveSupplier as OptionCarLocationListener

/**
 * Epoxy controller for location options; models are rebuilt from the stored list, counts and
 * selection on each requestModelBuild.
 */
class AdvertOptionCarLocationController<T : LabeledOption> : EpoxyController() {
    private val locationList = mutableListOf<T>()

    private var choseLocation: T? = null
    private var listener: OptionCarLocationListener? = null
    private val counts = hashMapOf<String, Int?>()

    override fun buildModels() {
        locationList.forEach {
            add(LocationItemModel_()
                .apply {
                    // The option id is the model id, so ids must be unique within the list for
                    // Epoxy.
                    id(it.id)
                    // Selection matches by id, so a null choseLocation marks nothing; an id
                    // absent from counts gets a null count.
                    data(LocationItemState(it.id, it.getLabel(), counts[it.id], it.id == choseLocation?.id))
                    listener(this@AdvertOptionCarLocationController.listener)
                })
        }
    }

    fun setData(
        locationList: List<T>,
        choseLocation: T?,
        counts: Map<String, Int?>? = null
    ) {
        this.locationList.clear()
        this.locationList.addAll(locationList)
        // A null counts map keeps the previous counts instead of clearing them.
        counts?.let {
            this.counts.clear()
            this.counts.putAll(it)
        }
        this.choseLocation = choseLocation
        requestModelBuild()
    }

    fun setListener(listener: OptionCarLocationListener) {
        this.listener = listener
    }

    /**
     * Replaces only the list; counts and selection from the last setData are kept.
     */
    fun updateData(modelList: List<T>) {
        locationList.clear()
        locationList.addAll(modelList)
        requestModelBuild()
    }
}
