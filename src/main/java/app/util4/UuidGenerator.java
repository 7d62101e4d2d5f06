package app.util4;

import com.google.common.base.Preconditions;

import java.util.UUID;

public abstract class UuidGenerator {

    public static String generateUuid() {
        // Returns a random version 4 UUID in its 36-character text form, new on every call.
        String uuid = UUID.randomUUID().toString();
        Preconditions.checkNotNullExpressionValue(uuid, "toString(...)");
        return uuid;
    }
}
