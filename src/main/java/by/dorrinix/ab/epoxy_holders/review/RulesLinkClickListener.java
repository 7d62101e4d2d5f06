package by.dorrinix.ab.epoxy_holders.review;

import app.util.CustomTabsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import by.dorrinix.ui.base.ViewHelpers;

/**
 * Opens a link tapped in the review rules text in a custom tab.
 */
public final class RulesLinkClickListener implements Function1<Object, Unit> {
    public final RulesHolder holder;

    public RulesLinkClickListener(RulesHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Unit invoke(Object url) {
        CustomTabsHelper.openUrlInCustomTab(ViewHelpers.contextOf(holder), (String) url);
        return Unit.INSTANCE;
    }
}
