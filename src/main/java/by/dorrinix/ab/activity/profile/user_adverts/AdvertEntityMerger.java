/*
 * Merges two AdvertEntity values into a new one. The second argument supplies the base record and
 * most user-side fields. The first supplies the short entity, the analytics entity and the nextUp
 * date. Both arguments are cast to AdvertEntity, so any other type throws ClassCastException.
 */
package by.dorrinix.ab.activity.profile.user_adverts;

import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertUserEntity;

import by.dorrinix.ab.repository.model.UserAdvertPermissions;

import functional.BinaryFunction;

import java.util.Date;

public final class AdvertEntityMerger implements BinaryFunction {
    public static final AdvertEntityMerger INSTANCE = new AdvertEntityMerger();

    @Override
    public final Object apply(Object detailsObject, Object entityObject) {
        AdvertUserEntity advertUserEntity;
        AdvertEntity advertDetails = (AdvertEntity) detailsObject;
        AdvertEntity advertEntity = (AdvertEntity) entityObject;
        AdvertUserEntity sourceUserEntity = advertEntity.userEntity;
        // With no user part on the entity, the result carries none, even if the details have one.
        // Otherwise every user field comes from the entity except nextUp, which is taken from the
        // details and is null when the details have no user part.
        if (sourceUserEntity != null) {
            AdvertUserEntity detailsUserEntity = advertDetails.userEntity;
            Date nextUp = detailsUserEntity != null ? detailsUserEntity.nextUp : null;
            Boolean isUserAdvert = sourceUserEntity.isUserAdvert;
            UserAdvertPermissions userAdvertPermissions = sourceUserEntity.permissions;
            String closureReason = sourceUserEntity.closureReason;
            String reasonUrl = sourceUserEntity.reasonUrl;
            String closureDate = sourceUserEntity.closureDate;
            advertUserEntity = new AdvertUserEntity(isUserAdvert, nextUp, userAdvertPermissions, closureReason, reasonUrl, closureDate);
        } else {
            advertUserEntity = null;
        }
        return AdvertEntity.copy(advertEntity, advertDetails.shortEntity, null, advertUserEntity, advertDetails.advertAnalyticEntity, null, null, false, 0, 4069);
    }
}
