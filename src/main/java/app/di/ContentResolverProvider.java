/*
 * Supplies one of two objects from the injected context provider, the branch fixed by the
 * constructor's kind: kind 0 returns that context's ContentResolver, and every other kind returns
 * the provided object itself as an Application. Each get call asks the provider again and keeps
 * nothing between calls.
 */
package app.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import by.dorrinix.ab.activity.notification_settings.DictionarySelector;

import kotlin.jvm.internal.Intrinsics;

public final class ContentResolverProvider implements dagger.internal.Factory {
    public final int kind;
    public final DictionarySelector settings;
    public final javax.inject.Provider contextProvider;

    public ContentResolverProvider(DictionarySelector settings, javax.inject.Provider contextProvider, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        DictionarySelector settings = this.settings;
        javax.inject.Provider contextProvider = this.contextProvider;
        switch (kind) {
            case 0: {
                Context context = (Context) contextProvider.get();
                // The getClass call only forces a null check on settings, so a null settings
                // object throws here rather than at construction.
                settings.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // checkNotNullExpressionValue throws if the platform call returns null, so callers
                // never receive a null resolver.
                ContentResolver contentResolver = context.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                return contentResolver;
            }
            default: {
                // Any kind except 0 reaches this cast, so the provider must then yield an
                // Application or get throws ClassCastException.
                Application app = (Application) contextProvider.get();
                settings.getClass();
                Intrinsics.checkNotNullParameter(app, "app");
                return app;
            }
        }
    }
}
