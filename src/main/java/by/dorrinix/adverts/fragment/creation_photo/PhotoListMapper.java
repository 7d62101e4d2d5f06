/*
 * Maps a list of GalleryPhoto objects to a new list of their uri values in the same order. As a
 * Provider it supplies nothing.
 */
package by.dorrinix.adverts.fragment.creation_photo;

import androidx.compose.ui.input.pointer.u_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.ObjectSupplier;

import functional.UnaryFunction;

import gallery.GalleryPhoto;

import javax.inject.Provider;

public final class PhotoListMapper implements UnaryFunction, ObjectSupplier, Provider {
    /**
     * The pointer input argument is ignored, so both constructors build the same stateless object.
     */
    public PhotoListMapper(u_2 pointerInput) {
    }

    public PhotoListMapper() {
    }

    @Override // app.util.ObjectSupplier
    public final Object apply(Object obj) {
        int flags = CreationPhotosFragment.NO_FLAGS;
        // A null list throws. An empty list gives an empty ArrayList, and an element that is not a
        // GalleryPhoto raises ClassCastException.
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "photos");
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((GalleryPhoto) it.next()).uri);
        }
        return arrayList;
    }

    @Override // provider.Provider
    public final Object get() {
        // Every call throws IllegalStateException.
        throw new IllegalStateException();
    }
}
