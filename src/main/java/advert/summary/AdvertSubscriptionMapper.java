/*
 * Maps advert and subscription models into display entities for the advert summary screen.
 * buildStatusInfo splits a closing reason into text and a trailing https link, formats the closing
 * date and time into a localized line, and marks the viewer as owner by comparing the current user
 * id with the author id. toSubscriptionInfo reads the short and user entities already held by an
 * AdvertEntity to decide whether a subscription is shown, then builds its state, price, payment
 * and period texts. When a subscription is hidden or belongs to another project, it returns a
 * blank placeholder entity instead.
 */
package advert.summary;

import android.content.Context;

import by.dorrinix.advert.R;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.repository.model.Advert;
import by.dorrinix.ab.repository.model.AdvertAuthor;
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscription;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscriptionPeriod;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscriptionPermissions;
import by.dorrinix.ab.repository.model.subscription.PaymentType;
import by.dorrinix.ab.repository.model.subscription.SubscriptionFeature;
import by.dorrinix.ab.repository.model.subscription.SubscriptionPaymentCard;
import by.dorrinix.ab.repository.model.subscription.SubscriptionPaymentMethod;
import by.dorrinix.ab.repository.model.subscription.SubscriptionStatus;
import by.dorrinix.ab.repository.moshi.model.JsonPrice;
import by.dorrinix.abtest.util.DateUtils;
import by.dorrinix.authentication.core.entity.User;

