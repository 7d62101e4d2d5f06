/*
 * Two constant int arrays, of three and four values, kept as fixed tables.
 */
package by.dorrinix.chat;

public abstract class ChatResources {
    public static final int[] chatStyleIds = {2130968639, 2130968647, 2130969547};
    public static final int[] chatColorIds = {2130968709, 2130968907, 2130968908, 2130969147};
}
