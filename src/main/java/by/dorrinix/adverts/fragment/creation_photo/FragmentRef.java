package by.dorrinix.adverts.fragment.creation_photo;

import app.recyclerview.ItemTouchCallback;

/**
 * Holds the fragment for the item-touch callback. cachedValue starts at -1.
 */
public final class FragmentRef extends ItemTouchCallback {
    public final CreationPhotosFragment fragment;

    public FragmentRef(CreationPhotosFragment fragment) {
        this.fragment = fragment;
        this.cachedValue = -1;
    }
}
