/*
 * ViewPager2 adapter for the favorites screen, with two tabs for saved adverts and saved searches.
 * The constructor builds both fragments up front and pairs each with its title string from
 * resources. Page count and fragment lookup both read that fixed list.
 */
package by.dorrinix.ab.activity.favorites;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import by.dorrinix.advert.R;
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsFragment;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import common.ReviewsWithStats;
import util.ListUtils;

public final class FavoritesPagerAdapter extends FragmentStateAdapter {

    /**
     * Each entry is a ReviewsWithStats pair holding the Fragment first and the title second. Their
     * order sets tab positions: adverts at 0, searches at 1.
     */
    public final List tabs;

    public FavoritesPagerAdapter(FragmentActivity fragmentActivity, Context context) {
        super(fragmentActivity);
        // The null checks follow super(...), since Java requires the super call first.
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(context, "context");
        this.tabs = ListUtils.listOf(new ReviewsWithStats[]{new ReviewsWithStats(new FavoriteAdvertsFragment(), context.getString(R.string.title_favorites_adverts)), new ReviewsWithStats(new FavoriteSearchesFragment(), context.getString(R.string.title_favorites_searches))});
    }

    @Override
    public final int getItemCount() {
        // 2, as the constructor builds exactly two entries and nothing else changes the list.
        return this.tabs.size();
    }

    /**
     * The tab's fragment, made in the constructor.
     */
    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) ((ReviewsWithStats) this.tabs.get(position)).getFirst();
    }
}
