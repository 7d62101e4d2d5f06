/*
 * An Epoxy model for one review statistics mark, drawn in the view_quality_mark layout with an
 * AdvertQualityHolder. stat is set through the chained stat setter. Both bind entry points, e and
 * u, cast the holder and go to bind, which writes the title and the positive and negative counts
 * into the holder's bar. Equality, hash and toString include stat on top of the base model, so a
 * changed stat makes the model compare unequal.
 */
package app.advert.quality;

import by.dorrinix.advert.R;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewStatDictionary;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

/**
 * One review statistics mark: its title and the bar of its positive and negative counts.
 */
public final class QualityMarkModel_ extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    /**
     * May be null: bind then shows an empty title and a bar of 0 plus and 0 minus.
     */
    public ReviewStatDictionary stat;

    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController controller) {
        super.c(controller);
        d(controller);
    }

    @Override
    public final void e(Object holder) {
        bind((AdvertQualityHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QualityMarkModel_) || !super.equals(o)) {
            return false;
        }
        QualityMarkModel_ that = (QualityMarkModel_) o;
        // Two models with a null stat are equal here; otherwise the ReviewStatDictionary's own
        // equals decides.
        return stat != null ? stat.equals(that.stat) : that.stat == null;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31 + (stat != null ? stat.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_quality_mark;
    }

    /**
     * The id overloads narrow the return type to this model, so an id call can start a chain that
     * ends in stat(...).
     */
    @Override
    public final QualityMarkModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final QualityMarkModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final void s(Object holder) {
    }

    @Override
    public final String toString() {
        return "QualityMarkModel_{stat=" + stat + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((AdvertQualityHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new AdvertQualityHolder();
    }

    public final void bind(AdvertQualityHolder holder) {
        // Missing counts show as 0; a missing title as empty text.
        String title = stat != null ? stat.getTitle() : null;
        holder.getQualityTitle().setText(title != null ? title : "");
        Integer positive = stat != null ? stat.getPositive() : null;
        Integer negative = stat != null ? stat.getNegative() : null;
        // Example: positive 7 and negative null set the bar to 7 plus and 0 minus.
        holder.getProgress().setPlusCount(positive != null ? positive : 0);
        holder.getProgress().setMinusCount(negative != null ? negative : 0);
        holder.getProgress().updateLabels();
    }

    public final QualityMarkModel_ stat(ReviewStatDictionary stat) {
        p();
        this.stat = stat;
        return this;
    }
}
