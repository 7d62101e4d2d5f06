package advert.equipment;

import android.os.Parcelable;

/**
 * A value chosen for one equipment filter, kept in AdvertsOptions' equipments map and parcelled with it.
 */
public interface FilterValue extends Parcelable {
}
