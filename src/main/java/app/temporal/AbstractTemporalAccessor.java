/*
 * Supplies default FieldAccessor behaviour built on isSupported and getLong. query answers null
 * for zone, chronology and precision queries and passes all others to the query itself. range
 * checks support only for SupportedField fields and lets other fields work out their own range.
 * get uses that range to check that the getLong value fits an int.
 */
package app.temporal;

import app.temporal.FieldAccessor;
import app.temporal.SupportedField;
import app.temporal.TemporalException;
import app.temporal.TemporalField;
import app.temporal.TemporalFields;
import app.temporal.TemporalQuery;
import app.temporal.ValueRange;

public abstract class AbstractTemporalAccessor implements FieldAccessor {

    @Override
    public Object query(TemporalQuery query) {
        // Compared by identity, so only these exact constants get null.
        if (query == TemporalFields.ZONE_ID || query == TemporalFields.CHRONOLOGY || query == TemporalFields.PRECISION) {
            return null;
        }
        return query.queryFrom(this);
    }

    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof SupportedField) {
            if (!isSupported(field)) {
                // A SupportedField that this accessor rejects throws TemporalException instead of
                // returning a range.
                throw new TemporalException(kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b_2.h("Unsupported field: ", field));
            }
            return field.range();
        }
        // Other field types compute their range against this accessor.
        return field.rangeRefinedBy(this);
    }

    @Override
    public int get(TemporalField field) {
        // Throws if the long value lies outside the field's valid int range.
        return range(field).checkValidIntValue(getLong(field), field);
    }
}
