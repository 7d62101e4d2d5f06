package app.reviews;

import io.reactivex.rxjava3.core.Observable;
import app.adverts.data.AdvertsApiHolderQuaternary;
import app.adverts.data.DictionariesRepository;
import kotlin.jvm.internal.Intrinsics;
import util.RxUtils;

public final class RegionDetailsLoader {

    public final DictionariesRepository dictionariesRepository;
    public final AdvertsApiHolderQuaternary geoModel;

    public RegionDetailsLoader(
            DictionariesRepository dictionariesRepository,
            AdvertsApiHolderQuaternary geoModel
    ) {
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
        Intrinsics.checkNotNullParameter(geoModel, "geoModel");
        this.dictionariesRepository = dictionariesRepository;
        this.geoModel = geoModel;
    }

    /**
     * Only countryId and regionId go to the request. cityId is used just as the key for mode 0,
     * which searches the region's cities. When nothing matches, the caller gets the placeholder
     * Dictionary.
     */
    public Observable loadRegionDetails(String countryId, String regionId, String cityId) {
        return RxUtils.applySchedulers(geoModel, geoModel.advertsApi.getRegionDetails(countryId, regionId))
                .map(new DictionaryFunction(cityId, 0));
    }
}
