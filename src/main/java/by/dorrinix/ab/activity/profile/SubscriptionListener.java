/*
 * Callbacks that profile tabs implement; SubscriberNotifyClickListener calls refreshSubscribers on
 * each registered listener.
 */
package by.dorrinix.ab.activity.profile;

import by.dorrinix.core.common.widget.OnlinerExtendedFabButton;
import by.dorrinix.payment.core.payment.centrifuge.events.Status;

public interface SubscriptionListener {

    void refreshSubscribers();

    void setupFab(OnlinerExtendedFabButton onlinerExtendedFabButton, ProfileTab profileTab);

    void showMessage(String text);

    void onPaymentStatus(Status status, String str);
}
