/*
 * Turns an access token into a comment action on the comments API, with the target id, text and an
 * extra value fixed at construction. Kind 0 posts a comment, or a reply when extra holds a parent
 * id. Kind 1 and any other kind mark a comment for review, using the ReviewMark in extra. Both
 * paths send the token as a bearer header, pass the Single through the repository's error
 * transformer, and emit it as an Observable.
 */
package app.reviews;

import app.adverts.data.CommentsApiHolder;
import app.adverts.data.UploadCallbacks;
import by.dorrinix.ab.repository.api.CommentsApi;
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;
import by.dorrinix.ab.repository.model.comments.Comment;
import by.dorrinix.ab.repository.model.comments.CreateCommentsRequest;
import by.dorrinix.ab.repository.model.comments.MarkCommentsRequest;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;
import retrofit2.Response;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import rx.RxErrorTransformer;

import util.RxUtils;

public final class CommentActionFunction implements UnaryFunction {

   /**
    * extra is a String parent id for kind 0 and a ReviewMark for kind 1. A value of the wrong type
    * fails with ClassCastException only when the action runs.
    */
   public CommentActionFunction(CommentsContext context, int commentId, String text, Object extra, int kind){
      this.kind = kind;
      this.context = context;
      this.commentId = commentId;
      this.text = text;
      this.extra = extra;
   }

   public final ObservableSource performCommentAction(String token) {
      int kind = this.kind;
      int commentId = this.commentId;
      String text = this.text;
      Object extra = this.extra;
      CommentsContext context = this.context;
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(token, "it");
            CommentsApiHolder commentsApiHolder = context.commentsRepository;
            String parentId = (String)extra;
            Intrinsics.checkNotNullParameter(text, "text");
            String bearerToken = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");
            CreateCommentsRequest request = new CreateCommentsRequest(text);
            CommentsApi commentsApi = commentsApiHolder.commentsApi;

            Single<Response<Comment>> over;
            // A null parent id makes a top-level comment; any non-null value posts a reply under
            // that parent on the same commentId.
            if (parentId != null) {
               over = commentsApi.addReply(bearerToken, commentId, parentId, request);
            } else {
               over = commentsApi.addComment(bearerToken, commentId, request);
            }
            UploadCallbacks commentCallback = UploadCallbacks.COMMENT_SINGLE;
            // The raw response Single is flat-mapped with COMMENT_SINGLE before the error
            // transformer, so the transformer receives the result of that step.
            io.reactivex.rxjava3.internal.operators.single.SingleFlatMap mappedSingle = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(over, commentCallback);
            return RxErrorTransformer.transformSingle(mappedSingle, commentsApiHolder.errorTransformer).toObservable();
         case 1:
         default:
            Intrinsics.checkNotNullParameter(token, "it");
            CommentsApiHolder commentsRepository = context.commentsRepository;
            ReviewMark reviewMark = (ReviewMark)extra;
            // In this branch, text is checked as the comment id and sent beside commentId. A null
            // mark throws before any request is built.
            Intrinsics.checkNotNullParameter(text, "commentId");
            Intrinsics.checkNotNullParameter(reviewMark, "mark");
            String accessToken = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");

            return RxErrorTransformer.transformSingle( commentsRepository.commentsApi.markCommentForReview(accessToken, commentId, text
                  , new MarkCommentsRequest(reviewMark))
               , commentsRepository.errorTransformer).toObservable();
      }
   }

   @Override
   public final Object apply(Object object) {
      // Both kinds cast the token to String and delegate.
      switch (this.kind) {
         case 0:
            return this.performCommentAction((String)object);
         case 1:
         default:
            return this.performCommentAction((String)object);
      }
   }

   public final int kind;
   public final CommentsContext context;
   public final int commentId;
   public final String text;
   public final Object extra;
}
