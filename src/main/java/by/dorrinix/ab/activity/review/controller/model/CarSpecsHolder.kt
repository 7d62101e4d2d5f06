/*
 * Holds the views of a car specification block: one TextView per value, such as year, odometer,
 * body, engine, power, transmission and drivetrain, plus the power title typed only as View. Each
 * is looked up by id through lazyItemView.
 */
package by.dorrinix.ab.activity.review.controller.model

import android.view.View
import android.widget.TextView
import by.dorrinix.advert.R
import by.dorrinix.ui.base.BaseViewHolder

class CarSpecsHolder : BaseViewHolder() {
    val powerTitle by lazyItemView<View>(R.id.power_title)
    val yearView by lazyItemView<TextView>(R.id.year_value)
    val odometerView by lazyItemView<TextView>(R.id.odometer_value)
    val carBodyView by lazyItemView<TextView>(R.id.car_body_value)
    val engineView by lazyItemView<TextView>(R.id.engine_value)
    val powerView by lazyItemView<TextView>(R.id.power_value)
    val transmissionView by lazyItemView<TextView>(R.id.transmission_value)
    val drivetrainView by lazyItemView<TextView>(R.id.drivetrain_value)
}
