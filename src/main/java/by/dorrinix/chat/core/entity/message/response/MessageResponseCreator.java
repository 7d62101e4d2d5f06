/*
 * Rebuilds a MessageResponse from a Parcel by reading fields one after another. Parcel reads are
 * positional, so this order must match the order the fields were written. Fields that are never
 * written come back with fixed defaults.
 */
package by.dorrinix.chat.core.entity.message.response;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.chat.core.entity.message.Author;
import by.dorrinix.chat.core.entity.message.ImageContent;
import by.dorrinix.chat.core.entity.message.Message;
import by.dorrinix.chat.core.entity.message.Permissions;

import java.util.Date;

public final class MessageResponseCreator implements Parcelable.Creator<MessageResponse> {
    @Override
    public final MessageResponse createFromParcel(Parcel parcel) {
        // A null id becomes an empty string, so the response always has a non-null id.
        String readString = parcel.readString();
        if (readString == null) {
            readString = "";
        }
        int readInt = parcel.readInt();
        // A negative ordinal encodes a null type. Otherwise it indexes Message.Type.values(), so
        // reordering that enum changes which type older parcels decode to.
        Message.Type type = readInt < 0 ? null : Message.Type.values()[readInt];
        // 1 marks text content, 2 marks image content, anything else means no content
        int contentType = parcel.readInt();
        Object content = contentType != 1 ? contentType != 2 ? null : parcel.readParcelable(ImageContent.class.getClassLoader())
                : parcel.readString();
        Author author = (Author) parcel.readParcelable(Author.class.getClassLoader());
        // Flags travel as single bytes, and any non-zero byte reads as true.
        Boolean firstFlag = parcel.readByte() != 0;
        long readLong = parcel.readLong();
        // Both dates travel as epoch milliseconds in longs.
        Date date = new Date(readLong);
        long readLong2 = parcel.readLong();
        Date date2 = new Date(readLong2);
        Permissions permissions = (Permissions) parcel.readParcelable(Permissions.class.getClassLoader());
        boolean secondFlag = parcel.readByte() != 0;
        // Status, error, progress and draft id are not read from the parcel: they take their
        // defaults.
        return new MessageResponse(readString, type, content, author, firstFlag, date, date2, permissions, secondFlag, MessageResponse.Status.SUCCESS, null, 0, null);
    }

    @Override
    public final MessageResponse[] newArray(int size) {
        return new MessageResponse[size];
    }
}
