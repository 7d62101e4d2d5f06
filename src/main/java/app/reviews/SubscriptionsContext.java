package app.reviews;

import app.adverts.data.SubscriptionsApiHolder;
import by.dorrinix.advert.account.AccountModel;
import com.google.common.base.e_2;

/**
 * Holds the account model and the subscriptions API holder. Both are final and are set only here.
 */
public final class SubscriptionsContext {

   public SubscriptionsContext(AccountModel accountModel, SubscriptionsApiHolder subscriptionsRepository) {
      e_2.l(accountModel, "accountModel");
      e_2.l(subscriptionsRepository, "subscriptionsRepository");
      this.accountModel = accountModel;
      this.subscriptionsRepository = subscriptionsRepository;
   }

   public final AccountModel accountModel;
   public final SubscriptionsApiHolder subscriptionsRepository;
}
