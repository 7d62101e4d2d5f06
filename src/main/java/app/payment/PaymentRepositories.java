/*
 * Creates the user, paygate and subscriptions repositories together, and all three share the same
 * HTTP client and Moshi instance.
 */
package app.payment;

import by.dorrinix.payment.core.backend.repository.PaygateRepository;
import by.dorrinix.payment.core.backend.repository.SubscriptionsRepository;
import by.dorrinix.payment.core.backend.repository.UserRepository;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentRepositories {
    public static PaymentRepositories instance;
    public final UserRepository firstRepository;
    public final PaygateRepository secondRepository;
    public final SubscriptionsRepository thirdRepository;

    public PaymentRepositories(OkHttpClient okHttp, Moshi moshi) {
        // Only the client is null-checked, and its error reports the name networkClient; moshi is
        // passed on without a check.
        Intrinsics.checkNotNullParameter(okHttp, "networkClient");
        this.firstRepository = new UserRepository(okHttp, moshi);
        this.secondRepository = new PaygateRepository(okHttp, moshi);
        this.thirdRepository = new SubscriptionsRepository(okHttp, moshi);
    }
}
