/*
 * Epoxy model that shows a date as text on a TextLabelViewHolder from the model_time_label layout.
 * When the date falls on the same calendar day as the today calendar, bind shows the today_label
 * string resource. Otherwise it formats the weekday, the day and the month. Two Calendar fields
 * persist across binds: today is captured once when the model is created, and calendar is
 * overwritten with the date on each bind. equals and hashCode depend only on the date.
 */
package chat;

import android.widget.TextView;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.util.LocaleConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import by.dorrinix.ui.base.ViewHelpers;

public final class TimeLabelModel extends com.airbnb.epoxy.w implements GeneratedModel {

    /**
     * Must be set before bind; a null date makes bind throw UninitializedPropertyAccessException.
     */
    public Date date;

    /**
     * Captured once at construction and never updated, so same-day checks compare against the day
     * this model was created.
     */
    public final Calendar today = Calendar.getInstance();

    /**
     * Reused on every bind through setTime, so it holds the last bound date.
     */
    public final Calendar calendar = Calendar.getInstance();

    /**
     * Returns this model so the setter can be chained when building the list.
     */
    public final TimeLabelModel date(Date date) {
        p();
        this.date = date;
        return this;
    }

    @Override
    public final int i() {
        return R.layout.model_time_label;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        TextLabelViewHolder holder = (TextLabelViewHolder) obj;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        TextLabelViewHolder holder = (TextLabelViewHolder) obj;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void s(Object obj) {
        TextLabelViewHolder holder = (TextLabelViewHolder) obj;
    }

    @Override
    public final String toString() {
        return "TimeLableModel_{date=" + this.date + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        // Both this and e cast to TextLabelViewHolder and share the same bind.
        bind((TextLabelViewHolder) baseViewHolder);
    }

    @Override
    public final BaseViewHolder v() {
        return new TextLabelViewHolder();
    }

    @Override
    public final void e(Object obj) {
        bind((TextLabelViewHolder) obj);
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TimeLabelModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TimeLabelModel timeLabelModel = (TimeLabelModel) obj;
        timeLabelModel.getClass();
        Date date = this.date;
        if (date == null ? timeLabelModel.date != null : !date.equals(timeLabelModel.date)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the date adds to the superclass hash, matching equals, and a null date adds 0.
        int hashCode = (super.hashCode() * 28629151) + (this.date != null ? this.date.hashCode() : 0);
        return hashCode;
    }

    public final void bind(TextLabelViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Date date = this.date;
        // The whole body runs only for a non-null date; a null date falls through to the throw at
        // the end.
        if (date != null) {
            Calendar calendar = this.calendar;
            calendar.setTime(date);
            String str = "";
            // Same calendar day as today
            if (this.today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && this.today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                // YEAR and DAY_OF_YEAR must both match, so the same day number in another year
                // does not count as today; the text is read through the holder's context.
                str = ViewHelpers.contextOf(holder).getString(R.string.today_label);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            } else {
                // Other days use the full weekday name, the day number and the month name in the
                // LocaleConstants.RUSSIAN_BELARUS locale with no year, so a date from an earlier
                // year shows only weekday, day and month.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, d MMMM", LocaleConstants.RUSSIAN_BELARUS);
                Date labelDate = this.date;
                // The date was already checked above, and this repeated check throws the same way
                // if it ever fails.
                if (labelDate != null) {
                    String format = simpleDateFormat.format(labelDate);
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    str = format;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("date");
                    throw null;
                }
            }
            holder.getTextLabel().setText(str);
            return;
        }
        // Reached only when the date is null; throwUninitializedPropertyAccessException always
        // throws, and throw null marks the path as ending.
        Intrinsics.throwUninitializedPropertyAccessException("date");
        throw null;
    }
}
