/*
 * Binds an advert's leasing block in an Epoxy list from a LeasingEntity and four flags. bindHolder
 * picks one of two layouts: a request form when isExclusiveLeasing is Boolean.TRUE, or a compact
 * row with the company and the monthly price. Both layouts format a price by currency. Then both
 * apply the button state, the dividers, the button click handler, the fade-out after a successful
 * request, the per-field errors and the linked consent text. equals and hashCode cover the same
 * six fields that bindHolder reads. e and u both pass their holder to bindHolder, and v creates
 * the AdvertLeasingHolder type their casts expect.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.advert.leasing.LeasingPrice;
import by.dorrinix.abtest.util.VisibilityAnimatorListener;
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher;
import by.dorrinix.ui.base.BaseViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import androidx.core.content.ContextCompat;
import common.ReviewsWithStats;
import text.filter.EmojiInputFilter;
import format.NumberFormatter;
import app.interpolation.AccelerateInterpolatorCompat;
import app.leasing.LeasingEntity;
import app.text.links.HtmlLinkifier;
import util.RxUtils;
import app.util.FontLoadCallback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import by.dorrinix.ui.base.ViewHelpers;

public class AdvertLeasingModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    public AdvertActivityHost listener;
    /**
     * When true, bindHolder fades the request form out, but only while the form is not already
     * GONE.
     */
    public boolean leasingSuccess;
    public LeasingEntity leasingEntity;
    /**
     * Copied straight into the leasing button's enabled state on every bind.
     */
    public boolean enableButton;
    /**
     * When true, both bottom dividers are set to GONE; when false, both are set to VISIBLE.
     */
    public boolean vinEnable;
    /**
     * Each element is read as a ReviewsWithStats whose first item is a String key and whose second
     * is a CharSequence message. bindHolder loops over this list without a null check, so it must
     * be set before binding.
     */
    public List errors;

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdvertLeasingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AdvertLeasingModel sourceModel = (AdvertLeasingModel) obj;
        LeasingEntity leasingEntity2 = this.leasingEntity;
        if (leasingEntity2 != null) {
            if (!leasingEntity2.equals(sourceModel.leasingEntity)) {
                return false;
            }
        } else if (sourceModel.leasingEntity != null) {
            return false;
        }
        // The listener counts only by whether it is null. Replacing one non-null host with another
        // therefore leaves the models equal, while toString still prints the host.
        if (this.enableButton != sourceModel.enableButton || this.vinEnable != sourceModel.vinEnable || ((this.listener == null) != (sourceModel.listener == null) || this.leasingSuccess != sourceModel.leasingSuccess)) {
            return false;
        }
        List list = this.errors;
        List list2 = sourceModel.errors;
        return list != null ? list.equals(list2) : list2 == null;
    }

    @Override
    public final int hashCode() {
        int i;
        // Mixes the same fields in the same order as equals. Each boolean, and the presence of a
        // listener, adds 1 or 0 before the next multiply by 31, so models that are equal always
        // hash alike.
        int hashCode = ((super.hashCode() * 28629151) + (this.leasingEntity != null ? this.leasingEntity.hashCode() : 0)) * 31;
        if (this.enableButton) {
            i = 1;
        } else {
            i = 0;
        }
        int hashCode2 = (hashCode + i) * 31;
        int i2 = 0;
        if (this.vinEnable) {
            i2 = 1;
        }
        int hashCode3 = (hashCode2 + i2) * 31;
        int i3 = 0;
        if (this.listener != null) {
            i3 = 1;
        }
        int i4 = (hashCode3 + i3) * 31;
        int i5 = 0;
        if (this.leasingSuccess) {
            i5 = 1;
        }
        return (i4 + i5) * 31 + (this.errors != null ? this.errors.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists this model's fields first, then appends the superclass text.
        return "AdvertLeasingModel_{leasingEntity=" + this.leasingEntity + ", enableButton=" + this.enableButton + ", vinEnable=" + this.vinEnable + ", listener=" + this.listener + ", leasingSuccess=" + this.leasingSuccess + ", errors=" + this.errors + "}" + super.toString();
    }

    @Override
    public final BaseViewHolder v() {
        // bindHolder depends on this exact holder type, because e and u cast to it.
        return new AdvertLeasingHolder();
    }

    @Override
    public final int i() {
        return R.layout.view_advert_leasing;
    }

    @Override
    public final void e(Object obj) {
        // Any holder that is not an AdvertLeasingHolder fails here with a ClassCastException.
        bindHolder((AdvertLeasingHolder) obj);
    }

    public final void bindHolder(AdvertLeasingHolder advertLeasingHolder) {
        LeasingEntity leasingEntity2 = this.leasingEntity;
        boolean enableMessageField = this.enableButton;
        boolean vinEnable2 = this.vinEnable;
        boolean isLeasingSuccess = this.leasingSuccess;
        AdvertActivityHost listener2 = this.listener;
        List errors2 = this.errors;
        // areEqual against Boolean.TRUE sends a null entity and a null or false isExclusiveLeasing
        // to the compact row below.
        if (leasingEntity2 != null && Intrinsics.areEqual(leasingEntity2.isExclusiveLeasing, Boolean.TRUE)) {
            // Exclusive offer: show the leasing request form
            ViewHelpers.show(advertLeasingHolder.getLeasingLayout());
            ViewHelpers.show(advertLeasingHolder.getLeasingForm());
            advertLeasingHolder.loadImage(advertLeasingHolder.getLeasingImage(), advertLeasingHolder.getLeasingCompany(), leasingEntity2);
            advertLeasingHolder.getMonthPrice().setText(leasingEntity2.monthlyPriceAsString);
            advertLeasingHolder.getFormMessage().setText(leasingEntity2.message);
            Context p2 = ViewHelpers.contextOf(advertLeasingHolder);
            advertLeasingHolder.getFormTitle().setText(p2.getString(R.string.leasing_form_car_title, leasingEntity2.modelTitle));
            String firstPaymentSign = p2.getString(R.string.leasing_price_first_payment);
            LeasingPrice leasingPrice1 = leasingEntity2.firstPayment;
            // A missing first payment is shown as zero in the BYN mask rather than being hidden.
            if (leasingPrice1 == null) {
                leasingPrice1 = new LeasingPrice("0", "BYN");
            }
            String currencyCode = leasingPrice1.getCurrency();
            String currencyValue = leasingPrice1.getAmount();
            String priceFormatted;
            // Each case parses the amount for its currency and rounds it to whole units. It then
            // formats those units with formatLong and puts them into that currency's price mask.
            // Any other code, such as "GBP", throws "Currency GBP is not supported." and aborts
            // the bind.
            switch (currencyCode) {
                case "BYN":
                    priceFormatted = p2.getString(R.string.mask_price_byn, NumberFormatter.formatLong(Long.valueOf(FontLoadCallback.roundToWhole(FontLoadCallback.parseAmount(currencyValue, currencyCode), currencyCode).units)));
                    break;
                case "EUR":
                    priceFormatted = p2.getString(R.string.mask_price_eur, NumberFormatter.formatLong(Long.valueOf(FontLoadCallback.roundToWhole(FontLoadCallback.parseAmount(currencyValue, currencyCode), currencyCode).units)));
                    break;
                case "RUB":
                    priceFormatted = p2.getString(R.string.mask_price_rub, NumberFormatter.formatLong(Long.valueOf(FontLoadCallback.roundToWhole(FontLoadCallback.parseAmount(currencyValue, currencyCode), currencyCode).units)));
                    break;
                case "USD":
                    priceFormatted = p2.getString(R.string.mask_price_usd, NumberFormatter.formatLong(Long.valueOf(FontLoadCallback.roundToWhole(FontLoadCallback.parseAmount(currencyValue, currencyCode), currencyCode).units)));
                    break;
                default:
                    throw new RuntimeException(RxUtils.format(new Object[]{currencyCode}, 1, "Currency %s is not supported.", "format(...)"));
            }
            // Builds the line from the first-payment label followed by the formatted price.
            String leasingWithBrandText = p2.getString(R.string.advert_generation_years_range, firstPaymentSign, priceFormatted);
            TextView firstPaymentText = advertLeasingHolder.getFirstPaymentText();
            int textColor = ContextCompat.getColor(p2, R.color.black_disabled);
            // Case-sensitive search from index 0. Only the first occurrence of the label is
            // greyed, over exactly its length. For example, a 13-character label found at index 0
            // is spanned over 0 to 13.
            int startIndex = StringsKt.indexOf(leasingWithBrandText, firstPaymentSign, 0, false);
            SpannableString span = new SpannableString(leasingWithBrandText);
            // If the label is not found, indexOf returns -1 and the text is set without any colour
            // span.
            if (startIndex >= 0) {
                span.setSpan(new ForegroundColorSpan(textColor), startIndex, firstPaymentSign.length() + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            firstPaymentText.setText(span);
            String unp = leasingEntity2.unp;
            // Both branches set visibility explicitly because a reused holder may still carry the
            // state from an earlier advert. Null and empty UNP values are both hidden.
            if (unp == null || unp.length() <= 0) {
                ViewHelpers.hide(advertLeasingHolder.getLeasingFirmUnp());
            } else {
                advertLeasingHolder.getLeasingFirmUnp().setText(unp);
                ViewHelpers.show(advertLeasingHolder.getLeasingFirmUnp());
            }
            // setFilters replaces the whole filter array, so any earlier filter on the field is
            // dropped rather than added to.
            advertLeasingHolder.getEditName().setFilters((InputFilter[]) new EmojiInputFilter[]{new EmojiInputFilter()});
            // Goes through replaceTextWatcher so that rebinding the same view does not pile up
            // watchers.
            replaceTextWatcher(advertLeasingHolder.getEditName(), new CallbackTextWatcher(new ClearInputErrorCallback(advertLeasingHolder), null, 6));
            advertLeasingHolder.getEditPhone().setFilters((InputFilter[]) new EmojiInputFilter[]{new EmojiInputFilter()});
            replaceTextWatcher(advertLeasingHolder.getEditPhone(), new CallbackTextWatcher(new ClearErrorCallback(advertLeasingHolder), null, 6));
        } else {
            // Regular offer: show the company and the monthly price
            ViewHelpers.show(advertLeasingHolder.getLeasingLayout());
            ViewHelpers.show(advertLeasingHolder.getLeasingView());
            advertLeasingHolder.loadImage(advertLeasingHolder.getLeasingCommonImage(), advertLeasingHolder.getLeasingCommonCompany(), leasingEntity2);
            // The entity handed to the click listener can be null in this branch.
            advertLeasingHolder.getLeasingView().setOnClickListener(new ViewClickListener(leasingEntity2, advertLeasingHolder, 0));
            TextView leasingPrice = advertLeasingHolder.getLeasingPrice();
            Context p4 = ViewHelpers.contextOf(advertLeasingHolder);
            LeasingPrice monthlyPriceAsLeasingPrice = null;
            // A null entity, or one without a monthly price, falls back to zero BYN below.
            if (leasingEntity2 != null) {
                monthlyPriceAsLeasingPrice = leasingEntity2.monthlyPrice;
            }
            if (monthlyPriceAsLeasingPrice == null) {
                monthlyPriceAsLeasingPrice = new LeasingPrice("0", "BYN");
            }
            String currencyCode2 = monthlyPriceAsLeasingPrice.getCurrency();
            String currencyValue2 = monthlyPriceAsLeasingPrice.getAmount();
            String priceFormatted;
            // Same four currencies as the form branch, but this one uses the monthly leasing masks
            // and ceilToWhole instead of roundToWhole.
            switch (currencyCode2) {
                case "BYN":
                    priceFormatted = p4.getString(R.string.mask_leasing_byn, NumberFormatter.formatLong(Long.valueOf(FontLoadCallback.ceilToWhole(FontLoadCallback.parseAmount(currencyValue2, currencyCode2)).units)));
                    leasingPrice.setText(priceFormatted);
                    break;
                case "EUR":
                    priceFormatted = p4.getString(R.string.mask_leasing_eur, NumberFormatter.formatLong(Long.valueOf(FontLoadCallback.ceilToWhole(FontLoadCallback.parseAmount(currencyValue2, currencyCode2)).units)));
                    leasingPrice.setText(priceFormatted);
                    break;
                case "RUB":
                    priceFormatted = p4.getString(R.string.mask_leasing_rub, NumberFormatter.formatLong(Long.valueOf(FontLoadCallback.ceilToWhole(FontLoadCallback.parseAmount(currencyValue2, currencyCode2)).units)));
                    leasingPrice.setText(priceFormatted);
                    break;
                case "USD":
                    priceFormatted = p4.getString(R.string.mask_leasing_usd, NumberFormatter.formatLong(Long.valueOf(FontLoadCallback.ceilToWhole(FontLoadCallback.parseAmount(currencyValue2, currencyCode2)).units)));
                    leasingPrice.setText(priceFormatted);
                    break;
                default:
                    throw new RuntimeException(RxUtils.format(new Object[]{currencyCode2}, 1, "Currency %s is not supported.", "format(...)"));
            }
        }
        // Everything from here on runs for both the form and the compact row.
        advertLeasingHolder.getLeasingButton().setEnabled(enableMessageField);
        advertLeasingHolder.getBottomDividerLeasing1().setVisibility(vinEnable2 ? View.GONE : View.VISIBLE);
        advertLeasingHolder.getBottomDividerLeasing2().setVisibility(vinEnable2 ? View.GONE : View.VISIBLE);
        // setOnClickListener replaces the previous handler, so each bind installs exactly one
        // handler for the current host and entity.
        advertLeasingHolder.getLeasingButton().setOnClickListener(new MultiActionClickListener(advertLeasingHolder, listener2, leasingEntity2, 0));
        if (isLeasingSuccess) {
            // Fade the request form out once the request has been sent
            View leasingForm = advertLeasingHolder.getLeasingForm();
            FadeInAnimation onEnd = new FadeInAnimation(advertLeasingHolder);
            // A form that is already GONE is skipped. This means a rebind with leasingSuccess
            // still true does not replay the animation.
            if (!ViewHelpers.isGone(leasingForm)) {
                ViewHelpers.isInvisible(leasingForm);
                ObjectAnimator animateFadeOut = ObjectAnimator.ofFloat(leasingForm, View.ALPHA, 1.0f, 0.0f);
                // The duration is the platform's short animation time, read from the form's
                // resources.
                animateFadeOut.setDuration(leasingForm.getResources().getInteger(android.R.integer.config_shortAnimTime));
                animateFadeOut.setInterpolator(new AccelerateInterpolatorCompat());
                animateFadeOut.addListener(new VisibilityAnimatorListener(leasingForm, onEnd));
                animateFadeOut.start();
            }
        }
        // Only the "name" and "phone" keys are applied, to the name field and the phone layout.
        // Entries with any other key are ignored.
        for (ReviewsWithStats pair : (List<ReviewsWithStats>) errors2) {
            String key = (String) pair.getFirst();
            if (Intrinsics.areEqual(key, "name")) {
                advertLeasingHolder.getLeasingClintName().setError((CharSequence) pair.getSecond());
            } else if (Intrinsics.areEqual(key, "phone")) {
                advertLeasingHolder.getClintPhoneLayout().setError((CharSequence) pair.getSecond());
            }
        }
        TextView textLeasingCheckbox = advertLeasingHolder.getTextLeasingCheckbox();
        // The consent text resource is linkified with a callback tied to this holder.
        String string = ViewHelpers.contextOf(advertLeasingHolder).getString(R.string.leasing_checkbox_text);
        HtmlLinkifier.linkify(textLeasingCheckbox, string, false, new TextCopyCallback(advertLeasingHolder));
        // The movement method is needed for the linkified spans to react to taps.
        advertLeasingHolder.getTextLeasingCheckbox().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The tag of each field passed in is reserved for its watcher. Anything else that writes that
     * tag would prevent the old watcher from being found. Every bind would then add one more
     * watcher, and each would fire on every edit.
     */
    private static void replaceTextWatcher(TextView field, TextWatcher watcher) {
        // The watcher added on the previous bind is kept in the tag and removed first.
        Object previous = field.getTag();
        if (previous instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) previous);
        }
        field.addTextChangedListener(watcher);
        field.setTag(watcher);
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long r2) {
        super.l(r2);
        return this;
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        // Passes the bound position and a message about changes between adding and binding.
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Passes the position and a message about changes made during the bind call.
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void s(Object obj) {
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        // Takes the same binding path as e, with the same cast requirement.
        bindHolder((AdvertLeasingHolder) baseViewHolder);
    }
}
