/*
 * Builds a shared Options once at class load: new Options(false), then configured by
 * DirectChatModule.INSTANCE.invoke.
 */
package app.chat.di;

import config.Options;

public abstract class DefaultOptions {
    public static final Options options;

    static {
        DirectChatModule module = DirectChatModule.INSTANCE;
        Options builtOptions = new Options(false);
        module.invoke(builtOptions);
        options = builtOptions;
    }
}
