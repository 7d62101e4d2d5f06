/*
 * Pairs a dictionaries repository with an equipment section builder, both null-checked and stored
 * as final fields. It has the same shape as EquipmentDictionaryFactory and holds no logic of its
 * own.
 */
package app.reviews;

import kotlin.jvm.internal.Intrinsics;
import app.adverts.data.DictionariesRepository;
import mellario.EquipmentSectionBuilder;

public final class EquipmentDictionaryHolder {
    public final DictionariesRepository dictionaries;
    public final EquipmentSectionBuilder equipmentMapper;

    public EquipmentDictionaryHolder(DictionariesRepository dictionariesRepository, EquipmentSectionBuilder equipmentMapper) {
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
        Intrinsics.checkNotNullParameter(equipmentMapper, "equipmentMapper");
        this.dictionaries = dictionariesRepository;
        this.equipmentMapper = equipmentMapper;
    }
}
