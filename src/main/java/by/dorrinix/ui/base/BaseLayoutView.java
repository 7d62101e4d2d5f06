package by.dorrinix.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.common.base.e_2;

public abstract class BaseLayoutView extends ConstraintLayout {
    /**
     * Inflates the subclass layout into this view and then calls setupViews, so subclasses can
     * find their child views inside setupViews.
     */
    public BaseLayoutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        e_2.l(context, "context");
        View.inflate(context, getViewLayout(), this);
        setupViews(context, attributeSet);
    }

    /**
     * This constructor inflates nothing and never calls setupViews.
     */
    public BaseLayoutView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public abstract int getViewLayout();

    public abstract void setupViews(Context context, AttributeSet attributeSet);
}
