/*
 * Builds, once at class load, an int array indexed by Message.Type ordinal: PHOTO holds 1, IMAGE
 * holds 2, and other constants stay 0. A second array, sized to MessageItemType, gets values at
 * fixed indexes. Each store has its own try, so a NoSuchFieldError leaves only that slot at 0.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.chat.core.entity.message.Message;

// Ordinal lookup tables for switches over Message.Type and MessageItemType.
public abstract class MessagingSwitchMap {
    /**
     * Read as array[type.ordinal()]. A nonzero value selects a switch case, and 0 selects none.
     */
    public static final int[] $SwitchMap$by$onliner$chat$core$entity$message$Message$Type;

    static {
        int[] typeMap = new int[Message.Type.values().length];
        try {
            typeMap[Message.Type.PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[Message.Type.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$by$onliner$chat$core$entity$message$Message$Type = typeMap;
        int[] itemTypeMap = new int[MessageItemType.values().length];
        try {
            itemTypeMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MessageItemType itemType = MessageItemType.DATE_LABEL;
            itemTypeMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MessageItemType itemType = MessageItemType.DATE_LABEL;
            itemTypeMap[1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
