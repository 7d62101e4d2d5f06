package by.dorrinix.chat.feature.messaging;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;

import java.util.Comparator;

/**
 * The app's list orders, picked by mode: 3 dictionary entries by name, ignoring case, entries
 * without a name first; 4 chat messages not yet delivered (loading or failed) before delivered
 * ones, the order within each group kept.
 */
public final class NameOrStatusComparator implements Comparator {
    public final int mode;

    public NameOrStatusComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 3: {
                String firstName = ((Dictionary) first).getName();
                String secondName = ((Dictionary) second).getName();
                if (firstName == null || secondName == null) {
                    return firstName == null ? (secondName == null ? 0 : -1) : 1;
                }
                return firstName.compareToIgnoreCase(secondName);
            }
            case 4:
                return Boolean.compare(delivered((MessageResponse) first), delivered((MessageResponse) second));
            default:
                throw new IllegalStateException("mode " + this.mode);
        }
    }

    private static boolean delivered(MessageResponse message) {
        return message.getStatus() == null || message.getStatus() == MessageResponse.Status.SUCCESS;
    }
}
