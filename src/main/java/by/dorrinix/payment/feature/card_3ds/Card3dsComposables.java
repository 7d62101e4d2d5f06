/*
 * Holds two static composable lambda instances, each created once at class load by wrapping
 * content taken from Card3dsContent.INSTANCE under a fixed key.
 */
package by.dorrinix.payment.feature.card_3ds;

import nm.DictionaryLookup;

public abstract class Card3dsComposables {
    public static final androidx.compose.runtime.internal.d_2 loadingIndicator =
            DictionaryLookup.composableLambdaInstance(-1727117701, Card3dsContent.INSTANCE.getLabelContent(), false);
    public static final androidx.compose.runtime.internal.d_2 webViewContent =
            DictionaryLookup.composableLambdaInstance(1372474777, Card3dsContent.INSTANCE.getCloseIconContent(), false);
}
