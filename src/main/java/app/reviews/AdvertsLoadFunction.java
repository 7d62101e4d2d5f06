/*
 * One function class with three unrelated jobs, chosen by the constructor that built it and stored
 * in kind. The meaning of primary, secondary, tertiary and subscriptionKey depends on that kind.
 * Kind 0 maps an Adverts page into an AdvertsEntity, using the owner mapper when the listed user
 * is the signed-in user. Kind 1 attaches a matching subscription to an AdvertEntity. Kind 2 sends
 * an app review for each emitted value and emits the response. apply casts the fields back to
 * their constructor types, so they must match the constructor used.
 */
package app.reviews;

import advert.summary.AdvertSubscriptionMapper;
import advertsubscription.AdvertSubscriptionEntity;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertsEntity;
import by.dorrinix.ab.activity.profile.ProfileEntity;
import by.dorrinix.ab.presenter.SendAppReviewPresenter;
import by.dorrinix.ab.repository.model.AdvertAuthor;
import by.dorrinix.ab.repository.model.Adverts;
import by.dorrinix.ab.repository.model.Page;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscription;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscriptionInfo;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscriptionResponse;
import by.dorrinix.authentication.core.entity.User;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdvertsLoadFunction implements UnaryFunction {

   /**
    * Kind 0: primary is the listed user's id, secondary the context, tertiary the mapping
    * parameters, and subscriptionKey the text set on the owner mapper.
    */
   public AdvertsLoadFunction(Long l, AdvertsContext context, Map map, String string){
      this.kind = 0;
      this.primary = l;
      this.secondary = context;
      this.tertiary = map;
      this.subscriptionKey = string;
   }

   /**
    * Kind 1: primary is the advert to enrich, subscriptionKey the subscription id searched for,
    * secondary the model that holds the mapper, and tertiary a second id compared with
    * subscriptionKey.
    */
   public AdvertsLoadFunction(AdvertEntity advertEntity, String string, UserAdvertsSubscriptionModel advertContactsSupplier, String string2){
      this.kind = 1;
      this.primary = advertEntity;
      this.subscriptionKey = string;
      this.secondary = advertContactsSupplier;
      this.tertiary = string2;
   }

   /**
    * Kind 2: the presenter, the rating and two strings, all passed on to sendReview.
    */
   public AdvertsLoadFunction(SendAppReviewPresenter sendAppReviewPresenter, Integer reviewRating, String string, String string2){
      this.kind = 2;
      this.primary = sendAppReviewPresenter;
      this.secondary = reviewRating;
      this.subscriptionKey = string;
      this.tertiary = string2;
   }

   @Override public final Object apply(Object object) {
      int index = 0;
      Long noUserId = null;
      String subscriptionKey = this.subscriptionKey;
      Object tertiary = this.tertiary;
      Object secondary = this.secondary;
      Object primary = this.primary;
      switch (this.kind) {
         case 0: {
            Adverts adverts = (Adverts)object;
            Intrinsics.checkNotNullParameter(adverts, "it");
            Long ownerId = (Long)primary;
            AdvertsContext context = (AdvertsContext)secondary;
            User user = context.accountModel.currentUser();
            // Intrinsics.areEqual treats two nulls as equal, so a null owner id with nobody signed
            // in also counts as the owner. Example: owner 42 with signed-in user 42 gives true;
            // owner 42 while signed out gives false.
            boolean isOwner = Intrinsics.areEqual(ownerId, user != null ? Long.valueOf(user.id) : noUserId);
            List advertItems = adverts.adverts;
            ArrayList result;

            if (isOwner) {
               Map advertMap = (Map)tertiary;
               String promotionsTutorialPreferences = "KEY_USER_ADVERT_PROMOTION_TUTORIAL";
               context.tutorialsRepository.preferences.getBoolean(promotionsTutorialPreferences, false);
               AdvertSubscriptionMapper advertMappingItems = context.userAdvertsMapping;
               Intrinsics.checkNotNullParameter(advertItems, "adverts");
               // Sets text on the shared mapper before toAdvertItems, so the owner items are built
               // with this key. The value stays on the mapper afterwards.
               advertMappingItems.text = subscriptionKey;
               result = advertMappingItems.toAdvertItems(advertItems, advertMap);
            } else {
               Map advertMap = (Map)tertiary;
               result = context.advertsMapping.toAdvertItems(advertItems, advertMap);
            }
            AdvertAuthor author = adverts.user;
            ProfileEntity profile = context.profileMapping.toProfile(author);

            // The entity carries the total count and the page from the response, not the size of
            // the mapped list.
            int advertsCount = adverts.advertsCount;
            Page page = adverts.page;

            AdvertsEntity advertsEntity = new AdvertsEntity(result, profile, advertsCount, page);
            return advertsEntity;
         }
         case 1: {
            AdvertSubscription advertSubscription;
            AdvertSubscriptionResponse advertSubscriptionResponse = (AdvertSubscriptionResponse)object;
            Intrinsics.checkNotNullParameter(advertSubscriptionResponse, "it");
            List tertiaryKey = advertSubscriptionResponse.getSubscriptions();

            // index of the subscription whose id equals subscriptionKey, -1 when there is none
            search: {
               // A null subscription list skips the loop and leaves index at -1. Example: ids [a,
               // b, c] with key b break out at index 1, while no match runs the loop to the end
               // and sets -1.
               if (tertiaryKey != null) {
                  Iterator subs = tertiaryKey.iterator();

                  for (index = 0; subs.hasNext(); ++index) {
                     advertSubscription = (AdvertSubscription)subs.next();
                     AdvertSubscriptionInfo subscriptionInfo = advertSubscription.getEntity();
                     String id = subscriptionInfo != null ? subscriptionInfo.getId() : null;

                     if (Intrinsics.areEqual(id, subscriptionKey)) break search;
                  }
               }
               index = -1;
            }

            // Reading the list at index returns the same element the loop matched.
            if (index > -1 && tertiaryKey != null && (advertSubscription = (AdvertSubscription)tertiaryKey.get(index)) != null) {
               UserAdvertsSubscriptionModel advertSellerFieldTwoSupplier = (UserAdvertsSubscriptionModel)secondary;
               AdvertEntity advertEntity = (AdvertEntity)primary;
               String subscriptionKey1 = (String)tertiary;

               AdvertSubscriptionEntity objectWithSearchId = advertSellerFieldTwoSupplier.userAdvertsMapping.toSubscriptionInfo(advertSubscription, advertEntity);
               // The copy replaces the state with the mapper's empty state and sets the
               // subscription info. The boolean argument is true only when subscriptionKey equals
               // the tertiary id; the trailing numbers are passed as given.
               return AdvertEntity.copy(advertEntity, null, null, null, null, advertSellerFieldTwoSupplier.userAdvertsMapping.createEmptyState(), objectWithSearchId, Intrinsics.areEqual(subscriptionKey, subscriptionKey1), 0, 2975);
            }
            // With no match, the same advert instance is returned untouched.
            return (AdvertEntity)primary;
         }
         case 2:
         default: {
            String input = (String)object;
            Intrinsics.checkNotNullParameter(input, "it");
            SendAppReviewPresenter sendAppReviewPresenter = (SendAppReviewPresenter)primary;
            Integer integer = (Integer)secondary;
            String string = subscriptionKey;
            String token = (String)tertiary;
            // Each upstream value triggers its own sendReview call, with the input string as the
            // first argument and the stored tertiary string as the last.
            return sendAppReviewPresenter.reviewRepository.sendReview(input, string, integer, token).toObservable();
         }
      }
   }

   /**
    * Set to 0, 1 or 2 by the constructor used; apply treats any other value as 2.
    */
   public final int kind;
   public final Object primary;
   public final Object secondary;
   public final String subscriptionKey;
   public final Object tertiary;
}
