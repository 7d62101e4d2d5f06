/*
 * Turns a list of advert photo maps into an Observable that emits one list, pairing each photo
 * with the Uri returned by downloading its URL. get() reads the URL from each map with
 * AnalyticsEvent.getUrl, passes it to the owner's photosDownloader, and wraps the Uri together
 * with the original map in a ReviewsWithStats. Every downloadImage call is made inside get(),
 * before Observable.just is reached, so the work runs on the thread that calls the supplier.
 */
package app.reviews;

import android.net.Uri;

import by.dorrinix.ab.fcm.event.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

import functional.Supplier;
import io.reactivex.rxjava3.core.Observable;
import common.ReviewsWithStats;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdvertPhotosSupplier implements Supplier {
   /**
    * Branch selector for get(); every value, whether 0, 1 or any other, runs the same steps.
    */
   public final int kind;
   public final List advertPhotos;
   public final PhotosDownloaderHolder subscriptionsRepository;

   public AdvertPhotosSupplier(List advertPhotos, PhotosDownloaderHolder subscriptionsRepository, int kind) {
      this.kind = kind;
      this.advertPhotos = advertPhotos;
      this.subscriptionsRepository = subscriptionsRepository;
   }

   @Override
   public Object get() {
      int kind = this.kind;
      PhotosDownloaderHolder owner = this.subscriptionsRepository;
      List photos = this.advertPhotos;
      ArrayList result;
      Iterator iterator;
      Map photo;
      switch (kind) {
         case 0:
            // Throws NullPointerException naming the list or the owner if either is null.
            Intrinsics.checkNotNullParameter(photos, "$advertPhotos");
            Intrinsics.checkNotNullParameter(owner, "this$0");
            result = new ArrayList();
            iterator = photos.iterator();

            // An empty photo list gives an empty result list, which is still emitted; result keeps
            // the input order of the photos.
            while (iterator.hasNext()) {
               photo = (Map) iterator.next();
               String url = AnalyticsEvent.getUrl(photo);
               Uri uri = owner.photosDownloader.downloadImage(url);
               result.add(new ReviewsWithStats(uri, photo));
            }

            // The review steps take the photos as one list.
            return Observable.just(result);
         case 1:
            Intrinsics.checkNotNullParameter(photos, "$advertPhotos");
            Intrinsics.checkNotNullParameter(owner, "this$0");
            result = new ArrayList();
            iterator = photos.iterator();

            while (iterator.hasNext()) {
               photo = (Map) iterator.next();
               String url = AnalyticsEvent.getUrl(photo);
               Uri uri = owner.photosDownloader.downloadImage(url);
               result.add(new ReviewsWithStats(uri, photo));
            }

            return Observable.just(result);
         default:
            Intrinsics.checkNotNullParameter(photos, "$advertPhotos");
            Intrinsics.checkNotNullParameter(owner, "this$0");
            result = new ArrayList();
            iterator = photos.iterator();

            while (iterator.hasNext()) {
               photo = (Map) iterator.next();
               String url = AnalyticsEvent.getUrl(photo);
               Uri uri = owner.photosDownloader.downloadImage(url);
               result.add(new ReviewsWithStats(uri, photo));
            }

            return Observable.just(result);
      }
   }
}
