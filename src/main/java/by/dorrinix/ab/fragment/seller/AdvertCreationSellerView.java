/*
 * Declares the screen callbacks for the seller step: progress, errors, the seller form, and the
 * user's advert list.
 */
package by.dorrinix.ab.fragment.seller;

import moxy.MvpView;

public interface AdvertCreationSellerView extends MvpView {
    void showSeller();

    void showUserAdverts();

    void showErrorMessage(String str);

    void validateUser();

    void showProgress();

    void showError();

    void hideProgress();

    void showErrorCode(int i);
}
