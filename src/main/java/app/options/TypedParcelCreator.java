/*
 * Rebuilds model objects from an Android Parcel, with each creator instance bound to one type from
 * a fixed set, chosen by the integer given to its constructor. createFromParcel and newArray both
 * switch on the same stored typeId, so one instance always yields objects and arrays of a single
 * class. Each case reads fields in a fixed sequence: an int flag comes before each optional value
 * (0 means null and nothing follows), and a count comes before map or list entries. Nested objects
 * are read by handing the parcel, at its current position, to their own CREATOR. Ids 12 and 13
 * both yield UserCredentials, and any id outside 0 to 28 falls to AcceptSiteRulesEntity.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.repository.model.user.OnlineStatus;
import by.dorrinix.ab.repository.model.user_filter.AdvertEnginePower;
import by.dorrinix.authentication.core.entity.CaptchaRequired;
import by.dorrinix.authentication.core.entity.OnlinerUser;
import by.dorrinix.authentication.core.entity.SocialUser;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.authentication.core.entity.UserCredentials;
import by.dorrinix.authentication.core.entity.ValidationCode;
import by.dorrinix.chat.core.entity.Action;
import by.dorrinix.chat.core.entity.Participant;
import by.dorrinix.chat.core.entity.chat.ChatEntity;
import by.dorrinix.chat.core.entity.chat.ChatFull;
import by.dorrinix.chat.core.entity.chat.ChatPermissions;
import by.dorrinix.chat.core.entity.chat.ChatType;
import by.dorrinix.chat.core.entity.chat.UserBanned;
import by.dorrinix.chat.core.entity.counters.ChatCounters;
import by.dorrinix.chat.core.entity.events.FeatureBannedType;
import by.dorrinix.chat.core.entity.events.Payload;
import by.dorrinix.chat.core.entity.events.ProjectType;
import by.dorrinix.chat.core.entity.events.centrifuge.ActivityUpdatedEvent.ActivityUpdatedData;
import by.dorrinix.chat.core.entity.events.centrifuge.ActivityUpdatedEvent.Status;
import by.dorrinix.chat.core.entity.events.centrifuge.UserBannedEvent.UserBannedData;
import by.dorrinix.chat.core.entity.message.Author;
import by.dorrinix.chat.core.entity.message.ImageContent;
import by.dorrinix.chat.core.entity.message.Permissions;
import by.dorrinix.chat.core.entity.message.response.MessageResponse;
import by.dorrinix.chat.core.entity.price.Currency;

import kotlin.jvm.internal.Intrinsics;

import order.OrderOption;
import common.ReviewsWithStats;
import app.schema.PreferredSchemaItem;
import advert.seller.AdvertState;
import advert.seller.AdvertStateCar;
import advert.seller.AdvertSellerState;
import pricing.ChatPrice;
import pricing.PriceValue;
import util.RxUtils;
import analytics.Analytics;
import app.rules.AcceptSiteRulesEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Generic only at compile time: T is never checked here, so the caller must pair T with the class
 * that typeId selects, or a ClassCastException surfaces where the result is used.
 */
public final class TypedParcelCreator<T> implements Parcelable.Creator<T> {

    /**
     * Selects the case in both read and newTypedArray; it is final, so an instance never switches
     * types after construction.
     */
    public final int typeId;

