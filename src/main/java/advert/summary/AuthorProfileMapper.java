/*
 * Builds a ProfileEntity for an advert author and accepts a null author. The registration date is
 * formatted as day, month and year and inserted into a localized string. The id, name, avatar and
 * online flag are copied, and each becomes null or false when the author is missing.
 */
package advert.summary;

import android.content.Context;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.profile.ProfileEntity;
import by.dorrinix.ab.repository.model.AdvertAuthor;
import by.dorrinix.ab.repository.model.user.OnlineStatus;
import by.dorrinix.abtest.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class AuthorProfileMapper {
    public final Context context;

    public AuthorProfileMapper(Context context) {
        this.context = context;
    }

    public final ProfileEntity toProfile(AdvertAuthor advertAuthor) {
        Long authorId;
        Date date;
        String format;
        Context context = this.context;
        Object[] formatArgs = new Object[1];
        SimpleDateFormat simpleDateFormat = DateUtils.dateTimeFormat;
        if (advertAuthor != null) {
            date = advertAuthor.getRegisteredAt();
        } else {
            date = null;
        }
        if (date != null) {
            format = DateUtils.dayMonthYearFormat.format(date);
        } else {
            format = null;
        }
        formatArgs[0] = format;
        // The registered text is still built when the author or date is missing, with a null
        // argument.
        String registeredText = context.getString(R.string.profile_date_formatting, formatArgs);
        if (advertAuthor != null) {
            authorId = Long.valueOf(advertAuthor.id);
        } else {
            authorId = null;
        }
        boolean isOnline = false;
        if (advertAuthor != null) {
            OnlineStatus onlineStatus = advertAuthor.onlineStatus;
            if (onlineStatus != null) {
                // Only an explicit TRUE counts as online; a null flag or a missing status means
                // offline.
                isOnline = Objects.equals(onlineStatus.isOnline, Boolean.TRUE);
            }
        }
        return new ProfileEntity(authorId, advertAuthor != null ? advertAuthor.name : null, advertAuthor != null ? advertAuthor.avatar : null, registeredText, isOnline);
    }
}
