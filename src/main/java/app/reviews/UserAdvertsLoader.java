/*
 * Turns an access token into the subscriptions request for the current user. apply casts its input
 * to String and hands it to loadUserAdverts. That method reads the current user from the account
 * model and calls getSubscriptions with the token and the user's id as text.
 */
package app.reviews;

import app.adverts.data.SubscriptionsRepository;
import by.dorrinix.authentication.core.entity.User;

import kotlin.jvm.internal.Intrinsics;

import functional.UnaryFunction;
import io.reactivex.rxjava3.core.ObservableSource;

public final class UserAdvertsLoader implements UnaryFunction {
   public final int kind;
   public final UserAdvertsSubscriptionModel model;

   public UserAdvertsLoader(UserAdvertsSubscriptionModel model, int kind) {
      this.kind = kind;
      this.model = model;
   }

   @Override
   public Object apply(Object value) {
      // Every kind value leads to the same call.
      switch (this.kind) {
         case 0:
            return this.loadUserAdverts((String) value);
         case 1:
            return this.loadUserAdverts((String) value);
         default:
            return this.loadUserAdverts((String) value);
      }
   }

   public final ObservableSource loadUserAdverts(String token) {
      int kind = this.kind;
      // Stays null, so getSubscriptions receives a null user id when currentUser() returns null.
      String fallbackUserId = null;
      UserAdvertsSubscriptionModel model = this.model;
      switch (kind) {
         case 0: {
            // Throws NullPointerException if the token is null, before any repository call.
            Intrinsics.checkNotNullParameter(token, "it");
            SubscriptionsRepository repository = model.subscriptionsModel;
            User user = model.accountModel.currentUser();
            // A user id of 42 is passed as "42".
            return repository.getSubscriptions(token, user != null ? Long.valueOf(user.id).toString() : fallbackUserId);
         }
         case 1: {
            Intrinsics.checkNotNullParameter(token, "it");
            SubscriptionsRepository repository = model.subscriptionsModel;
            User user = model.accountModel.currentUser();
            return repository.getSubscriptions(token, user != null ? Long.valueOf(user.id).toString() : fallbackUserId);
         }
         default: {
            Intrinsics.checkNotNullParameter(token, "it");
            SubscriptionsRepository repository = model.subscriptionsModel;
            User user = model.accountModel.currentUser();
            return repository.getSubscriptions(token, user != null ? Long.valueOf(user.id).toString() : fallbackUserId);
         }
      }
   }
}
