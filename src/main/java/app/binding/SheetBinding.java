/*
 * Keeps two HaulerView references, a close button, a title and a CoordinatorLayout, stored as
 * given by the constructor; getRoot returns sheet.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.futured.hauler.HaulerView;

public final class SheetBinding implements ViewBinding {
    public final HaulerView sheet;
    public final Button closeButton;
    public final TextView titleView;
    public final CoordinatorLayout coordinator;
    public final HaulerView secondSheet;

    /**
     * sheet and secondSheet share a type and are the first and fourth arguments, so a swap still
     * compiles; only sheet becomes the root.
     */
    public SheetBinding(HaulerView sheet, Button closeButton, TextView titleView, HaulerView secondSheet,
                        CoordinatorLayout coordinator) {
        this.sheet = sheet;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.secondSheet = secondSheet;
        this.coordinator = coordinator;
    }

    @Override
    public final View getRoot() {
        return sheet;
    }
}
