package filterlist;

/**
 * A screen that lists saved searches.
 */
public interface FilterListener {
}
