package lookup;

import advert.equipment.FilterValue;
import advert.equipment.MultipleEquipmentEntity;
import advert.equipment.NamedEquipment;
import advert.equipment.SingleEquipmentEntity;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.equipment.BaseEquipment;
import by.dorrinix.ab.repository.model.equipment.BaseListEquipment;
import by.dorrinix.ab.repository.model.equipment.ListEquipment;

import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads one equipment key of a filter JSON back into the value that the filter adapters write:
 * true for a yes/no property, one id for a single choice, an array of ids for a multiple choice.
 */
public final class AdvertIdLookup {
    private AdvertIdLookup() {
    }

    /**
     * Puts the value of property {@code name} into {@code equipment}. Ids are looked up in the
     * property's dictionary in {@code values}; ids it lacks are dropped, and a list property with no
     * dictionary or no known id puts nothing. A false yes/no property puts nothing either.
     */
    public static void readProperty(Map equipment, Map<String, BaseEquipment> properties, Map values, String name, JsonReader reader) throws IOException {
        BaseEquipment property = properties.get(name);
        if (!(property instanceof BaseListEquipment)) {
            if (reader.peek() == JsonReader.Token.BOOLEAN) {
                if (reader.nextBoolean()) {
                    equipment.put(name, (FilterValue) new NamedEquipment(property.title()));
                }
            } else {
                reader.skipValue();
            }
            return;
        }
        List<String> ids = new ArrayList<>();
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                ids.add(reader.nextString());
            }
            reader.endArray();
        } else {
            ids.add(reader.nextString());
        }
        List<Dictionary> dictionaries = values != null ? (List<Dictionary>) values.get(name) : null;
        ArrayList<Dictionary> selected = new ArrayList<>();
        for (String id : ids) {
            Dictionary dictionary = DictionaryLookup.find(id, dictionaries);
            if (dictionary != null) {
                selected.add(dictionary);
            }
        }
        if (selected.isEmpty()) {
            return;
        }
        equipment.put(name, property instanceof ListEquipment ? new SingleEquipmentEntity(selected) : new MultipleEquipmentEntity(selected));
    }
}
