/*
 * Abstract page source for a pager: subclasses report the page count, create and destroy page
 * objects and match views to them. The remaining hooks are empty by default, and getPageTitle
 * returns null.
 */
package app.pager;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    /**
     * Holds the observers notified of data-set changes, one observable per adapter.
     */
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object obj);

    public abstract void destroyItem(ViewGroup container, Object obj);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public void c() {}

    public void h() {}

    public void i() {}

    public void l(ViewGroup container) {}

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public final void k() {
        // Only takes and releases the adapter's lock.
        synchronized (this) {
            return;
        }
    }

    public void j(Object object) {
    }

}
