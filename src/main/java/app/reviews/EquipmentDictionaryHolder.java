package app.reviews;

import com.google.common.base.e_2;
import app.adverts.data.DictionariesRepository;
import mellario.EquipmentSectionBuilder;

/**
 * Pairs the dictionaries repository with the equipment section builder. Both fields are final and
 * set once.
 */
public final class EquipmentDictionaryHolder {
    public final DictionariesRepository dictionaries;
    public final EquipmentSectionBuilder equipmentMapper;

    public EquipmentDictionaryHolder(DictionariesRepository dictionariesRepository, EquipmentSectionBuilder equipmentMapper) {
        e_2.l(dictionariesRepository, "dictionariesRepository");
        e_2.l(equipmentMapper, "equipmentMapper");
        this.dictionaries = dictionariesRepository;
        this.equipmentMapper = equipmentMapper;
    }
}
