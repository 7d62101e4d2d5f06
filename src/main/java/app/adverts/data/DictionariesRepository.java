/*
 * Serves dictionaries, equipment and filter equipment from a shared FilterState cache while it is
 * fresh, and otherwise fetches them from the adverts API. On each fetch a
 * DictionariesCacheConsumer stores the result and its timestamp as it passes through. Each cached
 * value has its own date field, and a value counts as fresh while that date is at most 60 whole
 * minutes old. Model generations are always fetched and never cached. Every network result passes
 * through the error mapper.
 */
package app.adverts.data;

import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.equipment.Equipments;
import by.dorrinix.abtest.util.DateUtils;
import by.dorrinix.abtest.util.NoOpCallback;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import app.filter.FilterState;

import io.reactivex.rxjava3.core.Observable;
import rx.RxErrorTransformer;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DictionariesRepository {

    public final AdvertsApi advertsApi;

    public final ApiErrorMapper errorTransformer;

    /**
     * Shared cache holder. Its value/date pairs are attributes/fromDate, equipment/toDate,
     * selectedEquipment/minDate and reviewsSchema/maxDate.
     */
    public final FilterState dictionariesCache;

    public final NoOpCallback helper;

    public DictionariesRepository(
        AdvertsApi advertsApi,
        ApiErrorMapper apiErrorTransformer,
        FilterState dictionariesCache) {
        Intrinsics.checkNotNullParameter(advertsApi, "advertsApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        Intrinsics.checkNotNullParameter(dictionariesCache, "dictionariesCache");
        this.advertsApi = advertsApi;
        this.errorTransformer = apiErrorTransformer;
        this.dictionariesCache = dictionariesCache;
        this.helper = new NoOpCallback();
    }

    public final Observable getDictionaries() {
        FilterState cache = dictionariesCache;
        // The cache is used only when both the value and its timestamp are present. If either is
        // missing, the data is fetched.
        if (cache.attributes != null && cache.fromDate != null) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long now = DateUtils.now().getTime();
            Date date = cache.fromDate;
            // toMinutes truncates. An age of 60 minutes 59 seconds counts as 60 and is still
            // served, while 61 minutes triggers a refetch. A future timestamp gives a negative
            // age, which also passes.
            long ageMinutes = timeUnit.toMinutes(now - (date != null ? date.getTime() : 0L));
            // Кеш действителен 60 минут
            if (ageMinutes <= 60L) {
                Map attributes = cache.attributes;
                Intrinsics.checkNotNull(attributes);
                return Observable.just(attributes);
            }
        }
        // The consumer with kind 0 writes attributes and fromDate, the same fields checked above,
        // so the next call within the window is served from memory.
        Observable<Map<String, List<Dictionary>>> dictionaries = advertsApi.getDictionaries();
        DictionariesCacheConsumer consumer = new DictionariesCacheConsumer(this, 0);
        dictionaries.getClass();
        // doOnNext sits inside the error transform, so only successfully emitted values reach the
        // cache.
        return RxErrorTransformer.transformObservable(dictionaries.doOnNext(consumer), errorTransformer);
    }

    public final Observable getEquipment() {
        FilterState cache = dictionariesCache;
        // Uses the same freshness rule as dictionaries, but with toDate, which the kind 1 consumer
        // stamps.
        if (cache.equipment != null && cache.toDate != null) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long now = DateUtils.now().getTime();
            Date date = cache.toDate;
            long ageMinutes = timeUnit.toMinutes(now - (date != null ? date.getTime() : 0L));
            // The truncation works the same way: an age of 60.9 minutes becomes 60, which is still
            // within the window.
            if (ageMinutes <= 60L) {
                Equipments equipment = cache.equipment;
                Intrinsics.checkNotNull(equipment);
                return Observable.just(equipment);
            }
        }
        Observable<Equipments> equipment = advertsApi.getEquipment();
        DictionariesCacheConsumer consumer = new DictionariesCacheConsumer(this, 1);
        equipment.getClass();
        return RxErrorTransformer.transformObservable(equipment.doOnNext(consumer), errorTransformer);
    }

    public final Observable getFilterEquipment() {
        FilterState cache = dictionariesCache;
        // Filter equipment has its own pair, selectedEquipment and minDate, filled by the kind 2
        // consumer. It ages independently of the general equipment.
        if (cache.selectedEquipment != null && cache.minDate != null) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long now = DateUtils.now().getTime();
            Date date = cache.minDate;
            long ageMinutes = timeUnit.toMinutes(now - (date != null ? date.getTime() : 0L));
            if (ageMinutes <= 60L) {
                Equipments selectedEquipment = cache.selectedEquipment;
                Intrinsics.checkNotNull(selectedEquipment);
                return Observable.just(selectedEquipment);
            }
        }
        Observable<Equipments> filterEquipment = advertsApi.getFilterEquipment();
        DictionariesCacheConsumer consumer = new DictionariesCacheConsumer(this, 2);
        filterEquipment.getClass();
        return RxErrorTransformer.transformObservable(filterEquipment.doOnNext(consumer), errorTransformer);
    }

    /**
     * Generations depend on the manufacturer and model, so they are requested every time and no
     * cache is consulted.
     */
    public final Observable getModelGenerations(String manufacturerId, String modelId) {
        Intrinsics.checkNotNullParameter(manufacturerId, "manufacturerId");
        Intrinsics.checkNotNullParameter(modelId, "modelId");
        return RxErrorTransformer.transformObservable(advertsApi.getModelGenerations(manufacturerId, modelId), errorTransformer);
    }
}
