/*
 * Epoxy model for the ERIP payment row: it carries a title, payment limits, a user id, a listener
 * and a divider flag, and bindHolder writes them into a LimitsPaymentMethodHolder. Both bind and u
 * reach bindHolder. Equality and hashing cover every field but treat the listener only as present
 * or absent. The subtitle shows the user id, or a fallback text when the id is null.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.reflect.KProperty;
import by.dorrinix.advert.R;
import by.dorrinix.payment.core.entity.payment.Limits;
import by.dorrinix.payment.core.entity.payment.PaymentMethodType;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import by.dorrinix.ui.base.ViewHelpers;

import app.price.PriceFormatter;

public final class EripModel extends PaymentMethodModel
		implements com.airbnb.epoxy.GeneratedModel {
	/**
	 * Shown as is in the holder's title view; null is passed straight to setText.
	 */
	public String title;

	/**
	 * Min and max are formatted into the full limits text; null limits pass null to the formatter
	 * for both.
	 */
	public Limits limits;

	/**
	 * True hides the divider below the row.
	 */
	public boolean last;

	/**
	 * Inserted into the subtitle; when null, the account_number string takes its place.
	 */
	public Long userId;

	/**
	 * Handed to the holder's bind; compared and hashed only by null-ness.
	 */
	public PaymentMethodListener listener;

	@Override
	public final void addTo(EpoxyController epoxyController) {
		super.c(epoxyController);
		addWithDebugValidation(epoxyController);
	}

	@Override
	public final void handlePostBind(Object obj, int i) {
		LimitsPaymentMethodHolder limitsPaymentMethodHolder = (LimitsPaymentMethodHolder) obj;
		t(i, "The model was changed between being added to the controller and being bound.");
	}

	@Override
	public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
		LimitsPaymentMethodHolder limitsPaymentMethodHolder = (LimitsPaymentMethodHolder) obj;
		t(i, "The model was changed during the bind call.");
	}

	/**
	 * Compares the fields in declaration order, then the inherited paymentMethodType; two null
	 * types count as equal.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof EripModel)) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		EripModel eripModel = (EripModel) obj;
		eripModel.getClass();
		String title = this.title;
		if (title == null ? eripModel.title != null : !title.equals(eripModel.title)) {
			return false;
		}
		Limits limits = this.limits;
		if (limits == null ? eripModel.limits != null : !limits.equals(eripModel.limits)) {
			return false;
		}
		if (this.last != eripModel.last) {
			return false;
		}
		Long userId = this.userId;
		if (userId == null ? eripModel.userId != null : !userId.equals(eripModel.userId)) {
			return false;
		}
		if ((this.listener == null) != (eripModel.listener == null)) {
			return false;
		}
		PaymentMethodType fillAccountMethod = this.paymentMethodType;
		PaymentMethodType otherFillAccountMethod = eripModel.paymentMethodType;
		if (fillAccountMethod != null) {
			return fillAccountMethod.equals(otherFillAccountMethod);
		}
		if (otherFillAccountMethod == null) {
			return true;
		}
		return false;
	}

	@Override
	public final void bind(Object obj) {
		bindHolder((LimitsPaymentMethodHolder) obj);
	}

	@Override
	public final int getDefaultLayout() {
		return R.layout.erip_view;
	}

	@Override
	public final int hashCode() {
		// Mixes the same fields equals checks, with the listener reduced to 0 or 1.
		return (((((((((((super.hashCode() * 28629151) + (this.title != null ? this.title.hashCode() : 0)) * 31) + (this.limits != null ? this.limits.hashCode() : 0)) * 31) + (this.last ? 1 : 0)) * 31) + (this.userId != null ? this.userId.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.paymentMethodType != null ? this.paymentMethodType.hashCode() : 0);
	}

	@Override
	public final EpoxyModel id(long id) {
		super.id(id);
		return this;
	}

	/**
	 * Nothing is undone; bindHolder overwrites each view on the next bind.
	 */
	@Override
	public final void unbind(Object obj) {
		LimitsPaymentMethodHolder limitsPaymentMethodHolder = (LimitsPaymentMethodHolder) obj;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("EripModel_{title=");
		sb.append(this.title);
		sb.append(", limits=");
		sb.append(this.limits);
		sb.append(", last=");
		sb.append(this.last);
		sb.append(", userId=");
		sb.append(this.userId);
		sb.append(", listener=");
		sb.append(this.listener);
		sb.append(", fillAccountMethod=");
		sb.append(this.paymentMethodType);
		sb.append("}");
		sb.append(super.toString());
		return sb.toString();
	}

	@Override
	public final void u(BaseViewHolder baseViewHolder) {
		bindHolder((LimitsPaymentMethodHolder) baseViewHolder);
	}

	@Override
	public final BaseViewHolder v() {
		return new LimitsPaymentMethodHolder();
	}

	/**
	 * Always ERIP, independent of the paymentMethodType field that is passed to the holder's bind.
	 */
	@Override
	public final PaymentMethodType getPaymentMethodType() {
		return PaymentMethodType.ERIP;
	}

	/**
	 * Sets the title, limits line, subtitle and divider on every bind, so nothing from a recycled
	 * holder's previous model survives in these views.
	 */
	public final void bindHolder(LimitsPaymentMethodHolder limitsPaymentMethodHolder) {
		String title = this.title;
		Limits limits = this.limits;
		boolean last = this.last;
		// Declared as Object so that it can hold either the Long id or the fallback string below.
		Object userId = this.userId;
		PaymentMethodType fillAccountMethod = this.paymentMethodType;
		PaymentMethodType targetMethod = PaymentMethodType.ERIP;
		PaymentMethodListener paymentMethodListener = this.listener;
		limitsPaymentMethodHolder.bind(fillAccountMethod, targetMethod, paymentMethodListener);
		((TextView) limitsPaymentMethodHolder.getTitle()).setText(title);
		TextView textView = (TextView) limitsPaymentMethodHolder.getFillLimits();
		Context context = ViewHelpers.contextOf(limitsPaymentMethodHolder);
		textView.setText(context.getString(R.string.account_fill_limits_full, PriceFormatter.format(ViewHelpers.contextOf(limitsPaymentMethodHolder), limits != null ? limits.getMin() : null), PriceFormatter.format(ViewHelpers.contextOf(limitsPaymentMethodHolder), limits != null ? limits.getMax() : null)));
		TextView subtitleView = (TextView) limitsPaymentMethodHolder.getSubtitle();
		Context subtitleContext = ViewHelpers.contextOf(limitsPaymentMethodHolder);
		// Example: a userId of 42 fills the subtitle format with 42; a null userId fills it with
		// the account_number text.
		if (userId == null) {
			String accountNumber = ViewHelpers.contextOf(limitsPaymentMethodHolder).getString(R.string.account_number);
			userId = accountNumber;
		}
		subtitleView.setText(subtitleContext.getString(R.string.erip_subtitle, userId));
		((View) limitsPaymentMethodHolder.getDivider()).setVisibility(last ? View.GONE : View.VISIBLE);
	}
}
