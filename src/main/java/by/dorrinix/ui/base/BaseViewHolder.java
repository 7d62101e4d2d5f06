/*
 * Epoxy holder that keeps the view bound to it; lazyItemView wraps a ViewIdProperty for the given
 * id in a ViewLazyDelegate.
 */
package by.dorrinix.ui.base;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder extends EpoxyHolder {
    public View itemView;

    public static <T> ViewLazyDelegate<T> lazyItemView(int id) {
        return new ViewLazyDelegate(new ViewIdProperty(id));
    }

    public final View getItemView() {
        View view = this.itemView;
        if (view != null) {
            return view;
        }
        // Reading itemView before bindView has set it throws; the throw after this call is never
        // reached, because the call itself always throws.
        Intrinsics.throwUninitializedPropertyAccessException("itemView");
        throw null;
    }

    public void setItemView(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        this.itemView = view;
    }

    @Override
    protected void bindView(View itemView) {
        setItemView(itemView);
    }
}
