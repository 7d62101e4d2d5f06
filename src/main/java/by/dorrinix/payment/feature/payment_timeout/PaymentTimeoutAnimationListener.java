/*
 * Closes the given activity with a fade-in and fade-out transition when an animation it listens to
 * ends.
 */
package by.dorrinix.payment.feature.payment_timeout;

import android.animation.Animator;

import by.dorrinix.advert.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.DefaultAnimatorListener;

public final class PaymentTimeoutAnimationListener extends DefaultAnimatorListener {
    public final PaymentTimeoutActivity activity;

    public PaymentTimeoutAnimationListener(PaymentTimeoutActivity paymentTimeoutActivity) {
        this.activity = paymentTimeoutActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // overridePendingTransition is called after finish so that the fade replaces the default
        // transition for the closing activity.
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
