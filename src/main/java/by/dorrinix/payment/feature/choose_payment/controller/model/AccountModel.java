/*
 * Epoxy generated model for the account-balance row of the payment chooser. It carries the balance
 * entity and the current PaymentChoose. equals and hashCode use both fields, so a change to either
 * makes the row differ, and bindAccount writes them into a CardPaymentMethodHolder. The row shows
 * the formatted balance, sets its background and radio state by whether ACCOUNT is chosen, and
 * attaches click listeners to the radio button and the row.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.payment.feature.payment.controller.PaymentChoose;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.input.CreditCardUtils;

import app.price.PriceFormatter;

import app.payment.model.AccountBalanceEntity;
import by.dorrinix.ui.base.ViewHelpers;

public final class AccountModel extends com.airbnb.epoxy.w implements GeneratedModel {
    /**
     * Must be non-null when the row is bound, because bindAccount dereferences it. Its inner
     * balance may be null.
     */
    public AccountBalanceEntity balance;
    /**
     * The row counts as selected only when this is PaymentChoose.ACCOUNT, tested by reference.
     */
    public PaymentChoose paymentChoose;

    @Override
    public final void handlePostBind(Object o, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object o, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    /**
     * The argument must be a CardPaymentMethodHolder, or the cast throws ClassCastException.
     */
    @Override
    public final void e(Object o) {
        bindAccount((CardPaymentMethodHolder) o);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AccountModel)) {
            return false;
        }
        // The parent's fields are compared first, so two models with the same balance and choice
        // can still be unequal.
        if (!super.equals(o)) {
            return false;
        }
        AccountModel that = (AccountModel) o;
        if (balance != null ? !balance.equals(that.balance) : that.balance != null) {
            return false;
        }
        if (paymentChoose != null ? !paymentChoose.equals(that.paymentChoose) : that.paymentChoose != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields add 0, and int multiplication wraps on overflow. The two fields hashed are
        // exactly the two compared in equals, so equal models hash alike.
        int result = super.hashCode() * 28629151;
        int withBalance = (result + (balance != null ? balance.hashCode() : 0)) * 961;
        return withBalance + (paymentChoose != null ? paymentChoose.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.account_view;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object o) {
    }

    @Override
    public final String toString() {
        return "AccountModel_{balance=" + balance + ", listener=null, paymentChoose=" + paymentChoose + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindAccount((CardPaymentMethodHolder) holder);
    }

    /**
     * Supplies the holder type that bindAccount casts to.
     */
    @Override
    public final BaseViewHolder v() {
        return new CardPaymentMethodHolder();
    }

    /**
     * Fills the holder with the formatted balance text and a background chosen by CreditCardUtils
     * from whether ACCOUNT is selected. The same test sets the radio button's checked state. The
     * radio button gets ChooseClickListener type 0 and the whole row gets type 1.
     */
    public final void bindAccount(CardPaymentMethodHolder cardPaymentMethodHolder) {
        // amount is null when the entity has no inner balance, and PriceFormatter receives it as
        // it is.
        String amount = this.balance.balance != null ? this.balance.balance.amount : null;
        ((TextView) cardPaymentMethodHolder.getAccountBalance())
                .setText(
                        ViewHelpers.contextOf(cardPaymentMethodHolder)
                                .getString(
                                        R.string.onliner_account_balance,
                                        new Object[]{PriceFormatter.format(ViewHelpers.contextOf(cardPaymentMethodHolder), amount)}
                                )
                );

        ((View) cardPaymentMethodHolder.getAccountLayout())
                .setBackgroundResource(CreditCardUtils.getPaymentBackground(this.paymentChoose == PaymentChoose.ACCOUNT));

        ((RadioButton) cardPaymentMethodHolder.getCheckButton())
                .setChecked(this.paymentChoose == PaymentChoose.ACCOUNT);
        ((RadioButton) cardPaymentMethodHolder.getCheckButton())
                .setOnClickListener(new ChooseClickListener(0));

        ((View) cardPaymentMethodHolder.getAccountLayout())
                .setOnClickListener(new ChooseClickListener(1));
    }
}
