/*
 * Epoxy model for a static block of review rules text. Binding loads the create_review_rules
 * string, turns its links into clickable spans through HtmlLinkifier with a
 * RulesLinkClickListener, and sets LinkMovementMethod so taps reach those spans. The model has no
 * fields of its own, so equals and hashCode depend only on the superclass.
 */
package by.dorrinix.ab.epoxy_holders.review;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import app.text.links.HtmlLinkifier;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import by.dorrinix.ui.base.ViewHelpers;

public final class ReviewRulesModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Static because it reads no model state; the holder's context supplies the string.
     */
    public static void bindHolder(RulesHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView view = (TextView) holder.getRulesText();
        String s = ViewHelpers.contextOf(holder).getString(R.string.create_review_rules);
        // Null check on the getString result. It throws rather than pass null on to linkify.
        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
        // The LinkMovementMethod set right after this is what dispatches touches to the link
        // spans. Without it, the links would render but not respond to taps.
        HtmlLinkifier.linkify(view, s, false, new RulesLinkClickListener(holder));
        ((TextView) holder.getRulesText()).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        RulesHolder holder = (RulesHolder) object;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        RulesHolder holder = (RulesHolder) object;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object object) {
        bindHolder((RulesHolder) object);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReviewRulesModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ((ReviewRulesModel) o).getClass();
        // There are no fields of its own to compare, so any instance that passes the superclass
        // check is equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the superclass hash contributes.
        return super.hashCode() * 923521;
    }

    @Override
    public final int i() {
        return R.layout.view_review_rules;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object object) {
        RulesHolder holder = (RulesHolder) object;
    }

    @Override
    public final String toString() {
        return "ReviewRulesModel_{}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bindHolder((RulesHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        // A fresh RulesHolder for each created view.
        return new RulesHolder();
    }
}
