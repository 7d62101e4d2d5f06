/*
 * Turns JSON into objects for one of two uses, fixed by the constructor that sets the kind field.
 * For kind 0, fromJson reads one deeplink object key by key. Known keys go to typed locals or
 * nested Moshi adapters, keys listed in the FilterState's equipment properties go to
 * AdvertIdLookup, and everything else is kept as raw numbers, strings, booleans or lists, all of
 * which end up in a new AdvertDeeplink. For kind 2, fromJson peeks ahead for a label key, turns
 * its string into an index, and lets the adapter at that index, or a fallback, read the value.
 * toJson works the other way round, choosing the adapter by the value's class.
 */
package advert.json;

import by.dorrinix.ab.repository.model.AdvertDeeplink;
import by.dorrinix.ab.repository.model.AdvertLocationDeeplink;
import by.dorrinix.ab.repository.model.AdvertOptionCarDeeplink;
import by.dorrinix.ab.repository.model.AdvertsOptionPrice;
import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.ab.repository.model.OrderType;
import by.dorrinix.ab.repository.model.equipment.BaseEquipment;
import by.dorrinix.ab.repository.model.equipment.Equipments;

import app.filter.FilterState;

import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import lookup.AdvertIdLookup;
import json.JsonErrors;
import util.RxUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One class with two behaviours chosen by kind: 0 reads an advert deeplink, 2 picks a subtype
 * by a label key. The field names fit only kind 0; each constructor shows what the fields hold for its kind.
 */
public final class AdvertDeeplinkJsonAdapter extends JsonAdapter {
    /**
     * Kind 0: the List<String> adapter shared by every string-list key. Kind 2: the adapter for
     * values whose label or class is not registered; it may be null, and then such values throw
     * instead.
     */
    public final JsonAdapter fallbackAdapter;
    /**
     * Kind 0: the AdvertLocationDeeplink adapter. Kind 2: the label strings, in the same order as
     * the subtype and adapter lists.
     */
    public final Object locationAdapter;
    /**
     * Kind 0: the AdvertsOptionPrice adapter. Kind 2: the subtype classes, matched by exact class
     * in toJson.
     */
    public final Object priceAdapter;
    /**
     * Kind 0: the OrderType adapter. Kind 2: one adapter per subtype, indexed like the labels.
     */
    public final Object orderAdapter;
    /**
     * Kind 0: the AdvertsOptionRange adapter shared by year, odometer and engine_capacity. Kind 2:
     * Options built from the labels, so a selectString index lines up with the lists above.
     */
    public final Object rangeAdapter;
    /**
     * Kind 0: the List<AdvertOptionCarDeeplink> adapter. Kind 2: Options holding only the label
     * key, used by selectName.
     */
    public final Object carListAdapter;
    /**
     * Kind 0: the FilterState that supplies equipment properties and attributes. Kind 2: the label
     * key string.
     */
    public final Object context;
    /**
     * The constructors set it to 0 or 2. fromJson treats any non-zero value as the labelled case,
     * while toJson writes only when it is 2.
     */
    public final int kind;

    /**
     * Precondition: the label, subtype and adapter lists are parallel by index. For example,
     * labels [a, b] with adapters [A, B] means a label value b selects index 1 and therefore
     * adapter B.
     */
    public AdvertDeeplinkJsonAdapter(String str, List list, List list1, ArrayList arrayList,
                                     JsonAdapter jsonAdapter) {
        this.kind = 2;
        this.context = str;
        this.locationAdapter = list;
        this.priceAdapter = list1;
        this.orderAdapter = arrayList;
        this.fallbackAdapter = jsonAdapter;
        this.carListAdapter = JsonReader.Options.of(str);
        // toArray keeps list order, and that is what ties a selectString result to the same index
        // in the subtype and adapter lists.
        this.rangeAdapter = JsonReader.Options.of((String[]) list.toArray(new String[0]));
    }