import advertsubscription.AdvertSubscriptionEntity;
import advertsubscription.AdvertSubscriptionState;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertShortEntity;
import app.advert.entity.AdvertUpEntity;
import app.advert.entity.AdvertUserEntity;
import app.advert.entity.AdvertUserPromotionEntity;
import app.util.FontLoadCallback;
import format.NumberFormatter;
import advert.AdvertPriceAmount;
import util.RxUtils;
import app.input.CreditCardUtils;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class AdvertSubscriptionMapper extends AdvertSummaryMapper {
    /**
     * Caption for createEmptyState; this class never assigns it, so it stays null unless a caller
     * sets the public field.
     */
    public String text;
    /**
     * Kept here as well as passed to the superclass; used for every localized string built below.
     */
    public final Context context;
    /**
     * Supplies the current user that buildStatusInfo compares with the advert author.
     */
    public final AccountModel accountModel;

    public AdvertSubscriptionMapper(Context context, AccountModel accountModel) {
        super(context, accountModel);
        this.context = context;
        this.accountModel = accountModel;
    }

    /**
     * Returns null, so this mapper contributes no date block.
     */
    @Override
    public AdvertUpEntity buildDateInfo(Advert advert) {
        return null;
    }

    /**
     * Builds the closing reason, its link, the closed-at text, ownership and the next up date from
     * one advert.
     */
    @Override
    public AdvertUserEntity buildStatusInfo(Advert advert) {
        String reasonText;
        String reasonLink;
        String closingDate;
        String closingTimeText;
        String closingReason = advert.closingReason;
        // The reason text may end with a link, which is split off separately
        int linkIndex = closingReason != null ? StringsKt.indexOf(closingReason, "https:", 0, false) : 0;
        // With no https: inside the reason, the index is -1 and the whole reason becomes the text;
        // for a reason starting "Sold https…" the index is 5, so the text is "Sold " and the link
        // is everything from index 5.
        if (closingReason != null) {
            reasonText = closingReason.substring(0, linkIndex == -1 ? closingReason.length() : linkIndex);
        } else {
            reasonText = null;
        }
        // A null reason leaves linkIndex at 0, so the null check is what keeps reasonLink null in
        // that case.
        if (linkIndex > -1 && closingReason != null) {
            reasonLink = closingReason.substring(linkIndex, closingReason.length());
        } else {
            reasonLink = null;
        }
        Date date = advert.closingTime;
        if (date != null) {
            closingDate = DateUtils.dateFormat.format(date);
        } else {
            closingDate = null;
        }
        if (date != null) {
            closingTimeText = DateUtils.timeFormat.format(date);
        } else {
            closingTimeText = null;
        }
        // The closed text is built even without a closing time, in which case both format
        // arguments are null.
        Object[] formatArgs = {closingDate, closingTimeText};
        String closedText = this.context.getString(R.string.user_advert_closed_reason_date, formatArgs);
        AdvertAuthor advertAuthor = advert.author;
        Integer upTimeout = advert.upTimeout;
        User user = this.accountModel.currentUser();
        // Objects.equals also yields true when both sides are null, that is, with no signed-in
        // user and no author.
        boolean isOwner = Objects.equals(user != null ? Long.valueOf(user.id) : null,
                advertAuthor != null ? Long.valueOf(advertAuthor.id) : null);
        // upTimeout is in seconds: 3600 gives a date one hour after now. A value of 0 gives the
        // current time only for premium adverts. A null or negative value gives no date.
        if (upTimeout != null && (upTimeout.intValue() > 0 || (upTimeout.intValue() == 0 && advert.premium != null))) {
            return new AdvertUserEntity(isOwner, new Date(DateUtils.now().getTime() + (upTimeout.intValue() * 1000)), advert.getPermissions(), reasonText, reasonLink, closedText);
        }
        return new AdvertUserEntity(isOwner, null, advert.getPermissions(), reasonText, reasonLink, closedText);
    }

    @Override
    public AdvertUserPromotionEntity createEmptyState() {
        // Both flags of the empty state are false.
        return new AdvertUserPromotionEntity(this.text, false, false);
    }

    /**
     * Turns a subscription into display text, using the advert entity to decide whether it is
     * shown at all.
     */
    public AdvertSubscriptionEntity toSubscriptionInfo(AdvertSubscription advertSubscription, AdvertEntity advertEntity) {
        String stateText;
        String priceText;
        String periodText;
        AdvertSubscriptionState subscriptionState;
        boolean hidden = true;
        SubscriptionFeature subscriptionFeature = advertSubscription.getFeature();
        // A null feature or a project other than "ab" skips all mapping and falls through to the
        // blank entity.
        if (Objects.equals(subscriptionFeature != null ? subscriptionFeature.getProject() : null, "ab")) {
            AdvertShortEntity advertShortEntity = advertEntity.shortEntity;
            // A closed advert without a closure reason shows no subscription
            if (advertShortEntity != null) {
                AdvertUserEntity advertUserEntity = advertEntity.userEntity;
                if (advertShortEntity.isOpen || (advertUserEntity != null && advertUserEntity.closureReason != null)) {
                    hidden = false;
                }
            } else {
                // Without a short entity the open state is unknown, and the subscription is shown.
                hidden = false;
            }
            if (!hidden) {
                SubscriptionStatus subscriptionStatus = advertSubscription.getStatus();
                Context context = this.context;
                Boolean recurrent = advertSubscription.getRecurrent();
                // ACTIVE with recurrent TRUE becomes ACTIVE_RECURRENT. ACTIVE with recurrent false
                // or null becomes ACTIVE_TILL_DATE. PENDING is kept only for an open advert. Every
                // other status, including null, becomes SUSPENDED.
                if (subscriptionStatus == SubscriptionStatus.ACTIVE) {
                    if (Objects.equals(recurrent, Boolean.TRUE)) {
                        subscriptionState = AdvertSubscriptionState.ACTIVE_RECURRENT;
                        stateText = context.getString(R.string.advert_subscription_state_active_recurrent);
                    } else {
                        subscriptionState = AdvertSubscriptionState.ACTIVE_TILL_DATE;
                        Date nextBillAt = advertSubscription.getNextBillAt();
                        String tillDate;
                        if (nextBillAt != null) {
                            tillDate = DateUtils.dayMonthFormat.format(nextBillAt);
                        } else {
                            // A missing next bill date still produces the till-date text, with an
                            // empty date.
                            tillDate = "";
                        }
                        stateText = context.getString(R.string.advert_subscription_state_active_till_date, tillDate);
                    }
                } else if (subscriptionStatus == SubscriptionStatus.PENDING && advertShortEntity != null && advertShortEntity.isOpen) {
                    subscriptionState = AdvertSubscriptionState.PENDING;
                    stateText = context.getString(R.string.advert_subscription_state_pending);
                } else {
                    subscriptionState = AdvertSubscriptionState.SUSPENDED;
                    stateText = context.getString(R.string.advert_subscription_state_suspended);
                }
                JsonPrice jsonPrice = advertSubscription.getCost();
                if (jsonPrice != null) {
                    NumberFormat numberFormat = NumberFormatter.numberFormat;
                    // The amount is split into whole units and subunits; units go through
                    // NumberFormatter, and subunits are joined after a comma.
                    AdvertPriceAmount parseMoney = money.MoneyKt.parseMoney(jsonPrice.getAmount(), jsonPrice.getCurrency());
                    String formatLong = NumberFormatter.formatLong(parseMoney.units);
                    long subunits = parseMoney.subunits;
                    String amountText;
                    if (subunits != 0L) {
                        amountText = RxUtils.format(new Object[]{formatLong, String.valueOf(subunits)}, 2, "%s,%s", "format(...)");
                    } else {
                        // Zero subunits are shown as "00", so a whole price of 15 ends in ",00".
                        amountText = RxUtils.format(new Object[]{formatLong, "00"}, 2, "%s,%s", "format(...)");
                    }
                    if (context != null) {
                        priceText = context.getString(R.string.mask_price_byn, amountText);
                    } else {
                        // Without a context no price text is produced.
                        priceText = null;
                    }
                } else {
                    priceText = null;
                }
                // Payment details are appended to the price text in this builder.
                StringBuilder builder = ToStringHelper.newBuilder(priceText);
                SubscriptionPaymentMethod paymentMethod = advertSubscription.getPaymentMethod();
                PaymentType paymentType = paymentMethod != null ? paymentMethod.getType() : null;
                // The parenthesis is added only for a card method that carries card data, or for
                // an account method. A card gives its formatted brand, a bullet and the mask; an
                // account gives the localized account-money label.
                if ((paymentType == PaymentType.CARD && paymentMethod.getCard() != null)
                        || (paymentMethod != null ? paymentMethod.getType() : null) == PaymentType.ACCOUNT) {
                    builder.append(" (");
                    if (paymentMethod.getType() == PaymentType.CARD) {
                        int noCardType = CreditCardUtils.STABILITY;
                        SubscriptionPaymentCard paymentCard = paymentMethod.getCard();
                        builder.append(CreditCardUtils.formatCardType(paymentCard != null ? paymentCard.getBrand() : null));
                        builder.append(" \u2022 ");
                        builder.append(paymentCard != null ? paymentCard.getMask() : null);
                    } else {
                        builder.append(context.getString(R.string.advert_subscription_payment_by_account_money));
                    }
                    builder.append(")");
                }
                boolean isRecurrent = Objects.equals(recurrent, Boolean.TRUE);
                // The period text falls back to 3 when the period or its value is missing;
                // recurrence only chooses which string resource wraps the number.
                int periodValue = 3;
                AdvertSubscriptionPeriod subscriptionPeriod = advertSubscription.getPeriod();
                if (isRecurrent) {
                    if (subscriptionPeriod != null) {
                        Integer value = subscriptionPeriod.getValue();
                        if (value != null) {
                            periodValue = value;
                        }
                    }
                    periodText = context.getString(R.string.advert_subscription_payment_with_recurrent, periodValue);
                } else {
                    if (subscriptionPeriod != null) {
                        Integer value = subscriptionPeriod.getValue();
                        if (value != null) {
                            periodValue = value;
                        }
                    }
                    periodText = context.getString(R.string.advert_subscription_payment_without_recurrent, periodValue);
                }
                long subscriptionId = advertSubscription.getId();
                AdvertPremiumType premiumType = subscriptionFeature.getPremiumType();
                String premiumTypeName = premiumType != null ? premiumType.getType() : null;
                String title = subscriptionFeature.getTitle();
                String paymentText = builder.toString();
                String costAmount = jsonPrice != null ? jsonPrice.getAmount() : null;
                Integer periodCountValue;
                int periodCount;
                // Unlike the text's fallback of 3, the stored period count falls back to 0, so a
                // missing period shows 3 in the text but carries 0.
                if (subscriptionPeriod != null && (periodCountValue = subscriptionPeriod.getValue()) != null) {
                    periodCount = periodCountValue;
                } else {
                    periodCount = 0;
                }
                boolean recurrentEnabled = Objects.equals(recurrent, Boolean.TRUE);
                AdvertSubscriptionPermissions permissions = advertSubscription.getPermissions();
                // A missing permissions object, or any flag that is not TRUE, denies both changing
                // recurrence and deleting.
                boolean canChangeRecurrent = permissions != null ? Objects.equals(permissions.getRecurrent(), Boolean.TRUE) : false;
                boolean canDelete = permissions != null ? Objects.equals(permissions.getDelete(), Boolean.TRUE) : false;
                return new AdvertSubscriptionEntity(subscriptionId, premiumTypeName, title, subscriptionState, stateText, paymentText, costAmount, periodCount, periodText, recurrentEnabled, canChangeRecurrent, canDelete);
            }
        }
        // Placeholder returned for hidden or foreign-project subscriptions: id 0, ACTIVE_RECURRENT
        // state, empty texts, null cost, period 0 and every flag false.
        AdvertSubscriptionState advertSubscriptionState = AdvertSubscriptionState.ACTIVE_RECURRENT;
        return new AdvertSubscriptionEntity(0L, null, "", advertSubscriptionState, "", "", null, 0, "", false, false, false);
    }
}
