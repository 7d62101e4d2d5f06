package paging;

/**
 * A list that loads page by page. The scroll listener (pagination.DisplayConstants) asks for the next
 * page once the end of the list comes into view, only while canLoadMore and hasNextPage both hold.
 */
public interface PagingListener {

    /**
     * False while a page is still loading.
     */
    default boolean canLoadMore() {
        return false;
    }

    default boolean hasNextPage() {
        return false;
    }

    default void loadNextPage() {
    }
}
