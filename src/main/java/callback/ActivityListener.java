package callback;

/**
 * The screen that owns a subscriptions list: its rows reach the screen through the controller's
 * listener, which is always the SubscriptionsActivity.
 */
public interface ActivityListener {
}
