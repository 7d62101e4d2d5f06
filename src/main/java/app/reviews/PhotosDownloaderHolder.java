package app.reviews;

import by.dorrinix.abtest.util.ImageDownloader;
import com.google.common.base.e_2;

/**
 * Carries one ImageDownloader for photos; the field is fixed at construction.
 */
public final class PhotosDownloaderHolder {
    public final ImageDownloader photosDownloader;

    public PhotosDownloaderHolder(ImageDownloader photosDownloader) {
        e_2.l(photosDownloader, "photosDownloader");
        this.photosDownloader = photosDownloader;
    }
}
