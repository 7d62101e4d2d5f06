/*
 * Wraps one chat's cached ChatHistory with a usage counter, a draft string and a position. It
 * edits the history's main messages list and its pending newMessages list in place. The remove,
 * update and put operations first find a message by id with a linear scan, then pick a list and a
 * slot. When update or put replaces an entry that has a draft id, that id is copied onto the
 * stored message. markReadUpTo is a static helper that returns a read copy and leaves the lists
 * alone.
 */
package app.chat.cache;

import by.dorrinix.chat.core.entity.chat.ChatHistory;
import by.dorrinix.chat.core.entity.chat.MessageId;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class CacheCount {

    public int usageCount = 0;
    public String draft = "";
    public int position = 0;

    /**
     * This is the same object that callers get from acquireHistory, so every edit made here is
     * visible to them.
     */
    public final ChatHistory messages;

    public CacheCount(ChatHistory messages) {
        this.messages = messages;
    }

    // Removes the message from both lists it is found in; the pending copy wins as result
    public MessageResponse removeMessage(MessageId message) {
        String messageId = message.getId();
        // Both indexes are found before anything is removed, so an id present in both lists is
        // removed from each.
        int messageIndex = findIndexInMessages(messageId);
        int index = findIndexInPending(messageId);

        MessageResponse msg = null;
        if (messageIndex != -1) {
            msg = (MessageResponse) messages.messages.remove(messageIndex);
        }
        if (index != -1) {
            msg = (MessageResponse) messages.newMessages.remove(index);
        }

        if (msg != null) {
            return msg;
        }
        return null;
    }

    public MessageResponse updateMessage(MessageResponse message) {
        String messageId = message.getId();
        int messageIndex = findIndexInMessages(messageId);
        int index = findIndexInPending(messageId);
        List<MessageResponse> listMessages = null;
        // The main list wins when the id is in both lists. For the pending list, messageIndex is
        // reassigned so the steps below use one list and one slot.
        if (messageIndex != -1)
            listMessages = messages.messages;
        else if (index != -1) {
            listMessages = messages.newMessages;
            messageIndex = index;
        }

        // When the id is in neither list, this empty list makes the method return null without
        // adding anything.
        if (listMessages == null) listMessages = new ArrayList<>();

        if (!listMessages.isEmpty()) {
            if (messageIndex != -1) {
                // An old draft id is kept: a message that replaces an entry with draft id D is
                // stored as a copy carrying D, and that copy is what gets returned.
                if (listMessages.get(messageIndex).getDraftId() != null) {
                    String draftID = listMessages.get(messageIndex).getDraftId();
                    listMessages.set(messageIndex, message.copy(message.getId(), message.getType(), message.getContent(), message.getAuthor(), message.isRead(), message.getUpdatedAt(), message.getCreatedAt(), message.getPermissions(), message.isNewMessage(), message.getStatus(), message.getError(), message.getProgress(), draftID));
                } else {
                    listMessages.set(messageIndex, message);
                }
                return listMessages.get(messageIndex);
            }
        }
        return null;
    }

    /**
     * Adds or replaces in the list chosen by isNew only. A new id is appended; a known id is
     * replaced in place, keeping the old draft id as updateMessage does. The other list is not
     * checked, so one id can end up in both lists.
     */
    public void putMessage(MessageResponse message, boolean isNew) {
        List<MessageResponse> listMessages = isNew ? messages.newMessages
                : messages.messages;
        int index = -1;
        int current = 0;
        for (Iterator it = listMessages.iterator(); it.hasNext(); ) {
            Object next = it.next();
            if (Intrinsics.areEqual(((MessageResponse) next).getId(), message.getId())) {
                index = current;
                break;
            }
            current++;
        }
        if (!(index != -1)) {
            listMessages.add(message);
        } else if (listMessages.get(index).getDraftId() != null) {
            listMessages.set(index, message.copy(message.getId(), message.getType(), message.getContent(), message.getAuthor(), message.isRead(), message.getUpdatedAt(), message.getCreatedAt(), message.getPermissions(), message.isNewMessage(), message.getStatus(), message.getError(), message.getProgress(), listMessages.get(index).getDraftId()));
        } else {
            listMessages.set(index, message);
        }
    }

    /**
     * Returns the index of the first match, or -1 after a linear scan. Intrinsics.areEqual is
     * null-safe, so a null messageId matches an element whose id is null.
     */
    public int findIndexInMessages(String messageId) {
        int index = 0;
        for (MessageResponse m : (List<MessageResponse>) messages.messages) {
            if (Intrinsics.areEqual(m.getId(), messageId)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public int findIndexInPending(String messageId) {
        int index = 0;
        for (MessageResponse m : (List<MessageResponse>) messages.newMessages) {
            if (Intrinsics.areEqual(m.getId(), messageId)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    // Returns a copy marked as read if the message was created no later than endDate and is still unread
    public static MessageResponse markReadUpTo(Date endDate, MessageResponse message) {
        Date createdAt = message.getCreatedAt();
        // Equal dates pass: a createdAt at the same millisecond as endDate qualifies, one
        // millisecond later does not, and a null createdAt gives null.
        if ((createdAt == null) || !(endDate.after(createdAt) ||
                Intrinsics.areEqual(endDate, message.getCreatedAt()))) {
            return null;
        }
        // A new message passes even when isRead is TRUE. A null isRead alone does not pass, since
        // only Boolean.FALSE matches.
        if (message.isNewMessage() || Intrinsics.areEqual(message.isRead(), Boolean.FALSE)) {

        }
        else {
            return null;
        }

        return message.copy(message.getId(), message.getType(), message.getContent(), message.getAuthor(), Boolean.TRUE, message.getUpdatedAt(), message.getCreatedAt(), message.getPermissions(), message.isNewMessage(), message.getStatus(), message.getError(), message.getProgress(), message.getDraftId());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheCount)) {
            return false;
        }
        CacheCount other = (CacheCount) o;
        if (usageCount != other.usageCount) {
            return false;
        }
        if (!Intrinsics.areEqual(draft, other.draft)) {
            return false;
        }
        if (position != other.position) {
            return false;
        }
        if (!Intrinsics.areEqual(messages, other.messages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds as ((usageCount*31 + hash(draft))*31 + position)*31 + the messages hash. For
        // example, usageCount 1, position 2 and a null draft give 29853 plus the history's hash,
        // so the hash changes whenever acquireHistory raises usageCount.
        int result = usageCount * 31;
        int withDraft = ((result + java.util.Objects.hashCode(draft)) * 31 + position) * 31;
        return messages.hashCode() + withDraft;
    }

    @Override
    public final String toString() {
        return "CacheCount(usageCount=" + usageCount + ", draft=" + draft + ", position=" + position
                + ", messages=" + messages + ")";
    }
}
