/*
 * Shows a car's technical details, namely year, odometer, body, engine, power, transmission and
 * drivetrain, in a CarSpecsHolder row. bind copies each field of techInformation into its text
 * view. The overrides that take a holder cast it to CarSpecsHolder and call bind. Beyond the
 * inherited values, equals and hashCode depend only on techInformation, so two models with equal
 * details count as the same row.
 */
package by.dorrinix.ab.activity.review.controller.model;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import app.review.entity.CarTechInformationEntity;
import by.dorrinix.ui.base.ViewHelpers;

public class TechInformationModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {

    public CarTechInformationEntity techInformation;

    @Override
    public final void handlePostBind(Object holder, int position) {
        t(position, "The model was changed between being added to the controller and being bound.");
    }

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
        bind((CarSpecsHolder) holder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TechInformationModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // Null-aware comparison: two models whose techInformation is null are equal, while a null
        // one and a set one are not.
        TechInformationModel that = (TechInformationModel) o;
        if (techInformation != null ? !techInformation.equals(that.techInformation) : that.techInformation != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals. For example, a base hash of 1 with null techInformation gives 1
        // * 28629151 + 0 = 28629151.
        int result = super.hashCode() * 28629151;
        return result + (techInformation != null ? techInformation.hashCode() : 0);
    }

    @Override
    public final int i() {
        return R.layout.view_tech_information;
    }

    @Override
    public final com.airbnb.epoxy.v_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final void s(Object holder) {
        // Nothing to release when the view is unbound.
    }

    @Override
    public final String toString() {
        return "ReviewTechInformationModel_{techInformation=" + techInformation + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder holder) {
        bind((CarSpecsHolder) holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new CarSpecsHolder();
    }

    public final void bind(CarSpecsHolder holder) {
        // With techInformation null, every text view gets null, which TextView shows as empty, so
        // a recycled row keeps none of the previous car's values.
        holder.getYearView().setText(techInformation != null ? techInformation.year : null);
        holder.getOdometerView().setText(techInformation != null ? techInformation.odometerValue : null);
        holder.getCarBodyView().setText(techInformation != null ? techInformation.carBody : null);
        holder.getEngineView().setText(techInformation != null ? techInformation.engine : null);
        // Power is the only optional row: its value and its title are shown together or hidden
        // together.
        String power = techInformation != null ? techInformation.power : null;
        if (power != null) {
            ViewHelpers.show(holder.getPowerView());
            ViewHelpers.show(holder.getPowerTitle());
            // power was non-null, so techInformation is known to be non-null here.
            holder.getPowerView().setText(techInformation.power);
        } else {
            ViewHelpers.hide(holder.getPowerView());
            ViewHelpers.hide(holder.getPowerTitle());
        }
        // Unlike power, these two rows stay visible even when their values are null.
        holder.getTransmissionView().setText(techInformation != null ? techInformation.transmission : null);
        holder.getDrivetrainView().setText(techInformation != null ? techInformation.drivetrain : null);
    }
}
