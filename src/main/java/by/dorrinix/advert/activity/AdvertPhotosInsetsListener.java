package by.dorrinix.advert.activity;

import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public final class AdvertPhotosInsetsListener implements View.OnApplyWindowInsetsListener {

    public final AdvertPhotosActivity activity;

    public AdvertPhotosInsetsListener(AdvertPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // The toolbar is pushed down by the top inset, and the listener records whether the status
        // bar, and so the controls, are shown.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.toolbar.getLayoutParams();
        layoutParams.topMargin = windowInsets.getInsets(WindowInsets.Type.statusBars()).top;
        activity.toolbar.setLayoutParams(layoutParams);
        activity.controlsVisible = windowInsets.isVisible(WindowInsets.Type.statusBars());
        // Returning CONSUMED keeps these insets from being passed on to child views.
        return WindowInsets.CONSUMED;
    }
}
