/*
 * Adapts the option-change callback to a car manufacturers controller. Each change passes the
 * option id to controller.notifyChange and drops the text. The type ordinal is fixed at
 * construction and only picks a switch branch.
 */
package app.advert.section;

import advertlist.AdvertSellerFieldFiveSupplier;

import androidx.annotation.NonNull;

import by.dorrinix.ab.fragment.option_manufacturer_car.controller.AdvertsOptionCarManufacturersController;

import kotlin.jvm.internal.Intrinsics;

public final class OptionChangeCallback implements AdvertSellerFieldFiveSupplier {
	public final int type;
	public final AdvertsOptionCarManufacturersController controller;

	public OptionChangeCallback(AdvertsOptionCarManufacturersController controller, int ordinal) {
		this.type = ordinal;
		this.controller = controller;
	}

	@Override
	public final void onOptionChanged(@NonNull String id, @NonNull String text) {
		int i = type;
		AdvertsOptionCarManufacturersController controller = this.controller;
		// Both branches do the same null check and forward, so every type value, 0 or not, leads
		// to the same notifyChange call.
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(id, "id");
				controller.notifyChange(id);
				return;
			default:
				Intrinsics.checkNotNullParameter(id, "id");
				controller.notifyChange(id);
				return;
		}
	}
}
