/*
 * Epoxy model for a cashless row with no amount entry: it binds a ButtonPaymentMethodHolder using
 * only a click handler and a divider flag. Both bind and u go through bindHolder. That method
 * hands the handler to the holder's own bind and to a fresh click listener on the fill button,
 * then sets the divider.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import kotlin.reflect.KProperty;
import by.dorrinix.advert.R;
import by.dorrinix.payment.core.entity.payment.PaymentMethodType;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import by.dorrinix.ui.base.ViewHelpers;

import handlers.CashlessUnavailableClickHandler;

public final class CashlessUnavailableModel extends PaymentMethodModel
		implements com.airbnb.epoxy.GeneratedModel {
	/**
	 * Compared and hashed by null-ness only, so replacing one handler with another leaves two
	 * models equal.
	 */
	public CashlessUnavailableClickHandler listener;

	/**
	 * True hides the divider below the row.
	 */
	public boolean last;

	@Override
	public final void addTo(EpoxyController epoxyController) {
		super.c(epoxyController);
		addWithDebugValidation(epoxyController);
	}

	@Override
	public final void handlePostBind(Object obj, int i) {
		ButtonPaymentMethodHolder buttonPaymentMethodHolder = (ButtonPaymentMethodHolder) obj;
		t(i, "The model was changed between being added to the controller and being bound.");
	}

	@Override
	public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
		ButtonPaymentMethodHolder buttonPaymentMethodHolder = (ButtonPaymentMethodHolder) obj;
		t(i, "The model was changed during the bind call.");
	}

	@Override
	public final void bind(Object obj) {
		bindHolder((ButtonPaymentMethodHolder) obj);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CashlessUnavailableModel)) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		CashlessUnavailableModel cashlessUnavailableModel = (CashlessUnavailableModel) obj;
		cashlessUnavailableModel.getClass();
		// The handler's presence and last are checked together before the inherited
		// paymentMethodType; two null types count as equal.
		if ((this.listener == null) != (cashlessUnavailableModel.listener == null) || this.last != cashlessUnavailableModel.last) {
			return false;
		}
		PaymentMethodType fillAccountMethod = this.paymentMethodType;
		PaymentMethodType otherFillAccountMethod = cashlessUnavailableModel.paymentMethodType;
		if (fillAccountMethod != null) {
			return fillAccountMethod.equals(otherFillAccountMethod);
		}
		if (otherFillAccountMethod == null) {
			return true;
		}
		return false;
	}

	@Override
	public final int getDefaultLayout() {
		return R.layout.cashless_unavailable_view;
	}

	@Override
	public final int hashCode() {
		// Uses the same fields as equals, with the handler reduced to 0 or 1, so equal models hash
		// alike.
		int superHashCode = ((((((super.hashCode() * 28629151) + (this.listener != null ? 1 : 0)) * 31) + (this.last ? 1 : 0)) * 31) + (this.paymentMethodType != null ? this.paymentMethodType.hashCode() : 0));
		return superHashCode;
	}

	@Override
	public final EpoxyModel id(long id) {
		super.id(id);
		return this;
	}

	/**
	 * Nothing is undone here; bindHolder sets the click listener and the divider afresh on each
	 * bind.
	 */
	@Override
	public final void unbind(Object obj) {
		ButtonPaymentMethodHolder buttonPaymentMethodHolder = (ButtonPaymentMethodHolder) obj;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("CashlessUnavailableModel_{listener=");
		sb.append(this.listener);
		sb.append(", last=");
		sb.append(this.last);
		sb.append(", fillAccountMethod=");
		sb.append(this.paymentMethodType);
		sb.append("}");
		sb.append(super.toString());
		return sb.toString();
	}

	@Override
	public final void u(BaseViewHolder baseViewHolder) {
		bindHolder((ButtonPaymentMethodHolder) baseViewHolder);
	}

	@Override
	public final BaseViewHolder v() {
		// Creates the holder type that bind and u cast to.
		return new ButtonPaymentMethodHolder();
	}

	@Override
	public final PaymentMethodType getPaymentMethodType() {
		// Reports CASHLESS, the same type as CashlessModel; the paymentMethodType field plays no
		// part in this result.
		return PaymentMethodType.CASHLESS;
	}

	public final void bindHolder(ButtonPaymentMethodHolder buttonPaymentMethodHolder) {
		CashlessUnavailableClickHandler clickHandler = this.listener;
		boolean last = this.last;
		PaymentMethodType fillAccountMethod = this.paymentMethodType;
		PaymentMethodType targetMethod = PaymentMethodType.CASHLESS;
		buttonPaymentMethodHolder.bind(fillAccountMethod, targetMethod, clickHandler);
		TypedValue typedValue = new TypedValue();
		ViewHelpers.contextOf(buttonPaymentMethodHolder).getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
		// A new listener on each bind ties the button to this model's handler even on a recycled
		// holder.
		buttonPaymentMethodHolder.getFillButton().setOnClickListener(new ChoosePaymentClickListener(clickHandler, 1));
		buttonPaymentMethodHolder.getDivider().setVisibility(last ? View.GONE : View.VISIBLE);
	}
}
