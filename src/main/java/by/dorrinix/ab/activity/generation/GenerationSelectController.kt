/*
 * Turns generation lists into one GenerationEpoxyModel per generation, keyed by its id.
 * showGenerations replaces every list, the mode and the counts, then requests a rebuild.
 */
package by.dorrinix.ab.activity.generation

import by.dorrinix.ab.repository.model.generation.Generation
import com.airbnb.epoxy.EpoxyController

class GenerationSelectController(private val listener: GenerationListener) : EpoxyController() {

    private val generations = ArrayList<Generation>()
    private var selectedItems = ArrayList<Generation>()
    private var mode = GenerationMode.SINGLE
    private val generationsCounts = HashMap<String, Int>()

    fun showGenerations(list: List<Generation>, selectedGenerations: List<Generation>, mode: GenerationMode, generationsCounts: Map<String, Int>? = null) {
        this.generations.clear()
        this.generations.addAll(list)
        this.selectedItems.clear()
        this.selectedItems.addAll(selectedGenerations)
        this.mode = mode
        this.generationsCounts.clear()
        // When counts are null the map stays empty, so in MULTIPLE mode every row shows 0.
        generationsCounts?.let(this.generationsCounts::putAll)
        requestModelBuild()
    }

    override fun buildModels() {
        generations.forEach {
            // A row counts as selected when any selected item has the same id, whether or not the
            // objects are equal. Only MULTIPLE mode passes a count, 0 for ids missing from the
            // map, while SINGLE passes null.
            add(GenerationEpoxyModel()
                    .id(it.id)
                    .selected(selectedItems.indexOfFirst { selectedItem -> selectedItem.id == it.id } > -1)
                    .mode(mode)
                    .generation(it)
                    .count(if (mode == GenerationMode.MULTIPLE) generationsCounts[it.id] ?: 0 else null)
                    .listener(listener))
        }
    }
}
