/*
 * Moxy binder for AdvertsOrderFragment. It lists one AdvertsPresenterField created with a null
 * Object argument, from which Moxy supplies the @InjectPresenter presenter.
 */
package by.dorrinix.ab.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AdvertsOrderFragment$$PresentersBinder extends PresenterBinder<AdvertsOrderFragment> {

    @Override
    public List<PresenterField<? super AdvertsOrderFragment>> getPresenterFields() {
        final ArrayList<PresenterField<? super AdvertsOrderFragment>> list = new ArrayList<>(1);
        list.add(new AdvertsPresenterField((Object) null));

        return list;
    }
}
