package app.reviews;

import app.adverts.data.AdvertsOptionsCountsRepository;
import app.adverts.data.DictionariesRepository;
import by.dorrinix.advert.account.AccountModel;
import com.google.common.base.e_2;
import mellario.MellaRioMapper;

/**
 * Groups four collaborators set once in the constructor; EquipmentMapper reads equipmentMapper
 * from here.
 */
public final class AdvertsDependencies {
    public final AdvertsOptionsCountsRepository advertsRepository;
    public final DictionariesRepository dictionariesRepository;
    public final AccountModel onlinerAccountModule;
    public final MellaRioMapper equipmentMapper;

    public AdvertsDependencies(AdvertsOptionsCountsRepository advertsRepository, DictionariesRepository dictionariesRepository, AccountModel onlinerAccountModule, MellaRioMapper equipmentMapper) {
        // The names passed here, "advertsRepositoryNew" and "siteAccountModule", differ from the
        // parameter names.
        e_2.l(advertsRepository, "advertsRepositoryNew");
        e_2.l(dictionariesRepository, "dictionariesRepository");
        e_2.l(onlinerAccountModule, "siteAccountModule");
        e_2.l(equipmentMapper, "equipmentMapper");
        this.advertsRepository = advertsRepository;
        this.dictionariesRepository = dictionariesRepository;
        this.onlinerAccountModule = onlinerAccountModule;
        this.equipmentMapper = equipmentMapper;
    }
}
