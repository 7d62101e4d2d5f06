/*
 * Turns a value or an error into a result through RxUtils, with List.class as the type argument.
 * The shared listMapper instance handles values and errorMapper handles errors.
 */
package by.dorrinix.chat.feature.photos_picker;

import functional.UnaryFunction;

import java.util.List;

import util.RxUtils;

public final class ListCastFunction implements UnaryFunction {
    public static final ListCastFunction listMapper = new ListCastFunction(0);
    public static final ListCastFunction errorMapper = new ListCastFunction(1);
    public final int kind;

    public ListCastFunction(int i) {
        this.kind = i;
    }

    @Override // functional.UnaryFunction
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return RxUtils.success(obj, "it", List.class, obj);
            default:
                // Any kind other than 0 casts its input to Throwable, so only errors may reach
                // this branch; any other object throws ClassCastException.
                Throwable th = (Throwable) obj;
                return RxUtils.failure(th, "it", th, List.class);
        }
    }
}
