package by.dorrinix.ab.activity.subscriptions.controller.model;

/**
 * The listener of a paid feature's row. SubscribeClickListener casts it to OptionsCallback, so any
 * other implementation fails there.
 */
public interface SubscriptionOptionsListener {
    void updateFeature(long featureId, String optionId);
}
