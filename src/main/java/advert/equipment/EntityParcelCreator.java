package advert.equipment;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
// import android.support.v4.media.session.MediaSessionCompat$QueueItem;
// import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
// import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
// import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
// import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.versionedparcelable.ParcelImpl;

// import recyclerview.AccountCallback;
// import recyclerview.ReviewsFilterOrderHolder;
// import recyclerview.ThirdStepHolder;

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


// import common.AdvertSellerFieldSevenSupplier;

import equipment.EquipmentGroupList;

import java.util.ArrayList;
import java.util.Date;

// import widget.IntSavedState;
// import widget.PaymentViewModel;

import lookup.DictionaryLookup;

// import state.ParcelIndexState;

/**
 * One creator for many parcelable types, chosen by kind. Each case must read values in exactly the
 * order its type writes them, because a skipped or swapped read shifts every later value. Any kind
 * above 28 falls to AdvertImage.
 */
public final class EntityParcelCreator implements Parcelable.Creator {
    public final int kind;

    public EntityParcelCreator(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {

        // Shared counter for the list loops in cases 23 to 25. Only one case runs per call, so
        // each loop starts at 0.
        int i=0;

        switch (kind) {
            /* Left out: the kinds 0 to 20, creators of library classes merged into this one (media session and browser compat types, activity results, RecyclerView and pager saved states, versioned parcels, Compose parcelable states); each library reads them through its own CREATOR, and no app class creates these kinds.
            case 0:
                return new MediaBrowserCompat$MediaItem(parcel);

            case 1: {
                // Rebuilds the compat description from the framework one; a null framework read
                // gives null.
                Object parcel_ = MediaDescription.CREATOR.createFromParcel(parcel);

                if (parcel_ == null) {
                    return null;
                }
                b_2 builder = new b_2();
                MediaDescription oldInstance = (MediaDescription) parcel_;
                builder.a = oldInstance.getMediaId();
                builder.b = oldInstance.getTitle();
                builder.c = oldInstance.getSubtitle();
                builder.d = oldInstance.getDescription();
                builder.e = oldInstance.getIconBitmap();
                builder.f = oldInstance.getIconUri();
                Bundle extras = oldInstance.getExtras();
                Uri mediaUri = null;
                if (extras != null) {
                    // The class loader is set before the Uri is read out of the bundle.
                    extras.setClassLoader(DictionaryLookup.class.getClassLoader());
                    mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                }
                if (mediaUri != null) {
                    // The media URI can travel inside extras, and it must not surface to callers
                    // as an ordinary extra.
                    if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                        // Only the media URI and the null bundle flag were stored, so there are no extras.
                        extras = null;
                    } else {
                        // Real extras remain, so only the two helper keys are stripped.
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    }
                }
                builder.h = extras;
                // A URI found in extras takes precedence. Otherwise the framework's own media URI
                // is used, and that getter exists only from API 23.
                if (mediaUri != null) {
                    builder.g = mediaUri;
                } else if (Build.VERSION.SDK_INT >= 23) {
                    builder.g = oldInstance.getMediaUri();
                }
                MediaDescriptionCompat ret = new MediaDescriptionCompat((String) builder.a, (CharSequence) builder.b, (CharSequence) builder.c, (CharSequence) builder.d, (Bitmap) builder.e, (Uri) builder.f, (Bundle) builder.h, (Uri) builder.g);
                ret.H = oldInstance;
                return ret;
            }

            case 2:
                return new MediaMetadataCompat(parcel);

            case 3:
                // Java evaluates arguments left to right, so the int is read before the float.
                // Cases 11, 21, 26 and the default rely on the same rule for their order.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());

            case 4:
                return new MediaSessionCompat$QueueItem(parcel);

            case 5: {
                MediaSessionCompat$ResultReceiverWrapper resultReceiverWrapper = new MediaSessionCompat$ResultReceiverWrapper();
                resultReceiverWrapper.a = (ResultReceiver) ResultReceiver.CREATOR.createFromParcel(parcel);
                return resultReceiverWrapper;
            }

            case 6:
                return new MediaSessionCompat$Token(parcel.readParcelable(null));

            case 7: {
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Fields are read as a, c, d, e, b, not in name order. This order has to match the
                // writer.
                parcelableVolumeInfo.a = parcel.readInt();
                parcelableVolumeInfo.c = parcel.readInt();
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                parcelableVolumeInfo.b = parcel.readInt();
                return parcelableVolumeInfo;
            }

            case 8:
                return new PlaybackStateCompat(parcel);

            case 9:
                return new AdvertSellerFieldSevenSupplier(parcel);

            case 10:
                return new ActivityResult(parcel);

            case 11: {
                Parcelable sender = parcel.readParcelable(IntentSender.class.getClassLoader());
                return new IntentSenderRequest((IntentSender) sender,
                (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }

            case 12: {
                IntSavedState savedState = new IntSavedState();
                savedState.value = parcel.readInt();
                return savedState;
            }

            case 13: {
                PaymentViewModel paymentViewModel = new PaymentViewModel(parcel);
                // The enabled byte comes after whatever the PaymentViewModel constructor reads
                // from the same parcel.
                paymentViewModel.enabled = (parcel.readByte() != 0);
                return paymentViewModel;
            }

            case 14:
                return new ParcelableSnapshotMutableFloatState(parcel.readFloat());

            case 15:
                return new ParcelableSnapshotMutableIntState(parcel.readInt());

            case 16: {
                ParcelIndexState indexState = new ParcelIndexState(parcel);
                // The index comes after whatever the ParcelIndexState constructor reads.
                indexState.index = parcel.readInt();
                return indexState;
            }

            case 17: {
                AccountCallback accountCallback = new AccountCallback();
                accountCallback.anchorPosition = parcel.readInt();
                accountCallback.anchorOffset = parcel.readInt();
                // Booleans are stored as ints, and only 1 counts as true.
                accountCallback.anchorLayoutFromEnd = parcel.readInt() == 1;
                return accountCallback;
            }

            case 18: {
                ReviewsFilterOrderHolder orderHolder = new ReviewsFilterOrderHolder();
                orderHolder.position = parcel.readInt();
                orderHolder.gapDir = parcel.readInt();
                orderHolder.hasUnwantedGapAfter = parcel.readInt() == 1;
                int count = parcel.readInt();
                // A count of 0 or less means no array follows, and gapPerSpan stays as
                // constructed.
                if (count > 0) {
                    int[] gaps = new int[count];
                    orderHolder.gapPerSpan = gaps;
                    // The array is allocated first because readIntArray fills an existing array,
                    // whose length must match the stored one.
                    parcel.readIntArray(gaps);
                }

                return orderHolder;
            }

            case 19: {
                ThirdStepHolder stepHolder = new ThirdStepHolder();
                stepHolder.anchorPosition = parcel.readInt();
                stepHolder.visibleAnchorPosition = parcel.readInt();
                stepHolder.spanOffsetsSize = parcel.readInt();
                int offsetsSize = stepHolder.spanOffsetsSize;
                // Each size is always read, but its array is read only when the size is positive.
                // The same holds for spanLookup below.
                if (offsetsSize > 0) {
                    int[] offsets = new int[offsetsSize];
                    stepHolder.spanOffsets = offsets;
                    parcel.readIntArray(offsets);
                }
                stepHolder.spanLookupSize = parcel.readInt();
                if (stepHolder.spanLookupSize > 0) {
                    int[] lookup = new int[stepHolder.spanLookupSize];
                    stepHolder.spanLookup = lookup;
                    parcel.readIntArray(lookup);
                }

                stepHolder.reverseLayout = parcel.readInt() == 1;
                stepHolder.anchorLayoutFromEnd = parcel.readInt() == 1;
                stepHolder.lastLayoutRtl = parcel.readInt() == 1;
                // Items are unparcelled with the ReviewsFilterOrderHolder class loader.
                stepHolder.fullSpanItems = parcel.readArrayList(ReviewsFilterOrderHolder.class.getClassLoader());
                return stepHolder;
            }

            case 20:
                return new ParcelImpl(parcel);

            */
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
                // Eight strings in order. Every kind not matched above ends here.
                return new AdvertImage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

    }

    /**
     * Must map each kind to the same type that createFromParcel builds, with AdvertImage for any kind
     * above 28.
     */
    @Override
    public final Object[] newArray(final int size) {
        switch (this.kind) {
            /* Left out: the kinds 0 to 20, creators of library classes merged into this one (media session and browser compat types, activity results, RecyclerView and pager saved states, versioned parcels, Compose parcelable states); each library reads them through its own CREATOR, and no app class creates these kinds.
            case 0:
                return new MediaBrowserCompat$MediaItem[size];

            case 1:
                return new MediaDescriptionCompat[size];

            case 2:
                return new MediaMetadataCompat[size];

            case 3:
                return new RatingCompat[size];

            case 4:
                return new MediaSessionCompat$QueueItem[size];

            case 5:
                return new MediaSessionCompat$ResultReceiverWrapper[size];

            case 6:
                return new MediaSessionCompat$Token[size];

            case 7:
                return new ParcelableVolumeInfo[size];

            case 8:
                return new PlaybackStateCompat[size];

            case 9:
                return new AdvertSellerFieldSevenSupplier[size];

            case 10:
                return new ActivityResult[size];

            case 11:
                return new IntentSenderRequest[size];

            case 12:
                return new IntSavedState[size];

            case 13:
                return new PaymentViewModel[size];

            case 14:
                return new ParcelableSnapshotMutableFloatState[size];

            case 15:
                return new ParcelableSnapshotMutableIntState[size];

            case 16:
                return new ParcelIndexState[size];

            case 17:
                return new AccountCallback[size];

            case 18:
                return new ReviewsFilterOrderHolder[size];

            case 19:
                return new ThirdStepHolder[size];

            case 20:
                return new ParcelImpl[size];

            */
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
