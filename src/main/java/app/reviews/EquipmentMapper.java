/*
 * Pairs advert details with equipment values resolved against the dictionaries map. For every item
 * in every equipment group it fills a HashMap keyed by the item key. Boolean items store a
 * NamedEquipment from their title. String items store the one dictionary entry whose id equals
 * their data. List items store every dictionary entry whose id appears in their data. The result
 * is a ReviewsWithStats holding the details and that map.
 */
package app.reviews;

import advert.AdvertDetails;
import advert.equipment.MultipleEquipmentEntity;
import advert.equipment.NamedEquipment;
import advert.equipment.SingleEquipmentEntity;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentBoolean;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentGroup;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentList;
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentString;
import util.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import equipment.EquipmentGroupList;
import equipment.EquipmentItem;
import mellario.MellaRioMapper;
import functional.BinaryFunction;
import logging.Logs;
import common.ReviewsWithStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EquipmentMapper implements BinaryFunction {
    /**
     * Only the equipmentMapper field of this bundle is read.
     */
    public final AdvertsDependencies mapper;

    public EquipmentMapper(AdvertsDependencies advertsDependencies) {
        this.mapper = advertsDependencies;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Object obj3;
        List list;
        AdvertDetails advertDetails = (AdvertDetails) obj;
        Map map2 = (Map) obj2;
        Intrinsics.checkNotNullParameter(advertDetails, "advertDetails");
        Intrinsics.checkNotNullParameter(map2, "dictionaries");
        MellaRioMapper mellaRioMapper = this.mapper.equipmentMapper;
        EquipmentGroupList equipmentGroupList = advertDetails.equipmentModel;
        if (equipmentGroupList != null) {
            list = equipmentGroupList.groups;
        } else {
            list = null;
        }
        mellaRioMapper.getClass();
        HashMap hashMap = new HashMap();
        // A missing equipment model or group list becomes an empty list, so the result carries an
        // empty map.
        if (list == null) {
            list = kotlin.collections.EmptyList.INSTANCE;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            EquipmentGroup equipmentGroup = (EquipmentGroup) it.next();
            Logs.instance.log("Debug");
            Iterator it2 = equipmentGroup.getItems().iterator();
            while (it2.hasNext()) {
                EquipmentItem equipmentItem = (EquipmentItem) it2.next();
                if (equipmentItem instanceof EquipmentBoolean) {
                    EquipmentBoolean equipmentBoolean = (EquipmentBoolean) equipmentItem;
                    // Keys are shared across all groups, so a later item with the same key
                    // replaces the earlier entry.
                    hashMap.put(equipmentBoolean.getKey(), new NamedEquipment(equipmentBoolean.getTitle()));
                } else if (equipmentItem instanceof EquipmentString) {
                    EquipmentString equipmentString = (EquipmentString) equipmentItem;
                    // An item whose key has no dictionary list is skipped.
                    List list3 = (List) map2.get(equipmentString.getKey());
                    if (list3 != null) {
                        Iterator it3 = list3.iterator();
                        while (true) {
                            if (it3.hasNext()) {
                                obj3 = it3.next();
                                // This is a linear search that keeps the first match, and areEqual
                                // tolerates null ids. For example, data "3" against dictionary ids
                                // ["1", "3"] stores entry "3" as a one-element list. When nothing
                                // matches, the item is skipped.
                                if (Intrinsics.areEqual(((Dictionary) obj3).getId(), equipmentString.getData())) {
                                    break;
                                }
                            } else {
                                obj3 = null;
                                break;
                            }
                        }
                        Dictionary dictionary = (Dictionary) obj3;
                        if (dictionary != null) {
                            hashMap.put(equipmentString.getKey(), new SingleEquipmentEntity(ListUtils.listOf(dictionary)));
                        }
                    }
                } else if (equipmentItem instanceof EquipmentList) {
                    EquipmentList equipmentList = (EquipmentList) equipmentItem;
                    List list4 = (List) map2.get(equipmentList.getKey());
                    // When the key has a dictionary list, an entry is stored even if no id
                    // matched, giving an empty MultipleEquipmentEntity. For example, data ["2",
                    // "5"] against ids ["1", "2", "5"] keeps entries 2 and 5 in dictionary order.
                    List list2 = null;
                    if (list4 != null) {
                        ArrayList arrayList = new ArrayList();
                        for (Object obj4 : list4) {
                            if (equipmentList.getData().contains(((Dictionary) obj4).getId())) {
                                arrayList.add(obj4);
                            }
                        }
                        list2 = arrayList;
                    }
                    if (list2 != null) {
                        hashMap.put(equipmentList.getKey(), new MultipleEquipmentEntity(list2));
                    }
                }
            }
        }
        return new ReviewsWithStats(advertDetails, hashMap);
    }
}
