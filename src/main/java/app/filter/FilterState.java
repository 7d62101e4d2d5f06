/*
 * Mutable state for a filter screen: equipment choices, a reviews schema, date bounds, attributes
 * and DependSearchSchema entries keyed by string. Every field except entries starts as null.
 */
package app.filter;

import app.search.model.DependSearchSchema;
import by.dorrinix.ab.repository.model.equipment.Equipments;
import by.dorrinix.ab.repository.model.review.schemas.ReviewsSchemas;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class FilterState {
    public Equipments equipment;
    public Equipments selectedEquipment;
    public ReviewsSchemas reviewsSchema;
    public Date fromDate;
    public Date toDate;
    public Date minDate;
    public Date maxDate;
    public Date updatedDate;
    public Map attributes;
    public final HashMap<String, DependSearchSchema> entries = new HashMap<>();
}
