/*
 * Moxy binder for the options navigation fragment. Its only presenter field is an
 * AdvertsPresenterField built with the argument 0, through which Moxy injects the fragment's
 * presenter.
 */
package by.dorrinix.ab.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AdvertsOptionsNavigationFragment$$PresentersBinder extends PresenterBinder<AdvertsOptionsNavigationFragment> {

    @Override
    public List<PresenterField<? super AdvertsOptionsNavigationFragment>> getPresenterFields() {
        final ArrayList<PresenterField<? super AdvertsOptionsNavigationFragment>> list = new ArrayList<>(1);
        list.add(new AdvertsPresenterField(0));

        return list;
    }
}
