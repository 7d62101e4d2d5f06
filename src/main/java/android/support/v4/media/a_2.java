package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;
import by.dorrinix.ab.activity.profile.ProfileEntity;
import by.dorrinix.ab.repository.model.Advert;
import by.dorrinix.ab.repository.model.AdvertAuthor;
import by.dorrinix.ab.repository.model.AdvertBookmarks;
import by.dorrinix.ab.repository.model.AdvertEngine;
import by.dorrinix.ab.repository.model.AdvertImage;
import by.dorrinix.ab.repository.model.AdvertLocation;
import by.dorrinix.ab.repository.model.AdvertPrices;
import by.dorrinix.ab.repository.model.AdvertSeller;
import by.dorrinix.ab.repository.model.AdvertSpecifications;
import by.dorrinix.ab.repository.model.AdvertTerms;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.UserAdvertPermissions;
import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumModel;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.repository.model.user.OnlineStatus;
import by.dorrinix.ab.repository.model.user_filter.AdvertEnginePower;
import advert.equipment.MultipleEquipmentEntity;
import advert.equipment.NamedEquipment;
import advert.equipment.SingleEquipmentEntity;
import equipment.EquipmentGroupList;
import java.util.ArrayList;
import java.util.Date;

/**
 * One creator for many parcelable types, chosen by a. Each case must read values in exactly the
 * order its type writes them, because a skipped or swapped read shifts every later value. The
 * library kinds 0 to 20 stand aside in a_2LibraryKinds.java; any a above 28 falls to AdvertImage.
 */
public final class a_2 implements Parcelable.Creator {
    public final int a;

