package advert.summary;

/**
 * The mapping AdvertStatsRepository holds for an advert's view statistics; it keeps no state.
 */
public final class AdvertStatsMapping {
}
