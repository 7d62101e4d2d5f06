/*
 * Holds the TextView with the platform id android.R.id.text1 inside a given row view. The
 * constructor throws if no such child exists, and the cast fails if that view is not a TextView.
 */
package app.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder {

    public final TextView titleView;

    public TitleViewHolder(@NonNull View view) {
        View requireViewById = view.findViewById(android.R.id.text1);
        Intrinsics.checkNotNullExpressionValue(requireViewById, "findViewById(...)");

        this.titleView = (TextView) requireViewById;
    }
}
