/*
 * Shared mapper objects that turn a stream value or error into a typed Result, with the behaviour
 * fixed by an int variant. The variants come in pairs: one goes in a map step for values and its
 * partner goes in an onErrorReturn step, as ChatLoadJob does with booleanOkMapper and
 * booleanErrMapper. Each pair tags its Result with the payload class of that stream, such as
 * Boolean, ChatHistory, ChatObjectDataModel, MessagesUpdate, Permissions or MessageResponse.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.chat.core.entity.chat.ChatHistory;
import by.dorrinix.chat.core.entity.chat.Permissions;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;
import by.dorrinix.core.network.Result;
import app.chat.history.MessagesUpdate;
import functional.UnaryFunction;
import util.RxUtils;

// Even variants wrap a value as a success result, odd variants wrap an error.
public final class ChatResponseMapper implements UnaryFunction {
    /**
     * Set once in the constructor; the constants cover 0 to 29.
     */
    public final int variant;
    /**
     * The instances carry only the final variant, so one constant can be reused by any number of
     * streams.
     */
    public static final ChatResponseMapper booleanOkMapper = new ChatResponseMapper(0);
    public static final ChatResponseMapper booleanErrMapper = new ChatResponseMapper(1);
    public static final ChatResponseMapper booleanOkMapper2 = new ChatResponseMapper(2);
    public static final ChatResponseMapper booleanErrMapper2 = new ChatResponseMapper(3);
    public static final ChatResponseMapper booleanOkMapper3 = new ChatResponseMapper(4);
    public static final ChatResponseMapper booleanErrMapper3 = new ChatResponseMapper(5);
    public static final ChatResponseMapper booleanOkMapper4 = new ChatResponseMapper(6);
    public static final ChatResponseMapper booleanErrMapper4 = new ChatResponseMapper(7);
    public static final ChatResponseMapper chatHistoryMapper = new ChatResponseMapper(8);
    public static final ChatResponseMapper chatHistoryErrMapper = new ChatResponseMapper(9);
    public static final ChatResponseMapper chatObjectMapper = new ChatResponseMapper(10);
    public static final ChatResponseMapper chatObjectErrMapper = new ChatResponseMapper(11);
    public static final ChatResponseMapper chatHistoryMapper2 = new ChatResponseMapper(12);
    public static final ChatResponseMapper chatHistoryErrMapper2 = new ChatResponseMapper(13);
    public static final ChatResponseMapper reportMapper = new ChatResponseMapper(14);
    public static final ChatResponseMapper reportErrMapper = new ChatResponseMapper(15);
    public static final ChatResponseMapper permissionsMapper = new ChatResponseMapper(16);
    public static final ChatResponseMapper permissionsErrMapper = new ChatResponseMapper(17);
    public static final ChatResponseMapper chatHistoryMapper3 = new ChatResponseMapper(18);
    public static final ChatResponseMapper chatHistoryErrMapper3 = new ChatResponseMapper(19);
    public static final ChatResponseMapper messageMapper = new ChatResponseMapper(20);
    public static final ChatResponseMapper messageErrMapper = new ChatResponseMapper(21);
    public static final ChatResponseMapper booleanOkMapper5 = new ChatResponseMapper(22);
    public static final ChatResponseMapper booleanErrMapper5 = new ChatResponseMapper(23);
    public static final ChatResponseMapper booleanOkMapper6 = new ChatResponseMapper(24);
    public static final ChatResponseMapper booleanErrMapper6 = new ChatResponseMapper(25);
    public static final ChatResponseMapper booleanOkMapper7 = new ChatResponseMapper(26);
    public static final ChatResponseMapper booleanErrMapper7 = new ChatResponseMapper(27);
    public static final ChatResponseMapper messageMapper2 = new ChatResponseMapper(28);
    public static final ChatResponseMapper messageErrMapper2 = new ChatResponseMapper(29);

    /**
     * Values outside 0 to 29 fall to the default branches. For example, variant 30 goes to
     * mapError in apply and is tagged MessageResponse there.
     */
    public ChatResponseMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        // Odd variants cast the input to Throwable, so feeding them a normal value throws
        // ClassCastException. Variant 29 and any unmatched number reach the default branch and are
        // treated as errors.
        switch (this.variant) {
            case 0:
                return mapSuccess(obj);
            case 1:
                return mapError((Throwable) obj);
            case 2:
                return mapSuccess(obj);
            case 3:
                return mapError((Throwable) obj);
            case 4:
                return mapSuccess(obj);
            case 5:
                return mapError((Throwable) obj);
            case 6:
                return mapSuccess(obj);
            case 7:
                return mapError((Throwable) obj);
            case 8:
                return mapSuccess(obj);
            case 9:
                return mapError((Throwable) obj);
            case 10:
                return mapSuccess(obj);
            case 11:
                return mapError((Throwable) obj);
            case 12:
                return mapSuccess(obj);
            case 13:
                return mapError((Throwable) obj);
            case 14:
                return mapSuccess(obj);
            case 15:
                return mapError((Throwable) obj);
            case 16:
                return mapSuccess(obj);
            case 17:
                return mapError((Throwable) obj);
            case 18:
                return mapSuccess(obj);
            case 19:
                return mapError((Throwable) obj);
            case 20:
                return mapSuccess(obj);
            case 21:
                return mapError((Throwable) obj);
            case 22:
                return mapSuccess(obj);
            case 23:
                return mapError((Throwable) obj);
            case 24:
                return mapSuccess(obj);
            case 25:
                return mapError((Throwable) obj);
            case 26:
                return mapSuccess(obj);
            case 27:
                return mapError((Throwable) obj);
            case 28:
                return mapSuccess(obj);
            default:
                return mapError((Throwable) obj);
        }
    }

    /**
     * Picks the payload class from the variant and passes the same object twice, with the label
     * "it", to RxUtils.success. Boolean is used for 0, 2, 4, 6, 22, 24 and 26, and ChatHistory for
     * 8, 12 and 18. The other classes are ChatObjectDataModel for 10, MessagesUpdate for 14,
     * Permissions for 16, and MessageResponse for 20 and every unmatched variant. Calling it
     * directly on an odd variant, such as 1, lands in the default and tags the Result as
     * MessageResponse.
     */
    public final Result mapSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                return RxUtils.success(obj, "it", Boolean.class, obj);
            case 2:
                return RxUtils.success(obj, "it", Boolean.class, obj);
            case 4:
                return RxUtils.success(obj, "it", Boolean.class, obj);
            case 6:
                return RxUtils.success(obj, "it", Boolean.class, obj);
            case 8:
                return RxUtils.success(obj, "it", ChatHistory.class, obj);
            case 10:
                return RxUtils.success(obj, "it", ChatObjectDataModel.class, obj);
            case 12:
                return RxUtils.success(obj, "it", ChatHistory.class, obj);
            case 14:
                return RxUtils.success(obj, "it", MessagesUpdate.class, obj);
            case 16:
                return RxUtils.success(obj, "it", Permissions.class, obj);
            case 18:
                return RxUtils.success(obj, "it", ChatHistory.class, obj);
            case 20:
                return RxUtils.success(obj, "it", MessageResponse.class, obj);
            case 22:
                return RxUtils.success(obj, "it", Boolean.class, obj);
            case 24:
                return RxUtils.success(obj, "it", Boolean.class, obj);
            case 26:
                return RxUtils.success(obj, "it", Boolean.class, obj);
            default:
                return RxUtils.success(obj, "it", MessageResponse.class, obj);
        }
    }

    /**
     * Each error variant n uses the same class as success variant n-1: 1 matches 0 with Boolean, 9
     * matches 8 with ChatHistory, and 29 matches 28 with MessageResponse. When a pair is added or
     * changed, both switches and apply must be kept in step.
     */
    public final Result mapError(Throwable th) {
        switch (this.variant) {
            case 1:
                return RxUtils.failure(th, "it", th, Boolean.class);
            case 3:
                return RxUtils.failure(th, "it", th, Boolean.class);
            case 5:
                return RxUtils.failure(th, "it", th, Boolean.class);
            case 7:
                return RxUtils.failure(th, "it", th, Boolean.class);
            case 9:
                return RxUtils.failure(th, "it", th, ChatHistory.class);
            case 11:
                return RxUtils.failure(th, "it", th, ChatObjectDataModel.class);
            case 13:
                return RxUtils.failure(th, "it", th, ChatHistory.class);
            case 15:
                return RxUtils.failure(th, "it", th, MessagesUpdate.class);
            case 17:
                return RxUtils.failure(th, "it", th, Permissions.class);
            case 19:
                return RxUtils.failure(th, "it", th, ChatHistory.class);
            case 21:
                return RxUtils.failure(th, "it", th, MessageResponse.class);
            case 23:
                return RxUtils.failure(th, "it", th, Boolean.class);
            case 25:
                return RxUtils.failure(th, "it", th, Boolean.class);
            case 27:
                return RxUtils.failure(th, "it", th, Boolean.class);
            default:
                return RxUtils.failure(th, "it", th, MessageResponse.class);
        }
    }
}
