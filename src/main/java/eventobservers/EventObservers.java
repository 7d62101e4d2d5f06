/*
 * Supplies the table of realtime payment event names and the data classes their payloads are
 * decoded into. create copies one shared static array of Type entries into a fresh set on each
 * call. Because Type keeps Object's identity-based equals and hashCode, a set recognises an entry
 * only by the very same instance, which is why every caller gets the shared ones rather than new
 * ones.
 */
package eventobservers;

import androidx.collection.ArraySet;

import app.events.Event;

import by.dorrinix.payment.core.payment.centrifuge.events.BalanceChangedEvent;
import by.dorrinix.payment.core.payment.centrifuge.events.Card3dsRequiredData;
import by.dorrinix.payment.core.payment.centrifuge.events.CardAuthErrorData;
import by.dorrinix.payment.core.payment.centrifuge.events.CardAuthStatusChangedData;
import by.dorrinix.payment.core.payment.centrifuge.events.CardPaymentErrorData;
import by.dorrinix.payment.core.payment.centrifuge.events.CardPaymentStatusChangedData;
import by.dorrinix.payment.core.payment.centrifuge.events.CardTokenizeOperationErrorData;
import by.dorrinix.payment.core.payment.centrifuge.events.CardTokenizeOperationStatusChangedData;
import by.dorrinix.payment.core.payment.centrifuge.events.CardTokenizeSuccessEvent;
import by.dorrinix.payment.core.payment.centrifuge.events.CardVerificationValueRequiredData;
import by.dorrinix.payment.core.payment.centrifuge.events.ProposalCommentCreatedEvent;
import by.dorrinix.payment.core.payment.centrifuge.events.ProposalCommentDeletedEvent;
import by.dorrinix.payment.core.payment.centrifuge.events.SubscriptionStatusChangedEvent;

/**
 * The payment events of the realtime channels: each pairs the "event" name of a message with the
 * data class its "data" is read as (see TutorialListener.decodeEvent). One instance a type, so adding
 * them to EventSender's set again leaves it as it was.
 */
public final class EventObservers {

    /**
     * Thirteen entries with distinct names; a new event needs one line here, pairing its event
     * name with the class its data maps to.
     */
    private static final Event[] TYPES = {
            new Type("balance.changed", BalanceChangedEvent.BalanceChangedData.class),
            new Type("card_payment.3ds_required", Card3dsRequiredData.class),
            new Type("card_payment.verification_value_required", CardVerificationValueRequiredData.class),
            new Type("card_payment.status_changed", CardPaymentStatusChangedData.class),
            new Type("card_payment.error", CardPaymentErrorData.class),
            new Type("card_auth.status_changed", CardAuthStatusChangedData.class),
            new Type("card_auth.error", CardAuthErrorData.class),
            new Type("card_tokenize.success", CardTokenizeSuccessEvent.CardTokenizeSuccessData.class),
            new Type("card_tokenize_operation.status_changed", CardTokenizeOperationStatusChangedData.class),
            new Type("card_tokenize_operation.error", CardTokenizeOperationErrorData.class),
            new Type("subscription.status_changed", SubscriptionStatusChangedEvent.SubscriptionStatusChangedData.class),
            new Type("proposal_comment.created", ProposalCommentCreatedEvent.ProposalCommentCreatedData.class),
            new Type("proposal_comment.deleted", ProposalCommentDeletedEvent.ProposalCommentDeletedData.class),
    };

    private EventObservers() {
    }

    /**
     * Returns a new set each time, so a caller may change its own without touching another
     * caller's set or the array.
     */
    public static ArraySet<Event> create() {
        // Capacity of the array's length, 13, so filling it needs no growth.
        ArraySet<Event> observerList = new ArraySet<>(TYPES.length);
        for (Event type : TYPES) {
            observerList.add(type);
        }
        return observerList;
    }

    /**
     * No equals or hashCode override: two Types built with the same name and class are still
     * different set members.
     */
    private static final class Type implements Event {
        private final String name;
        private final Class eventClass;

        Type(String name, Class eventClass) {
            this.name = name;
            this.eventClass = eventClass;
        }

        /**
         * The class the payload is read as; it is a raw Class, so callers get no compile-time type
         * for it.
         */
        @Override
        public Class getEventClass() {
            return eventClass;
        }

        @Override
        public String getEventName() {
            return name;
        }
    }
}
