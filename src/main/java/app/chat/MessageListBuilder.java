/*
 * Turns message responses into chat list rows: message rows, day labels and at most one
 * new-message label. buildChatItemsFromHistory merges history messages, new messages and the
 * message rows of an earlier list into one map keyed by message id. It then sorts the merged
 * values with two comparators and passes them to buildChatItems. That method walks the messages in
 * reverse and adds a date label whenever the calendar day changes. It reverses the built list
 * before returning, so in the result each date label follows the messages of its day.
 */
package app.chat;

import by.dorrinix.chat.feature.messaging.NameOrStatusComparator;

import by.dorrinix.chat.core.entity.chat.ChatHistory;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;
import by.dorrinix.chat.feature.messaging.MessageAdapterModel;
import by.dorrinix.chat.feature.messaging.MessageItemType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.chat.feature.messaging.SortComparator;

public final class MessageListBuilder {

    public static List buildChatItems(List messages, Map selectedActions, boolean addNewMessageLabel) {
        List buildList = new ArrayList();
        Calendar dateCalendar = Calendar.getInstance();
        boolean isNewMessageLabelUsed = false;
        Calendar currentDate = null;

        // The walk runs over a reversed copy. A null creation time makes the calendar use the
        // current time, but the label rows still store the null date.
        for (MessageResponse message : (List<MessageResponse>) CollectionsKt.reversed((Iterable) messages)) {
            Date date = message.getCreatedAt();
            dateCalendar.setTime(date == null ? new Date() : date);
            // Only the first new message met in the reversed walk gets a label, and only when
            // addNewMessageLabel is set.
            if (message.isNewMessage() && !isNewMessageLabelUsed && addNewMessageLabel) {
                buildList.add(new MessageAdapterModel(MessageItemType.NEW_MESSAGE_LABEL, date, new MessageResponse("", null, null, null, null, null, null, null, false, MessageResponse.Status.SUCCESS, null, 0, null), false, 8));
                isNewMessageLabelUsed = true;
            }
            // Compares day, month and year in the default time zone. For example, 23:59 on 1
            // January and 00:01 on 2 January differ in DAY_OF_MONTH, so a new date label is added
            // between them.
            if (currentDate == null || dateCalendar.get(Calendar.DAY_OF_MONTH) != currentDate.get(Calendar.DAY_OF_MONTH)
                    || dateCalendar.get(Calendar.MONTH) != currentDate.get(Calendar.MONTH)
                    || dateCalendar.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR)) {
                // currentDate is created on the first message only and then reused, so each later
                // comparison is against the last labelled day.
                if (currentDate == null) {
                    currentDate = Calendar.getInstance();
                }
                if (currentDate != null) {
                    currentDate.setTime(date == null ? new Date() : date);
                }
                buildList.add(new MessageAdapterModel(MessageItemType.DATE_LABEL, date, new MessageResponse("", null, null, null, null, null, null, null, false, MessageResponse.Status.SUCCESS, null, 0, null), false, 8));
            }
            // A null map means no message is selected. Selected and unselected rows differ in the
            // boolean and in the last argument, 2 against 10.
            if (selectedActions != null && selectedActions.containsKey(message.getId())) {
                buildList.add(new MessageAdapterModel(MessageItemType.MESSAGE, null, message, true, 2));
            } else {
                buildList.add(new MessageAdapterModel(MessageItemType.MESSAGE, null, message, false, 10));
            }
        }
        // Undoes the reversal, so rows are returned in the input order with the labels placed
        // after their messages.
        return CollectionsKt.reversed(buildList);
    }

    /**
     * Flag bits act as overrides: 2 discards oldItems, 4 discards selectedActions and 8 turns on
     * the new-message label. The builder argument is only checked for null through getClass.
     */
    public static List buildChatItemsFromHistory(MessageListBuilder builder, ChatHistory history, List oldItems, HashMap selectedActions, int flags) {
        if ((flags & 2) != 0) {
            oldItems = null;
        }
        if ((flags & 4) != 0) {
            selectedActions = null;
        }
        boolean addNewMessageLabel = (flags & 8) != 0;
        builder.getClass();
        Intrinsics.checkNotNullParameter(history, "history");
        // Later puts replace earlier ones that have the same id. New messages therefore win over
        // history, and messages from old rows win over both.
        LinkedHashMap oldMessages = new LinkedHashMap();
        for (MessageResponse m : (List<MessageResponse>) history.messages) {
            oldMessages.put(m.getId(), m);
        }
        for (MessageResponse m2 : (List<MessageResponse>) history.newMessages) {
            // This mutates the caller's message objects, which then stay marked as new.
            m2.setNewMessage(true);
            oldMessages.put(m2.getId(), m2);
        }

        if (oldItems != null) {
            Iterable iter = oldItems;
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : iter) {
                // Only MESSAGE rows are carried over, because date and new-message labels are
                // rebuilt from scratch.
                if (((MessageAdapterModel) obj).holderType == MessageItemType.MESSAGE) {
                    arrayList2.add(obj);
                }
            }
            for (MessageAdapterModel item : (ArrayList<MessageAdapterModel>) arrayList2) {
                MessageResponse messageResponse = item.message;
                oldMessages.put(messageResponse.getId(), messageResponse);
            }
        }
        Collection oldValues = oldMessages.values();
        Intrinsics.checkNotNullExpressionValue(oldValues, "<get-values>(...)");

        // Kotlin's sortedWith is stable. NameOrStatusComparator(4) therefore decides the final
        // order, and SortComparator(16) only orders the items it treats as equal.
        return buildChatItems(CollectionsKt.sortedWith((Iterable) CollectionsKt.sortedWith((Iterable) CollectionsKt.toList((Iterable) oldValues), new SortComparator(16)), new NameOrStatusComparator(4)), selectedActions, addNewMessageLabel);
    }
}
