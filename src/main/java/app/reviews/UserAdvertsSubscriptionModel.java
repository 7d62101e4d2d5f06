/*
 * Builds the stream of subscription data for one advert from the account's user flow.
 */
package app.reviews;

import io.reactivex.rxjava3.core.Observable;
import advert.summary.AdvertSubscriptionMapper;
import app.advert.entity.AdvertEntity;
import app.adverts.data.SubscriptionsRepository;
import by.dorrinix.advert.account.AccountModel;

import kotlin.jvm.internal.Intrinsics;

public final class UserAdvertsSubscriptionModel {
   public final SubscriptionsRepository subscriptionsModel;
   public final AccountModel accountModel;
   public final AdvertSubscriptionMapper userAdvertsMapping;

   public UserAdvertsSubscriptionModel(SubscriptionsRepository subscriptionsModel, AccountModel accountModel, AdvertSubscriptionMapper userAdvertsMapping) {
      super();
      Intrinsics.checkNotNullParameter(subscriptionsModel, "subscriptionsModel");
      Intrinsics.checkNotNullParameter(accountModel, "accountModel");
      Intrinsics.checkNotNullParameter(userAdvertsMapping, "userAdvertsMapping");
      this.subscriptionsModel = subscriptionsModel;
      this.accountModel = accountModel;
      this.userAdvertsMapping = userAdvertsMapping;
   }

   /**
    * Each value from createUserFlow is cast to a token and flatMapped into a getSubscriptions
    * request through UserAdvertsLoader with kind 0. Each response is then mapped by an
    * AdvertsLoadFunction built from advert, advertId, this model and option. Only advertId and
    * advert are checked for null; option is passed on as given.
    */
   public final Observable observeAdvertSubscription(String advertId, AdvertEntity advert, String option) {
      Intrinsics.checkNotNullParameter(advertId, "advertId");
      Intrinsics.checkNotNullParameter(advert, "advert");
      return this.accountModel.createUserFlow().flatMap(new UserAdvertsLoader(this, 0)).map(new AdvertsLoadFunction(advert, advertId, this, option));
   }
}
