/*
 * Handles clicks on the photo step of advert creation, chosen by mode: 0 takes a photo, 1 picks
 * one, and any other value tries to move on. The forward path checks the presenter's state in
 * order. It refuses with a message bar while uploads run or when nothing has been uploaded.
 * Otherwise it stores the adapter's photo order, saves state and starts the next creation
 * activity.
 */
package by.dorrinix.adverts.fragment.creation_photo;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import by.dorrinix.advert.R;
import by.dorrinix.advert.activity.AdvertCreationActivity;

import app.advert.options.PhotoGridAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

import messages.MessageBar;

public final class PhotoClickListener implements View.OnClickListener {
    public final int mode;
    public final CreationPhotosFragment fragment;

    public PhotoClickListener(CreationPhotosFragment creationPhotosFragment, int i) {
        this.mode = i;
        this.fragment = creationPhotosFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreationPhotosFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                int flags = CreationPhotosFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.takePhotoWithPermission();
                return;
            }
            case 1: {
                int flags = CreationPhotosFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.pickPhotoWithPermission();
                return;
            }
            default: {
                int flags = CreationPhotosFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Running uploads are checked first: even when uploaded photos exist, the user is
                // told to wait.
                if (!fragment.getPresenter().uploading.isEmpty()) {
                    View rootView = fragment.rootView;
                    // With no root view there is nowhere to show the message, so the click does
                    // nothing.
                    if (rootView == null) {
                        return;
                    }
                    int[] attrs = MessageBar.ATTRS;
                    MessageBar.make(rootView, rootView.getResources().getText(R.string.message_error_advert_creation_photos_progress), 0).show();
                    return;
                } else if (!(!fragment.getPresenter().uploadedPhotos.isEmpty())) {
                    View rootView = fragment.rootView;
                    if (rootView == null) {
                        return;
                    }
                    int[] attrs = MessageBar.ATTRS;
                    MessageBar.make(rootView, rootView.getResources().getText(R.string.message_error_advert_creation_photos_empty), 0).show();
                    return;
                } else {
                    CreationPhotosPresenter presenter = fragment.getPresenter();
                    PhotoGridAdapter photoGridAdapter = fragment.photosAdapter;
                    // With no adapter, the presenter gets an empty list instead of null.
                    List photoUris = photoGridAdapter != null ? photoGridAdapter.getPhotoUris() : null;
                    presenter.setPhotoUris(photoUris == null ? EmptyList.INSTANCE : photoUris);
                    // The adapter's order is set just before this, so the saved state reflects any
                    // drag reordering.
                    fragment.getPresenter().saveState();
                    Intent intent = AdvertCreationActivity.createIntent(fragment.requireActivity(), "car", fragment.getAdvertMode());
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // Started for a result with request code 38; if the fragment has no
                        // activity, nothing starts.
                        activity.startActivityForResult(intent, 38);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
