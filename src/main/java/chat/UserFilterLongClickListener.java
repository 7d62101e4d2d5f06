package chat;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.filter.UserFilterData;
import app.userfilters.FilterClickHandler;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesActionModeCallback;
import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment;

/**
 * A long press on a saved search (mode 3) starts choosing searches to delete, with the pressed one
 * chosen. In delete mode, or without a screen to report to, the press is not taken.
 */
public final class UserFilterLongClickListener implements View.OnLongClickListener {
    public final Object first;
    public final Object second;
    public final int mode;

    public UserFilterLongClickListener(Object first, Object second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public boolean onLongClick(View view) {
        UserFilterData data = (UserFilterData) first;
        FilterClickHandler handler = (FilterClickHandler) second;
        if (handler == null || data.deleteModeEnable) {
            return false;
        }
        FavoriteSearchesFragment fragment = (FavoriteSearchesFragment) handler.controller.getListener();
        AppCompatActivity activity = fragment != null ? (AppCompatActivity) fragment.getActivity() : null;
        if (activity == null) {
            return false;
        }
        fragment.setActionMode(activity.startSupportActionMode(new FavoriteSearchesActionModeCallback(fragment)));
        handler.controller.updateChoseFilters(data.userFilter, true);
        return true;
    }
}
