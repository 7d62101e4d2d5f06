/*
 * Renders the mobile top-up option as one row of a payment-method list built by an
 * EpoxyController. The caller sets the public fields before the model is added. Both bind paths, e
 * and u, cast the holder to AttentionPaymentMethodHolder and run populateHolder. populateHolder
 * hands the type and listener to holder.bind, then fills the title, the limits, the attention line
 * and a multi-part subtitle, and sets the divider's visibility. equals and hashCode cover the same
 * fields, so Epoxy treats two models as equal only when the data they display matches.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.payment.core.entity.payment.Limits;
import by.dorrinix.payment.core.entity.payment.PaymentMethodType;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.v_2;
import by.dorrinix.ui.base.ViewHelpers;

import app.price.PriceFormatter;

import app.compat.ContextCompat;

import kotlin.reflect.KProperty;

public final class SmsPaymentModel extends PaymentMethodModel implements GeneratedModel {
    /**
     * Shown as-is in the title view; null is allowed, and equals treats two null titles as equal.
     */
    public String title;
    /**
     * When null, neither bound is read, and the limits line is still formatted.
     */
    public Limits limits;
    public boolean last;
    /**
     * When null, the example text uses the account_number string instead of a real id.
     */
    public Long userId;
    /**
     * Compared only by whether it is null, so swapping one non-null listener for another does not
     * change equality.
     */
    public PaymentMethodListener listener;

    @Override
    public final void handlePostBind(Object holder, int i) {
        AttentionPaymentMethodHolder holder2 = (AttentionPaymentMethodHolder) holder;
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int i) {
        AttentionPaymentMethodHolder holder2 = (AttentionPaymentMethodHolder) holder;
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    /**
     * Both e and u go to populateHolder, so whichever bind path runs, the same views get filled.
     */
    @Override
    public final void e(Object holder) {
        populateHolder((AttentionPaymentMethodHolder) holder);
    }

    /**
     * Checks, in order: identity, type, the parent's fields, title, limits, last, userId, whether
     * listener is present, and paymentMethodType.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SmsPaymentModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SmsPaymentModel other = (SmsPaymentModel) o;
        other.getClass();
        String str = this.title;
        if (str != null) {
            if (!str.equals(other.title)) {
                return false;
            }
        } else if (other.title != null) {
            return false;
        }
        Limits limits = this.limits;
        if (limits != null) {
            if (!limits.equals(other.limits)) {
                return false;
            }
        } else if (other.limits != null) {
            return false;
        }
        if (this.last != other.last) {
            return false;
        }
        Long l = this.userId;
        if (l != null) {
            if (!l.equals(other.userId)) {
                return false;
            }
        } else if (other.userId != null) {
            return false;
        }
        if ((this.listener == null) != (other.listener == null)) {
            return false;
        }
        // Compares the stored paymentMethodType field, not getPaymentMethodType(), whose value is
        // fixed.
        PaymentMethodType paymentMethodType = this.paymentMethodType;
        PaymentMethodType otherPaymentMethodType = other.paymentMethodType;
        if (paymentMethodType != null) {
            if (!paymentMethodType.equals(otherPaymentMethodType)) {
                return false;
            }
        } else if (otherPaymentMethodType != null) {
            return false;
        }
        return true;
    }

    /**
     * Returns IPAY whatever paymentMethodType holds.
     */
    @Override
    public final PaymentMethodType getPaymentMethodType() {
        return PaymentMethodType.IPAY;
    }

    @Override
    public final int i() {
        return R.layout.sms_view;
    }

    /**
     * Passes the id to the parent and returns this model, so the call can be chained.
     */
    @Override
    public final v_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Follows equals field by field. The listener adds only 1 or 0, so models that differ only in
     * their non-null listener instance hash the same.
     */
    @Override
    public final int hashCode() {
        int m = super.hashCode() * 28629151;
        String str = this.title;
        int hashCode = (m + (str != null ? str.hashCode() : 0)) * 31;
        Limits limits = this.limits;
        int m2 = (((hashCode + (limits != null ? limits.hashCode() : 0)) * 31) + (this.last ? 1 : 0)) * 31;
        Long l = this.userId;
        int m3 = (((m2 + (l != null ? l.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0)) * 31;
        PaymentMethodType paymentMethodType = this.paymentMethodType;
        return m3 + (paymentMethodType != null ? paymentMethodType.hashCode() : 0);
    }

    @Override
    public final void s(Object holder) {
        AttentionPaymentMethodHolder holder2 = (AttentionPaymentMethodHolder) holder;
    }

    @Override
    public final String toString() {
        return "SmsModel_{title=" + this.title + ", limits=" + this.limits + ", last=" + this.last + ", userId=" + this.userId + ", listener=" + this.listener + ", fillAccountMethod=" + this.paymentMethodType + "}" + super.toString();
    }

    /**
     * Copies the fields into locals first. holder.bind runs before any text is set, and the
     * divider at the end is GONE when last is true and VISIBLE otherwise.
     */
    public final void populateHolder(AttentionPaymentMethodHolder holder) {
        String title = this.title;
        Limits limits = this.limits;
        boolean last = this.last;
        // Typed Object so the same variable can later hold the placeholder String in place of the
        // Long.
        Object userId = this.userId;
        PaymentMethodType paymentMethodType = this.paymentMethodType;
        // The target is always IPAY and is passed alongside the model's own paymentMethodType.
        PaymentMethodType targetMethod = PaymentMethodType.IPAY;
        PaymentMethodListener paymentMethodListener = this.listener;
        holder.bind(paymentMethodType, targetMethod, paymentMethodListener);
        // Delegate indices used below: 0 title, 1 subtitle, 2 fillLimits, 3 divider, 4 attention.
        // When limits is null, both min and max reach PriceFormatter as null.
        ((TextView) holder.getTitle()).setText(title);
        ((TextView) holder.getFillLimits()).setText(ViewHelpers.contextOf(holder).getString(R.string.account_fill_limits_full, new Object[]{PriceFormatter.format(ViewHelpers.contextOf(holder), limits != null ? limits.getMin() : null), PriceFormatter.format(ViewHelpers.contextOf(holder), limits != null ? limits.getMax() : null)}));
        // Made visible on every bind, because a reused holder keeps whatever visibility it was
        // last given.
        ViewHelpers.show((TextView) holder.getAttention());
        ((TextView) holder.getAttention()).setText(ViewHelpers.contextOf(holder).getString(R.string.account_fill_mobile_attention));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int color = ContextCompat.getColor2(ViewHelpers.contextOf(holder), R.color.re_500);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // The builder is empty here, so length is 0 and the span starts at the first character.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence) ViewHelpers.contextOf(holder).getString(R.string.account_fill_mobile));
        // The span covers only the account_fill_mobile text. For a 10-character string it spans 0
        // to 10. With INCLUSIVE_EXCLUSIVE, text appended at the end is not absorbed, so the "\n\n"
        // that follows stays uncoloured.
        spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append((CharSequence) "\n\n");
        spannableStringBuilder.append((CharSequence) ViewHelpers.contextOf(holder).getString(R.string.account_fill_mobile_explain));
        spannableStringBuilder.append((CharSequence) "\n\n");
        Context context = ViewHelpers.contextOf(holder);
        // The example string takes a single format argument, either the user id or the
        // placeholder.
        Object[] objArr = new Object[1];
        if (userId == null) {
            // Without a user id the example shows a placeholder account number
            userId = ViewHelpers.contextOf(holder).getString(R.string.account_number);
        }
        objArr[0] = userId;
        spannableStringBuilder.append((CharSequence) context.getString(R.string.account_fill_mobile_example, objArr));
        // Copies the built text and its span into an immutable SpannedString before it is set on
        // the subtitle.
        SpannedString spannedString = new SpannedString(spannableStringBuilder);
        TextView textView = (TextView) holder.getSubtitle();
        textView.setText(spannedString);
        ((View) holder.getDivider()).setVisibility(last ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void u(BaseViewHolder holder) {
        populateHolder((AttentionPaymentMethodHolder) holder);
    }

    /**
     * Creates the holder type that every cast in this model expects.
     */
    @Override
    public final BaseViewHolder v() {
        return new AttentionPaymentMethodHolder();
    }
}
