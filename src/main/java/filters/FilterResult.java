package filters;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.user_filter.UserFilter;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import settings.NotificationSettings2;

/**
 * The user's saved searches, the dictionaries that name their values, and their notification
 * settings.
 */
public final class FilterResult {
    public final List<UserFilter> userFilters;
    public final Map<String, List<Dictionary>> dictionaries;
    public final NotificationSettings2 settings;

    public FilterResult(List<UserFilter> userFilters, Map<String, List<Dictionary>> dictionaries, NotificationSettings2 settings) {
        this.userFilters = userFilters;
        this.dictionaries = dictionaries;
        this.settings = settings;
    }

    /**
     * A copy with the given searches and settings; bit 1 of mask keeps the searches and bit 4 the
     * settings of the result instead. The dictionaries are always kept.
     */
    public static FilterResult copy(FilterResult result, List<UserFilter> userFilters, NotificationSettings2 settings, int mask) {
        return new FilterResult(
                (mask & 1) != 0 ? result.userFilters : userFilters,
                result.dictionaries,
                (mask & 4) != 0 ? result.settings : settings);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterResult)) {
            return false;
        }
        FilterResult that = (FilterResult) other;
        return Objects.equals(userFilters, that.userFilters) && Objects.equals(dictionaries, that.dictionaries)
                && Objects.equals(settings, that.settings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userFilters, dictionaries, settings);
    }

    @Override
    public String toString() {
        return "FilterResult(userFilters=" + userFilters + ", dictionaries=" + dictionaries + ", settings=" + settings + ")";
    }
}
