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
                    // The option name is the model id, so names must be unique within the list for
                    // Epoxy.
                    id(it.name)
                    // Selection matches by name, so a null choseLocation marks nothing; a name
                    // absent from counts gets a null count.
                    data(LocationItemState(it.name, it.label, counts[it.name], it.name == choseLocation?.name))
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
