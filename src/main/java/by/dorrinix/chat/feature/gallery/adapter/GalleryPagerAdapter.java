/*
 * ViewPager adapter that shows one zoomable full-screen image for each entry in imageUrls.
 * instantiateItem inflates a page, wraps it in a GalleryViewHolder and starts a Coil load through
 * loadImage. During that load, GalleryImageListener switches between the progress, photo and
 * controls views. The inflated view is itself the page key, which is why isViewFromObject compares
 * by equality and destroyItem removes it directly. Photo taps reach onImageTap, which toggles the
 * host's toolbar and system bars.
 */
package by.dorrinix.chat.feature.gallery.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import by.dorrinix.advert.R;
import by.dorrinix.chat.feature.gallery.GalleryActivity;

import coil.ImageLoader;

import comment.CommentClickListener;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;
import java.util.Objects;

import androidx.viewpager.widget.PagerAdapter;

import taps.ImageTapListener;

import app.util.ViewAnimations;
import by.dorrinix.ui.base.ViewHelpers;

public final class GalleryPagerAdapter extends PagerAdapter implements ImageTapListener {
    public final List imageUrls;
    public final LayoutInflater inflater;
    /**
     * Set by the host; while null, image taps do nothing. onImageTap casts it to GalleryActivity,
     * so it must be one.
     */
    public GalleryItemMarker tapListener;

    public GalleryPagerAdapter(Context context, List list) {
        this.imageUrls = list;
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
        this.inflater = layoutInflaterFrom;
    }

    /**
     * obj is the view returned by instantiateItem, so removing it detaches that page.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        ((ViewPager) container).removeView((View) obj);
    }

    @Override
    public final void onImageTap(ImageView view) {
        GalleryItemMarker tapListener = this.tapListener;
        if (tapListener != null) {
            GalleryActivity tapListener2 = (GalleryActivity) tapListener;
            if (tapListener2.navigationHidden) {
                Toolbar toolbar = tapListener2.getToolbar();
                ViewAnimations.fadeIn(toolbar);
                View decorView = tapListener2.getWindow().getDecorView();
                // Stable layout with the system bars shown again
                decorView.setSystemUiVisibility(256);
            } else {
                Toolbar toolbar2 = tapListener2.getToolbar();
                ViewAnimations.toggleFade(toolbar2, true);
                View decorView2 = tapListener2.getWindow().getDecorView();
                // Immersive fullscreen with the system bars hidden
                decorView2.setSystemUiVisibility(3846);
            }
            // The flag is flipped after the branch runs, so it records the new state. Starting
            // from false, the first tap hides the bars and sets it to true.
            tapListener2.navigationHidden = !tapListener2.navigationHidden;
        }
    }

    @Override
    public final int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ViewGroup pager = (ViewPager) container;
        // attachToRoot is false because pager.addView below attaches the page.
        View inflate = this.inflater.inflate(R.layout.view_image_fullscreen, container, false);
        GalleryViewHolder galleryViewHolder = new GalleryViewHolder(inflate);
        loadImage(galleryViewHolder, position);
        // The controls view becomes visible after a failed load; its clicks go to
        // CommentClickListener with this adapter, holder and position.
        galleryViewHolder.getControlsView().setOnClickListener(new CommentClickListener(this, galleryViewHolder, position, 1));
        pager.addView(inflate);
        // The returned view serves as the page key for isViewFromObject and destroyItem.
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return Objects.equals(view, obj);
    }

    public final void loadImage(GalleryViewHolder holder, int position) {
        Object value = holder.progressBar$delegate.getValue();
        ViewHelpers.show((ProgressBar) value);
        ViewHelpers.hide(holder.getControlsView());
        // Taps on the photo are routed to onImageTap.
        holder.getPhotoView().setOnViewTapListener(this);
        PhotoView photoView = holder.getPhotoView();
        // position must lie within imageUrls; the entry is handed to Coil as the request data
        // without conversion.
        Object itemModel = this.imageUrls.get(position);
        ImageLoader imageLoader = coil.Coil.imageLoader(photoView.getContext());
        coil.request.ImageRequest.Builder target1 = new coil.request.ImageRequest.Builder(photoView.getContext());
        target1.data(itemModel);
        target1.target(photoView);
        target1.placeholder(new ColorDrawable(-16777216));
        // The same holder fills both listener roles.
        target1.listener(new GalleryImageListener(holder, holder));
        imageLoader.enqueue(target1.build());
    }
}
