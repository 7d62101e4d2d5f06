/*
 * Adds no members to BaseView; it only gives the view its own type.
 */
package review.contract;

import advertlist.BaseView;

public interface ReviewContract extends BaseView {
}
