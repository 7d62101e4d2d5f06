/*
 * Base for ConstraintLayout views: the two-argument constructor inflates the subclass's layout
 * resource into this view and then calls setupViews with the same context and attributes.
 */
package by.dorrinix.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLayoutView extends ConstraintLayout {
    public BaseLayoutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // setupViews runs inside the superclass constructor, so a subclass field initialized in
        // its declaration still holds its default value when setupViews is called.
        View.inflate(context, getViewLayout(), this);
        setupViews(context, attributeSet);
    }

    public BaseLayoutView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public abstract int getViewLayout();

    public abstract void setupViews(Context context, AttributeSet attributeSet);
}
