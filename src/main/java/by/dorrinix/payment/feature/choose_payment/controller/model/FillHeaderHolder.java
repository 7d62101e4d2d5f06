/*
 * Holder with no members beyond BaseViewHolder, created by FillHeaderModel.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

import by.dorrinix.ui.base.BaseViewHolder;

public final class FillHeaderHolder extends BaseViewHolder {
}
