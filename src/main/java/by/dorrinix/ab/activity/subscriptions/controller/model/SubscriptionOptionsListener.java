package by.dorrinix.ab.activity.subscriptions.controller.model;

/**
 * Marker type. SubscribeClickListener casts it to OptionsCallback, so any other implementation
 * fails there.
 */
public interface SubscriptionOptionsListener {}
