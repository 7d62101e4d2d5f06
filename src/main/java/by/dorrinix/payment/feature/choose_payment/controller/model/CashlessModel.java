/*
 * Describes the cashless payment row of a payment-method list as an Epoxy model; its public fields
 * decide equality and hashing, and they decide what bindHolder draws into a
 * CashlessPaymentMethodHolder. Both bind and u route to bindHolder. That method fills the limits
 * text, colours the amount field for the error state, switches the fill button between its
 * inflated look and an invoice look, locks the amount while an invoice is pending or present, and
 * explains the amount still missing after the balance. On a holder's first bind it also adds text
 * watchers and saves the button's look in view tags, and later binds reuse both.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.reflect.KProperty;
import by.dorrinix.advert.R;
import by.dorrinix.core.common.textwatcher.CallbackTextWatcher;
import by.dorrinix.core.common.textwatcher.ViewTextWatcher;
import by.dorrinix.payment.core.entity.payment.Limits;
import by.dorrinix.payment.core.entity.payment.PaymentMethodType;
import by.dorrinix.payment.core.entity.payment.Price;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import by.dorrinix.ui.base.ViewHelpers;

import java.util.Arrays;

import app.text.links.HtmlLinkifier;
import handlers.ModelClickHandler;
import app.price.PriceFormatter;
import common.ResultUtils;

public final class CashlessModel extends PaymentMethodModel
		implements com.airbnb.epoxy.GeneratedModel {
	/**
	 * Its min and max feed the limits text, the amount field's maximum and the range check on the
	 * missing amount; when null each of these gets null instead.
	 */
	public Limits limits;

	/**
	 * A non-empty value makes bindHolder show the explanation text; null or empty hides it.
	 */
	public String missingAmount;

	/**
	 * Only its amount text is read, and it is subtracted from the missing amount.
	 */
	public Price balance;

	/**
	 * Compared and hashed only by whether it is null, so two models that differ only in the
	 * handler instance count as equal and Epoxy's diff sees no change.
	 */
	public ModelClickHandler listener;

	/**
	 * While true, the fill button and the amount field are disabled and the progress bar is shown.
	 */
	public boolean invoiceProgress;

	/**
	 * A non-null value switches the fill button to the invoice look and locks the amount field; it
	 * is also handed to the button's click listener.
	 */
	public String invoiceUrl;

	/**
	 * True hides the divider under this row.
	 */
	public boolean last;

	/**
	 * Only its isError flag is read; null counts as no error.
	 */
	public ErrorState error;

	@Override
	public final void addTo(EpoxyController epoxyController) {
		super.c(epoxyController);
		addWithDebugValidation(epoxyController);
	}

	@Override
	public final void handlePostBind(Object obj, int i) {
		CashlessPaymentMethodHolder cashlessPaymentMethodHolder = (CashlessPaymentMethodHolder) obj;
		t(i, "The model was changed between being added to the controller and being bound.");
	}

	@Override
	public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
		CashlessPaymentMethodHolder cashlessPaymentMethodHolder = (CashlessPaymentMethodHolder) obj;
		t(i, "The model was changed during the bind call.");
	}

	@Override
	public final void bind(Object obj) {
		bindHolder((CashlessPaymentMethodHolder) obj);
	}

	/**
	 * Compares the same fields hashCode mixes; the invoiceUrl and last checks share one condition,
	 * so a mismatch in either falls through to the final false.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CashlessModel)) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		CashlessModel cashlessModel = (CashlessModel) obj;
		cashlessModel.getClass();
		Limits limits = this.limits;
		if (limits == null ? cashlessModel.limits != null : !limits.equals(cashlessModel.limits)) {
			return false;
		}
		String missingAmount = this.missingAmount;
		if (missingAmount == null ? cashlessModel.missingAmount != null : !missingAmount.equals(cashlessModel.missingAmount)) {
			return false;
		}
		Price price = this.balance;
		if (price == null ? cashlessModel.balance != null : !price.equals(cashlessModel.balance)) {
			return false;
		}
		if ((this.listener == null) != (cashlessModel.listener == null) || this.invoiceProgress != cashlessModel.invoiceProgress) {
			return false;
		}
		String invoiceUrl = this.invoiceUrl;
		if ((invoiceUrl == null ? cashlessModel.invoiceUrl == null : invoiceUrl.equals(cashlessModel.invoiceUrl)) && this.last == cashlessModel.last) {
			ErrorState errorState = this.error;
			if (errorState == null ? cashlessModel.error != null : !errorState.equals(cashlessModel.error)) {
				return false;
			}
			PaymentMethodType fillAccountMethod = this.paymentMethodType;
			PaymentMethodType otherFillAccountMethod = cashlessModel.paymentMethodType;
			if (fillAccountMethod != null) {
				return fillAccountMethod.equals(otherFillAccountMethod);
			}
			if (otherFillAccountMethod == null) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int getDefaultLayout() {
		return R.layout.cashless_view;
	}

	/**
	 * Mixes the same fields equals compares, with the listener again reduced to 0 or 1, so equal
	 * models give equal hashes.
	 */
	@Override
	public final int hashCode() {
		return (((((((((((((((((super.hashCode() * 28629151)
				+ (this.limits != null ? this.limits.hashCode() : 0)) * 31)
				+ (this.missingAmount != null ? this.missingAmount.hashCode() : 0)) * 31)
				+ (this.balance != null ? this.balance.hashCode() : 0)) * 31)
				+ (this.listener != null ? 1 : 0)) * 31)
				+ (this.invoiceProgress ? 1 : 0)) * 31)
				+ (this.invoiceUrl != null ? this.invoiceUrl.hashCode() : 0)) * 31)
				+ (this.last ? 1 : 0)) * 31)
				+ (this.error != null ? this.error.hashCode() : 0)) * 31)
				+ (this.paymentMethodType != null ? this.paymentMethodType.hashCode() : 0);
	}

	@Override
	public final EpoxyModel id(long id) {
		super.id(id);
		return this;
	}

	/**
	 * Does nothing on unbind, so the tags and text watchers added in bindHolder stay on the
	 * recycled holder's views, and the first-bind check relies on that.
	 */
	@Override
	public final void unbind(Object obj) {
		CashlessPaymentMethodHolder cashlessPaymentMethodHolder = (CashlessPaymentMethodHolder) obj;
	}

	/**
	 * paymentMethodType is printed under the label fillAccountMethod.
	 */
	@Override
	public final String toString() {
		return "CashlessModel_{"
				+ "limits=" + this.limits + ", "
				+ "missingAmount=" + this.missingAmount + ", "
				+ "balance=" + this.balance + ", "
				+ "listener=" + this.listener + ", "
				+ "invoiceProgress=" + this.invoiceProgress + ", "
				+ "invoiceUrl=" + this.invoiceUrl + ", "
				+ "last=" + this.last + ", "
				+ "error=" + this.error + ", "
				+ "fillAccountMethod=" + this.paymentMethodType
				+ "}"
				+ super.toString();
	}

	@Override
	public final void u(BaseViewHolder baseViewHolder) {
		bindHolder((CashlessPaymentMethodHolder) baseViewHolder);
	}

	/**
	 * Creates the holder type that bind and u cast to.
	 */
	@Override
	public final BaseViewHolder v() {
		return new CashlessPaymentMethodHolder();
	}

	/**
	 * Always CASHLESS, whatever the inherited paymentMethodType field holds; in this class that
	 * field is only passed to the holder's bind, compared and hashed.
	 */
	@Override
	public final PaymentMethodType getPaymentMethodType() {
		return PaymentMethodType.CASHLESS;
	}

	/**
	 * Every branch sets both states of each view it touches (tints, text colours, button look,
	 * enabled flags, visibility), because a recycled holder keeps whatever the previous model left
	 * on it.
	 */
	public final void bindHolder(CashlessPaymentMethodHolder cashlessPaymentMethodHolder) {
		Limits limits = this.limits;
		ModelClickHandler listener = this.listener;
		boolean invoiceProgress = this.invoiceProgress;
		String invoiceUrl = this.invoiceUrl;
		boolean last = this.last;
		PaymentMethodType fillAccountMethod = this.paymentMethodType;
		PaymentMethodType targetMethod = PaymentMethodType.CASHLESS;
		String missingAmount = this.missingAmount;
		Price price = this.balance;
		ErrorState errorState = this.error;
		cashlessPaymentMethodHolder.bind(fillAccountMethod, targetMethod, listener);
		TypedValue typedValue = new TypedValue();
		// With resolveRefs true, data holds the final colour, which becomes the normal tint of the
		// amount field.
		ViewHelpers.contextOf(cashlessPaymentMethodHolder).getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
		int primaryColor = typedValue.data;
		int disabledColor = androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(cashlessPaymentMethodHolder), R.color.black_disabled);
		// Caps the amount field at the upper limit, or passes null when there are no limits.
		cashlessPaymentMethodHolder.getCashlessValue().setMaxDeliveryPrice(limits != null ? limits.getMax() : null);
		TextView textView = cashlessPaymentMethodHolder.getFillLimits();
		Context context = ViewHelpers.contextOf(cashlessPaymentMethodHolder);
		String limitsText = context.getString(R.string.account_fill_limits, PriceFormatter.format(ViewHelpers.contextOf(cashlessPaymentMethodHolder), limits != null ? limits.getMin() : null), PriceFormatter.format(ViewHelpers.contextOf(cashlessPaymentMethodHolder), limits != null ? limits.getMax() : null));
		textView.setText(limitsText);
		CurrencyEditTextHolderValue: {
		}
		// The watchers work on the holder's own views and colours, so a holder takes them on its first
		// bind only; a rebind of the same holder adds none.
		if (cashlessPaymentMethodHolder.getCashlessValue().getTag(R.id.cashless_value) == null) {
			// The marker is set before the watchers are added, so the null check above fails on
			// every later bind of this holder.
			cashlessPaymentMethodHolder.getCashlessValue().setTag(R.id.cashless_value, Boolean.TRUE);
			cashlessPaymentMethodHolder.getCashlessValue().addTextChangedListener(new ViewTextWatcher(cashlessPaymentMethodHolder.getCashlessValue()));
			// The two colours are captured at this first bind and stay in the watcher for as long
			// as the holder lives.
			cashlessPaymentMethodHolder.getCashlessValue().addTextChangedListener(new CallbackTextWatcher(new ColorUpdateAction(cashlessPaymentMethodHolder, disabledColor, primaryColor), null, 6));
			// The fill button's own background and text, as inflated, for a bind without an invoice.
			cashlessPaymentMethodHolder.getFillButton().setTag(R.id.button, new Object[] {cashlessPaymentMethodHolder.getFillButton().getBackground(), cashlessPaymentMethodHolder.getFillButton().getText()});
		}
		// Replaced on every bind so that a click sees this model's invoiceUrl, listener and limits
		// rather than a previous model's.
		cashlessPaymentMethodHolder.getFillButton().setOnClickListener(new LimitsClickListener(invoiceUrl, listener, cashlessPaymentMethodHolder, limits));
		// An error gives the amount field's background tint and the limits text the same colour.
		if (errorState != null && errorState.isError) {
			int errorColor = androidx.core.content.ContextCompat.getColor(ViewHelpers.contextOf(cashlessPaymentMethodHolder), R.color.re_500);
			cashlessPaymentMethodHolder.getCashlessValue().setBackgroundTintList(ColorStateList.valueOf(errorColor));
			cashlessPaymentMethodHolder.getFillLimits().setTextColor(errorColor);
		} else {
			// Without an error both get back the colours an edit of the amount gives them.
			cashlessPaymentMethodHolder.getCashlessValue().setBackgroundTintList(ColorStateList.valueOf(primaryColor));
			cashlessPaymentMethodHolder.getFillLimits().setTextColor(disabledColor);
		}
		if (invoiceUrl != null) {
			cashlessPaymentMethodHolder.getFillButton().setBackgroundResource(R.drawable.bg_button_purple);
			cashlessPaymentMethodHolder.getFillButton().setText(R.string.cashless_view);
		} else {
			// Reads the look saved on this holder's first bind, which undoes an earlier bind that
			// switched to the invoice look.
			Object[] fillLook = (Object[]) cashlessPaymentMethodHolder.getFillButton().getTag(R.id.button);
			cashlessPaymentMethodHolder.getFillButton().setBackground((android.graphics.drawable.Drawable) fillLook[0]);
			cashlessPaymentMethodHolder.getFillButton().setText((CharSequence) fillLook[1]);
		}
		if (invoiceProgress) {
			ViewHelpers.disable(cashlessPaymentMethodHolder.getFillButton());
			ViewHelpers.show(cashlessPaymentMethodHolder.getProgress());
		} else {
			ViewHelpers.enable(cashlessPaymentMethodHolder.getFillButton());
			ViewHelpers.hide(cashlessPaymentMethodHolder.getProgress());
		}
		// The amount is editable only when there is neither progress nor an invoice; for example,
		// invoiceUrl set with invoiceProgress false still disables it.
		if (!invoiceProgress && invoiceUrl == null) {
			ViewHelpers.enable(cashlessPaymentMethodHolder.getCashlessValue());
		} else {
			ViewHelpers.disable(cashlessPaymentMethodHolder.getCashlessValue());
		}
		cashlessPaymentMethodHolder.getDivider().setVisibility(last ? View.GONE : View.VISIBLE);
		// When the missing amount is shown, the explanation is either plain text or clickable
		// text, depending on whether the remaining amount lies within the limits.
		if (missingAmount != null && missingAmount.length() != 0) {
			String maxText;
			Float max;
			// Absent limits or a null parse result leave max and min null, which later skips the
			// range check.
			if (limits != null && (maxText = limits.getMax()) != null) {
				max = ResultUtils.parseFloat(maxText, null);
			} else {
				max = null;
			}
			String minText;
			Float min;
			if (limits != null && (minText = limits.getMin()) != null) {
				min = ResultUtils.parseFloat(minText, null);
			} else {
				min = null;
			}
			String balanceAmount;
			if (price != null) {
				balanceAmount = price.amount;
			} else {
				balanceAmount = null;
			}
			// Stays as shown when no balance text is given or a parse below throws
			// NumberFormatException.
			String amountText = "0,00";
			amountCheck: {
				try {
					// These parses only validate; if either throws NumberFormatException, the
					// labelled block is left with amountText unchanged.
					ResultUtils.parseFloat(missingAmount, null);
					if (balanceAmount != null) {
						ResultUtils.parseFloat(balanceAmount, null);
					}
				} catch (NumberFormatException e) {
					break amountCheck;
				}
				if (missingAmount.length() != 0 && balanceAmount != null && balanceAmount.length() != 0) {
					// Amount still missing after the balance is used, never below zero.
					Float missingValue = ResultUtils.parseFloat(missingAmount, null);
					float missing = missingValue != null ? missingValue.floatValue() : 0.0f;
					Float balanceValue = ResultUtils.parseFloat(balanceAmount, null);
					// Example: a missing amount of 15.50 and a balance of 5.25 give 10.25; a
					// balance of 20 gives -4.5, which is shown as 0.
					float difference = missing - (balanceValue != null ? balanceValue.floatValue() : 0.0f);
					Object[] formatArgs = {Float.valueOf(difference < 0 ? 0.0f : difference)};
					// String.format without a Locale uses the default locale, so the decimal
					// separator may be a dot or a comma before formatDecimal receives it.
					String format = String.format("%.2f", Arrays.copyOf(formatArgs, formatArgs.length));
					amountText = ResultUtils.formatDecimal(format);
				}
			}
			Float parsedAmount = ResultUtils.parseFloat(amountText, null);
			// The plain, link-free text is used only when all three values are non-null and the
			// amount lies outside min to max; any null goes to the clickable text. Example: min 5
			// and max 500 with an amount that parses to 0 take this branch.
			if (parsedAmount != null && max != null && min != null && (parsedAmount > max || parsedAmount < min)) {
				TextView fillExplain = cashlessPaymentMethodHolder.getFillExplain();
				Context explainContext = ViewHelpers.contextOf(cashlessPaymentMethodHolder);
				fillExplain.setText(explainContext.getString(R.string.missing_amount_for_proposals, PriceFormatter.format(ViewHelpers.contextOf(cashlessPaymentMethodHolder), amountText)));
			} else {
				TextView fillExplain = cashlessPaymentMethodHolder.getFillExplain();
				Context explainContext = ViewHelpers.contextOf(cashlessPaymentMethodHolder);
				String clickableText = explainContext.getString(R.string.missing_amount_for_proposals_clickable, PriceFormatter.format(ViewHelpers.contextOf(cashlessPaymentMethodHolder), amountText));
				HtmlLinkifier.linkify(fillExplain, clickableText, false, new SetTextAction(cashlessPaymentMethodHolder, amountText));
			}
			// Set after both branches so that links in whichever text was placed respond to taps.
			cashlessPaymentMethodHolder.getFillExplain().setMovementMethod(LinkMovementMethod.getInstance());
			ViewHelpers.show(cashlessPaymentMethodHolder.getFillExplain());
			// Returns early, so the hide below runs only when there is no missing amount.
			return;
		}
		ViewHelpers.hide(cashlessPaymentMethodHolder.getFillExplain());
	}
}
