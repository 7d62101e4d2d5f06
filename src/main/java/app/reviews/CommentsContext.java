/*
 * Holds the comments API holder and the account model used for comment actions. The constructor
 * throws if either is null, and both references stay fixed afterwards.
 */
package app.reviews;

import app.adverts.data.CommentsApiHolder;
import by.dorrinix.advert.account.AccountModel;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsContext {

   public CommentsContext(CommentsApiHolder commentsApiHolder, AccountModel onlinerAccountModule) {
      Intrinsics.checkNotNullParameter(commentsApiHolder, "commentsRepository");
      Intrinsics.checkNotNullParameter(onlinerAccountModule, "onlinerAccountModule");
      this.commentsRepository = commentsApiHolder;
      this.onlinerAccountModule = onlinerAccountModule;
   }

   public final CommentsApiHolder commentsRepository;
   public final AccountModel onlinerAccountModule;
}
