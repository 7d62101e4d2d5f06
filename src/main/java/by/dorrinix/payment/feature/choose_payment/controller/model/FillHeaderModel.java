/*
 * Epoxy model with no data of its own: it only supplies the fill_header_view layout and a
 * FillHeaderHolder. It has no fields and no bind step, so every instance draws the same view, and
 * equality and hashing rest only on the base class.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

import by.dorrinix.advert.R;
import by.dorrinix.ui.base.BaseViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public final class FillHeaderModel extends com.airbnb.epoxy.w implements com.airbnb.epoxy.GeneratedModel {
	@Override
	public final void addTo(EpoxyController epoxyController) {
		super.c(epoxyController);
		addWithDebugValidation(epoxyController);
	}

	@Override
	public final void handlePostBind(Object obj, int i) {
		FillHeaderHolder fillHeaderHolder = (FillHeaderHolder) obj;
		t(i, "The model was changed between being added to the controller and being bound.");
	}

	@Override
	public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
		FillHeaderHolder fillHeaderHolder = (FillHeaderHolder) obj;
		t(i, "The model was changed during the bind call.");
	}

	/**
	 * Any two FillHeaderModel instances that the base class considers equal are equal here, since
	 * there are no fields to compare.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FillHeaderModel)) {
			return false;
		}
		if (!super.equals(obj)) {
			return false;
		}
		((FillHeaderModel) obj).getClass();
		return true;
	}

	@Override
	public final int getDefaultLayout() {
		return R.layout.fill_header_view;
	}

	/**
	 * Only the base hash counts; the added zero contributes nothing.
	 */
	@Override
	public final int hashCode() {
		return (super.hashCode() * 923521) + 0;
	}

	@Override
	public final EpoxyModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public final void unbind(Object obj) {
		FillHeaderHolder fillHeaderHolder = (FillHeaderHolder) obj;
	}

	@Override
	public final String toString() {
		return "FillHeaderModel_{}" + super.toString();
	}

	@Override
	public final BaseViewHolder v() {
		return new FillHeaderHolder();
	}
}