    /**
     * Builds every nested adapter up front from the given Moshi. The FilterState itself is kept,
     * and its equipment and attributes are read again on each fromJson call.
     */
    public AdvertDeeplinkJsonAdapter(Moshi moshi,
                                     FilterState filterState) {
        super();
        this.kind = 0;
        this.context = filterState;
        // Moshi's adapter(Type, Set, String) overload is called with JsonErrors.NO_ANNOTATIONS and
        // a null field name. This one adapter serves transmission, color, state, drivetrain,
        // seller_type, body_type and engine_type.
        this.fallbackAdapter = moshi.adapter(Types.newParameterizedType(List.class, String
                .class), JsonErrors.NO_ANNOTATIONS, null);
        this.carListAdapter = moshi.adapter(Types.newParameterizedType(List.class,
                AdvertOptionCarDeeplink.class), JsonErrors.NO_ANNOTATIONS, null);
        this.locationAdapter = moshi.adapter(AdvertLocationDeeplink.class);
        this.priceAdapter = moshi.adapter(AdvertsOptionPrice.class);
        this.orderAdapter = moshi.adapter(OrderType.class);
        this.rangeAdapter = moshi.adapter(AdvertsOptionRange.class);
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // Any kind other than 0 takes the labelled-subtype path, because the switch below has only
        // a default branch.
        if(this.kind != 0) {
            switch (this.kind) {
                default: {
                    // peekJson gives a separate reader over the same input. The label search
                    // therefore consumes nothing, and the chosen adapter later reads the whole
                    // object from the start, label included.
                    JsonReader peekJson = reader.peekJson();
                    // Unknown names must be allowed so that selectIndex can skip the keys before
                    // the label. Closing in finally releases the peek even when selectIndex
                    // throws.
                    peekJson.setFailOnUnknown(false);
                    int selectIndex;
                    try {
                        selectIndex = selectIndex(peekJson);
                    } finally {
                        peekJson.close();
                    }
                    // selectIndex returns -1 only when a fallback adapter is set; without one, an
                    // unmatched label has already thrown.
                    if (selectIndex == -1) {
                        return this.fallbackAdapter.fromJson(reader);
                    }
                    // The index is the label's position, and the adapter list is indexed the same
                    // way.
                    JsonAdapter fromJsonAdapter = (JsonAdapter) ((List) this.orderAdapter).get
                            (selectIndex);
                    return fromJsonAdapter.fromJson(reader);
                }
            }
        }
        // Kind 0 path: the deeplink must be a JSON object. Keys may come in any order, and a
        // repeated known key keeps its last value.
        reader.beginObject();
        // gas and hybrid start as FALSE, while the other scalar and list fields start as null. An
        // absent or null gas or hybrid therefore reaches AdvertDeeplink as false rather than null.
        Boolean gas = Boolean.FALSE;
        // Collects what AdvertIdLookup.readProperty records for keys named in the filter's
        // equipment properties.
        HashMap your_equipment_ids = new HashMap<>();
        FilterState filterState = (FilterState) this.context;
        Equipments equipments = filterState.equipment;
        Map<String, BaseEquipment> properties;
        // When the FilterState has no equipment, no key counts as equipment, and such keys fall
        // through to the raw map instead.
        if (equipments != null) {
            properties = equipments.getProperties();
        } else {
            properties = null;
        }
        Map attributes = filterState.attributes;
        // Holds Integer, Long, Double, String, Boolean or List values for leftover keys, keyed by
        // their JSON name.
        HashMap multi_value_nulable_json_map = new HashMap<>();
        Boolean hybrid = gas;
        Integer id = null;
        AdvertLocationDeeplink location = null;
        List bodyTypes = null;
        List engineTypes = null;
        List drivetrains = null;
        AdvertsOptionPrice price = null;
        OrderType order = null;
        List cars = null;
        Integer page = null;
        List sellerTypes = null;
        List states = null;
        List transmissions = null;
        List colors = null;
        Boolean exchange = null;
        Boolean warranty = null;
        Boolean manualControl = null;
        Boolean includeVat = null;
        Boolean customsClearance = null;
        AdvertsOptionRange year = null;
        AdvertsOptionRange odometer = null;
        AdvertsOptionRange engineCapacity = null;
        while (reader.hasNext()) {
            String str = reader.nextName();
            // A JSON null is skipped for every key. The matching field keeps its starting value,
            // and the key never reaches the equipment or raw maps.
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue();
            }
            else {
                if(str!=null) {
                    // Each case label is the String.hashCode of the key it tests, and the equals
                    // check guards against a different key with the same hash. A failed check
                    // breaks out to the equipment and raw handling below, while a successful read
                    // uses continue to move straight to the next key.
                    switch (str.hashCode()) {
                        case -1202757124:
                            if (!str.equals("hybrid")) {
                                break;
                            }
                            hybrid = reader.nextBoolean();
                            continue;
                        case -941044252:
                            if (!str.equals("manual_control")) {
                                break;
                            }
                            manualControl = reader.nextBoolean();
                            continue;
                        case -283024321:
                            if (!str.equals("customs_clearance")) {
                                break;
                            }
                            customsClearance = reader.nextBoolean();
                            continue;
                        case -109592092:
                            if (!str.equals("transmission")) {
                                break;
                            }
                            transmissions = (List) this.fallbackAdapter.fromJson(reader);
                            continue;
                        case -66406889:
                            if (!str.equals("engine_capacity")) {
                                break;
                            }
                            // One range adapter reads engine_capacity, year and odometer, so all
                            // three must have the AdvertsOptionRange shape.
                            engineCapacity = (AdvertsOptionRange) ((JsonAdapter) this.rangeAdapter).fromJson(reader);
                            continue;
                        case 3355:
                            if (!str.equals("id")) {
                                break;
                            }
                            // nextInt throws JsonDataException for a value it cannot read as an
                            // int, and that ends the whole parse. The same holds for page.
                            id = reader.nextInt();
                            continue;
                        case 98260:
                            if (!str.equals("car")) {
                                break;
                            }
                            // car holds a list of AdvertOptionCarDeeplink objects, read by the
                            // parameterised list adapter.
                            cars = (List) ((JsonAdapter) this.carListAdapter).fromJson(reader);
                            continue;
                        case 102105:
                            if (!str.equals("gas")) {
                                break;
                            }
                            gas = reader.nextBoolean();
                            continue;
                        case 3433103:
                            if (!str.equals("page")) {
                                break;
                            }
                            page = reader.nextInt();
                            continue;
                        case 3704893:
                            if (!str.equals("year")) {
                                break;
                            }
                            year = (AdvertsOptionRange) ((JsonAdapter) this.rangeAdapter).fromJson(reader);
                            continue;
                        case 94842723:
                            if (!str.equals("color")) {
                                break;
                            }
                            colors = (List) this.fallbackAdapter.fromJson(reader);
                            continue;
                        case 106006350:
                            if (!str.equals("order")) {
                                break;
                            }
                            order = (OrderType) ((JsonAdapter) this.orderAdapter).fromJson(reader);
                            continue;
                        case 106934601:
                            if (!str.equals("price")) {
                                break;
                            }
                            price = (AdvertsOptionPrice) ((JsonAdapter) this.priceAdapter).fromJson(reader);
                            continue;
                        case 109757585:
                            if (!str.equals("state")) {
                                break;
                            }
                            states = (List) this.fallbackAdapter.fromJson(reader);
                            continue;
                        case 275494674:
                            if (!str.equals("include_vat")) {
                                break;
                            }
                            includeVat = reader.nextBoolean();
                            continue;
                        case 501547260:
                            if (!str.equals("warranty")) {
                                break;
                            }
                            warranty = reader.nextBoolean();
                            continue;
                        case 597016254:
                            if (!str.equals("drivetrain")) {
                                break;
                            }
                            drivetrains = (List) this.fallbackAdapter.fromJson(reader);
                            continue;
                        case 1247989754:
                            if (!str.equals("seller_type")) {
                                break;
                            }
                            sellerTypes = (List) this.fallbackAdapter.fromJson(reader);
                            continue;
                        case 1253032887:
                            if (!str.equals("body_type")) {
                                break;
                            }
                            bodyTypes = (List) this.fallbackAdapter.fromJson(reader);
                            continue;
                        case 1701144343:
                            if (!str.equals("engine_type")) {
                                break;
                            }
                            engineTypes = (List) this.fallbackAdapter.fromJson(reader);
                            continue;
                        case 1901043637:
                            if (!str.equals("location")) {
                                break;
                            }
                            location = (AdvertLocationDeeplink) ((JsonAdapter) this.locationAdapter).fromJson(reader);
                            continue;
                        case 1989774883:
                            if (!str.equals("exchange")) {
                                break;
                            }
                            exchange = reader.nextBoolean();
                            continue;
                        case 2016096911:
                            if (!str.equals("odometer")) {
                                break;
                            }
                            odometer = (AdvertsOptionRange) ((JsonAdapter) this.rangeAdapter).fromJson(reader);
                            continue;
                        default:
                            break;
                    }
                }
                // What counts as equipment depends on the properties map of the FilterState given
                // to the constructor, not on fixed key names.
                if (properties != null && properties.containsKey(str)) {
                    AdvertIdLookup.readProperty(your_equipment_ids, properties, attributes, str, reader);
                } else {
                    // Keys that are neither known fields nor equipment are kept as raw values.
                    JsonReader.Token token = reader.peek();
                    int chislo1;
                    // A missing token maps to -1, which falls to the default branch and is
                    // skipped.
                    if(token==null) {
                        chislo1 = -1;
                    }
                    else {
                        // switchMap turns the peeked token's ordinal into a branch number. Judging
                        // by the reads in each branch, 1 is for numbers, 2 for strings, 3 for
                        // booleans and 4 for arrays. Any other token, such as an object, maps to 0
                        // and is skipped.
                        chislo1 = JsonTokenSwitchMap.switchMap[token.ordinal()];
                    }
                    switch (chislo1) {
                        case 1: {
                            // The narrowest type is tried first. 5 stays an Integer; 5000000000
                            // overflows int, so nextInt throws and nextLong reads it as a Long;
                            // 2.5 fails both and becomes a Double. Each failed read leaves the
                            // number in place for the next attempt.
                            try {
                                int intValue = reader.nextInt();
                                multi_value_nulable_json_map.put(str, intValue);
                            }
                            catch (JsonDataException e) {
                                try {
                                    long longValue = reader.nextLong();
                                    multi_value_nulable_json_map.put(str, longValue);
                                }
                                catch (JsonDataException e1) {
                                    Double doubleValue = reader.nextDouble();
                                    multi_value_nulable_json_map.put(str, doubleValue);
                                }
                            }
                            continue;
                        }
                        case 2: {
                            String multi_value_str = reader.nextString();
                            multi_value_nulable_json_map.put(str, multi_value_str);
                            continue;
                        }
                        case 3: {
                            Boolean multi_value_json_map = reader.nextBoolean();
                            multi_value_nulable_json_map.put(str, multi_value_json_map);
                            continue;
                        }
                        case 4: {

                            // The first element decides the array's type: a number gives a List of
                            // Integer and a string gives a List of String. An empty array, or one
                            // starting with anything else, is skipped whole and its key is not
                            // stored. After a numeric first element, every element must be
                            // readable as an int, so [1, 2.5] or [1.5] makes nextInt throw.
                            reader.beginArray();
                            JsonReader.Token chislo2w = reader.peek();
                            int chislo2;
                            if(chislo2w==null)chislo2 = -1; else chislo2 = JsonTokenSwitchMap.switchMap[chislo2w.ordinal()];
                            switch(chislo2) {
                                case 1: {
                                    List values = new ArrayList<>();
                                    while(reader.hasNext()) {
                                        values.add(Integer.valueOf(reader.nextInt()));
                                    }
                                    multi_value_nulable_json_map.put(str, values);
                                    break;
                                }
                                case 2: {
                                    List values = new ArrayList<>();
                                    while(reader.hasNext()) {
                                        values.add(reader.nextString());
                                    }
                                    multi_value_nulable_json_map.put(str, values);
                                    break;
                                }
                                default: {
                                    while(reader.hasNext()) {
                                        reader.skipValue();
                                    }
                                    break;
                                }
                            }
                            // Every inner branch stops at the closing bracket without consuming
                            // it, so endArray is needed after all three.
                            reader.endArray();
                            break;
                        }
                        default: {
                            // Nested objects and any other token outside the four branches are
                            // skipped, so such keys are absent from the result.
                            reader.skipValue();
                            break;
                        }
                    }
                }
            }
        }
        reader.endObject();
        // The arguments must follow the AdvertDeeplink constructor's order, which has many Lists
        // and Booleans in a row, so swapping two of them would still compile.
        AdvertDeeplink deeplink = new AdvertDeeplink(id, location, bodyTypes, engineTypes, gas, hybrid, drivetrains, price, order, cars, page, sellerTypes, states, transmissions, colors, exchange, warranty, manualControl, includeVat, customsClearance, year, odometer, engineCapacity, your_equipment_ids, multi_value_nulable_json_map);
        return deeplink;

    }

    /**
     * Walks the peeked object's names until it meets the label key, skipping every earlier name
     * along with its value. It returns the label's position among the registered labels, or -1 for
     * an unmatched label when a fallback exists. With no fallback, an unmatched label throws and
     * quotes the actual string; an object without the label key throws as well. Example: with
     * labels [a, b] and label key type, the input {"x":1,"type":"b"} skips x, matches type and
     * returns 1.
     */
    public int selectIndex(JsonReader reader) throws IOException {
        reader.beginObject();
        while (true) {
            if (!reader.hasNext()) {
                throw new JsonDataException("Missing label for " + (String) this.context);
            }
            else if (reader.selectName((JsonReader.Options) this.carListAdapter) != -1) {
                // selectString returns -1 without consuming the string when nothing matches, which
                // lets nextString below read that string for the error message.
                int index = reader.selectString((JsonReader.Options) this.rangeAdapter);
                if (index != -1 || this.fallbackAdapter != null) {
                    return index;
                }
                throw new JsonDataException("Expected one of " + (List) this.locationAdapter + " for key '" + (String) this.context + "' " +
                        "but found '" + reader.nextString() + "'. Register a subtype for this label.");
            }
            else {
                reader.skipName();
                reader.skipValue();
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Only kind 2 writes. The value's exact runtime class is looked up among the subtypes, so
        // a subclass of a registered type counts as unregistered.
        if(kind == 2) {
            Class<?> valueType = value.getClass();
            List subtypes = (List) this.priceAdapter;
            int i = subtypes.indexOf(valueType);
            JsonAdapter jsonAdapter;
            // An unregistered class is written by the fallback with no label; with no fallback,
            // this throws.
            if (i == -1) {
                if (this.fallbackAdapter == null) {
                    throw new IllegalArgumentException(
                            "Expected one of "
                                    + subtypes
                                    + " but found "
                                    + value
                                    + ", a "
                                    + value.getClass()
                                    + ". Register this subtype.");
                }
                jsonAdapter = this.fallbackAdapter;
            } else {
                jsonAdapter = (JsonAdapter) ((List) this.orderAdapter).get(i);
            }
            writer.beginObject();
            // The label is written only for a registered subtype, as the first member. For
            // example, with labels [a, b], subtypes [A, B] and a B value, the output is the label
            // key with value b, followed by B's own fields.
            if (jsonAdapter != this.fallbackAdapter) {
                writer.name((String) this.context).value((String) ((List) this.locationAdapter).get(i));
            }
            // Flattening makes the delegate's own beginObject and endObject merge into this
            // object, giving one flat object with the label first; beginFlatten rejects any other
            // enclosing scope with "Nesting problem.".
            int flattenToken = writer.beginFlatten();
            jsonAdapter.toJson(writer, value);
            writer.endFlatten(flattenToken);
            writer.endObject();
        }
        // The deeplink adapter (kind 0) only reads; it writes nothing.
    }

    @Override
    public String toString() {
        // Kind 2 shows the label key; kind 0 uses the default
        // text.
        if(kind == 2) {
            return RxUtils.appendAndBuild(new StringBuilder("PolymorphicJsonAdapter("), ((String)context), ")");
        }
        else {
            return super.toString();
        }
    }
}
