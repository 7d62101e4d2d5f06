package by.dorrinix.ui.base;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.google.common.base.e_2;

public abstract class BaseViewHolder extends EpoxyHolder {
    public View itemView;

    /**
     * Each call builds a new delegate, so every property caches its own view.
     */
    public static <T> ViewLazyDelegate<T> lazyItemView(int id) {
        return new ViewLazyDelegate(new ViewIdProperty(id));
    }

    /**
     * Never returns null. It throws if setItemView has not run yet.
     */
    public final View getItemView() {
        View view = this.itemView;
        if (view != null) {
            return view;
        }
        e_2.U("itemView");
        throw null;
    }

    public void setItemView(View view) {
        e_2.l(view, "itemView");
        this.itemView = view;
    }

    @Override
    protected void bindView(View itemView) {
        setItemView(itemView);
    }
}
