/*
 * Holds one author's profile as an immutable value object: user id, avatar, online flag, name and
 * owned car, any of which may be null. equals, hashCode and toString cover these five fields plus
 * one fixed registration text, so two authors are equal exactly when all five fields match.
 */
package author;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CarAuthor {
    public final String avatar;
    public final String carOwned;
    public final Boolean isOnline;
    public final String name;
    public final Long userId;

    public CarAuthor(Long l, String str, Boolean bl, String str2, String str3) {
        this.userId = l;
        this.avatar = str;
        this.isOnline = bl;
        this.name = str2;
        this.carOwned = str3;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CarAuthor)) {
            return false;
        }
        CarAuthor carAuthor = (CarAuthor) object;
        // The registration text is a fixed value shared by every instance
        return Intrinsics.areEqual(this.userId, carAuthor.userId) && Intrinsics.areEqual(this.avatar, carAuthor.avatar) && Intrinsics.areEqual(this.isOnline, carAuthor.isOnline) && Intrinsics.areEqual(this.name, carAuthor.name) && Intrinsics.areEqual(this.carOwned, carAuthor.carOwned) && Intrinsics.areEqual("с 09 ноября 2018", "с 09 ноября 2018");
    }

    public final int hashCode() {
        int i;
        int i2;
        Long l = this.userId;
        int i3 = 0;
        // A null field adds 0 to the hash; after each field the running total is multiplied by 31,
        // so with all five fields null the result is just 0 minus the trailing constant.
        if (l == null) {
            i = 0;
        } else {
            i = l.hashCode();
        }
        int i4 = i * 31;
        String str = this.avatar;
        if (str == null) {
            i2 = 0;
        } else {
            i2 = str.hashCode();
        }
        int i5 = (i4 + i2) * 31;
        Boolean bl = this.isOnline;
        if (bl != null) {
            i3 = bl.hashCode();
        }
        int i6 = (((i5 + i3) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31;
        String str2 = this.carOwned;
        // The trailing constant is the same for every instance, just as equals treats the fixed
        // text as always equal.
        return ((i6 + (str2 == null ? 0 : str2.hashCode())) * 31) - 118789637;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CarAuthor(userId=");
        sb.append(this.userId);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", isOnline=");
        sb.append(this.isOnline);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", carOwned=");
        // The registration text is written as a fixed suffix, not read from any field.
        return RxUtils.appendAndBuild(sb, this.carOwned, ", registered=с 09 ноября 2018)");
    }
}
