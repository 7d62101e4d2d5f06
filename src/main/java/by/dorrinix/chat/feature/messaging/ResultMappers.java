package by.dorrinix.chat.feature.messaging;

import functional.UnaryFunction;

import util.RxUtils;

/**
 * Turns the outcome of a chat request of DirectChatPresenter into a Result: the *_SUCCESS
 * functions wrap the value in a Success, the *_ERROR ones the Throwable in a Failure.
 */
public final class ResultMappers implements UnaryFunction {
    public static final ResultMappers SEND_SUCCESS = new ResultMappers(0);
    public static final ResultMappers SEND_ERROR = new ResultMappers(1);
    public static final ResultMappers REQUEST_SUCCESS = new ResultMappers(0);
    public static final ResultMappers REQUEST_ERROR = new ResultMappers(1);
    public static final ResultMappers REFUSE_SUCCESS = new ResultMappers(0);
    public static final ResultMappers REFUSE_ERROR = new ResultMappers(1);
    public static final ResultMappers CLOSE_SUCCESS = new ResultMappers(0);
    public static final ResultMappers CLOSE_ERROR = new ResultMappers(1);
    public static final ResultMappers OPEN_SUCCESS = new ResultMappers(0);
    public static final ResultMappers OPEN_ERROR = new ResultMappers(1);
    public static final ResultMappers DELETE_SUCCESS = new ResultMappers(0);
    public static final ResultMappers DELETE_ERROR = new ResultMappers(1);
    public static final ResultMappers DELETE_ALL_SUCCESS = new ResultMappers(0);
    public static final ResultMappers DELETE_ALL_ERROR = new ResultMappers(1);
    public static final ResultMappers HISTORY_SUCCESS = new ResultMappers(0);
    public static final ResultMappers HISTORY_ERROR = new ResultMappers(1);
    public static final ResultMappers INCOMING_SUCCESS = new ResultMappers(0);
    public static final ResultMappers INCOMING_ERROR = new ResultMappers(1);
    public static final ResultMappers UPDATES_SUCCESS = new ResultMappers(0);
    public static final ResultMappers UPDATES_ERROR = new ResultMappers(1);
    public static final ResultMappers REMOVALS_SUCCESS = new ResultMappers(0);
    public static final ResultMappers REMOVALS_ERROR = new ResultMappers(1);
    public static final ResultMappers LOAD_SUCCESS = new ResultMappers(0);
    public static final ResultMappers LOAD_ERROR = new ResultMappers(1);
    public static final ResultMappers LOAD_MORE_SUCCESS = new ResultMappers(0);
    public static final ResultMappers LOAD_MORE_ERROR = new ResultMappers(1);

    public final int kind;

    public ResultMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            return RxUtils.success(value, "it", Object.class, value);
        }
        Throwable error = (Throwable) value;
        return RxUtils.failure(error, "it", error, Object.class);
    }
}
