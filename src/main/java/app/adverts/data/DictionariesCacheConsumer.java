/*
 * A doOnNext callback that stores each freshly fetched dictionary payload in the shared
 * FilterState and timestamps it with the current time. The kind field picks which value and date
 * field are written. DictionariesRepository checks exactly those date fields for freshness, so
 * each pairing here must match the field that repository reads.
 */
package app.adverts.data;

import by.dorrinix.ab.repository.model.equipment.Equipments;
import by.dorrinix.ab.repository.model.review.schemas.ReviewsSchemas;
import by.dorrinix.abtest.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import app.filter.FilterState;

import functional.Consumer;

import java.util.Map;

public final class DictionariesCacheConsumer implements Consumer {

    // 0 — справочники, 1 — комплектации, 2 — комплектации фильтра, иначе — схемы отзывов
    public final int kind;

    public final DictionariesRepository repository;

    public DictionariesCacheConsumer(DictionariesRepository dictionariesRepository, int kind) {
        super();
        this.kind = kind;
        this.repository = dictionariesRepository;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 stores the attributes map and stamps fromDate, which is the field getDictionaries
        // tests before reusing the cache.
        switch (kind) {
            case 0: {
                Map map = (Map) value;
                Intrinsics.checkNotNullParameter(map, "it");
                FilterState dictionariesCache = repository.dictionariesCache;
                dictionariesCache.getClass();
                dictionariesCache.attributes = map;
                dictionariesCache.fromDate = DateUtils.now();
                return;
            }
            // Kinds 1 and 2 both carry an Equipments payload. storeEquipment then splits them
            // again by kind.
            case 1:
                storeEquipment((Equipments) value);
                return;
            case 2:
                storeEquipment((Equipments) value);
                return;
            default: {
                ReviewsSchemas schemas = (ReviewsSchemas) value;
                Intrinsics.checkNotNullParameter(schemas, "it");
                FilterState dictionariesCache = repository.dictionariesCache;
                dictionariesCache.getClass();
                dictionariesCache.reviewsSchema = schemas;
                dictionariesCache.maxDate = DateUtils.now();
                return;
            }
        }
    }

    public final void storeEquipment(Equipments equipment) {
        // Kind 1 writes equipment and toDate, which getEquipment checks. Any other kind, in
        // practice 2, writes selectedEquipment and minDate, which getFilterEquipment checks.
        switch (kind) {
            case 1: {
                Intrinsics.checkNotNullParameter(equipment, "it");
                FilterState dictionariesCache = repository.dictionariesCache;
                dictionariesCache.getClass();
                dictionariesCache.equipment = equipment;
                dictionariesCache.toDate = DateUtils.now();
                return;
            }
            // Reached for kind 2, the filter equipment. It would also be reached for any other
            // kind that called this method, and that call would overwrite the filter equipment.
            default: {
                Intrinsics.checkNotNullParameter(equipment, "it");
                FilterState dictionariesCache = repository.dictionariesCache;
                dictionariesCache.getClass();
                dictionariesCache.selectedEquipment = equipment;
                dictionariesCache.minDate = DateUtils.now();
                return;
            }
        }
    }
}
