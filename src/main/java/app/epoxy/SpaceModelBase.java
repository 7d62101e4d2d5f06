/*
 * Builds a bare View in code from the width, height and backgroundRes fields. The layout-resource
 * path in i is refused with an exception.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.v_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class SpaceModelBase extends v_2 {
    public int backgroundRes;
    public int height;
    public int width;

    @Override // com.airbnb.epoxy.v_2
    public final View h(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View view = new View(parent.getContext());

        // Copies the parent's own layout params and then overrides only width and height, so the
        // parent must already have layout params.
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(parent.getLayoutParams());
        p.width = this.width;
        p.height = this.height;
        view.setLayoutParams(p);
        int i = this.backgroundRes;
        // 0 is never a valid Android resource id, so a value of 0 or below leaves the view without
        // a background.
        if (i > 0) {
            view.setBackgroundResource(i);
        }
        return view;
    }

    @Override // com.airbnb.epoxy.v_2
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported. Views must be created with `buildView`");
    }

    @Override // com.airbnb.epoxy.v_2
    public final int k() {
        return 0;
    }
}
