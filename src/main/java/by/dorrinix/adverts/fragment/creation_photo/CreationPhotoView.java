/*
 * Lists the screen actions a presenter drives while handling photos: appending and removing photo
 * uris, per-uri progress and error markers, a snackbar error, empty, default and next-step states,
 * and a bulk change of names and failed uris.
 */
package by.dorrinix.adverts.fragment.creation_photo;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import mvp.BaseMvpView;

public interface CreationPhotoView extends BaseMvpView {
    void showSnackError(int textRes);

    void showAppending(ArrayList<Uri> uris);

    void showDefaultState();

    void showProgress(Uri uri);

    void showRemoving(ArrayList<Uri> uris, Uri activeUri);

    void hideProgress(Uri uri);

    void reauthenticate(Uri uri);

    void showError(Uri uri, String backendMessage, Integer iconResId);

    void hideError(Uri uri);

    void showEmptyState();

    void showNextStep();

    void change(HashMap<Uri, String> names, HashSet<Uri> failed);
}
