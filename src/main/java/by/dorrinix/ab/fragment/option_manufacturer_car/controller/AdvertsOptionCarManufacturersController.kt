/*
 * Builds an Epoxy list of manufacturers: when there are popular entries, a header, those entries
 * and a divider come first, then every manufacturer sorted by name. setData stores the chosen
 * manufacturer and both count maps and then calls setUp. updateData calls setUp directly and keeps
 * the stored counts and selection. setUp rebuilds the two lists and requests a build, and
 * buildModels then reads the lists, counts and selection. Row clicks and notifyChange both report
 * a manufacturer to the listener given to setListener.
 */
package by.dorrinix.ab.fragment.option_manufacturer_car.controller

import advertlist.ManufacturerItemState
import advertlist.ManufacturerModel_
import android.content.Context
import by.dorrinix.advert.R
import by.dorrinix.adverts.fragment.option_car.DividerShadowModel_
import by.dorrinix.ab.repository.model.Dictionary
import com.airbnb.epoxy.EpoxyController
import app.equipment.HeaderModel_
import app.advert.section.DictionarySelectionListener

class AdvertsOptionCarManufacturersController(private val context: Context?) : EpoxyController() {

    private val regularManufacturers = ArrayList<Dictionary>()
    private val popularManufacturers = ArrayList<Dictionary>()

    /**
     * Counts shown on each row, keyed by manufacturer id.
     */
    private val manufacturerCounts = HashMap<String, Int>()
    /**
     * Counts used only to rank the popular block; they are never displayed.
     */
    private val manufacturerCountsPure = HashMap<String, Int>()

    private var chosenManufacturer: Dictionary? = null
    private var listener: DictionarySelectionListener? = null

    private fun getManufacturer(manufacturers: List<Dictionary>, manufacturerId: String): Dictionary? {
        return manufacturers.firstOrNull { manufacturerId == it.id }
    }

    /**
     * Null when the id has no entry in the displayed counts.
     */
    private fun getManufacturerCount(manufacturer: Dictionary) = manufacturerCounts[manufacturer.id]

    private fun getPopularManufacturerIds(): List<String> {
        // Ids come out highest count first; ties keep the iteration order of the HashMap, which is
        // unspecified.
        return manufacturerCountsPure.entries
            .sortedByDescending { it.value }
            .map { it.key }
    }

    private fun getPopularManufacturers(manufacturers: List<Dictionary>): List<Dictionary> {
        val popularManufacturers = ArrayList<Dictionary>(POPULAR_MANUFACTURERS_COUNT)

        // The index counts ranked ids, not added manufacturers, so an id missing from the list
        // still uses one of the 20 slots; if one of the top 20 ids is absent, at most 19 popular
        // rows appear.
        for ((index, manufacturerId) in getPopularManufacturerIds().withIndex()) {
            val manufacturer = getManufacturer(manufacturers, manufacturerId)
            if (manufacturer != null) {
                popularManufacturers.add(manufacturer)
            }

            if (index + 1 >= POPULAR_MANUFACTURERS_COUNT) {
                break
            }
        }

        // Sorting by name here means the count ranking only decides membership, not display order.
        return ArrayList(popularManufacturers)
            .sortedBy { it.name }
    }

    private fun getRegularManufacturers(manufacturers: List<Dictionary>?): List<Dictionary> {
        // A null list gives an empty result.
        return manufacturers
            ?.sortedBy { it.name }
            ?: emptyList()
    }

    /**
     * Searches the full name-sorted list; when nothing matches, the listener is not called, and
     * the stored selection is not changed.
     */
    fun notifyChange(newManufacturerId: String?) {
        regularManufacturers.firstOrNull { it.id == newManufacturerId }?.let {
            listener?.onDictionarySelected(it)
        }
    }

