/*
 * Builds an Epoxy list from car options, with each option shown as a manufacturer row, a model row
 * and a generations row that is sometimes left out, each followed by a divider. updateOptions
 * replaces the held list and asks for a rebuild, and buildModels then walks the list in order
 * through showView. Changes only appear when they go through updateOptions, because the list is
 * private and nothing else triggers a rebuild.
 */
package by.dorrinix.adverts.fragment.option_car

import advert.AdvertsOptionCar
import com.airbnb.epoxy.EpoxyController

class AdvertsOptionCarController(
    private val listener: OptionCarListener
) : EpoxyController() {

    private val options: MutableList<AdvertsOptionCar> = mutableListOf()

    /**
     * Row ids join the row type and the position, so they stay unique within one build. With two
     * options the ids run MANUFACTURER0, MODEL0, GENERATIONS0, then MANUFACTURER1, and each
     * divider adds the suffix "divider".
     */
    private fun showView(position: Int, item: AdvertsOptionCar) {
        OrderCarItemModel_()
            .id("MANUFACTURER${position}")
            .entity(item)
            .type(OptionType.MANUFACTURER)
            .position(position)
            .listener(listener)
            .addTo(this)
        DividerModel().id("MANUFACTURER${position}divider").addTo(this)
        OrderCarItemModel_()
            .id("MODEL${position}")
            .entity(item)
            .type(OptionType.MODEL)
            .position(position)
            .listener(listener)
            .addTo(this)
        DividerModel().id("MODEL${position}divider").addTo(this)
        val counters = item.models?.manufacturerGenerationsCounters

        // Hidden only for a chosen model that has no generations and none selected
        if ((item.models?.id != null && counters != null && (counters.count
                ?: 0) > 0) || item.generations.isNotEmpty() || item.models?.id == null) {

            OrderCarItemModel_()
                .id("GENERATIONS${position}")
                .entity(item)
                .type(OptionType.GENERATIONS)
                .position(position)
                .listener(listener)
                .addTo(this)
        }
        // A shadow divider separates one option from the next. With three options, positions 0 and
        // 1 end in a shadow, while position 2 (size - 1) ends in a plain divider.
        if (position < this.options.size - 1) {
            DividerShadowModel().id("GENERATIONS${position}divider").addTo(this)
        } else {
            DividerModel().id("GENERATIONS${position}divider").addTo(this)
        }
    }

    override fun buildModels() {
        options.forEachIndexed(
            action = { index, it ->
                this.showView(index, it)
            }
        )
    }

    /**
     * Copies the given list into the controller's own list, so later changes to the caller's list
     * are not shown until this is called again.
     */
    fun updateOptions(newOptions: List<AdvertsOptionCar>) {
        this.options.clear()
        this.options.addAll(newOptions)
        requestModelBuild()
    }
}
