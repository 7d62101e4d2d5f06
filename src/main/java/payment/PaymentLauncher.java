/*
 * Starts PaymentActivity for a result and keeps the listener given to the latest launch. The
 * constructor registers a StartActivityForResult contract on the caller, so it must run before the
 * caller reaches the started lifecycle state, as the Activity Result API requires. launchPayment
 * then stores the listener and launches the activity with the payment details as extras.
 */
package payment;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;

import by.dorrinix.ab.activity.reviews_filter.FilterClickListener;
import by.dorrinix.payment.feature.payment.PaymentActivity;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

import androidx.activity.result.contract.ActivityResultContracts;

public final class PaymentLauncher {
    /**
     * Overwritten by each launchPayment call, so only the most recent listener is held.
     */
    public PaymentStatusListener listener;
    public final ActivityResultLauncher launcher;

    public PaymentLauncher(ActivityResultCaller caller) {
        Intrinsics.checkNotNullParameter(caller, "caller");
        // The result callback is a FilterClickListener built with this launcher and the value 25.
        ActivityResultLauncher registered = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FilterClickListener(this, 25));
        Intrinsics.checkNotNullExpressionValue(registered, "registerForActivityResult(...)");
        this.launcher = registered;
    }

    public final void launchPayment(ComponentActivity activity, long subscriptionId, String advertId, String amount, Integer duration, String text, Analytics analytics, PaymentStatusListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(advertId, "advertId");
        this.listener = listener;
        int defaultCode = PaymentActivity.DEFAULT_CODE;
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("subscription_id", subscriptionId);
        intent.putExtra("amount", amount);
        intent.putExtra("duration", duration);
        intent.putExtra("text", text);
        intent.putExtra("advert_id", advertId);
        intent.putExtra("analytics", analytics);
        // Event name and screen are fixed, so every payment started here is tagged the same way.
        intent.putExtra("event_name", "pay_for_premium_feature");
        intent.putExtra("screen", "ad_promotion");
        this.launcher.launch(intent);
    }
}
