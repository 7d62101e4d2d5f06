/*
 * A marker type for payment methods that adds nothing beyond Parcelable.
 */
package app.payment.model;

import android.os.Parcelable;

public interface PaymentMethod extends Parcelable {
}
