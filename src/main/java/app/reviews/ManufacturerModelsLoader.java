package app.reviews;

import io.reactivex.rxjava3.core.Observable;
import app.adverts.data.DictionariesRepository;
import com.google.common.base.e_2;
import io.reactivex.rxjava3.internal.operators.observable.m0_2;
import rx.RxErrorTransformer;

public final class ManufacturerModelsLoader {
    public final DictionariesRepository dictionariesRepository;

    public ManufacturerModelsLoader(DictionariesRepository dictionariesRepository) {
        e_2.l(dictionariesRepository, "dictionariesRepository");
        this.dictionariesRepository = dictionariesRepository;
    }

    /**
     * Calls the API held by the dictionaries repository directly, wrapped in that repository's
     * error transformer.
     */
    public final Observable getManufacturerModels(String manufacturerId) {
        e_2.l(manufacturerId, "manufacturerId");
        DictionariesRepository dictionariesRepository2 = this.dictionariesRepository;
        dictionariesRepository2.getClass();
        return RxErrorTransformer.transformObservable(dictionariesRepository2.advertsApi.getManufacturerModels(manufacturerId), dictionariesRepository2.errorTransformer);
    }

    /**
     * Model details come from the repository's generations request for the manufacturer and model
     * pair.
     */
    public final Observable getModelDetails(String manufacturerId, String modelId) {
        e_2.l(manufacturerId, "manufacturerId");
        e_2.l(modelId, "modelId");
        return this.dictionariesRepository.getModelGenerations(manufacturerId, modelId);
    }
}