    /**
     * No range check: ids 0 to 28 pick specific types, and every other value, negative ones
     * included, selects the default case.
     */
    public TypedParcelCreator(int typeId) {
        this.typeId = typeId;

    }

    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        // The cast is unchecked under erasure, so a mismatch between T and typeId is not caught on
        // this line.
        return (T) read(parcel);
    }

   	/**
   	 * Reads the parcel strictly in sequence from its current position; each case must consume
   	 * exactly the bytes its writer produced, because a single extra or missing read shifts every
   	 * later field, including those of enclosing objects.
   	 */
   	private Object read(Parcel parcel) {
        int creatorType = typeId;

   		switch( creatorType )

   		{
          case 0:
   			// Fails fast on a null parcel before anything is read; the string only names the
   			// parameter in the error message.
   			Intrinsics.checkNotNullParameter(parcel, "parcel");
   			// The presence flag comes first: 0 leaves the order option null and reads nothing more
   			// for it.
   			OrderOption orderOption = (OrderOption) (parcel.readInt() != 0 ? OrderOption.CREATOR.createFromParcel(parcel) : null);
   			// For this map there is no presence flag, so the map is never null. A count of 0 gives
   			// an empty map, and a negative count makes the LinkedHashMap constructor throw
   			// IllegalArgumentException.
   			int fieldCount = parcel.readInt();
   			LinkedHashMap fields = new LinkedHashMap(fieldCount);
   			// The loop tests with != rather than <, so it runs exactly fieldCount times only
   			// because the count is non-negative by the time it gets here.
   			for (int fieldIndex = 0; fieldIndex != fieldCount; fieldIndex++) {
   				// Each entry is a string key followed by a Parcelable value. The class loader of
   				// ReviewsOptionsNew resolves the value class named in the parcel, and a repeated
   				// key keeps the value read last, in the position of its first insertion.
   				fields.put(parcel.readString(), parcel.readParcelable(ReviewsOptionsNew.class.getClassLoader()));
   			}
   			return new ReviewsOptionsNew(orderOption, fields);

          case 1:
   			Intrinsics.checkNotNullParameter(parcel, "parcel");
   			return new OrderOption(parcel.readString());

          case 2:
   			Intrinsics.checkNotNullParameter(parcel, "parcel");
   			// Java evaluates arguments left to right, so the two strings are read before the
   			// serialized stats object, matching the write order.
   			return new PreferredSchemaItem(parcel.readString(), parcel.readString(), (ReviewsWithStats) parcel.readSerializable());

          case 3:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads alternate between plain strings and flagged nested objects: string, flag and
            // car, string, flag and seller state.
            return new AdvertState((parcel.readString()), (AdvertStateCar) (parcel.readInt() == 0 ? null : AdvertStateCar.CREATOR.createFromParcel(parcel)), (parcel.readString()), (AdvertSellerState) (parcel.readInt() == 0 ? null : AdvertSellerState.CREATOR.createFromParcel(parcel)));

          case 4:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The four Dictionary locals are read ahead of the constructor call so that the
            // double, which sits between the third and fourth in the parcel, keeps its place.
            Dictionary firstDictionary = (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel));
            Dictionary secondDictionary = (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel));
            Dictionary thirdDictionary = (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel));
            // A nullable number costs two reads when present (flag, then double) and one when
            // absent.
            Double numericValue = (parcel.readInt() == 0) ? null : Double.valueOf(parcel.readDouble());
            Dictionary fourthDictionary = (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel));
            // Relies on left-to-right argument evaluation for its many inline reads. Each nullable
            // Boolean takes two ints, a presence flag and then the value (non-zero means true), so
            // a present true is encoded as 1, 1 and a null as a single 0.
            return new AdvertStateCar(firstDictionary, secondDictionary, thirdDictionary, numericValue, fourthDictionary, (parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0)), (parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0)), (parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0)), (parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0)), (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel)),(Manufacturer) (parcel.readInt() == 0 ? null : Manufacturer.CREATOR.createFromParcel(parcel)),(ModelDetails) (parcel.readInt() == 0 ? null : ModelDetails.CREATOR.createFromParcel(parcel)),(Generation) (parcel.readInt() == 0 ? null : Generation.CREATOR.createFromParcel(parcel)),(parcel.readString()),(parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt()),(parcel.readString()),(parcel.readString()),(parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt()),(parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt()),(Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel)),(Dictionary) (parcel.readInt() != 0 ? Dictionary.CREATOR.createFromParcel(parcel) : null),(parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt()),(parcel.readString()));

          case 5:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Dictionary sellerFirstDictionary = (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel));
            Dictionary sellerSecondDictionary = (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel));
            Dictionary sellerThirdDictionary = (Dictionary) (parcel.readInt() == 0 ? null : Dictionary.CREATOR.createFromParcel(parcel));
            // Reads the list with its own length prefix; no separate presence flag precedes it.
            ArrayList<String> strings = parcel.createStringArrayList();
            Integer firstInteger = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer secondInteger = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // A present Long is a flag int followed by an 8-byte long; an absent one is the flag
            // alone.
            Long longNumber = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            String firstString = parcel.readString();
            Dictionary extraDictionary = (Dictionary) (parcel.readInt() != 0 ? Dictionary.CREATOR.createFromParcel(parcel) : null);
            String secondString = parcel.readString();
            String thirdString = parcel.readString();
            String fourthString = parcel.readString();
            String fifthString = parcel.readString();
            // These four flags are plain booleans, one int each with no presence flag, so they are
            // never null.
            boolean firstFlag = parcel.readInt() != 0;
            boolean secondFlag = parcel.readInt() != 0;
            boolean thirdFlag = parcel.readInt() != 0;
            boolean fourthFlag = parcel.readInt() != 0;
            return new AdvertSellerState(sellerFirstDictionary, sellerSecondDictionary, sellerThirdDictionary, strings, firstInteger, secondInteger, longNumber, firstString, extraDictionary, secondString, thirdString, fourthString, fifthString, firstFlag, secondFlag, thirdFlag, fourthFlag);

          case 6:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Nullable Boolean (flag, then value) followed by a serialized Date, which may itself
            // be null.
            return new OnlineStatus((parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0), (Date) parcel.readSerializable());

          case 7:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The power value is a flagged nullable Integer, and a string follows it.
            return new AdvertEnginePower((parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt()), (parcel.readString()));

          case 8:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String captchaFirstString = parcel.readString();
            String captchaSecondString = parcel.readString();
            // Unlike case 0, this map has a presence flag: flag 0 leaves it null, while flag 1
            // with count 0 gives an empty map.
            LinkedHashMap captchaParams = null;
            if (parcel.readInt() != 0) {
                int paramCount = parcel.readInt();
                LinkedHashMap paramEntries = new LinkedHashMap(paramCount);
                captchaParams = paramEntries;
                for (int paramIndex = 0; paramIndex != paramCount; paramIndex++) {
                    // Keys and values are both strings, read in insertion order, which
                    // LinkedHashMap keeps.
                    paramEntries.put(parcel.readString(), parcel.readString());
                }
            }
            return new CaptchaRequired(captchaFirstString, captchaSecondString, captchaParams);

          case 9:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first field is a flagged nullable Long, followed by three strings.
            return new OnlinerUser((parcel.readInt() == 0) ? null : Long.valueOf(parcel.readLong()), (parcel.readString()), (parcel.readString()), (parcel.readString()));

          case 10:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SocialUser((parcel.readString()), (parcel.readString()), (parcel.readString()));

          case 11:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The leading long has no presence flag, so it is always read and never null, unlike
            // the Long in case 9.
            return new User(parcel.readLong(), (parcel.readString()), (parcel.readString()), (parcel.readString()), (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0), (parcel.readString()));

          case 12:
          case 13:
            // Both branches do the same thing, so ids 12 and 13 produce identical objects;
            // UserCredentials reads its own fields from the parcel.
            switch (this.typeId) {
                case 12:
                    Intrinsics.checkNotNullParameter(parcel, "source");
                    // The whole parcel is handed to the UserCredentials constructor, which reads
                    // its own fields in its own order.
                    return new UserCredentials(parcel);
                default:
                    Intrinsics.checkNotNullParameter(parcel, "source");
                    return new UserCredentials(parcel);

            }

          case 14:
            Intrinsics.checkNotNullParameter(parcel, "source");
            String code = parcel.readString();
            // A missing code string becomes empty rather than null, so ValidationCode always gets
            // a non-null code; the two ints that follow are read unconditionally.
            if (code == null) {
                code = "";
            }
            return new ValidationCode(code, parcel.readInt(), parcel.readInt());

          case 15:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Three strings, then flagged ChatPrice, ImageContent and Author objects, then a
            // string and a serialized Date, all in argument order.
            return new ChatEntity(parcel.readString(), parcel.readString(), parcel.readString(), (parcel.readInt() == 0) ? null : ChatPrice.CREATOR.createFromParcel(parcel), (parcel.readInt() == 0) ? null : ImageContent.CREATOR.createFromParcel(parcel), (Author) (parcel.readInt() != 0 ? Author.CREATOR.createFromParcel(parcel) : null), (parcel.readString()), (Date) parcel.readSerializable());

          case 16:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String chatId = parcel.readString();
            // Enums are stored as their name after a presence flag, and valueOf throws
            // IllegalArgumentException if the stored name is not a constant of ChatType.
            ChatType chatType = (parcel.readInt() == 0) ? null : ChatType.valueOf(parcel.readString());
            String chatSecondString = parcel.readString();
            String chatThirdString = parcel.readString();
            ChatEntity chatEntity = (parcel.readInt() == 0) ? null : ChatEntity.CREATOR.createFromParcel(parcel);
            String chatFourthString = parcel.readString();
            // Stays null when the presence flag is 0; otherwise it is sized to the read count and
            // filled in place through the participantItems alias.
            ArrayList participants = null;
            if (parcel.readInt() != 0) {
                int participantCount = parcel.readInt();
                ArrayList participantItems = new ArrayList(participantCount);
                participants = participantItems;
                // the helper reads one participant into the list and returns the next index
                for (int participantIndex = 0; participantIndex != participantCount; participantIndex = RxUtils.addFromParcel(Participant.CREATOR, parcel, participantItems, participantIndex, 1)) {
                }
            }
            // Read with ChatFull's class loader and cast; a null stored value stays null, and a
            // different Parcelable class would fail this cast.
            MessageResponse messageResponse = (MessageResponse) parcel.readParcelable(ChatFull.class.getClassLoader());
            ChatCounters chatCounters = (parcel.readInt() == 0) ? null : ChatCounters.CREATOR.createFromParcel(parcel);
            ChatPermissions chatPermissions = (parcel.readInt() == 0) ? null : ChatPermissions.CREATOR.createFromParcel(parcel);
            // Same flag-then-name pattern as the chat type, with the same exception on an unknown
            // name.
            Action action = parcel.readInt() != 0 ? Action.valueOf(parcel.readString()) : null;
            return new ChatFull(chatId, chatType, chatSecondString, chatThirdString, chatEntity, chatFourthString, participants, messageResponse, chatCounters, chatPermissions, action);

          case 17:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Three nullable Booleans, each a presence flag plus a value when present.
            return new ChatPermissions((parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0), (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0), (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0));

          case 18:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Two flagged enums by name, then two serialized Dates that may be null.
            return new UserBanned((parcel.readInt() == 0) ? null : ProjectType.valueOf(parcel.readString()), parcel.readInt() != 0 ? FeatureBannedType.valueOf(parcel.readString()) : null, (Date) parcel.readSerializable(), (Date) parcel.readSerializable());

          case 19:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ChatCounters((parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt()), (parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt()));

          case 20:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Same layout as UserBanned, with a flagged Author in front.
            return new Payload((Author) (parcel.readInt() == 0 ? null : Author.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0) ? null : ProjectType.valueOf(parcel.readString()), parcel.readInt() != 0 ? FeatureBannedType.valueOf(parcel.readString()) : null, (Date) parcel.readSerializable(), (Date) parcel.readSerializable());

          case 21:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The date is stored before the status, so it is read first even though the
            // constructor takes the status first; swapping these reads would misparse both.
            Date activityDate = (Date) parcel.readSerializable();
            Status status = parcel.readInt() != 0 ? Status.valueOf(parcel.readString()) : null;
            return new ActivityUpdatedData(status, activityDate);

          case 22:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A flagged nested Payload, then a string.
            return new UserBannedData(parcel.readInt() != 0 ? Payload.CREATOR.createFromParcel(parcel) : null, (parcel.readString()));

          case 23:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Non-nullable long, then three strings.
            return new Author(parcel.readLong(), (parcel.readString()), (parcel.readString()), (parcel.readString()));

          case 24:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ImageContent(parcel.readString(), parcel.readString());

          case 25:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Four plain booleans with no presence flags.
            return new Permissions(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);

          case 26:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            PriceValue priceValue = (parcel.readInt() == 0) ? null : PriceValue.CREATOR.createFromParcel(parcel);
            // The price value is read before the currency flag, since the arguments are evaluated
            // left to right.
            return new ChatPrice(priceValue, parcel.readInt() != 0 ? Currency.valueOf(parcel.readString()) : null);

          case 27:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Two longs read unconditionally, with no flags.
            return new PriceValue(parcel.readLong(), parcel.readLong());

          case 28:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // No presence flag here, so the map is never null; a count of 0 gives an empty map.
            int entryCount = parcel.readInt();
            LinkedHashMap entries = new LinkedHashMap(entryCount);
            for (int entryIndex = 0; entryIndex != entryCount; entryIndex++) {
                entries.put(parcel.readString(), parcel.readString());
            }
            return new Analytics(entries);

          default:
            // Any typeId not matched above ends here, so a wrong id silently reads seven strings
            // instead of failing.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new AcceptSiteRulesEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }
   	}

    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(int i) {
        // Returns an array whose element class matches the object that read builds for the same
        // typeId.
        return (T[]) newTypedArray(i);
    }

   	/**
   	 * Must list the same ids as read so both methods agree on the class; the size is passed
   	 * straight through, so a negative size throws NegativeArraySizeException.
   	 */
   	private Object[] newTypedArray(int i) {
   		switch( typeId )
   		{
          case 0:
            return new ReviewsOptionsNew[i];

          case 1:
            return new OrderOption[i];

          case 2:
            return new PreferredSchemaItem[i];

          case 3:
            return new AdvertState[i];

          case 4:
            return new AdvertStateCar[i];

          case 5:
            return new AdvertSellerState[i];

          case 6:
            return new OnlineStatus[i];

          case 7:
            return new AdvertEnginePower[i];

          case 8:
            return new CaptchaRequired[i];

          case 9:
            return new OnlinerUser[i];

          case 10:
            return new SocialUser[i];

          case 11:
            return new User[i];

          case 12:
          case 13:
            // As in read, ids 12 and 13 give the same array type.
            switch (this.typeId) {
                case 12:
                    return new UserCredentials[i];
                default:
                 return new UserCredentials[i];
            }

          case 14:
            return new ValidationCode[i];

          case 15:
            return new ChatEntity[i];

          case 16:
            return new ChatFull[i];

          case 17:
            return new ChatPermissions[i];

          case 18:
            return new UserBanned[i];

          case 19:
            return new ChatCounters[i];

          case 20:
            return new Payload[i];

          case 21:
            return new ActivityUpdatedData[i];

          case 22:
            return new UserBannedData[i];

          case 23:
            return new Author[i];

          case 24:
            return new ImageContent[i];

          case 25:
            return new Permissions[i];

          case 26:
            return new ChatPrice[i];

          case 27:
            return new PriceValue[i];

          case 28:
            return new Analytics[i];
          // Mirrors the default in read, covering every id outside 0 to 28.
          default:
          return new AcceptSiteRulesEntity[i];
          }
   	}
 }
