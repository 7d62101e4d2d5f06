/*
 * Base view contract requiring only reset, which ReviewsFilterArrayDependView inherits.
 */
package by.dorrinix.ab.activity.reviews_filter.array.base;

import moxy.MvpView;

public interface ReviewsFilterBaseView extends MvpView
{
	void reset();
}
