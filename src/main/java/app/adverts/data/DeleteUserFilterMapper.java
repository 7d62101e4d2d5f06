/*
 * Maps the response of a delete-filter call: it fails on a non-success HTTP status, and otherwise
 * removes the deleted filter from the repository's cached list and emits true. The repository
 * builds one mapper per call, passing the filter id, and the mapper reads the repository's shared
 * cache.
 */
package app.adverts.data;

import by.dorrinix.ab.repository.model.user_filter.UserFilter;
import by.dorrinix.ab.storage.ItemList;

import kotlin.jvm.internal.Intrinsics;

import functional.UnaryFunction;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.HttpException;
import retrofit2.Response;

public final class DeleteUserFilterMapper implements UnaryFunction {

    public final long filterId;

    public final UserFiltersRepository repository;

    public DeleteUserFilterMapper(UserFiltersRepository repository, long filterId) {
        super();
        this.repository = repository;
        this.filterId = filterId;
    }

    @Override
    public final Object apply(Object o) {
        Response response = (Response) o;
        Intrinsics.checkNotNullParameter(response, "response");
        // Throwing here turns an HTTP error status into a stream error, so the cache is only
        // pruned after the server confirmed the deletion.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        // Удаляем из кеша
        ItemList itemList = repository.cachedUserFiltersStorage;
        // An empty cache is left untouched. Otherwise the scan stops at the first filter whose id
        // matches, so only one entry is removed even if the id occurs twice.
        if (!itemList.items.isEmpty()) {
            ArrayList items = itemList.items;
            Iterator iterator = items.iterator();
            int position = -1;
            int index = 0;
            while (iterator.hasNext()) {
                UserFilter filter = (UserFilter) iterator.next();
                if (filter.getId() == filterId) {
                    position = index;
                    break;
                }
                index++;
            }
            // If no cached filter has the id, position stays -1 and nothing is removed.
            if (position != -1) {
                items.remove(position);
            }
        }
        // True is emitted whether or not a cached entry was found, because the server call already
        // succeeded.
        return Boolean.TRUE;
    }
}
