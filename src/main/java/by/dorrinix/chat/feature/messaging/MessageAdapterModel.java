/*
 * Holds a holder type, an optional date, a message response and a selection flag as one immutable
 * value, with equality, hashing and text built from all four fields. The masked constructor and
 * copy use bit flags 1, 2, 4 and 8 for the fields in declaration order.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.chat.core.entity.message.response.MessageResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class MessageAdapterModel {

    public final MessageItemType holderType;
    /**
     * May be null; equals, hashCode and toString all accept null here.
     */
    public final java.util.Date date;
    public final MessageResponse message;
    public final boolean selected;

    public MessageAdapterModel(MessageItemType holderType,
                               java.util.Date date,
                               MessageResponse message,
                               boolean isMessageSelected) {
        this.holderType = holderType;
        this.date = date;
        this.message = message;
        this.selected = isMessageSelected;
    }

    // Bits 2 and 8 of mask replace date and selection with their defaults.
    public MessageAdapterModel(MessageItemType holderType,
                               java.util.Date date,
                               MessageResponse message,
                               boolean isMessageSelected,
                               int mask) {
        this(holderType, (mask & 2) != 0 ? null : date, message, (mask & 8) != 0 ? false : isMessageSelected);
    }

    // Each set bit of mask takes the matching value from the source model; a cleared holder type or date bit leaves it null.
    public static MessageAdapterModel copy(MessageAdapterModel messageAdapterModel, MessageResponse messageResponse, boolean isMessageSelected, int mask) {
        java.util.Date date2 = null;
        MessageItemType messageItemType2 = null;
        if ((mask & 1) != 0) {
            messageItemType2 = messageAdapterModel.holderType;
        }
        if ((mask & 2) != 0) {
            date2 = messageAdapterModel.date;
        }
        if ((mask & 4) != 0) {
            messageResponse = messageAdapterModel.message;
        }
        if ((mask & 8) != 0) {
            isMessageSelected = messageAdapterModel.selected;
        }
        // holderType stays null unless bit 1 is set, so callers must set bit 1 or this check
        // throws. message must likewise come out non-null, either passed in or taken from the
        // source through bit 4.
        Intrinsics.checkNotNullParameter(messageItemType2, "holderType");
        Intrinsics.checkNotNullParameter(messageResponse, "message");
        return new MessageAdapterModel(messageItemType2, date2, messageResponse, isMessageSelected);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageAdapterModel)) {
            return false;
        }
        MessageAdapterModel messageAdapterModel = (MessageAdapterModel) obj;
        // Holder types are compared by identity, not by equals.
        if (this.holderType != messageAdapterModel.holderType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, messageAdapterModel.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, messageAdapterModel.message)) {
            return false;
        }
        return this.selected == messageAdapterModel.selected;
    }

    @Override
    public int hashCode() {
        // Unlike date, holderType and message are hashed with no null guard, so both must be
        // non-null.
        int hashCode = this.holderType.hashCode();
        Date date2 = this.date;
        // Uses the usual 31-multiplier combination, where int overflow wraps. With date null and
        // selected true, the result is ((holderType*31 + 0)*31 + message)*31 + 1231.
        return ((((hashCode * 31) + (date2 == null ? 0 : date2.hashCode())) * 31) + this.message.hashCode()) * 31 + (this.selected ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "MessageAdapterModel(holderType=" + this.holderType + ", date=" + this.date + ", message=" + this.message + ", isMessageSelected=" + this.selected + ")";
    }
}
