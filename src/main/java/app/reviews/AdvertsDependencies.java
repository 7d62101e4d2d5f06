/*
 * Bundles four collaborators: the options/counts repository, the dictionaries repository, the
 * account model and the equipment mapper. Each is null-checked at construction. EquipmentMapper
 * reads only the equipmentMapper field from this bundle.
 */
package app.reviews;

import app.adverts.data.AdvertsOptionsCountsRepository;
import app.adverts.data.DictionariesRepository;
import by.dorrinix.advert.account.AccountModel;
import kotlin.jvm.internal.Intrinsics;
import mellario.MellaRioMapper;

public final class AdvertsDependencies {
    public final AdvertsOptionsCountsRepository advertsRepository;
    public final DictionariesRepository dictionariesRepository;
    public final AccountModel onlinerAccountModule;
    public final MellaRioMapper equipmentMapper;

    public AdvertsDependencies(AdvertsOptionsCountsRepository advertsRepository, DictionariesRepository dictionariesRepository, AccountModel onlinerAccountModule, MellaRioMapper equipmentMapper) {
        // The null-check messages "advertsRepositoryNew" and "siteAccountModule" differ from the
        // parameter names, and an exception thrown on null carries these strings.
        Intrinsics.checkNotNullParameter(advertsRepository, "advertsRepositoryNew");
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
        Intrinsics.checkNotNullParameter(onlinerAccountModule, "siteAccountModule");
        Intrinsics.checkNotNullParameter(equipmentMapper, "equipmentMapper");
        this.advertsRepository = advertsRepository;
        this.dictionariesRepository = dictionariesRepository;
        this.onlinerAccountModule = onlinerAccountModule;
        this.equipmentMapper = equipmentMapper;
    }
}
