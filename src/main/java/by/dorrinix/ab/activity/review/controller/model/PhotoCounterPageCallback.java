package by.dorrinix.ab.activity.review.controller.model;

import androidx.viewpager2.widget.ViewPager2;

import by.dorrinix.advert.R;

/**
 * The app's own page-change callback; the mode says whose pager it follows. Mode 2: the review's
 * photo pager, whose counter shows the page as "n of size".
 */
public final class PhotoCounterPageCallback extends ViewPager2.OnPageChangeCallback {
    public final Object target;
    public final int mode;

    public PhotoCounterPageCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onPageSelected(int position) {
        if (mode == 2) {
            ReviewImagesHolder holder = (ReviewImagesHolder) target;
            holder.getPhotoIndex().setText(holder.getPhotoIndex().getContext()
                    .getString(R.string.label_advert_photos_progress, position + 1, holder.getImages().size()));
        }
    }
}
