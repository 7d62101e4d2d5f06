/*
 * Epoxy model that shows an advert's view count, creation date and modification date as one line
 * of text in a TimingHolder created by v(). bind() fills a three-slot array, one entry per string
 * resource, and joins the entries with three spaces. Missing timing data never stops binding: a
 * null advert or AdvertTiming gives a zero count and empty date text. equals and hashCode depend
 * only on the superclass state and advertEntity.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;
import util.ListUtils;
import app.advert.entity.AdvertEntity;
import format.DateFormatter;
import app.advert.AdvertTiming;
import app.util.PluralFormatter;
import views.BundleDumper;

import java.text.DateFormat;
import java.util.Date;
import by.dorrinix.ui.base.ViewHelpers;

public class AdvertTimingsModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Only field; every displayed value comes from its advertTiming, and both may be null.
     */
    public AdvertEntity advertEntity;

    @Override
    public final void handlePostBind(Object o, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object o, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(com.airbnb.epoxy.EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object o) {
        // Casts to TimingHolder, the type v() creates; any other holder type throws
        // ClassCastException.
        bind((TimingHolder) o);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AdvertTimingsModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AdvertTimingsModel that = (AdvertTimingsModel) o;
        AdvertEntity advertEntity = this.advertEntity;
        if (advertEntity != null ? !advertEntity.equals(that.advertEntity) : that.advertEntity != null) {
            return false;
        }
        return true;
    }

    /**
     * With super hash h and a null advertEntity the result is h*31^5; otherwise the entity's hash
     * is added, wrapping on overflow.
     */
    @Override
    public final int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        AdvertEntity advertEntity = this.advertEntity;
        return result + (advertEntity != null ? advertEntity.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_advert_timings;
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
        return "AdvertTimingsModel_{advertEntity=" + advertEntity + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((TimingHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new TimingHolder();
    }

    /**
     * Slots of data are filled in display order: views, creation, modification.
     */
    public final void bind(TimingHolder holder) {
        AdvertEntity advert = this.advertEntity;
        TextView timings = holder.getTimings();
        String[] data = new String[3];

        Context context = ViewHelpers.contextOf(holder);
        Date modificationDate = null;
        AdvertTiming timing;
        Integer viewsCount;
        // A null advert or timing gives a null count, which becomes 0 in the plural call below.
        if (advert != null && (timing = advert.advertTiming) != null) {
            viewsCount = timing.viewsCount;
        } else {
            viewsCount = null;
        }
        int pluralState = PluralFormatter.stable;
        // Passes the count with the one, two, five and zero string forms; missing timing data
        // passes 0.
        data[0] = PluralFormatter.formatPluralDefault(
            context,
            viewsCount != null ? viewsCount.intValue() : 0,
            R.string.label_views_one,
            R.string.label_views_two,
            R.string.label_views_five,
            R.string.label_views_zero,
            null,
            64
        );

        Context creationContext = ViewHelpers.contextOf(holder);
        Date creationDate;
        if (advert != null && (timing = advert.advertTiming) != null) {
            creationDate = timing.creationDate;
        } else {
            creationDate = null;
        }
        Object[] creationArgs = new Object[1];
        DateFormat dateFormat = DateFormatter.dateFormat;
        String empty = "";
        String creationText;
        // A null creation date fills the label with an empty string, so format is never called
        // with null.
        if (creationDate == null) {
            creationText = "";
        } else {
            creationText = DateFormatter.dateFormat.format(creationDate);
        }
        creationArgs[0] = creationText;
        data[1] = creationContext.getString(R.string.label_advert_creation_date, creationArgs);

        Context modificationContext = ViewHelpers.contextOf(holder);
        // The modification date is formatted by BundleDumper.formatDate, not DateFormatter, so its
        // style can differ from the creation date; a missing date passes the empty string.
        if (advert != null) {
            AdvertTiming modificationTiming = advert.advertTiming;
            if (modificationTiming != null) {
                modificationDate = modificationTiming.modificationDate;
            }
        }
        data[2] = modificationContext.getString(R.string.label_advert_modification_date,
            modificationDate != null ? BundleDumper.formatDate(modificationContext, modificationDate) : empty);

        // ListUtils.asList turns the three slots into a list for TextUtils.join; with no data the
        // line still has three labels separated by three spaces.
        timings.setText(TextUtils.join("   ", ListUtils.asList(data)));
    }
}
