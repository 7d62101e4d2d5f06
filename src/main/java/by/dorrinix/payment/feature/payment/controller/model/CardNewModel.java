/*
 * Epoxy list model for the add-a-new-card row, inflating card_new_view into an AddCardFormModel
 * holder. Its public fields are set before binding, and bindHolder then pushes them into the
 * holder. That covers error and cleared state, title, selected background and check mark, click
 * and agreement listeners, expanding or collapsing the card entry form, info visibility and
 * whether inputs are enabled. The four holder overrides q, r, w and x each only ask the holder to
 * update its add-card layout for the current paymentChoose. Equality and hashing cover every
 * field, but the listener counts only as present or absent.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.view.autofill.AutofillManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import by.dorrinix.advert.R;
import by.dorrinix.payment.feature.payment.controller.PaymentChoose;
import by.dorrinix.ui.base.BaseViewHolder;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.text.links.HtmlLinkifier;
import app.filter.CheckedChangeListener2;
import app.input.CreditCardUtils;
import app.util.DeviceIdHelper;
import util.ListUtils;

import kotlin.jvm.internal.Intrinsics;
import by.dorrinix.ui.base.ViewHelpers;

public final class CardNewModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Only PaymentChoose.ADD_CREDIT_CARD marks this row as selected; any other value, or null,
     * binds it as unselected.
     */
    public PaymentChoose paymentChoose;

    /**
     * May be null; the toggle click listeners built in bindHolder skip their call when it is.
     */
    public PaymentChoiceListener listener;

    /**
     * May be null, which binds as no error, not cleared and not in progress.
     */
    public CardNewData cardData;

    /**
     * String resource id for the brand title; null leaves the title view's text unchanged.
     */
    public Integer title;

    /**
     * False hides the holder's info group (GONE), and true shows it.
     */
    public boolean showInfo;

    @Override
    public final void q(Object obj) {
        Intrinsics.checkNotNullParameter((AddCardFormModel) obj, "holder");
        ((AddCardFormModel) obj).updateAddCardLayout(this.paymentChoose);
    }

    @Override
    public final void r(Object obj) {
        Intrinsics.checkNotNullParameter((AddCardFormModel) obj, "holder");
        ((AddCardFormModel) obj).updateAddCardLayout(this.paymentChoose);
    }

    @Override
    public final void w(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter((AddCardFormModel) baseViewHolder, "holder");
        ((AddCardFormModel) baseViewHolder).updateAddCardLayout(this.paymentChoose);
    }

    @Override
    public final void x(BaseViewHolder baseViewHolder) {
        Intrinsics.checkNotNullParameter((AddCardFormModel) baseViewHolder, "holder");
        ((AddCardFormModel) baseViewHolder).updateAddCardLayout(this.paymentChoose);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        AddCardFormModel addCardFormModel = (AddCardFormModel) obj;
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        AddCardFormModel addCardFormModel = (AddCardFormModel) obj;
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    /**
     * e and u both route to bindHolder, so every bind path applies the same state.
     */
    @Override
    public final void e(Object obj) {
        bindHolder((AddCardFormModel) obj);
    }

    @Override
    public final int i() {
        return R.layout.card_new_view;
    }

    @Override
    public final void s(Object obj) {
        AddCardFormModel addCardFormModel = (AddCardFormModel) obj;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long j) {
        super.l(j);
        return this;
    }

    @Override
    public final BaseViewHolder v() {
        return new AddCardFormModel();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bindHolder((AddCardFormModel) baseViewHolder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CardNewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CardNewModel cardNewModel = (CardNewModel) obj;
        PaymentChoose paymentChoose = this.paymentChoose;
        if (paymentChoose != null ? !paymentChoose.equals(cardNewModel.paymentChoose) : cardNewModel.paymentChoose != null) {
            return false;
        }
        // listeners are compared by presence only
        if ((this.listener == null) != (cardNewModel.listener == null)) {
            return false;
        }
        CardNewData cardNewData = this.cardData;
        if (cardNewData != null ? !cardNewData.equals(cardNewModel.cardData) : cardNewModel.cardData != null) {
            return false;
        }
        Integer num = this.title;
        if (num != null ? !num.equals(cardNewModel.title) : cardNewModel.title != null) {
            return false;
        }
        return this.showInfo == cardNewModel.showInfo;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CardNewModel_{paymentChoose=");
        sb.append(this.paymentChoose);
        sb.append(", listener=");
        sb.append(this.listener);
        sb.append(", cardData=");
        sb.append(this.cardData);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", showInfo=");
        sb.append(this.showInfo);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // The listener adds only 1 or 0 because equals compares it by presence; hashing its
        // identity would give equal models different hashes.
        int result = super.hashCode() * 28629151;
        PaymentChoose paymentChoose = this.paymentChoose;
        int withListener = ((result + (paymentChoose != null ? paymentChoose.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0)) * 31;
        CardNewData cardNewData = this.cardData;
        int hashCode = (withListener + (cardNewData != null ? cardNewData.hashCode() : 0)) * 31;
        Integer num = this.title;
        return (hashCode + (num != null ? num.hashCode() : 0)) * 31 + (this.showInfo ? 1 : 0);
    }

    public final void bindHolder(AddCardFormModel addCardFormModel) {
        Intrinsics.checkNotNullParameter(addCardFormModel, "holder");
        Integer num = this.title;
        PaymentChoose paymentChoose = this.paymentChoose;
        CardNewData cardNewData = this.cardData;
        PaymentChoiceListener paymentChoiceListener = this.listener;
        int i = 0;
        boolean cleared;
        // With no card data the holder gets a null error and cleared false.
        if (cardNewData != null) {
            cleared = cardNewData.cleared;
        } else {
            cleared = false;
        }
        addCardFormModel.applyState(paymentChoiceListener, cardNewData != null ? cardNewData.cardError : null, cleared);
        // z, the selected flag, drives the background, the check button, and whether the form
        // expands or collapses.
        boolean z = paymentChoose == PaymentChoose.ADD_CREDIT_CARD;
        if (num != null) {
            int intValue = num.intValue();
            (addCardFormModel.getBrandNameTitle()).setText(intValue);
        }
        if (z) {
            addCardFormModel.getCardLayout().setBackgroundResource(CreditCardUtils.getPaymentBackground(z));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                /* Left out: a foreground effect on the selected card layout from a class no file defines, whose effect no caller tells.
                ViewEffects.applyForeground(addCardFormModel.getCardLayout());
                */
            }
        } else {
            addCardFormModel.getCardLayout().setBackgroundResource(CreditCardUtils.getPaymentBackground(z));
        }
        addCardFormModel.getCheckButton().setChecked(z);
        // Both listeners call onAddCardClick. Mode 0 on the layout acts only while unchecked, and
        // mode 1 on the button acts only while checked, so each tap reaches the listener from one
        // state only.
        addCardFormModel.getCardLayout().setOnClickListener(new ToggleClickListener(addCardFormModel, paymentChoiceListener, 0));
        addCardFormModel.getCheckButton().setOnClickListener(new ToggleClickListener(addCardFormModel, paymentChoiceListener, 1));
        // The form animates only on a change. When selected and the form is gone, it expands, with
        // AutofillRequestAction passed to expand. When unselected and the form is visible, it
        // collapses. Rebinding with the same selection leaves the form as it is.
        if (z && ViewHelpers.isGone(addCardFormModel.getAddCardLayout())) {
            ListUtils.expand(addCardFormModel.getAddCardLayout(), new AutofillRequestAction(addCardFormModel));
        } else if (!z && ViewHelpers.isVisible(addCardFormModel.getAddCardLayout())) {
            // AutofillManager exists only from API 26, so the pending autofill session is
            // cancelled only there, and only when the holder has a manager, before the form
            // collapses.
            if (DeviceIdHelper.isApi26OrAbove()) {
                AutofillManager autofillManager = addCardFormModel.getAutofillManager();
                if (autofillManager != null) {
                    autofillManager.cancel();
                }
            }
            ListUtils.collapse(addCardFormModel.getAddCardLayout());
        }
        (addCardFormModel.getApproveRules()).setOnCheckedChangeListener(new CheckedChangeListener2(paymentChoiceListener, 4));
        TextView textView = addCardFormModel.getApproveRulesText();
        // The agreement text is linkified with CardNumberChangeAction as the link handler;
        // LinkMovementMethod is what makes the links react to taps.
        String string = ViewHelpers.contextOf(addCardFormModel).getString(R.string.payment_agree_rules);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        HtmlLinkifier.linkify(textView, string, false, new CardNumberChangeAction(addCardFormModel));
        (addCardFormModel.getApproveRulesText()).setMovementMethod(LinkMovementMethod.getInstance());
        Group group = addCardFormModel.getGroup();
        if (!this.showInfo) {
            // 8 is View.GONE; i stays 0, View.VISIBLE, when showInfo is true.
            i = 8;
        }
        group.setVisibility(i);
        // Inputs stay enabled unless card data exists and is in progress; null data counts as
        // idle. The early return keeps the enable and disable branches exclusive, since a recycled
        // holder may carry either state.
        if (cardNewData == null || !cardNewData.inProgress) {
            ViewHelpers.enable(addCardFormModel.getCardNumber());
            ViewHelpers.enable(addCardFormModel.getCardExpired());
            ViewHelpers.enable(addCardFormModel.getCardCvv());
            ViewHelpers.enable(addCardFormModel.getApproveRules());
            return;
        }
        ViewHelpers.disable(addCardFormModel.getCardNumber());
        ViewHelpers.disable(addCardFormModel.getCardExpired());
        ViewHelpers.disable(addCardFormModel.getCardCvv());
        ViewHelpers.disable(addCardFormModel.getApproveRules());
    }
}