    public a_2(int a)
    {
        this.a = a;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {

        // Shared counter for the list loops in cases 23 to 25. Only one case runs per call, so
        // each loop starts at 0.
        int i=0;

        switch (a) {
            case 21: {
                Long id = null;

                // An int flag precedes each nullable value: 0 means null, and nothing more is read
                // for it. Cases 25 to 28 use the same scheme.
                if (parcel.readInt() != 0) {
                    id = parcel.readLong();
                }

                return new ProfileEntity(id, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            }

            case 22:
                return new NamedEquipment(parcel.readString());

            case 23: {
                int count1 = parcel.readInt();
                ArrayList<Dictionary> arrayList = new ArrayList<>(count1);
                // The loop ends only when the index returned by readInto equals count1.
                while (i != count1) {
                    i = util.RxUtils.addFromParcel(Dictionary.CREATOR, parcel, arrayList, i, 1);
                }
                return new MultipleEquipmentEntity(arrayList);
            }

            case 24: {
                int count1 = parcel.readInt();
                ArrayList<Dictionary> arrayList = new ArrayList<>(count1);
                while (i != count1) {
                    i = util.RxUtils.addFromParcel(Dictionary.CREATOR, parcel, arrayList, i, 1);
                }
                return new SingleEquipmentEntity(arrayList);
            }

            case 25: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                Date date = (Date) parcel.readSerializable();

                ArrayList<AdvertImage> arrayList2 = null;
                // The image list has a presence flag and then a count. An absent list stays null,
                // which is distinct from an empty one.
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    arrayList2 = new ArrayList<>(count);
                    while (i != count) {
                        i = util.RxUtils.addFromParcel(AdvertImage.CREATOR, parcel, arrayList2, i, 1);
                    }
                }
                // No int flag precedes the prices; they are read with Advert's class loader.
                Object readParcelable = parcel.readParcelable(Advert.class.getClassLoader());
                AdvertPrices advertPrices = (AdvertPrices) readParcelable;
                Object createFromParcel = null;
                if (parcel.readInt() != 0) {
                    createFromParcel = AdvertSpecifications.CREATOR.createFromParcel(parcel);
                }
                // The equipment groups have no presence flag and are always read.
                Object createFromParcel2 = EquipmentGroupList.CREATOR.createFromParcel(parcel);
                Object createFromParcel3 = null;
                if (parcel.readInt() != 0) {
                    createFromParcel3 = AdvertPremiumModel.CREATOR.createFromParcel(parcel);
                }
                Object createFromParcel4 = null;
                if (parcel.readInt() != 0) {
                    createFromParcel4 = AdvertTerms.CREATOR.createFromParcel(parcel);
                }
                String readString3 = parcel.readString();
                Date date2 = (Date) parcel.readSerializable();

                Integer valueOf = null;
                if (parcel.readInt() != 0) {
                    valueOf = Integer.valueOf(parcel.readInt());
                }
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                // z is a plain boolean taking one int, where nonzero is true. valueOf2 below is
                // nullable and takes two ints, a flag then the value.
                boolean z = parcel.readInt() != 0;
                Boolean valueOf2 = null;
                if (parcel.readInt() != 0) {
                    valueOf2 = Boolean.valueOf(parcel.readInt() != 0);
                }
                Integer valueOf3 = null;
                if (parcel.readInt() != 0) {
                    valueOf3 = Integer.valueOf(parcel.readInt());
                }
                Date date3 = (Date) parcel.readSerializable();
                Date date4 = (Date) parcel.readSerializable();
                Date date5 = (Date) parcel.readSerializable();
                Object createFromParcel5 = null;
                if (parcel.readInt() != 0) {
                    createFromParcel5 = AdvertLocation.CREATOR.createFromParcel(parcel);
                }
                Object createFromParcel6 = null;
                if (parcel.readInt() != 0) {
                    createFromParcel6 = Manufacturer.CREATOR.createFromParcel(parcel);
                }
                Object createFromParcel7 = null;
                if (parcel.readInt() != 0) {
                    createFromParcel7 = ModelDetails.CREATOR.createFromParcel(parcel);
                }

                Object generation = null;
                if (parcel.readInt() != 0) {
                    Object parcel_ = Generation.CREATOR.createFromParcel(parcel);
                    generation = (Generation) parcel_;
                }


                Object createFromParcel8 = null;
                if (parcel.readInt() != 0) {
                    createFromParcel8 = AdvertAuthor.CREATOR.createFromParcel(parcel);
                }
                Object createFromParcel9 = null;
                if (parcel.readInt() != 0) {
                    createFromParcel9 = AdvertSeller.CREATOR.createFromParcel(parcel);
                }
                Object createFromParcel10 = null;
                if (parcel.readInt() != 0) {
                    createFromParcel10 = UserAdvertPermissions.CREATOR.createFromParcel(parcel);
                }

                return new Advert(readString, readString2, date, arrayList2, advertPrices, (AdvertSpecifications) createFromParcel, (EquipmentGroupList) createFromParcel2, (AdvertPremiumModel) createFromParcel3, (AdvertTerms) createFromParcel4, readString3, date2, valueOf, readString4, readString5, z, valueOf2, valueOf3, date3, date4, date5, (AdvertLocation) createFromParcel5, (Manufacturer) createFromParcel6, (ModelDetails) createFromParcel7, (Generation) generation, (AdvertAuthor) createFromParcel8, (AdvertSeller) createFromParcel9, (UserAdvertPermissions) createFromParcel10);
            }

            case 26:
                // Order is long id, string, optional online status behind its flag, string, then
                // date.
                return new AdvertAuthor(parcel.readLong(), parcel.readString(), (OnlineStatus) (parcel.readInt() != 0 ? OnlineStatus.CREATOR.createFromParcel(parcel) : null), parcel.readString(), (Date) parcel.readSerializable());

            case 27: {
                Integer bookmarkCount = null;

                if (parcel.readInt() != 0) {
                    bookmarkCount = parcel.readInt();
                }

                return new AdvertBookmarks(bookmarkCount);
            }

            case 28: {

                Double valueOf3 = null;
                if (parcel.readInt() != 0) {
                    valueOf3 = Double.valueOf(parcel.readDouble());
                }
                String readString2 = parcel.readString();
                Boolean valueOf2 = null;
                if (parcel.readInt() != 0) {
                    valueOf2 = Boolean.valueOf(parcel.readInt() != 0);
                }
                Boolean valueOf = null;
                if (parcel.readInt() != 0) {
                    valueOf = Boolean.valueOf(parcel.readInt() != 0);
                }
                Object createFromParcel = null;
                if (parcel.readInt() != 0) {
                    createFromParcel = AdvertEnginePower.CREATOR.createFromParcel(parcel);
                }

                Integer value = null;
                if (parcel.readInt() != 0) {
                    value = parcel.readInt();
                }


                return new AdvertEngine(valueOf3, readString2, valueOf2, valueOf, (AdvertEnginePower) createFromParcel, value);
            }


            default:
                // Eight strings in order. Every a not matched above ends here.
                return new AdvertImage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

    }

    /**
     * Must map each a to the same type that createFromParcel builds, with AdvertImage for any a
     * above 28.
     */
    @Override
    public final Object[] newArray(final int size) {
        switch (this.a) {
            case 21:
                return new ProfileEntity[size];

            case 22:
                return new NamedEquipment[size];

            case 23:
                return new MultipleEquipmentEntity[size];

            case 24:
                return new SingleEquipmentEntity[size];

            case 25:
                return new Advert[size];

            case 26:
                return new AdvertAuthor[size];

            case 27:
                return new AdvertBookmarks[size];

            case 28:
                return new AdvertEngine[size];

            default:
                return new AdvertImage[size];
        }
    }

}
