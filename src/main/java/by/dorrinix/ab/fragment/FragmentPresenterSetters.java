/*
 * Static helpers that write a presenter straight into the public presenter field of each of the
 * four adverts fragments, matching the assignments AdvertsPresenterField.bind makes per type code.
 */
package by.dorrinix.ab.fragment;

import by.dorrinix.ab.presenter.AdvertCreationCarColorPresenter;
import by.dorrinix.ab.presenter.AdvertsOptionsNavigationPresenter;
import by.dorrinix.ab.presenter.AdvertsOrderPresenter;
import by.dorrinix.ab.presenter.BookmarkAdvertsOrderPresenter;

public abstract class FragmentPresenterSetters
{

    /**
     * There is no null or state check: the given presenter replaces whatever the fragment held,
     * and a null fragment throws NullPointerException.
     */
    public static void setCarColorPresenter(AdvertCreationCarColorFragment fragment, AdvertCreationCarColorPresenter presenter)
    {
        fragment.presenter = presenter;
    }

    public static void setOptionsNavigationPresenter(AdvertsOptionsNavigationFragment fragment, AdvertsOptionsNavigationPresenter presenter)
    {
        fragment.presenter = presenter;
    }

    public static void setAdvertsOrderPresenter(AdvertsOrderFragment fragment, AdvertsOrderPresenter presenter)
    {
        fragment.presenter = presenter;
    }

    public static void setBookmarkAdvertsOrderPresenter(BookmarkAdvertsOrderFragment fragment, BookmarkAdvertsOrderPresenter presenter)
    {
        fragment.presenter = presenter;
    }

}
