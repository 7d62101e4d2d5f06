/*
 * Waits for the account's credentials and then asks the fragment's presenter to upload the photo
 * uri this callback was built with. The credentials themselves are not passed on.
 */
package by.dorrinix.adverts.fragment.creation_photo;

import android.net.Uri;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.advert.account.AuthCallback;

import by.dorrinix.authentication.core.entity.UserCredentials;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoAuthCallback extends AuthCallback {
    public final CreationPhotosFragment fragment;
    public final Uri photoUri;

    public PhotoAuthCallback(CreationPhotosFragment creationPhotosFragment, Uri uri, AccountModel accountModel) {
        super(accountModel);
        this.fragment = creationPhotosFragment;
        this.photoUri = uri;
    }

    /**
     * A failed credential lookup is ignored here, so the photo is not uploaded.
     */
    @Override // by.dorrinix.advert.account.AuthCallback
    public final void onFailure() {
    }

    @Override // by.dorrinix.advert.account.AuthCallback
    public final void onCredentials(UserCredentials userCredentials) {
        CreationPhotosFragment fragment = this.fragment;
        fragment.getPresenter();
        CreationPhotosPresenter presenter = fragment.getPresenter();
        Uri photoFile = this.photoUri;
        // Throws NullPointerException if the callback was created with a null uri.
        Intrinsics.checkNotNullParameter(photoFile, "photoFile");
        presenter.uploadPhoto(photoFile);
    }
}
