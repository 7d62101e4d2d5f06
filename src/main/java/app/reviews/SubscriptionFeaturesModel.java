/*
 * Groups the collaborators that SubscriptionFeaturesLoader reads: subscriptionsRepository for the
 * authorized features request and featuresMapper for the mapping step, plus accountModel. The
 * constructor rejects a null for any of the three, so the fields are non-null once the object is
 * built.
 */
package app.reviews;

import app.adverts.data.SubscriptionsApiHolder;
import by.dorrinix.advert.account.AccountModel;

import kotlin.jvm.internal.Intrinsics;

import mellario.FeaturesMapper;

public final class SubscriptionFeaturesModel {
   public final FeaturesMapper featuresMapper;
   public final AccountModel accountModel;
   public final SubscriptionsApiHolder subscriptionsRepository;

   public SubscriptionFeaturesModel(SubscriptionsApiHolder subscriptionsRepository, AccountModel accountModel, FeaturesMapper featuresMapper) {
      super();
      Intrinsics.checkNotNullParameter(subscriptionsRepository, "subscriptionsRepository");
      Intrinsics.checkNotNullParameter(accountModel, "accountModel");
      Intrinsics.checkNotNullParameter(featuresMapper, "featuresMapper");
      this.subscriptionsRepository = subscriptionsRepository;
      this.accountModel = accountModel;
      this.featuresMapper = featuresMapper;
   }
}
