/*
 * Holder for the subscription-success row; adds nothing to BaseViewHolder.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import by.dorrinix.ui.base.BaseViewHolder;

public final class AdvertSubscriptionSuccessHolder extends BaseViewHolder {}
