package by.dorrinix.core.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import by.dorrinix.ab.activity.adverts.AdvertsActivity;
import by.dorrinix.ab.epoxy_holders.review.EditTextHolder;
import by.dorrinix.ab.router.NavigationRouterActivity;
import by.dorrinix.authentication.core.smartlock.SmartLockHelper;
import by.dorrinix.chat.centrifuge.listeners.ChatActivityTracker;
import by.dorrinix.payment.feature.payment.PaymentTasks;
import by.dorrinix.payment.feature.payment.PaymentViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * The app's delayed and posted actions, picked by mode:
 * 15 the splash screen opens the adverts list, or a news push's page, and closes,
 * 16 the review text field puts its cursor after the text,
 * 18 a Smart Lock read that got no answer in time ends without filling the form,
 * 19 the chat socket is disconnected once no screen came back after the last one closed,
 * 22 a payment that got no status in time shows the timeout.
 */
public final class DelayedRunnable implements Runnable {
    public final Object owner;
    public final int mode;

    public DelayedRunnable(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 15: {
                Activity activity = (Activity) this.owner;
                // A news push's page ("url") opens as the app opens its site links.
                String url = activity.getIntent().getStringExtra("url");
                activity.startActivity(url != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(url), activity, NavigationRouterActivity.class)
                        : new Intent(activity, AdvertsActivity.class));
                activity.finish();
                return;
            }
            case 16: {
                EditText field = ((EditTextHolder) this.owner).getField();
                field.setSelection(field.getText().length());
                return;
            }
            case 18:
                ((SmartLockHelper) this.owner).resetToIdle();
                return;
            case 19:
                ((ChatActivityTracker) this.owner).disconnectFromChat();
                return;
            case 22:
                // Sent from the view model's scope: its shared flow has no buffer, so a tryEmit would reach no collector.
                PaymentTasks.launchTimeout((PaymentViewModel) this.owner);
                return;
            default:
                throw new IllegalStateException("mode " + this.mode);
        }
    }
}
