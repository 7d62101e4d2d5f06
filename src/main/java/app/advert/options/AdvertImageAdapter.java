/*
 * Backs a pager of advert images. The adapter copies the given images into its own list, inflates
 * view_image for each page and builds an AdvertImageHolder that holds that page's image and the
 * navigator. Before a holder loads its image, and when a page view is recycled, any pending Glide
 * request on the holder's image view is cleared.
 */
package app.advert.options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.AdvertImage;
import holder.AdapterViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class AdvertImageAdapter extends AbstractViewPagerAdapter
{
    public final AdvertNavigator listener;
    public final LayoutInflater inflater;

    /**
     * Holds the adapter's own list, so later changes to the caller's list do not change the pages.
     */
    public final ArrayList<AdvertImage> images = new ArrayList<>();

    public AdvertImageAdapter(Context context, AdvertNavigator listener, List<AdvertImage> image)
    {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        // A null list leaves no pages, so getCount returns 0.
        if (image != null) {
            images.clear();
            images.addAll(image);
        }

    }

    @Override
    public int getCount()
    {
        return images.size();
    }

    @Override
    public void bindItem(AdapterViewHolder item)
    {
        final AdvertImageHolder holder = (AdvertImageHolder) item;

        // Clearing first cancels any request from an earlier bind, so it cannot land in the reused
        // image view after the new load starts.
        Glide.with(((View) holder.itemView).getContext()).clear(holder.imageView);

        holder.loadImage();
    }

    @Override
    public AdapterViewHolder createItem(ViewGroup container, int position)
    {
        final View view = inflater.inflate(R.layout.view_image, container, false);
        final AdvertImage image = images.get(position);

        return new AdvertImageHolder(view, listener, image);
    }

    @Override
    public void recycleItem(View view)
    {
        // The page view's tag must hold its AdvertImageHolder, or this cast fails.
        final AdvertImageHolder holder = (AdvertImageHolder) view.getTag();

        Glide.with(((View) holder.itemView).getContext()).clear(holder.imageView);
    }

}
