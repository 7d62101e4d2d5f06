package interactor;

import java.util.ArrayList;
import java.util.List;

import app.reviews.UserFiltersInteractor;
import by.dorrinix.ab.repository.model.user_filter.UserFilter;
import functional.UnaryFunction;
import kotlin.jvm.internal.Ref;

/**
 * Deletes the chosen saved searches one by one with the account's token. Each one the server
 * deletes goes to deletedFilters; the first failure is kept in deleteResult and the rest are still
 * tried.
 */
public final class DeleteFiltersMapper implements UnaryFunction {
    public final List filters;
    public final UserFiltersInteractor repository;
    public final String userId;
    public final ArrayList deletedFilters;
    public final Ref.ObjectRef deleteResult;

    public DeleteFiltersMapper(List filters, UserFiltersInteractor repository, String userId,
            ArrayList deletedFilters, Ref.ObjectRef deleteResult) {
        this.filters = filters;
        this.repository = repository;
        this.userId = userId;
        this.deletedFilters = deletedFilters;
        this.deleteResult = deleteResult;
    }

    @Override
    public Object apply(Object value) {
        String token = (String) repository.accountModel.createUserFlow().blockingFirst();
        for (Object item : filters) {
            UserFilter filter = (UserFilter) item;
            try {
                repository.userFiltersRepository.deleteUserFilter(token, userId, filter.getId()).blockingFirst();
                deletedFilters.add(filter);
            } catch (RuntimeException error) {
                if (deleteResult.element == null) {
                    deleteResult.element = error;
                }
            }
        }
        return deletedFilters;
    }
}
