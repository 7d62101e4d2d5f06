/*
 * Pairs the account model with the subscriptions API holder. The constructor throws if either is
 * null, and the final fields keep both references for the life of the object.
 */
package app.reviews;

import app.adverts.data.SubscriptionsApiHolder;
import by.dorrinix.advert.account.AccountModel;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionsContext {

   public SubscriptionsContext(AccountModel accountModel, SubscriptionsApiHolder subscriptionsRepository) {
      Intrinsics.checkNotNullParameter(accountModel, "accountModel");
      Intrinsics.checkNotNullParameter(subscriptionsRepository, "subscriptionsRepository");
      this.accountModel = accountModel;
      this.subscriptionsRepository = subscriptionsRepository;
   }

   public final AccountModel accountModel;
   public final SubscriptionsApiHolder subscriptionsRepository;
}
