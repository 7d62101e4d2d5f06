package androidx.compose.runtime;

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
import java.util.WeakHashMap;
import naming.DescriptorNames;
import ordering.SortableEntry;
import pager.PageInfo;
import pager.PagerLayoutParams;
import recycler.OrderedItem;
import recycler.PrefetchTask;
import reflection.ReflectedCallable;

// The kinds of the merged comparator w that are library code, set aside here as they stood: Compose's
// node and text orderings, RecyclerView's prefetch tasks, ViewPager's page and child orders, Play
// services' scopes, Kotlin reflection's callables and descriptors, okio's segments. Their libraries
// compare with their own copies; nothing in the app creates these kinds. Kept out of the build.

    // compare(Object, Object)
            case 0:
                return com.google.android.material.timepicker.a_2.r(((m1_2) first).b, ((m1_2) second).b);
            case 1:
                {
                    androidx.compose.ui.node.m0_2 firstNode = (androidx.compose.ui.node.m0_2) first;
                    androidx.compose.ui.node.m0_2 secondNode = (androidx.compose.ui.node.m0_2) second;
                    com.google.common.base.e_2.l(firstNode, "l1");
                    com.google.common.base.e_2.l(secondNode, "l2");
                    // Ties on J are broken by hashCode. Nodes compare equal only if both match.
                    int result = com.google.common.base.e_2.o(firstNode.J, secondNode.J);
                    return result == 0 ? com.google.common.base.e_2.o(firstNode.hashCode(), secondNode.hashCode()) : result;
                }
            case 2:
                return com.google.android.material.timepicker.a_2.r(((androidx.compose.ui.text.c_2) first).b,
                        ((androidx.compose.ui.text.c_2) second).b);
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
            case 9:
                return com.google.android.material.timepicker.a_2.r(((SortableEntry) first).sortKey, ((SortableEntry) second).sortKey);
            case 17:
                {
                    Scope firstScope = (Scope) first;
                    Scope secondScope = (Scope) second;
                    return firstScope.b.compareTo(secondScope.b);
                }
            case 21:
                return com.google.android.material.timepicker.a_2.r(((kotlin.reflect.jvm.internal.d2_2) (ReflectedCallable) first)
                        .getName(), ((kotlin.reflect.jvm.internal.d2_2) (ReflectedCallable) second).getName());
            case 22:
                return com.google.android.material.timepicker.a_2.r(DescriptorNames.fqName((kotlin.reflect.jvm.internal.impl.descriptors.f_2) first)
                        .b(), DescriptorNames.fqName((kotlin.reflect.jvm.internal.impl.descriptors.f_2) second).b());
            case 23:
                return com.google.android.material.timepicker.a_2.r(DescriptorNames.fqName((kotlin.reflect.jvm.internal.impl.descriptors.f_2) first)
                        .b(), DescriptorNames.fqName((kotlin.reflect.jvm.internal.impl.descriptors.f_2) second).b());
            default:
                return com.google.android.material.timepicker.a_2.r(((okio.internal.g_2) first).a,
                        ((okio.internal.g_2) second).a);
    // a(View, View)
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
