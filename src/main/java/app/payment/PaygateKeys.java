/*
 * Builds a one-element list with the channel key "$paygate.<type value>.<id>" for a user type and
 * id.
 */
package app.payment;

import by.dorrinix.payment.core.payment.centrifuge.Channels;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaygateKeys {
    public static final int version;

    static {
        version = 0;
    }

    public static ArrayList buildPaygateKeys(Channels.UserType userType, Long id) {
        Intrinsics.checkNotNullParameter(userType, "userType");
        ArrayList list = new ArrayList<>();
        // For example, a type value of user and id 7 give $paygate.user.7; a null id is printed as
        // null.
        String key = String.format("$paygate.%s.%d", Arrays.copyOf(new Object[]{userType.getValue(), id}, 2));
        Intrinsics.checkNotNullExpressionValue(key, "format(...)");
        list.add(key);
        return list;
    }
}
