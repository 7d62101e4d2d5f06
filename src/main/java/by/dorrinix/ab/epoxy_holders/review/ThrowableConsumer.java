/*
 * A Consumer that accepts a Throwable, rejects null, and otherwise discards it. DEFAULT (kind 0)
 * and ALTERNATE (kind 1) behave the same: every branch for every kind ends in the same null check.
 * An argument that is not a Throwable fails the cast with ClassCastException.
 */
package by.dorrinix.ab.epoxy_holders.review;

import functional.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowableConsumer implements Consumer {
    public static final ThrowableConsumer DEFAULT = new ThrowableConsumer(0);
    public static final ThrowableConsumer ALTERNATE = new ThrowableConsumer(1);
    /**
     * Selects the outer and inner branches. All of them do the same thing, so the value does not
     * change the outcome.
     */
    public final int kind;

    public ThrowableConsumer(int i) {
        this.kind = i;
    }

    // Errors are only checked for null and otherwise ignored.
    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    // The inner switch on the same kind repeats the outer choice; either way a
                    // null argument throws.
                    Throwable th = (Throwable) o;
                    switch (kind) {
                        case 0:
                            Intrinsics.checkNotNullParameter(th, "it");
                            break;
                        default:
                            Intrinsics.checkNotNullParameter(th, "it");
                            break;
                    }
                    return;
                }
            default:
                {
                    Throwable th = (Throwable) o;
                    switch (kind) {
                        case 0:
                            Intrinsics.checkNotNullParameter(th, "it");
                            break;
                        default:
                            Intrinsics.checkNotNullParameter(th, "it");
                            break;
                    }
                    return;
                }
        }
    }
}
