package md;

// Stand-in for PhotoView's tap listener (com.github.chrisbanes:PhotoView, not served here; the
// tree names it under the renamed package md): told of a single tap on the image view.

import android.widget.ImageView;

public interface i_2 {
    void b(ImageView view);
}
