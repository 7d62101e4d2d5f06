/*
 * Orders chat messages by creation time, using one comparator type for two element types chosen by
 * variant. Elements of the wrong type for the variant throw ClassCastException.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.chat.core.entity.message.response.MessageResponse;

import java.util.Comparator;
import java.util.Date;
import kotlin.comparisons.ComparisonsKt;

// Variant 0 orders adapter models by their message date (missing dates count as 0);
// any other variant orders raw message responses by date.
public final class MessageDateComparator implements Comparator {
    public final int variant;

    public MessageDateComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.variant) {
            case 0:
                Date date = ((MessageAdapterModel) o).message.getCreatedAt();
                // A null date becomes 0. For example, a message at 1000 ms against one with no
                // date compares as positive, so the dateless one sorts first.
                Long valueOf = Long.valueOf(date != null ? date.getTime() : 0);
                Date date2 = ((MessageAdapterModel) o2).message.getCreatedAt();
                return ComparisonsKt.compareValues(valueOf, Long.valueOf(date2 != null ? date2.getTime() : 0));
            default:
                // compareValues treats null as smaller than any date and two nulls as equal.
                return ComparisonsKt.compareValues(((MessageResponse) o).getCreatedAt(), ((MessageResponse) o2).getCreatedAt());
        }
    }
}
