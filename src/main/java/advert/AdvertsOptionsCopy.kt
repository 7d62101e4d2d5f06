package advert

import advert.equipment.FilterValue
import by.dorrinix.ab.repository.model.AdvertsOptionPrice
import by.dorrinix.ab.repository.model.AdvertsOptionRange

/**
 * The named copy the Kotlin filter screens call: every value not named is taken from this filter.
 */
fun AdvertsOptions.copy(
    cars: List<AdvertsOptionCar>? = this.cars,
    bodies: List<String>? = this.bodies,
    colors: List<String>? = this.colors,
    drives: List<String>? = this.drives,
    engineType: List<String>? = this.engineType,
    gas: Boolean? = this.gas,
    hybrid: Boolean? = this.hybrid,
    sellers: List<String>? = this.sellers,
    states: List<String>? = this.states,
    transmissions: List<String>? = this.transmissions,
    location: AdvertsOptionLocation? = this.location,
    customsClearanceActive: Boolean = this.customsClearanceActive,
    warranty: Boolean = this.warranty,
    manualControl: Boolean = this.manualControl,
    ndsIncluded: Boolean = this.ndsIncluded,
    exchangeActive: Boolean = this.exchangeActive,
    order: AdvertsOrder? = this.order,
    price: AdvertsOptionPrice? = this.price,
    engineCapacity: AdvertsOptionRange? = this.engineCapacity,
    odometerAmount: AdvertsOptionRange? = this.odometerAmount,
    year: AdvertsOptionRange? = this.year,
    equipments: Map<String, FilterValue>? = this.equipments,
    otherVariable: Map<String, Any>? = this.otherVariable
): AdvertsOptions = AdvertsOptions(
    cars, bodies, colors, drives, engineType, gas, hybrid, sellers, states, transmissions,
    location, customsClearanceActive, warranty, manualControl, ndsIncluded, exchangeActive,
    order, price, engineCapacity, odometerAmount, year, equipments, otherVariable
)
