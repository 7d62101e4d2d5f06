/*
 * Epoxy model for the short advert header inflated from view_advert_short: bind shows or hides the
 * exchange and VIN labels, sets the title, colours the customs-clearance phrase inside the summary
 * and shows the manual-control marker. Only advertEntity, beyond the superclass state, takes part
 * in equals and hashCode, so a new advert object that is equal causes no rebind. A missing advert
 * or short entity hides every optional label and leaves an empty summary.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;
import util.ListUtils;
import androidx.core.content.ContextCompat;
import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertShortEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import by.dorrinix.ui.base.ViewHelpers;

public class AdvertShortModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
    public AdvertEntity advertEntity;

    @Override
    public final void handlePostBind(Object object, int position) {
        AdvertInfoHolder holder = (AdvertInfoHolder) object;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        AdvertInfoHolder holder = (AdvertInfoHolder) object;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object object) {
        bind((AdvertInfoHolder) object);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdvertShortModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AdvertShortModel advertShortModel = (AdvertShortModel) obj;
        AdvertEntity advertEntity = this.advertEntity;
        // Two models with null adverts are equal; otherwise AdvertEntity.equals decides.
        return advertEntity == null ? advertShortModel.advertEntity == null : advertEntity.equals(advertShortModel.advertEntity);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        AdvertEntity advertEntity = this.advertEntity;
        return result + (advertEntity != null ? advertEntity.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_advert_short;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object object) {
        AdvertInfoHolder holder = (AdvertInfoHolder) object;
    }

    @Override
    public final String toString() {
        return "AdvertShortModel_{advertEntity=" + advertEntity + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        bind((AdvertInfoHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        return new AdvertInfoHolder();
    }

    /**
     * Each optional view is explicitly shown or hidden on every path, since the holder may still
     * show state from an earlier advert.
     */
    public final void bind(AdvertInfoHolder advertInfoHolder) {
        AdvertEntity advertEntity = this.advertEntity;
        AdvertShortEntity exchangeEntity;
        if (advertEntity != null && (exchangeEntity = advertEntity.shortEntity) != null && exchangeEntity.isChangeAvailable) {
            ViewHelpers.show(advertInfoHolder.getExchangeLabel());
        } else {
            ViewHelpers.hide(advertInfoHolder.getExchangeLabel());
        }
        // Length used for the highlight end when the phrase resource is null.
        int emptyLength = 0;
        AdvertShortEntity vinEntity;
        if (advertEntity != null && (vinEntity = advertEntity.shortEntity) != null && vinEntity.isVinAvailable) {
            ViewHelpers.show(advertInfoHolder.getVinLabel());
        } else {
            ViewHelpers.hide(advertInfoHolder.getVinLabel());
        }
        AdvertShortEntity titleEntity;
        String carTitle;
        if (advertEntity != null && (titleEntity = advertEntity.shortEntity) != null) {
            carTitle = titleEntity.carTitle;
        } else {
            carTitle = null;
        }
        // Only carTitle is passed to listOfNotNull, so the ", " separator joins nothing beyond
        // what that call returns for a single title.
        String str = TextUtils.join(", ", (Iterable) ListUtils.listOfNotNull(carTitle));
        advertInfoHolder.getAdvertTitle().setText(str);
        TextView summary = advertInfoHolder.getSummary();
        String emptyText = "";
        AdvertShortEntity summaryEntity;
        String carSummary;
        // Any missing link falls back to "", so SpannableString always receives non-null text.
        if (advertEntity == null || (summaryEntity = advertEntity.shortEntity) == null || (carSummary = summaryEntity.carSummary) == null) {
            carSummary = "";
        }
        String str2 = ViewHelpers.contextOf(advertInfoHolder)
                .getString(R.string.label_advert_customs_clearance_not_available);
        int negativeColor = ContextCompat.getColor(ViewHelpers.contextOf(advertInfoHolder), R.color.text_negative);
        // Highlight the "customs clearance not available" part of the summary
        int start = StringsKt.indexOf(carSummary, str2 != null ? str2 : emptyText, 0, false);
        int end = (str2 != null ? str2.length() : emptyLength) + start;
        SpannableString spannableString;
        // indexOf returns -1 when the phrase is absent, and the summary is shown without any span.
        if (start < 0) {
            spannableString = new SpannableString(carSummary);
        } else {
            ForegroundColorSpan span = new ForegroundColorSpan(negativeColor);
            spannableString = new SpannableString(carSummary);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
            // edge of the phrase.
            spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        summary.setText(spannableString);
        if (advertEntity != null) {
            AdvertShortEntity shortEntity = advertEntity.shortEntity;
            if (shortEntity != null) {
                Boolean trueValue = Boolean.TRUE;
                // manualControl is a Boolean, so both null and false fall through to the hide
                // calls below.
                if (Intrinsics.areEqual(shortEntity.manualControl, trueValue)) {
                    ViewHelpers.show(advertInfoHolder.getSpaceManualControl());
                    ViewHelpers.show(advertInfoHolder.getManualControl());
                    // Returning here skips the hide calls, which run only for a missing advert, a
                    // missing short entity or a flag that is not true.
                    return;
                }
            }
        }
        ViewHelpers.hide(advertInfoHolder.getSpaceManualControl());
        ViewHelpers.hide(advertInfoHolder.getManualControl());
    }
}
