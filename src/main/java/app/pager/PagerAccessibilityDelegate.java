/*
 * Supplies accessibility behaviour for several widget hosts through one
 * AccessibilityDelegateCompat subclass, branching on kind in each callback. Event population sets
 * ViewPager scroll details or a checkable button's checked state. Node initialisation adds a class
 * name, scroll actions, a collection position, checkable flags or a dismiss action. Action
 * handling pages a ViewPager or dispatches a dismiss. Every callback casts host to the type its
 * kind implies, so the pair passed to the constructor must match.
 */
package app.pager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import dismiss.AdvertSellerFieldSeventeenSupplier;
import dismiss.AdvertSellerFieldTwentyOneSupplier;

import accessibility.AdvertSellerFieldTwentyThreeSupplier;
import accessibility.MapSchemaListener;

// One delegate for several hosts; kind selects the host: 0 ViewPager, 1 MaterialButtonToggleGroup,
// 2 CheckableImageButton, 3 NavigationMenuItemView, 4 a dismissable view.
public final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {

    /**
     * Fixed per instance; kinds without their own case fall back to the base behaviour, or in node
     * initialisation to the dismiss setup.
     */
    public final int kind;
    public final Object host;

    public PagerAccessibilityDelegate(Object obj, int kind) {
        this.kind = kind;
        this.host = obj;
    }

    /**
     * Populates an outgoing event; the base call always runs first, so the kind-specific fields
     * override its defaults.
     */
    @Override
    public void c(View view, AccessibilityEvent accessibilityEvent) {
        switch (kind) {
            case 0: {
                super.c(view, accessibilityEvent);
                accessibilityEvent.setClassName(ViewPager.class.getName());
                PagerAdapter pagerAdapter = ((ViewPager) host).mAdapter;
                // Scrollable only with more than one page: a null adapter or a single page reports
                // false, three pages report true.
                accessibilityEvent.setScrollable(pagerAdapter != null && pagerAdapter.getCount() > 1);
                if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
                    ViewPager viewPager = ((ViewPager) host);
                    PagerAdapter pagerAdapter2 = viewPager.mAdapter;
                    if (pagerAdapter2 != null) {
                        accessibilityEvent.setItemCount(pagerAdapter2.getCount());
                        // From and to indices are both the current page, so the event names one
                        // position: with mCurItem 2 and five pages, it reports item count 5 and
                        // from and to both 2.
                        accessibilityEvent.setFromIndex(viewPager.mCurItem);
                        accessibilityEvent.setToIndex(viewPager.mCurItem);
                    }
                }

                break;
            }
            case 2: {
                super.c(view, accessibilityEvent);
                CheckableImageButton checkableImageButton = (CheckableImageButton) host;
                accessibilityEvent.setChecked(checkableImageButton.isChecked());
                break;
            }
            default:
                super.c(view, accessibilityEvent);
                break;
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, MapSchemaListener accessibilityNodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.info;
        switch (kind) {
            case 0:
                a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfoCompat.setClassName(ViewPager.class.getName());
                PagerAdapter pagerAdapter = ((ViewPager) host).mAdapter;
                accessibilityNodeInfoCompat.setScrollable(pagerAdapter != null && pagerAdapter.getCount() > 1);
                // Actions follow what the pager can still do: on the first of three pages only
                // forward is added, in the middle both, on the last only backward, and with one
                // page neither.
                if (((ViewPager) host).canScrollHorizontally(1)) {
                    accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                }
                if (((ViewPager) host).canScrollHorizontally(-1)) {
                    accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
                    return;
                }
                break;
            case 1:
                a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) host;
                // Position among the visible buttons, or -1 when the view is not one of them.
                int firstVisibleChildIndex = -1;
                // Counts the visible MaterialButton children that come before the view; hidden
                // buttons and other child types are skipped.
                int buttonIndex = 0;

                if (view instanceof MaterialButton) {
                    buttonIndex = 0;

                    for(int i = 0; i < materialButtonToggleGroup.getChildCount(); ++i) {
                        if (materialButtonToggleGroup.getChildAt(i) == view) {
                            // With children [visible button, hidden button, this view], the loop
                            // stops at index 2 having counted one, so the position is 1.
                            firstVisibleChildIndex = buttonIndex;
                            break;
                        }

                        if (materialButtonToggleGroup.getChildAt(i) instanceof MaterialButton && materialButtonToggleGroup.isChildVisible(i)) {
                            ++buttonIndex;
                        }
                    }
                }

                MaterialButton materialButton = (MaterialButton) view;
                // Passes the computed position and the button's checked state into the collection
                // item info built by obtain.
                accessibilityNodeInfoCompat.setCollectionItemInfo(AdvertSellerFieldTwentyThreeSupplier.obtain(0, 1, firstVisibleChildIndex, 1, false, materialButton.isChecked()));
                return;
            case 2:
                a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) host;
                // Copies the button's checkable field and its current checked state straight onto
                // the platform node.
                accessibilityNodeInfo.setCheckable(checkableImageButton.checkable);
                accessibilityNodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            case 3:
                a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) host;
                // Navigation items expose only whether they can be checked, not their checked
                // state.
                accessibilityNodeInfo.setCheckable(navigationMenuItemView.checkable);
                return;
            default:
                // Kind 4 and any other unlisted kind land here, advertising a dismiss action and
                // marking the node dismissable.
                a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
                accessibilityNodeInfo.setDismissable(true);
                return;
        }
    }

    /**
     * For the ViewPager kind the base implementation is tried first; for kind 4 a dismiss is
     * intercepted before it; all other kinds use the base implementation.
     */
    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        switch (kind) {
            case 0: {
                if (super.performAccessibilityAction(view, action, bundle)) {
                    return true;
                }

                if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                    ViewPager viewPager = ((ViewPager) host);
                    // The canScrollHorizontally guard keeps the new index inside the adapter
                    // range; when it fails, the method falls through to return false.
                    if (viewPager.canScrollHorizontally(1)) {
                        viewPager.setCurrentItem(viewPager.mCurItem + 1);
                        return true;
                    }
                } else if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    ViewPager viewPager = ((ViewPager) host);
                    if (viewPager.canScrollHorizontally(-1)) {
                        viewPager.setCurrentItem(viewPager.mCurItem - 1);
                        return true;
                    }
                }

                return false;
            }
            case 4: {
                if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
                    ((AdvertSellerFieldTwentyOneSupplier) (AdvertSellerFieldSeventeenSupplier)host).dispatchDismiss(3);
                    return true;
                }
                return super.performAccessibilityAction(view, action, bundle);
            }
            default:
                break;
        }
        return super.performAccessibilityAction(view, action, bundle);
    }
}
