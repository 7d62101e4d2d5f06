/*
 * Reacts to page selection in a ViewPager on one of several screens. The kind decides which
 * activity the target is cast to, and a mismatched target throws ClassCastException. Kind 0 and
 * the default gallery case refresh the progress display and reset every held page to its minimum
 * scale. Kind 1 refreshes AdvertActivity's photo progress, and kind 2 passes the position to
 * ProfileActivity.updateFabs. Scroll callbacks are ignored.
 */
package by.dorrinix.advert.activity

import compat.ActivityRef
import by.dorrinix.ab.activity.advert.AdvertActivity
import by.dorrinix.ab.activity.profile.ProfileActivity
import by.dorrinix.chat.feature.gallery.GalleryActivity
import by.dorrinix.chat.feature.gallery.adapter.GalleryPagerAdapter
import by.dorrinix.chat.feature.gallery.adapter.PhotoViewFinder
import com.github.chrisbanes.photoview.PhotoView
import androidx.viewpager.widget.ViewPager.OnPageChangeListener as PageChangeCallback
import app.advert.options.PhotoPagerAdapter
import app.advert.options.ZoomablePhotoHolder

class PhotosPageListener(
    val target: ActivityRef,
    val kind: Int,
) : PageChangeCallback {

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val activity = target as AdvertPhotosActivity
                activity.updateProgress()
                val photoPagerAdapter = activity.photosPager.adapter as PhotoPagerAdapter
                val viewPager = activity.photosPager
                // Reset the zoom of every page to its minimum scale
                for (index in 0 until viewPager.childCount) {
                    val view = viewPager.getChildAt(index)
                    // Every child's tag must be a ZoomablePhotoHolder, or the cast throws.
                    val photoView = (view.tag as ZoomablePhotoHolder).photoView
                    val minScale = photoView.minimumScale
                    val photoViewAttacher = photoView.d
                    // The point is half of G's right and bottom, divided as integers before
                    // conversion, e.g. 1081 and 1920 give 540.0 and 960.0.
                    val viewRight = photoViewAttacher.G.right
                    val viewBottom = photoViewAttacher.G.bottom
                    photoViewAttacher.e(minScale, (viewRight / 2).toFloat(), (viewBottom / 2).toFloat(), true)
                }
                return
            }

            1 -> {
                val activity = target as AdvertActivity
                activity.updatePhotosProgress()
                return
            }

            2 -> {
                val activity = target as ProfileActivity
                activity.updateFabs(position, true)
                return
            }

            else -> {
                val activity = target as GalleryActivity
                activity.updateProgressText()
                val photoPagerAdapter = activity.pager.adapter as GalleryPagerAdapter
                // Only the pages the ViewPager currently holds as child views are reset.
                val viewPager = activity.pager
                // Reset the zoom of every page to its minimum scale
                for (index in 0 until viewPager.childCount) {
                    // The lazy runs PhotoViewFinder on the first value read, and the next read in
                    // the same pass reuses the found view.
                    val photoHolder = lazy(PhotoViewFinder(viewPager.getChildAt(index)))
                    val imageView = photoHolder.value as PhotoView
                    val minScale = (photoHolder.value as PhotoView).minimumScale
                    val photoViewAttacher = imageView.d
                    val viewRight = photoViewAttacher.G.right
                    val viewBottom = photoViewAttacher.G.bottom
                    photoViewAttacher.e(minScale, (viewRight / 2).toFloat(), (viewBottom / 2).toFloat(), true)
                }
                return
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
