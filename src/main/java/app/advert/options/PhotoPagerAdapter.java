/*
 * Pages through photo URLs in a ViewPager, one zoomable holder per page, using the create, bind
 * and recycle steps of AbstractViewPagerAdapter. Binding clears any earlier Glide request on the
 * image view before the holder loads its URL. Recycling clears the request again when the page is
 * destroyed.
 */
package app.advert.options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import by.dorrinix.advert.R;
import holder.AdapterViewHolder;
import photos.PhotoCountListener;

import java.util.ArrayList;
import java.util.List;

public final class PhotoPagerAdapter extends AbstractViewPagerAdapter {

    public final LayoutInflater inflater;
    public final PhotoCountListener listener;
    public final List photoUrls;

    public PhotoPagerAdapter(Context context, PhotoCountListener listener, ArrayList photoUrls) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.photoUrls = photoUrls;
    }

    @Override
    public final int getCount() {
        return photoUrls.size();
    }

    @Override
    public final AdapterViewHolder createItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.view_photo, container, false);
        // Each holder is given its URL once, at creation.
        String url = (String) photoUrls.get(position);
        return new ZoomablePhotoHolder(view, listener, url);
    }

    @Override
    public final void bindItem(AdapterViewHolder holder) {
        ZoomablePhotoHolder zoomablePhotoHolder = (ZoomablePhotoHolder) holder;
        com.bumptech.glide.Glide.with(((View) zoomablePhotoHolder.itemView).getContext()).clear(zoomablePhotoHolder.photoView);
        zoomablePhotoHolder.loadImage();
    }

    @Override
    public final void recycleItem(View view) {
        // The holder comes from the tag set in instantiateItem. A page without that tag gives a
        // null holder and fails on the next line.
        ZoomablePhotoHolder zoomablePhotoHolder = (ZoomablePhotoHolder) view.getTag();
        com.bumptech.glide.Glide.with(((View) zoomablePhotoHolder.itemView).getContext()).clear(zoomablePhotoHolder.photoView);
    }

}
