/*
 * Moxy presenter binder for the car color fragment: getPresenterFields returns a one-element list
 * holding an AdvertsPresenterField, which Moxy uses to fill the @InjectPresenter field.
 */
package by.dorrinix.ab.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AdvertCreationCarColorFragment$$PresentersBinder extends PresenterBinder<AdvertCreationCarColorFragment> {

    @Override
    public List<PresenterField<? super AdvertCreationCarColorFragment>> getPresenterFields() {
        final ArrayList<PresenterField<? super AdvertCreationCarColorFragment>> list = new ArrayList<>(1);
        list.add(new AdvertsPresenterField());

        return list;
    }
}
