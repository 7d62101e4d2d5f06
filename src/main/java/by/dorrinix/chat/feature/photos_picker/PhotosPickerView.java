/*
 * Contract that the photo picker view implements: it receives two photo lists, which
 * PhotosPickerViewState keeps as photos and selectedPhotos, and switches between a progress
 * display and a content display.
 */
package by.dorrinix.chat.feature.photos_picker;

import java.util.List;

import mvp.BaseMvpView;

import app.photo.PhotoCheck;

public interface PhotosPickerView extends BaseMvpView {

    void showPhotos(List<PhotoCheck> list, List<PhotoCheck> list2);

    void showProgress();

    void showContent();
}
