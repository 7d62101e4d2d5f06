/*
 * Handles clicks on an advert photo view. Action 0 opens the full-screen photo viewer with the
 * original URL of every photo in the advert, starting at the page the activity's photo pager
 * shows. Any other action calls the holder's loadImage again.
 */
package app.advert.options;

import android.content.Intent;
import android.view.View;

import by.dorrinix.advert.activity.AdvertPhotosActivity;
import by.dorrinix.ab.activity.advert.AdvertActivity;
import by.dorrinix.ab.repository.model.AdvertImage;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertShortEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ImageClickListener implements View.OnClickListener {

    public final int action;

    public final AdvertImageHolder owner;

    public ImageClickListener(AdvertImageHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                onImageClick(view, owner);
                break;
            default:
                onErrorClick(view, owner);
                break;
        }
    }

    private void onImageClick(View view, AdvertImageHolder holder) {
        AdvertActivity advertActivity = (AdvertActivity) holder.listener;
        AdvertEntity advert = advertActivity.getAdvert();
        AdvertShortEntity shortEntity;
        List photoList;
        Collection photos;
        // A null advert, short entity or photo list gives an empty list, so the viewer still
        // opens, just with no photos.
        if (advert != null && (shortEntity = advert.shortEntity) != null && (photoList = shortEntity.photos) != null) {
            Iterable images = (Iterable) photoList;
            // The list is presized from the photo collection.
            ArrayList photoUrls = new ArrayList(collections.CollectionUtils.collectionSizeOrDefault(images));
            photos = photoUrls;
            for (AdvertImage image : (Iterable<AdvertImage>) images) {
                String url = image.getOriginal();
                // A missing original URL becomes an empty string, keeping one entry per photo so
                // indices follow photo order.
                if (url == null) {
                    url = "";
                }
                photoUrls.add(url);
            }
        } else {
            photos = kotlin.collections.EmptyList.INSTANCE;
        }

        int position = advertActivity.getPhotosPager().getCurrentItem();
        Intent intent = new Intent(advertActivity, AdvertPhotosActivity.class);
        // A fresh ArrayList is built because the extra must be an ArrayList, and the empty-list
        // case is not one.
        intent.putStringArrayListExtra("advert_photos", new ArrayList(photos));
        intent.putExtra("advert_photos_position", position);
        // CLEAR_TOP with SINGLE_TOP reuses a viewer already in the task instead of stacking a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The intent goes through the activity's result launcher rather than startActivity.
        advertActivity.getAccountLauncher().launch(intent);
    }

    private void onErrorClick(View view, AdvertImageHolder holder) {
        holder.loadImage();
    }

}
