/*
 * A CallbackTextWatcher subclass. The no-arg constructor supplies an InputSanitizer built with 1,
 * a null second callback and flags 6. The other constructor passes its three arguments through
 * unchanged.
 */
package by.dorrinix.abtest.util;

import by.dorrinix.core.common.textwatcher.CallbackTextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NumberTextWatcher extends CallbackTextWatcher {

    public NumberTextWatcher() {
        super(new InputSanitizer(1), null, 6);
    }

    public NumberTextWatcher(Function1 client, Function4 config, int flags) {
        super(client, config, flags);
    }
}
