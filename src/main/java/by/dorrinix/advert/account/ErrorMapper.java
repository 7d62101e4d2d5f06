/*
 * Provides the error-fallback functions that AccountModel's token streams use. apply only
 * null-checks the throwable and otherwise ignores it; the two shared instances are created once in
 * the static block.
 */
package by.dorrinix.advert.account;

import kotlin.jvm.internal.Intrinsics;

import functional.UnaryFunction;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
/**
 * Kind 0 yields a Single and any other kind an Observable, both of an empty string.
 */
public final class ErrorMapper implements UnaryFunction {
    public static final ErrorMapper observableFallback;
    public static final ErrorMapper singleFallback;
    public final int kind;

    public ErrorMapper(int kind) {
        this.kind = kind;
    }

    static {
        int i = 0;
        singleFallback = new ErrorMapper(i);
        i = 1;
        observableFallback = new ErrorMapper(i);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // A null throwable makes checkNotNullParameter throw instead of producing a
                // fallback.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return Single.just("");
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return Observable.just("");
        }
    }
}
