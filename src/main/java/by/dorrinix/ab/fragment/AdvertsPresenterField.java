/*
 * Connects four adverts fragments to their Moxy presenters through one PresenterField subclass.
 * The constructor overload picks an integer type code and the presenter class handed to the
 * superclass. bind then casts the target and stores the presenter in that fragment's presenter
 * field, and providePresenter reads it back; for the bookmark fragment it first passes that
 * fragment's adverts options to the presenter. The code set at construction must match the
 * fragment passed later, or the casts fail with ClassCastException.
 */
package by.dorrinix.ab.fragment;

import by.dorrinix.ab.presenter.AdvertCreationCarColorPresenter;
import by.dorrinix.ab.presenter.AdvertsOptionsNavigationPresenter;
import by.dorrinix.ab.presenter.AdvertsOrderPresenter;
import by.dorrinix.ab.presenter.BookmarkAdvertsOrderPresenter;

import kotlin.jvm.internal.Intrinsics;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

import advert.AdvertsOptions;

import ui.ObjectStringHelper;

public final class AdvertsPresenterField extends PresenterField
{
    /**
     * Type codes kept in fragmentType; each constructor sets exactly one of them.
     */
    static final int ADVERTS_OPTIONS_NAVIGATION_FIELD = 1;
    static final int ADVERTS_ORDER_FIELD = 2;
    static final int BOOKMARK_ADVERTS_ORDER_FIELD = 3;
    static final int CAR_COLOR_FIELD = 0;

    // Selects which fragment's presenter field this instance binds; chosen by the constructor overload.
    public final int fragmentType;

    public AdvertsPresenterField()
    {
        super("presenter", null, AdvertCreationCarColorPresenter.class);
        this.fragmentType = CAR_COLOR_FIELD;
    }

    /**
     * The argument is never read; only the overload's signature matters, and it yields the
     * adverts-order code 2.
     */
    public AdvertsPresenterField(Object targetClass)
    {
        super("presenter", null, AdvertsOrderPresenter.class);
        this.fragmentType = ADVERTS_ORDER_FIELD;
    }

    public AdvertsPresenterField(ObjectStringHelper helper)
    {
        super("presenter", null, BookmarkAdvertsOrderPresenter.class);
        this.fragmentType = BOOKMARK_ADVERTS_ORDER_FIELD;
    }

    /**
     * The int value passed here is ignored; the field is always set to code 1, whatever the
     * argument is.
     */
    public AdvertsPresenterField(int advertsOptionsNavigationField)
    {
        super("presenter", null, AdvertsOptionsNavigationPresenter.class);
        this.fragmentType = ADVERTS_OPTIONS_NAVIGATION_FIELD;
    }

    @Override
    public final void bind(Object delegated, MvpPresenter presenter)
    {
        // Codes 0, 1 and 2 have their own cases, so the bookmark code 3 falls to default.
        switch (this.fragmentType)
        {
            case CAR_COLOR_FIELD:
                ((AdvertCreationCarColorFragment) delegated).presenter = (AdvertCreationCarColorPresenter) presenter;
                break;
            case ADVERTS_OPTIONS_NAVIGATION_FIELD:
                ((AdvertsOptionsNavigationFragment) delegated).presenter = (AdvertsOptionsNavigationPresenter) presenter;
                break;
            case ADVERTS_ORDER_FIELD:
                ((AdvertsOrderFragment) delegated).presenter = (AdvertsOrderPresenter) presenter;
                break;
            default:
                ((BookmarkAdvertsOrderFragment) delegated).presenter = (BookmarkAdvertsOrderPresenter) presenter;
                break;
        }
    }

    @Override
    public final MvpPresenter providePresenter(Object delegated)
    {
        switch (this.fragmentType)
        {
            case CAR_COLOR_FIELD:
                return ((AdvertCreationCarColorFragment) delegated).presenter;
            case ADVERTS_OPTIONS_NAVIGATION_FIELD:
                return ((AdvertsOptionsNavigationFragment) delegated).presenter;
            case ADVERTS_ORDER_FIELD:
                return ((AdvertsOrderFragment) delegated).presenter;
            default:
            {
                // Hands the adverts options from the fragment's arguments to its presenter.
                BookmarkAdvertsOrderFragment fragment = (BookmarkAdvertsOrderFragment) delegated;
                BookmarkAdvertsOrderPresenter presenter = fragment.presenter;
                // requireArguments throws when the fragment has no arguments. A missing
                // "adverts_options" entry yields null, which the following check rejects with an
                // exception before setSearchParams runs.
                AdvertsOptions advertsOptions = (AdvertsOptions) fragment.requireArguments().getParcelable("adverts_options");
                Intrinsics.checkNotNullParameter(advertsOptions, "advertsOption");
                presenter.setSearchParams(advertsOptions);
                return fragment.presenter;
            }
        }
    }
}
