/*
 * Matches the selected engine type to the presenter's last loaded "engine_type" list by position
 * and sets which of the capacity, power and gas fields are visible.
 */
package by.dorrinix.ab.fragment.car

import android.view.View
import android.widget.AdapterView
import androidx.core.view.isVisible
import by.dorrinix.ab.repository.model.Dictionary

class EngineTypeVisibilityListener(
    private val fragment: AdvertCreationCarFragment
) : (AdapterView<*>, View, Int, Long) -> Unit {
    override fun invoke(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (position >= 0) {
            val options = fragment.presenter.lastMap
            val item: Dictionary? = options?.get("engine_type")?.get(position)
            val engineType = item?.id

            // Electric hides all three, diesel hides only gas, and anything else, including a
            // missing map, key or entry, shows all three.
            when {
                "electric".equals(engineType, ignoreCase = true) -> {
                    fragment.engineCapacityLayout.isVisible = false
                    fragment.powerContainer.isVisible = false
                    fragment.gasLayout.isVisible = false
                }
                "diesel".equals(engineType, ignoreCase = true) -> {
                    fragment.engineCapacityLayout.isVisible = true
                    fragment.powerContainer.isVisible = true
                    fragment.gasLayout.isVisible = false
                }
                else -> {
                    fragment.engineCapacityLayout.isVisible = true
                    fragment.powerContainer.isVisible = true
                    fragment.gasLayout.isVisible = true
                }
            }

            fragment.engine.clearError()
        } else {
            // A negative position, meaning no choice, hides only the capacity field; the other two
            // keep their state and the engine error stays.
            fragment.engineCapacityLayout.isVisible = false
        }
    }
}