    /**
     * The popular list is always cleared but refilled only when isFullList is true, so
     * updateData(list, false) hides the whole popular block.
     */
    private fun setUp(manufacturers: List<Dictionary>, isFullList: Boolean) {
        popularManufacturers.clear()
        if (isFullList) {
            popularManufacturers.addAll(getPopularManufacturers(manufacturers))
        }

        regularManufacturers.clear()
        regularManufacturers.addAll(getRegularManufacturers(manufacturers))

        // Schedules buildModels, which reads the lists filled above.
        requestModelBuild()
    }

    override fun buildModels() {

        // popular
        if (popularManufacturers.isNotEmpty()) {
            val titleProvider = context?.getString(R.string.header_option_popular)

            add(
                HeaderModel_()
                    .apply {
                        id(titleProvider)
                        title(titleProvider)
                    }
            )

            popularManufacturers.forEach { manufacturer ->
                add(
                    ManufacturerModel_()
                        .apply {
                            // Appending the header title keeps this id different from the same
                            // manufacturer's row in the full list, since Epoxy needs unique ids;
                            // for example "12" becomes "12" followed by the title.
                            id(manufacturer.id + titleProvider)
                            // A row is checked only when its id equals the chosen manufacturer's
                            // id; with no chosen manufacturer the comparison is against null.
                            state(
                                ManufacturerItemState(
                                    manufacturerId = manufacturer.id,
                                    manufacturerName = manufacturer.name,
                                    count = getManufacturerCount(manufacturer),
                                    isChecked = chosenManufacturer?.id == manufacturer.id
                                )
                            )
                            // The listener receives a new Dictionary built from the row state's id
                            // and name, not the list entry itself.
                            clickListener { manufacturerItemState ->
                                listener?.onDictionarySelected(Dictionary(manufacturerItemState.manufacturerId, manufacturerItemState.manufacturerName))
                            }
                        }
                )
            }

            // Added once, only when the popular block exists, so the fixed id stays unique.
            add(
                DividerShadowModel_()
                    .id("divider")
            )
        }

        // others
        regularManufacturers
            .forEach { manufacturer ->
                add(
                    ManufacturerModel_()
                        .apply {
                            id(manufacturer.id)
                            state(
                                ManufacturerItemState(
                                    manufacturerId = manufacturer.id,
                                    manufacturerName = manufacturer.name,
                                    count = getManufacturerCount(manufacturer),
                                    isChecked = chosenManufacturer?.id == manufacturer.id
                                )
                            )
                            clickListener { manufacturerItemState ->
                                listener?.onDictionarySelected(Dictionary(manufacturerItemState.manufacturerId, manufacturerItemState.manufacturerName))
                            }
                        }
                )
            }
    }

    /**
     * A null count map keeps the previously stored map; a non-null map replaces it entirely.
     */
    fun setData(
        manufacturers: List<Dictionary>,
        chosenManufacturer: Dictionary?,
        manufacturerCounts: Map<String, Int>? = null,
        manufacturerCountsPure: Map<String, Int>? = null
    ) {
        // Stored before setUp so the build it requests already uses the new selection.
        this.chosenManufacturer = chosenManufacturer

        if (manufacturerCounts != null) {
            this.manufacturerCounts.clear()
            this.manufacturerCounts.putAll(manufacturerCounts)
        }

        if (manufacturerCountsPure != null) {
            this.manufacturerCountsPure.clear()
            this.manufacturerCountsPure.putAll(manufacturerCountsPure)
        }

        setUp(manufacturers, isFullList = true)
    }

    fun setListener(listener: DictionarySelectionListener) {
        this.listener = listener
    }

    /**
     * Keeps the stored counts and selection; only the lists are rebuilt.
     */
    fun updateData(manufacturers: List<Dictionary>, isFullList: Boolean) {
        setUp(manufacturers, isFullList)
    }

    private companion object {
        /**
         * Limit on how many ranked ids are examined for the popular block.
         */
        const val POPULAR_MANUFACTURERS_COUNT = 20
    }
}
