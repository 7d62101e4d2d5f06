/*
 * Loads manufacturer dictionaries through DictionariesRepository. The model list goes straight to
 * the repository's API, with its error transformer applied. Model generations are delegated to the
 * repository's own method.
 */
package app.reviews;

import io.reactivex.rxjava3.core.Observable;
import app.adverts.data.DictionariesRepository;
import kotlin.jvm.internal.Intrinsics;
import rx.RxErrorTransformer;

public final class ManufacturerModelsLoader {
    public final DictionariesRepository dictionariesRepository;

    public ManufacturerModelsLoader(DictionariesRepository dictionariesRepository) {
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
        this.dictionariesRepository = dictionariesRepository;
    }

    public final Observable getManufacturerModels(String manufacturerId) {
        Intrinsics.checkNotNullParameter(manufacturerId, "manufacturerId");
        DictionariesRepository dictionariesRepository2 = this.dictionariesRepository;
        dictionariesRepository2.getClass();
        // Errors on this request are mapped by the repository's error transformer.
        return RxErrorTransformer.transformObservable(dictionariesRepository2.advertsApi.getManufacturerModels(manufacturerId), dictionariesRepository2.errorTransformer);
    }

    public final Observable getModelDetails(String manufacturerId, String modelId) {
        Intrinsics.checkNotNullParameter(manufacturerId, "manufacturerId");
        Intrinsics.checkNotNullParameter(modelId, "modelId");
        // Delegates entirely, so error handling for this request rests with getModelGenerations.
        return this.dictionariesRepository.getModelGenerations(manufacturerId, modelId);
    }
}
