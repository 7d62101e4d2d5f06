/*
 * Model for an Epoxy controller that shows the rules-approval row with layout approve_rules_view
 * and a fresh ApproveRulesHolder. Both bind entry points, e and u, cast the holder and run bind.
 * bind attaches a change listener to the switch and turns the payment_agree_rules string into
 * tappable links. Model equality looks only at whether a listener is set, not at which one it is.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import app.filter.CheckedChangeListener2;
import app.text.links.HtmlLinkifier;

import com.google.android.material.switchmaterial.SwitchMaterial;
import by.dorrinix.ui.base.ViewHelpers;

public final class ApproveRulesModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * May be null, and bind passes it on as is. Because equals and hashCode only check whether it
     * is set, swapping one listener for another does not make two models unequal.
     */
    public ApproveRulesListener listener;

    // Fails if the model was changed after it was added to the controller.
    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    // Fails if the model was changed while it was being bound.
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object holder) {
        // The cast is unchecked, so a holder of any other type throws ClassCastException.
        bind((ApproveRulesHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApproveRulesModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ApproveRulesModel that = (ApproveRulesModel) o;
        return (listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        // Setting a listener adds 1 to the sum. For example, a super hash of 2 gives 2 * 28629151
        // + 1 = 57258303.
        return super.hashCode() * 28629151 + (listener != null ? 1 : 0);
    }

    @Override
    protected final int i() {
        return R.layout.approve_rules_view;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        // Returns this same instance once the superclass has taken the id.
        super.l(id);
        return this;
    }

    // Nothing to unbind.
    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "ApproveRulesModel_{listener=" + listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        // This is the same path as e, so both entry points leave the view in the same state.
        bind((ApproveRulesHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new ApproveRulesHolder();
    }

    public final void bind(ApproveRulesHolder holder) {
        // Runs on every bind, so a recycled switch gets this model's listener in place of any
        // earlier one.
        ApproveRulesListener listener = this.listener;
        ((SwitchMaterial) holder.getApproveRules())
                .setOnCheckedChangeListener(new CheckedChangeListener2(listener, 3));
        TextView approveRulesText = (TextView) holder.getApproveRulesText();
        String rules = ViewHelpers.contextOf(holder).getString(R.string.payment_agree_rules);
        // The handler built on this holder receives the links found in payment_agree_rules. The
        // LinkMovementMethod set right after this call is what makes those links respond to taps,
        // because a TextView does not follow links without a movement method.
        HtmlLinkifier.linkify(approveRulesText, rules, false, new ApproveRulesTextHandler(holder));
        ((TextView) holder.getApproveRulesText())
                .setMovementMethod(LinkMovementMethod.getInstance());
    }

}
