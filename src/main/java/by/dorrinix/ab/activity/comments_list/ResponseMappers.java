package by.dorrinix.ab.activity.comments_list;

import by.dorrinix.ab.repository.model.comments.Comment;
import by.dorrinix.ab.repository.model.comments.Comments;
import by.dorrinix.core.network.Result;

import functional.UnaryFunction;

import util.RxUtils;

/**
 * Turns the comment requests' answers into results: a page of comments or a marked comment on
 * success, the error on failure.
 */
public final class ResponseMappers implements UnaryFunction {
    public static final ResponseMappers COMMENTS_SUCCESS = new ResponseMappers(0);
    public static final ResponseMappers COMMENTS_FAILURE = new ResponseMappers(1);
    public static final ResponseMappers MARK_SUCCESS = new ResponseMappers(2);
    public static final ResponseMappers MARK_FAILURE = new ResponseMappers(3);
    public final int kind;

    public ResponseMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        Result result;
        switch (this.kind) {
            case 0:
                result = RxUtils.success(obj, "it", Comments.class, obj);
                return result;
            case 1:
                result = RxUtils.failure((Throwable) obj, "it", (Throwable) obj, Comments.class);
                return result;
            case 2:
                result = RxUtils.success(obj, "it", Comment.class, obj);
                return result;
            default:
                result = RxUtils.failure((Throwable) obj, "it", (Throwable) obj, Comment.class);
                return result;
        }
    }
}
