package mellario;

/**
 * The mapper of the paid features that SubscriptionFeaturesModel holds; it keeps no state.
 */
public final class FeaturesMapper {
}
