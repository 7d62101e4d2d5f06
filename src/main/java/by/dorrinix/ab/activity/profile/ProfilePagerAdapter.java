/*
 * ViewPager adapter for the profile screen with two fragment pages, the user's adverts and the
 * user's reviews, each given the profile id under "PROFILE_ID". Each page is held as a
 * ReviewsWithStats pair of fragment and title. It follows the FragmentPagerAdapter pattern:
 * instantiateItem, destroyItem and setPrimaryItem gather operations into one lazily opened
 * FragmentTransaction, and finishUpdate commits it synchronously and clears it. Pages removed from
 * the pager are detached, not removed, so instantiateItem can find them again by tag and reattach
 * them. Only the primary page may reach RESUMED, and every other page is capped at STARTED with
 * its menu hidden.
 */
package by.dorrinix.ab.activity.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsFragment;
import by.dorrinix.ab.activity.profile.user_reviews.UserReviewsFragment;

import kotlin.jvm.internal.Intrinsics;

import common.ReviewsWithStats;
import app.timing.InjectedFragment;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public final class ProfilePagerAdapter extends PagerAdapter {
    /**
     * Pending transaction shared by the callbacks of one update pass; it is null between passes.
     */
    public FragmentTransaction curTransaction = null;
    public final FragmentManager manager;
    /**
     * ReviewsWithStats pairs of fragment and page title, in page order; an entry can be replaced
     * by a fragment restored by instantiateItem.
     */
    public final ArrayList items;
    /**
     * The page last made primary; it is cleared when that fragment is detached.
     */
    public Fragment currentFragment = null;
    public final FragmentManager fragmentManager;
    public final int behavior = 1;
    /**
     * Keeps a nested finishUpdate call from committing the same transaction a second time.
     */
    public boolean committing;
    /**
     * Fixed container id used for a second tag lookup; for an id of 42, page 1 gets the tag
     * "android:switcher:42:1".
     */
    public final int containerId = R.id.view_pager;

    /**
     * Both manager fields are given the same FragmentManager.
     */
    public ProfilePagerAdapter(FragmentManager fragmentManager, Context context, long j) {
        this.fragmentManager = fragmentManager;
        this.manager = fragmentManager;
        Intrinsics.checkNotNullParameter(context, "context");
        int i = UserAdvertsFragment.STABLE;
        Bundle bundle = new Bundle();
        bundle.putLong("PROFILE_ID", j);
        Fragment advertsFragment = new UserAdvertsFragment();
        advertsFragment.setArguments(bundle);
        String string = context.getString(R.string.profile_title_user_adverts);
        ReviewsWithStats reviewsWithStats = new ReviewsWithStats(advertsFragment, string);
        int i2 = UserReviewsFragment.STABLE;
        Bundle bundle2 = new Bundle();
        bundle2.putLong("PROFILE_ID", j);
        Fragment userReviewsFragment = new UserReviewsFragment();
        userReviewsFragment.setArguments(bundle2);
        String string2 = context.getString(R.string.profile_title_user_reviews);
        ReviewsWithStats reviewsWithStats2 = new ReviewsWithStats(userReviewsFragment, string2);
        ArrayList arrayList = new ArrayList();
        arrayList.add(reviewsWithStats);
        arrayList.add(reviewsWithStats2);
        this.items = arrayList;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (curTransaction == null) {
            FragmentManager fm = fragmentManager;
            fm.getClass();
            curTransaction = fm.beginTransaction();
        }
        FragmentTransaction transaction = curTransaction;
        transaction.getClass();
        FragmentManager attachedManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        // A fragment not yet added, or added to this manager, can be detached; one owned by a
        // different manager throws instead.
        if (attachedManager == null || attachedManager == fragmentManager) {
            transaction.detach(fragment);
            if (fragment.equals(currentFragment)) {
                currentFragment = null;
                return;
            }
            return;
        }
        throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction transaction = curTransaction;
        if (transaction != null) {
            // Commits the operations gathered in this pass right away, even after state was saved;
            // the finally block resets the flag even if the commit throws.
            if (!committing) {
                try {
                    committing = true;
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    committing = false;
                }
            }
            curTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // The second half of each pair is the page title and is cast to String.
        return (String) ((ReviewsWithStats) items.get(i)).getSecond();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        if (curTransaction == null) {
            FragmentManager fm = fragmentManager;
            fm.getClass();
            curTransaction = fm.beginTransaction();
        }
        FragmentManager ownManager = fragmentManager;
        // This tag format has to match the tag passed to add below, or existing pages are
        // never found again.
        Fragment fragment = ownManager.findFragmentByTag("android:switcher:" + viewGroup.getId() + ":" + i);
        if (fragment != null) {
            FragmentTransaction transaction = curTransaction;
            transaction.getClass();
            // A fragment found under the view-id tag was detached earlier, so reattaching it
            // restores its view with its saved state.
            transaction.attach(fragment);
        } else {
            // Reuse a fragment already registered under the pager's container id
            fragment = manager.findFragmentByTag("android:switcher:" + containerId + ":" + i);
            if (fragment == null) {
                fragment = (Fragment) ((ReviewsWithStats) items.get(i)).getFirst();
            } else {
                // A restored fragment takes the place of the fresh instance in items, so getFirst
                // later returns the live fragment.
                items.set(i, new ReviewsWithStats((InjectedFragment) fragment, ((ReviewsWithStats) items.get(i)).getSecond()));
            }
            FragmentTransaction transaction = curTransaction;
            transaction.getClass();
            transaction.add(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ":" + i);
        }
        // Non-primary pages have their menu visibility cleared and are capped at STARTED. behavior is fixed at 1, so
        // the else branch never runs.
        if (fragment != currentFragment) {
            if (fragment.isMenuVisible()) {
                fragment.setMenuVisibility(false);
            }
            if (behavior == 1) {
                FragmentTransaction transaction = curTransaction;
                Lifecycle.State state = Lifecycle.State.STARTED;
                transaction.setMaxLifecycle(fragment, state);
            } else {
                fragment.setUserVisibleHint(false);
            }
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // ViewPager matches pages to children by comparing the fragment's root view with the view.
        return ((Fragment) object).getView() == view;
    }

    public final void notifyChanged() {
    }

    public final void onDataChanged() {
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                if (currentFragment.isMenuVisible()) {
                    currentFragment.setMenuVisibility(false);
                }
                if (behavior == 1) {
                    if (curTransaction == null) {
                        FragmentManager fm = fragmentManager;
                        fm.getClass();
                        curTransaction = fm.beginTransaction();
                    }
                    FragmentTransaction transaction = curTransaction;
                    Lifecycle.State state = Lifecycle.State.STARTED;
                    transaction.setMaxLifecycle(currentFragment, state);
                } else {
                    currentFragment.setUserVisibleHint(false);
                }
            }
            if (!fragment.isMenuVisible()) {
                fragment.setMenuVisibility(true);
            }
            if (behavior == 1) {
                if (curTransaction == null) {
                    FragmentManager fm = fragmentManager;
                    fm.getClass();
                    curTransaction = fm.beginTransaction();
                }
                FragmentTransaction transaction = curTransaction;
                Lifecycle.State resumedState = Lifecycle.State.RESUMED;
                transaction.setMaxLifecycle(fragment, resumedState);
            } else {
                fragment.setUserVisibleHint(true);
            }
            currentFragment = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // Fragment tags are built from the pager's id, so a pager whose id is -1 (no id) is
        // rejected before any page is made.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
