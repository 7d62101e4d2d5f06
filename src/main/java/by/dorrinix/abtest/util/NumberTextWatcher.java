package by.dorrinix.abtest.util;

import by.dorrinix.core.common.textwatcher.CallbackTextWatcher;

import kotlin.jvm.functions.Function1;
import callbacks.ConfigInterface;

public final class NumberTextWatcher extends CallbackTextWatcher {

    public NumberTextWatcher() {
        super(AdvertSellerFieldSevenSupplier.INSTANCE, null, 6);
    }

    public NumberTextWatcher(Function1 client, ConfigInterface config, int flags) {
        super(client, config, flags);
    }
}
