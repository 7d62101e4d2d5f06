/*
 * Click listener that carries an integer type, which AccountModel sets to 0 for its radio button
 * and 1 for its account row; onClick switches on that type.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

import android.view.View;

import kotlin.reflect.KProperty;

public final class ChooseClickListener implements View.OnClickListener {
    public final int type;

    public ChooseClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                break;
            default:
                break;
        }
    }
}
