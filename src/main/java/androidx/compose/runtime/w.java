package androidx.compose.runtime;

import android.view.View;


import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity;
import by.dorrinix.ab.util.markdown.MarkdownSegment;
import by.dorrinix.chat.core.entity.chat.ChatFull;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;


import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;


/**
 * One comparator whose rule is picked by a. Each mode casts both arguments to a fixed type, so
 * elements of another type throw ClassCastException.
 */
public final class w implements Comparator {
    // Selects which comparison compare performs.
    public final int a;

    public w(int a) {
        this.a = a;
    }

    /**
     * Shared View ordering for compare modes 3 and 18 (ViewPager's mode 7 stands aside in
     * wLibraryKinds.java). Mode 18 and any other mode use the
     * top-edge rule in the default branch.
     */
    public final int a(View view, View otherView) {
        int mode = this.a;
        // Starting at -1 lets the "first comes first" outcome of modes 3 and 7 return without
        // another assignment.
        int result = -1;
        switch (mode) {
            case 3:
                {
                    WeakHashMap viewMap = androidx.core.view.z0_2.a;
                    float firstValue = androidx.core.view.ViewCompat.getZ(view);
                    float secondValue = androidx.core.view.ViewCompat.getZ(otherView);
                    // Higher values come first.
                    if (!(firstValue > secondValue)) {
                        // If either value is NaN, both tests are false, so NaN compares equal to
                        // everything.
                        if (firstValue < secondValue) {
                            result = 1;
                        } else {
                            result = 0;
                        }
                    }
                    return result;
                }
            default:
                // Tops 100 and 40 give 60, so the view nearer the top sorts first.
                return view.getTop() - otherView.getTop();
        }
    }

    /**
     * Mode 24 compares ignoring case. Any other mode compares only from index 4 on, and the
     * shorter string goes first if that part matches. "abcdX" against "wxyzA" gives 1. "ab"
     * against "abcd" gives -1 because only the lengths are compared.
     */
    public final int b(String first, String second) {
        switch (a) {
            case 24:
                return first.compareToIgnoreCase(second);
            default:
                {
                    com.google.common.base.e_2.l(first, "a");
                    com.google.common.base.e_2.l(second, "b");
                    int min = Math.min(first.length(), second.length());
                    // Characters before index 4 are not compared.
                    int i = 4;
                    int result;
                    char firstChar;
                    char secondChar;
                    while (true) {
                        // 1 doubles as the "first is greater" answer for both the length and the
                        // character checks.
                        result = 1;
                        if (i >= min) {
                            int firstLength = first.length();
                            int secondLength = second.length();
                            if (firstLength == secondLength) {
                                return 0;
                            }
                            if (firstLength >= secondLength) {
                                return result;
                            }
                            return -1;
                        }
                        firstChar = first.charAt(i);
                        secondChar = second.charAt(i);
                        if (firstChar != secondChar) {
                            break;
                        }
                        i++;
                    }
                    // Only the sign is kept, so the result is always 1 or -1 here.
                    if (com.google.common.base.e_2.o(firstChar, secondChar) >= 0) {
                        return result;
                    }
                    return -1;
                }
        }
    }

    /**
     * The library kinds stand aside in wLibraryKinds.java; any other a throws.
     */
    @Override
    public final int compare(Object first, Object second) {
        switch (this.a) {
            case 3:
                return a((View) first, (View) second);
            case 7:
                return a((View) first, (View) second);
            case 8:
                // Entries with the larger value come first.
                return com.google.android.material.timepicker.a_2.r((Integer) ((Map.Entry) second).getValue(),
                        (Integer) ((Map.Entry) first).getValue());
            case 10:
                return com.google.android.material.timepicker.a_2.r(((ReviewMarkEntity) first).position, ((ReviewMarkEntity) second).position);
            case 11:
                return com.google.android.material.timepicker.a_2.r(((MarkdownSegment) first).start,
                        ((MarkdownSegment) second).start);
            case 12:
                return com.google.android.material.timepicker.a_2.r(((MarkdownSegment) first).start,
                        ((MarkdownSegment) second).start);
            case 13:
                // Unlike mode 14, the dates are passed as they are, null included.
                return com.google.android.material.timepicker.a_2.r(((MessageResponse) first).getCreatedAt(), ((MessageResponse) second).getCreatedAt());
            case 14:
                {
                    // Messages without a date count as time 0.
                    Date date = ((MessageResponse) first).getCreatedAt();
                    Long firstTime = date != null ? date.getTime() : 0L;
                    Date otherDate = ((MessageResponse) second).getCreatedAt();
                    return com.google.android.material.timepicker.a_2.r(firstTime, otherDate != null ? otherDate.getTime() : 0L);
                }
            case 15:
                {
                    // Chats with the newest last message come first.
                    MessageResponse secondLastMessage = ((ChatFull) second).lastMessage;
                    Date secondDate = secondLastMessage != null ? secondLastMessage.getCreatedAt() : null;
                    MessageResponse firstLastMessage = ((ChatFull) first).lastMessage;
                    return com.google.android.material.timepicker.a_2.r(secondDate, firstLastMessage != null ? firstLastMessage.getCreatedAt() : null);
                }
            case 16:
                // The arguments are swapped, so this is the reverse of mode 13.
                return com.google.android.material.timepicker.a_2.r(((MessageResponse) second).getCreatedAt(), ((MessageResponse) first).getCreatedAt());
            case 18:
                return a((View) first, (View) second);
            case 19:
                // Both elements must implement Comparable.
                return ((Comparable) first).compareTo((Comparable) second);
            case 20:
                return com.google.android.material.timepicker.a_2.r(((Method) first).getName(), ((Method) second).getName());
            case 24:
                // Modes 24 and 25 both call b, which checks a again: 24 ignores case and 25 skips
                // the first four characters.
                return b((String) first, (String) second);
            case 25:
                return b((String) first, (String) second);
            default:
                throw new IllegalStateException("No comparison of kind " + this.a + " in this app");
        }
    }
}
