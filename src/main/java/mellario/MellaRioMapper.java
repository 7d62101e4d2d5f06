package mellario;

/**
 * The equipment mapper of an advert's details, as AdvertsDependencies holds it; the mapping runs
 * in EquipmentMapper and the mapper keeps no state.
 */
public final class MellaRioMapper {
}
