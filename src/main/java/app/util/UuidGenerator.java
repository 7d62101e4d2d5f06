/*
 * Returns a random version 4 UUID in its 36-character text form.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public abstract class UuidGenerator {

    public static String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        return uuid;
    }
}
