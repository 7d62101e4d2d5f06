/*
 * Groups equipment properties into titled sections using the dictionaries map. The
 * equipment_sections dictionary gives the sections in order, and each property whose section()
 * equals a section's id becomes one EquipmentSection in it. List-type properties resolve their
 * selected value ids against the dictionary keyed by the property's own id, giving a single or
 * multiple entity. Any other property becomes a NamedEquipment built from its title. Entries
 * inside each section are sorted by position().
 */
package mellario

import advert.equipment.EquipmentEntity
import advert.equipment.EquipmentSection
import advert.equipment.EquipmentsList
import advert.equipment.MultipleEquipmentEntity
import advert.equipment.NamedEquipment
import advert.equipment.SingleEquipmentEntity
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.equipment.BaseListEquipment
import by.dorrinix.ab.repository.model.equipment.Equipments
import by.dorrinix.ab.repository.model.equipment.ListEquipment

internal object EquipmentSectionBuilder {

    fun buildSections(
        dictionaries: Map<String, List<Dictionary>>,
        equipments: Equipments
    ): EquipmentsList {
        val sectionsDict = dictionaries["equipment_sections"]

        // This returns early only when the sections dictionary exists but is empty, or when there
        // are no properties. A missing sections dictionary falls through, and the loop over an
        // empty list then yields an empty result too.
        if ((sectionsDict != null && sectionsDict.isEmpty()) || equipments.properties.isEmpty()) return EquipmentsList(
            emptyList<EquipmentEntity>()
        )

        val entities = mutableListOf<EquipmentEntity>()

        for (section in sectionsDict ?: emptyList()) {
            val sectionId = section.id
            val sectionTitle = section.name.orEmpty()
            val sections = mutableListOf<EquipmentSection>()

            // iterate over a copy so removals leave equipments.properties untouched
            val values = HashMap(equipments.properties).iterator()

            // A fresh copy is taken for every section, so entries removed during one section's
            // pass are present again for the next one.
            while (values.hasNext()) {
                val (id, equipment) = values.next()
                if (equipment.section() == sectionId) {
                    if (equipment is BaseListEquipment) {
                        val valueIds = equipment.value()
                        val dictionary = dictionaries[id]
                        // A list property with no dictionary of its own is left out of the
                        // section.
                        if (dictionary == null) {
                            values.remove()
                            continue
                        }

                        // Ids without a matching dictionary entry are dropped, and order follows
                        // valueIds. For example, values [3, 9] with only 3 in the dictionary give
                        // one entry.
                        val selectedValues = valueIds.mapNotNull { v -> dictionary.find { it.id == v } }

                        // ListEquipment becomes a SingleEquipmentEntity. Any other
                        // BaseListEquipment becomes a MultipleEquipmentEntity over a copied list.
                        sections.add(
                            if (equipment is ListEquipment) EquipmentSection(
                                id,
                                equipment.title(),
                                SingleEquipmentEntity(selectedValues),
                                equipment.position()
                            )
                            else EquipmentSection(
                                id,
                                equipment.title(),
                                MultipleEquipmentEntity(ArrayList(selectedValues)),
                                equipment.position()
                            )
                        )
                    } else {
                        sections.add(
                            EquipmentSection(
                                id,
                                equipment.title(),
                                NamedEquipment(equipment.title()),
                                equipment.position()
                            )
                        )

                        values.remove()
                    }
                }
            }

            // sortBy is stable, so entries with equal positions keep the HashMap's iteration
            // order, which the map does not define.
            sections.sortBy { it.position }

            // A section with no matching properties still adds an entity, with an empty list.
            entities += EquipmentEntity(sectionTitle, ArrayList(sections))
        }

        return EquipmentsList(entities)
    }
}
