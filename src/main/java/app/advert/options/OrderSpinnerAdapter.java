/*
 * Supplies the spinner's order choices. It turns each AdvertsOrder's field and direction pair into
 * a label string and passes the current order's index as the starting selection.
 */
package app.advert.options;

import android.content.Context;

import advert.AdvertsOrder;
import by.dorrinix.advert.R;

import java.util.List;
import java.util.Objects;

public final class OrderSpinnerAdapter extends SingleChoiceAdapter {

    public final List<AdvertsOrder> orders;

    public OrderSpinnerAdapter(Context context, SelectionListener listener,
                               List<AdvertsOrder> orders, AdvertsOrder current) {
        // The starting index comes from AdvertsOrder.equals through indexOf, and an order not in
        // the list gives -1. orders must be non-null, because indexOf runs before the field is
        // stored.
        super(context, listener, orders.indexOf(current));

        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public CharSequence getItemText(int position, final Context context) {
        final AdvertsOrder order = orders.get(position);

        final int messageId;

        final String field = order.field;
        final String direction = order.direction;

        // Comparisons are null-safe, so any pair is accepted. Both null give the default-order
        // label, while a null field with a non-null direction, or an unknown pair such as
        // "odometer" with "desc", shows the general error string. The short labels in
        // OptionsAdapter instead accept a null field with any direction and throw on unknown
        // pairs.
        if (Objects.equals(field, "created_at")
                && Objects.equals(direction, "desc")) {
            messageId = R.string.label_adverts_order_creation_descending;
        } else if (Objects.equals(field, "odometer")
                && Objects.equals(direction, "asc")) {
            messageId = R.string.label_adverts_order_odometer_ascending;
        } else if (Objects.equals(field, "price")
                && Objects.equals(direction, "asc")) {
            messageId = R.string.label_adverts_order_price_ascending;
        } else if (Objects.equals(field, "price")
                && Objects.equals(direction, "desc")) {
            messageId = R.string.label_adverts_order_price_descending;
        } else if (field == null && direction == null) {
            messageId = R.string.label_adverts_order_up_descending;
        } else if (Objects.equals(field, "year")
                && Objects.equals(direction, "desc")) {
            messageId = R.string.label_adverts_order_year_descending;
        } else if (Objects.equals(field, "year")
                && Objects.equals(direction, "asc")) {
            messageId = R.string.label_adverts_order_year_ascending;
        } else {
            messageId = R.string.error_message_general_error;
        }

        return context.getString(messageId);
    }

}
