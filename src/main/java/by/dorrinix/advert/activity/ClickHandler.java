package by.dorrinix.advert.activity;

import android.view.View;

import by.dorrinix.ab.activity.favorites.search.FavoriteSearchesFragment;
import by.dorrinix.app.activity.favorites.adverts.FavoriteAdvertsFragment;

/**
 * The retry buttons of the favourites' error states: mode 10 loads the favourite adverts again,
 * mode 11 the saved searches.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ClickHandler(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 10:
                ((FavoriteAdvertsFragment) target).presenter.loadAdverts(false);
                break;
            default:
                ((FavoriteSearchesFragment) target).presenter.loadFilters();
                break;
        }
    }
}
