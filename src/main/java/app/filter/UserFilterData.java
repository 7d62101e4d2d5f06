/*
 * Holds one user filter together with its dictionaries map and two delete-mode flags. Two
 * instances are equal when all four fields are equal, and hashCode is built from those same four
 * fields.
 */
package app.filter;

import by.dorrinix.ab.repository.model.user_filter.UserFilter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class UserFilterData {
    public final boolean chooseForDelete;
    public final boolean deleteModeEnable;
    public final Map dictionaries;
    public final UserFilter userFilter;

    /**
     * The dictionaries map must not be null, but userFilter may be.
     */
    public UserFilterData(UserFilter userFilter, HashMap dictonaries, boolean deleteModeEnable, boolean chooseForDelete) {
        Intrinsics.checkNotNullParameter(dictonaries, "dictonaries");
        this.userFilter = userFilter;
        this.dictionaries = dictonaries;
        this.deleteModeEnable = deleteModeEnable;
        this.chooseForDelete = chooseForDelete;
    }

    @Override
    public final int hashCode() {
        // A null userFilter hashes as 0, consistent with how equals handles
        // it.
        int result = (this.userFilter == null ? 0 : this.userFilter.hashCode()) * 31;
        // Each boolean contributes 1231 or 1237, the same values as Boolean.hashCode, combined
        // with the usual multiply-by-31 pattern.
        return (((this.dictionaries.hashCode() + result) * 31 + (this.deleteModeEnable ? 1231 : 1237)) * 31) + (this.chooseForDelete ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "UserFilterData(userFilter=" + this.userFilter + ", dictonaries=" + this.dictionaries + ", deleteModeEnable=" + this.deleteModeEnable + ", chooseForDelete=" + this.chooseForDelete + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserFilterData)) {
            return false;
        }
        UserFilterData userFilterData = (UserFilterData) obj;
        // A null userFilter equals only another null userFilter.
        return Intrinsics.areEqual(this.userFilter, userFilterData.userFilter) && Intrinsics.areEqual(this.dictionaries, userFilterData.dictionaries) && this.deleteModeEnable == userFilterData.deleteModeEnable && this.chooseForDelete == userFilterData.chooseForDelete;
    }
}
