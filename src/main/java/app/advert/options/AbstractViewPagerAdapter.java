/*
 * Adapts ViewPager pages to a holder model: instantiateItem has the subclass create and bind a
 * holder, tags the holder's view with it, adds the view and returns that view as the page key.
 * destroyItem lets the subclass recycle the view before removing it.
 */
package app.advert.options;

import android.view.View;
import android.view.ViewGroup;

import holder.AdapterViewHolder;

public abstract class AbstractViewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        AdapterViewHolder holder = createItem(container, position);
        bindItem(holder);
        ((View) holder.itemView).setTag(holder);
        container.addView((View) holder.itemView);
        return (View) holder.itemView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        recycleItem(view);
        container.removeView(view);
    }

    public abstract AdapterViewHolder createItem(ViewGroup container, int position);

    public abstract void bindItem(AdapterViewHolder holder);

    public abstract void recycleItem(View view);

}
