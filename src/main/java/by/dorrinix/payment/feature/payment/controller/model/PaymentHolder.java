/*
 * Holder type with no members of its own beyond BaseViewHolder.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import by.dorrinix.ui.base.BaseViewHolder;

public final class PaymentHolder extends BaseViewHolder {
}
