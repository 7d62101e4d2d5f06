/*
 * Moxy binder for BookmarkAdvertsOrderFragment. It returns a single AdvertsPresenterField built
 * with a null argument, which Moxy uses to inject the fragment's presenter.
 */
package by.dorrinix.ab.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BookmarkAdvertsOrderFragment$$PresentersBinder extends PresenterBinder<BookmarkAdvertsOrderFragment> {

    @Override
    public List<PresenterField<? super BookmarkAdvertsOrderFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super BookmarkAdvertsOrderFragment>> list = new ArrayList<>(1);
        list.add(new AdvertsPresenterField(null));

        return list;
    }
}
