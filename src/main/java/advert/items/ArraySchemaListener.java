/*
 * Callbacks for an option row: onValuesSelected carries ids of chosen entries, onOptionSelected a
 * click on the row.
 */
package advert.items;

import java.util.ArrayList;

public interface ArraySchemaListener {
    void onValuesSelected(String schemeOptionKey, ArrayList selectedValues, int itemPosition, int schemeOptionPosition);

    void onOptionSelected(int itemPosition, int schemeOptionPosition, String schemeOptionKey);
}
