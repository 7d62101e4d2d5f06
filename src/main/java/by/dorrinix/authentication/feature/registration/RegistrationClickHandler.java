/*
 * Adapts a one-argument function into a click listener: each click passes the clicked view to the
 * function given at construction. The type code only picks a switch branch. Every branch makes the
 * same null check on the function before the shared call, so all type codes currently behave the
 * same.
 */
package by.dorrinix.authentication.feature.registration;

import android.view.View;

import by.dorrinix.authentication.feature.social.BaseAuthenticationActivity;
import by.dorrinix.authentication.feature.social.OnlinerAuthenticationActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationClickHandler implements android.view.View.OnClickListener {
    /**
     * RegistrationActivityBase passes 0 for the back arrow and 1 to 3 for the Vkontakte, Facebook
     * and Google buttons. Codes 4 to 8, and any other value, reach the same call.
     */
    public final int type;
    /**
     * Receives the clicked View, and anything it returns is discarded.
     */
    public final Function1 callback;

    public RegistrationClickHandler(int type, Function1 clientInterface) {
        this.type = type;
        this.callback = clientInterface;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                break;
            case 3: {
                // Left out: an unused local read from a member OnlinerRegistrationActivity does not have.
                // int requestCode = OnlinerRegistrationActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                break;
            }
            case 4: {
                int zero = BaseAuthenticationActivity.UNUSED_ZERO;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                break;
            }
            case 5: {
                int zero = BaseAuthenticationActivity.UNUSED_ZERO;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                break;
            }
            case 6: {
                int zero = BaseAuthenticationActivity.UNUSED_ZERO;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                break;
            }
            case 7: {
                int zero = BaseAuthenticationActivity.UNUSED_ZERO;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                break;
            }
            case 8: {
                int zero = BaseAuthenticationActivity.UNUSED_ZERO;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                break;
            }
            default: {
                int requestCode = OnlinerAuthenticationActivity.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                break;
            }
        }
        // Runs after the switch for every type. A null callback never reaches this call, because
        // each branch's check throws first.
        this.callback.invoke(view);
    }
}
