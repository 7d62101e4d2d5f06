/*
 * Maps a value or an error into a Result through RxUtils, with six shared instances set up by
 * kind. Kinds 0, 2 and 4 wrap values, and kinds 1, 3 and 5 wrap errors. Kinds 0 to 3 use
 * ChatResponse as the type argument, and kinds 4 and 5 use Boolean.
 */
package by.dorrinix.chat.feature.privateChat;

import by.dorrinix.chat.core.entity.chat.ChatResponse;
import by.dorrinix.core.network.Result;

import functional.UnaryFunction;

import util.RxUtils;

public final class ChatResponseFunction implements UnaryFunction {
    public static final ChatResponseFunction chatsSuccess = new ChatResponseFunction(0);
    public static final ChatResponseFunction chatsError = new ChatResponseFunction(1);
    public static final ChatResponseFunction pageSuccess = new ChatResponseFunction(2);
    public static final ChatResponseFunction pageError = new ChatResponseFunction(3);
    public static final ChatResponseFunction toggleSuccess = new ChatResponseFunction(4);
    public static final ChatResponseFunction toggleError = new ChatResponseFunction(5);

    public final int kind;

    public ChatResponseFunction(int i) {
        this.kind = i;
    }

    /**
     * Kinds 1 and 3 use ChatResponse.class. Every other kind uses Boolean.class. Through apply,
     * that default is reached only by kind 5 or above.
     */
    public final Result mapError(Throwable th) {
        switch (this.kind) {
            case 1:
            case 3:
                return RxUtils.failure(th, "it", th, ChatResponse.class);
            default:
                return RxUtils.failure(th, "it", th, Boolean.class);
        }
    }

    /**
     * Kinds 0 and 2 use ChatResponse.class. Any other kind uses Boolean.class, which through apply
     * means kind 4.
     */
    public final Result mapValue(Object obj) {
        switch (this.kind) {
            case 0:
            case 2:
                return RxUtils.success(obj, "it", ChatResponse.class, obj);
            default:
                return RxUtils.success(obj, "it", Boolean.class, obj);
        }
    }

    @Override // functional.UnaryFunction
    public final Object apply(Object obj) {
        // The default branch casts its input to Throwable, so kind 5 and any unlisted kind must
        // only be given errors.
        switch (this.kind) {
            case 0:
                return mapValue(obj);
            case 1:
                return mapError((Throwable) obj);
            case 2:
                return mapValue(obj);
            case 3:
                return mapError((Throwable) obj);
            case 4:
                return mapValue(obj);
            default:
                return mapError((Throwable) obj);
        }
    }
}
