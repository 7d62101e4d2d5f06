package app.reviews;

import app.adverts.data.CommentsApiHolder;
import by.dorrinix.advert.account.AccountModel;
import com.google.common.base.e_2;

/**
 * Dependencies for the comment functions. CommentActionFunction uses only commentsRepository from
 * it.
 */
public final class CommentsContext {

   public CommentsContext(CommentsApiHolder commentsApiHolder, AccountModel onlinerAccountModule) {
      e_2.l(commentsApiHolder, "commentsRepository");
      e_2.l(onlinerAccountModule, "onlinerAccountModule");
      this.commentsRepository = commentsApiHolder;
      this.onlinerAccountModule = onlinerAccountModule;
   }

   public final CommentsApiHolder commentsRepository;
   public final AccountModel onlinerAccountModule;
}
