/*
 * Callable kept as one static instance. Each call returns a new Empty, so no two callers share a
 * result object.
 */
package by.dorrinix.chat.feature.photos_picker;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class PhotosRequestCallable implements Callable {
    public static final PhotosRequestCallable INSTANCE = new PhotosRequestCallable();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new Empty();
    }
}
