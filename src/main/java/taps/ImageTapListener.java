package taps;

import android.widget.ImageView;

/**
 * Told of a single tap on a full-screen image; hands PhotoView's tap callback on to onImageTap.
 */
public interface ImageTapListener extends md.i_2 {
    void onImageTap(ImageView view);

    @Override
    default void b(ImageView view) {
        onImageTap(view);
    }
}
