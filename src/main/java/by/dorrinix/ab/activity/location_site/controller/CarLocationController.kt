/*
 * Shows a list of location entries as radio rows and checks the row whose id equals the stored
 * choice. setLocation replaces the list and the choice and then requests a rebuild. buildModels
 * reads that state and sends each row's toggle to listener.
 */
package by.dorrinix.ab.activity.location_site.controller

import app.advert.choice.EquipmentRadioModel
import app.equipment.EquipmentBoolean2
import by.dorrinix.ab.repository.model.AdvertsOptionLocationArea
import by.dorrinix.ab.repository.model.Dictionary
import com.airbnb.epoxy.EpoxyController
import marker.ItemKey

class CarLocationController : EpoxyController() {
  /**
   * Must be set before any row is clicked, because reading it uninitialized throws.
   */
  lateinit var listener: ItemKey

  private val locations = ArrayList<Dictionary>()
  private var locationArea = AdvertsOptionLocationArea.COUNTRY
  private var choseId: String? = null

  override fun buildModels() {
    for (location in locations) {
      add(
        EquipmentRadioModel().apply {
          // Epoxy uses this id to match rows across rebuilds.
          id(location.id)

          equipment(
            EquipmentBoolean2(
              location.id,
              location.name,
              location.id == choseId
            )
          )

          // Resolves the controller's listener at click time
          listener { id, title, checked -> this@CarLocationController.listener.onCheckChanged(id, title, checked) }
        }
      )
    }
  }

  fun setLocation(
    location: List<Dictionary>,
    locationArea: AdvertsOptionLocationArea,
    choseId: String?
  ) {
    // Clearing and re-adding copies the entries, so later changes to the caller's list show up
    // only after the next setLocation.
    locations.clear()
    locations.addAll(location)

    this.locationArea = locationArea
    this.choseId = choseId

    // Runs buildModels again so that the new list and choice appear.
    requestModelBuild()
  }
}
