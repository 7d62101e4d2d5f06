package by.dorrinix.chat.feature.messaging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity;
import by.dorrinix.ab.util.markdown.MarkdownSegment;
import by.dorrinix.chat.core.entity.chat.ChatFull;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;

import com.google.android.gms.common.api.Scope;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

// import naming.DescriptorNames;
// import ordering.SortableEntry;
// import pager.PageInfo;
// import pager.PagerLayoutParams;
// import recycler.OrderedItem;
// import recycler.PrefetchTask;
// import reflection.ReflectedCallable;

/**
 * One comparator whose rule is picked by kind. Each mode casts both arguments to a fixed type, so
 * elements of another type throw ClassCastException.
 */
public final class SortComparator implements Comparator {
    // Selects which comparison compare performs.
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Shared View ordering for compare modes 3, 7 and 18. Mode 18 and any other mode use the
     * top-edge rule in the default branch.
     */
    public final int compareViews(View view, View otherView) {
        int mode = this.kind;
        // Starting at -1 lets the "first comes first" outcome of modes 3 and 7 return without
        // another assignment.
        int result = -1;
        switch (mode) {
            case 3:
                {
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
            /* Left out: library orderings merged into this comparator (Compose nodes and text, RecyclerView prefetch tasks, ViewPager pages and children, Play services scopes, Kotlin reflection, okio segments); their libraries compare with their own copies, and no app class creates these kinds.
            case 7:
                {
                    PagerLayoutParams layoutParams = (PagerLayoutParams) view.getLayoutParams();
                    PagerLayoutParams otherLayoutParams = (PagerLayoutParams) otherView.getLayoutParams();
                    boolean isDecor = layoutParams.isDecor;
                    // Non-decor views come first, then views are ordered by position.
                    if (isDecor != otherLayoutParams.isDecor) {
                        // A decor first view returns 1; a non-decor first view keeps the initial
                        // -1.
                        if (isDecor) {
                            result = 1;
                        }
                    } else {
                        // Positions 5 and 2 give 3, so views sort by ascending position.
                        result = layoutParams.position - otherLayoutParams.position;
                    }
                    return result;
                }
            */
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
    public final int compareStrings(String first, String second) {
        switch (kind) {
            case 24:
                return first.compareToIgnoreCase(second);
            default:
                {
                    Intrinsics.checkNotNullParameter(first, "a");
                    Intrinsics.checkNotNullParameter(second, "b");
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
                    if (Intrinsics.compare(firstChar, secondChar) >= 0) {
                        return result;
                    }
                    return -1;
                }
        }
    }

    /**
     * Any kind outside 0 to 25, including negative values, falls to the default branch.
     */
    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            /* Left out: library orderings merged into this comparator (Compose nodes and text, RecyclerView prefetch tasks, ViewPager pages and children, Play services scopes, Kotlin reflection, okio segments); their libraries compare with their own copies, and no app class creates these kinds.
            case 0:
                return ComparisonsKt.compareValues(((m1_2) first).b, ((m1_2) second).b);
            case 1:
                {
                    androidx.compose.ui.node.m0_2 firstNode = (androidx.compose.ui.node.m0_2) first;
                    androidx.compose.ui.node.m0_2 secondNode = (androidx.compose.ui.node.m0_2) second;
                    Intrinsics.checkNotNullParameter(firstNode, "l1");
                    Intrinsics.checkNotNullParameter(secondNode, "l2");
                    // Ties on J are broken by hashCode. Nodes compare equal only if both match.
                    int result = Intrinsics.compare(firstNode.J, secondNode.J);
                    return result == 0 ? Intrinsics.compare(firstNode.hashCode(), secondNode.hashCode()) : result;
                }
            case 2:
                return ComparisonsKt.compareValues(((androidx.compose.ui.text.c_2) first).b,
                        ((androidx.compose.ui.text.c_2) second).b);
            */
            case 3:
                return compareViews((View) first, (View) second);
            /* Left out: library orderings merged into this comparator (Compose nodes and text, RecyclerView prefetch tasks, ViewPager pages and children, Play services scopes, Kotlin reflection, okio segments); their libraries compare with their own copies, and no app class creates these kinds.
            case 4:
                {
                    OrderedItem firstItem = (OrderedItem) first;
                    OrderedItem secondItem = (OrderedItem) second;
                    // Ascending order: 3 and 7 give -4.
                    return firstItem.order - secondItem.order;
                }
            case 5:
                {
                    PrefetchTask firstTask = (PrefetchTask) first;
                    PrefetchTask secondTask = (PrefetchTask) second;
                    RecyclerView recyclerView = firstTask.recyclerView;
                    int result = 0;
                    // Tasks without a view go last, immediate tasks first,
                    // then higher velocity and smaller distance first.
                    if ((recyclerView == null ? 1 : 0) != (secondTask.recyclerView == null ? 1 : 0)) {
                        // When both tasks lack a view, they are ordered by the immediate, velocity
                        // and distance checks below.
                        if (recyclerView == null) {
                            return 1;
                        }
                    } else {
                        boolean immediate = firstTask.immediate;
                        if (immediate == secondTask.immediate) {
                            // Reversed subtraction: velocities 10 and 30 give 20, so the faster
                            // task sorts first.
                            int byVelocity = secondTask.velocity - firstTask.velocity;
                            if (byVelocity != 0) {
                                return byVelocity;
                            }
                            // Distances 4 and 9 give -5, so the nearer task sorts first.
                            int byDistance = firstTask.distance - secondTask.distance;
                            if (byDistance != 0) {
                                result = byDistance;
                            }
                            return result;
                        }
                        // The flags differ here. A non-immediate first task returns 1, and an
                        // immediate one falls through to -1.
                        if (!immediate) {
                            return 1;
                        }
                    }
                    return -1;
                }
            case 6:
                {
                    PageInfo firstPage = (PageInfo) first;
                    PageInfo secondPage = (PageInfo) second;
                    // Ascending page position.
                    return firstPage.position - secondPage.position;
                }
            */
            case 7:
                return compareViews((View) first, (View) second);
            case 8:
                // Entries with the larger value come first.
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) second).getValue(),
                        (Integer) ((Map.Entry) first).getValue());
            /* Left out: library orderings merged into this comparator (Compose nodes and text, RecyclerView prefetch tasks, ViewPager pages and children, Play services scopes, Kotlin reflection, okio segments); their libraries compare with their own copies, and no app class creates these kinds.
            case 9:
                return ComparisonsKt.compareValues(((SortableEntry) first).sortKey, ((SortableEntry) second).sortKey);
            */
            case 10:
                return ComparisonsKt.compareValues(((ReviewMarkEntity) first).position, ((ReviewMarkEntity) second).position);
            case 11:
                return ComparisonsKt.compareValues(((MarkdownSegment) first).start,
                        ((MarkdownSegment) second).start);
            case 12:
                return ComparisonsKt.compareValues(((MarkdownSegment) first).start,
                        ((MarkdownSegment) second).start);
            case 13:
                // Unlike mode 14, the dates are passed as they are, null included.
                return ComparisonsKt.compareValues(((MessageResponse) first).getCreatedAt(), ((MessageResponse) second).getCreatedAt());
            case 14:
                {
                    // Messages without a date count as time 0.
                    Date date = ((MessageResponse) first).getCreatedAt();
                    Long firstTime = date != null ? date.getTime() : 0L;
                    Date otherDate = ((MessageResponse) second).getCreatedAt();
                    return ComparisonsKt.compareValues(firstTime, otherDate != null ? otherDate.getTime() : 0L);
                }
            case 15:
                {
                    // Chats with the newest last message come first.
                    MessageResponse secondLastMessage = ((ChatFull) second).lastMessage;
                    Date secondDate = secondLastMessage != null ? secondLastMessage.getCreatedAt() : null;
                    MessageResponse firstLastMessage = ((ChatFull) first).lastMessage;
                    return ComparisonsKt.compareValues(secondDate, firstLastMessage != null ? firstLastMessage.getCreatedAt() : null);
                }
            case 16:
                // The arguments are swapped, so this is the reverse of mode 13.
                return ComparisonsKt.compareValues(((MessageResponse) second).getCreatedAt(), ((MessageResponse) first).getCreatedAt());
            /* Left out: library orderings merged into this comparator (Compose nodes and text, RecyclerView prefetch tasks, ViewPager pages and children, Play services scopes, Kotlin reflection, okio segments); their libraries compare with their own copies, and no app class creates these kinds.
            case 17:
                {
                    Scope firstScope = (Scope) first;
                    Scope secondScope = (Scope) second;
                    return firstScope.b.compareTo(secondScope.b);
                }
            */
            case 18:
                return compareViews((View) first, (View) second);
            case 19:
                // Both elements must implement Comparable.
                return ((Comparable) first).compareTo((Comparable) second);
            case 20:
                return ComparisonsKt.compareValues(((Method) first).getName(), ((Method) second).getName());
            /* Left out: library orderings merged into this comparator (Compose nodes and text, RecyclerView prefetch tasks, ViewPager pages and children, Play services scopes, Kotlin reflection, okio segments); their libraries compare with their own copies, and no app class creates these kinds.
            case 21:
                return ComparisonsKt.compareValues(((kotlin.reflect.jvm.internal.d2_2) (ReflectedCallable) first)
                        .getName(), ((kotlin.reflect.jvm.internal.d2_2) (ReflectedCallable) second).getName());
            case 22:
                return ComparisonsKt.compareValues(DescriptorNames.fqName((kotlin.reflect.jvm.internal.impl.descriptors.f_2) first)
                        .b(), DescriptorNames.fqName((kotlin.reflect.jvm.internal.impl.descriptors.f_2) second).b());
            case 23:
                return ComparisonsKt.compareValues(DescriptorNames.fqName((kotlin.reflect.jvm.internal.impl.descriptors.f_2) first)
                        .b(), DescriptorNames.fqName((kotlin.reflect.jvm.internal.impl.descriptors.f_2) second).b());
            */
            case 24:
                // Modes 24 and 25 both call compareStrings, which checks kind again: 24 ignores case and 25 skips
                // the first four characters.
                return compareStrings((String) first, (String) second);
            case 25:
                return compareStrings((String) first, (String) second);
            /* Left out: library orderings merged into this comparator (Compose nodes and text, RecyclerView prefetch tasks, ViewPager pages and children, Play services scopes, Kotlin reflection, okio segments); their libraries compare with their own copies, and no app class creates these kinds.
            default:
                return ComparisonsKt.compareValues(((okio.internal.g_2) first).a,
                        ((okio.internal.g_2) second).a);
            */
            default:
                throw new IllegalStateException("No comparison of kind " + this.kind + " in this app");
        }
    }
}
