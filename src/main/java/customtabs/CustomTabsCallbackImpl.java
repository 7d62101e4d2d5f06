/*
 * Concrete subclass of SubscribeErrorHandler that adds no behaviour of its own.
 */
package customtabs;

import aidl.SubscribeErrorHandler;

public final class CustomTabsCallbackImpl extends SubscribeErrorHandler {
}
