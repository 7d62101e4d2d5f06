package app.input;

import androidx.compose.runtime.internal.e_2;

import by.dorrinix.advert.R;
import by.dorrinix.payment.core.utils.CreditCardUtils$CardTypes;

import cards.CreditCardEntity;
import app.range.CardPattern;
import app.range.PrefixRange;
import java.time.LocalDate;

import java.util.Iterator;

import kotlin.text.r_2;

public final class CreditCardUtils {

    public static final int STABILITY;

    static {
        STABILITY = 0;
        int composeMarker = e_2.a;
    }

    /**
     * Returns the type with the longest matching prefix, or null if none match. On equal length,
     * the type later in values() wins because of the >= check.
     */
    public static CreditCardUtils$CardTypes detectCardType(String cardNumber) {
        com.google.common.base.e_2.l(cardNumber, "creditCard");
        int composeMarker = e_2.a;

        String cnStripped = r_2.h0(cardNumber, " ", "");
        CreditCardUtils$CardTypes cardType = null;
        int maxPrefixMatch = 0;

        for (CreditCardUtils$CardTypes type : CreditCardUtils$CardTypes.values()) {
            Iterator<CardPattern> patterns = type.getPatterns().iterator();

            while (patterns.hasNext()) {
                PrefixRange prefixRange = patterns.next();
                int startPrefix = prefixRange.start;
                int endPrefix = prefixRange.end;
                // Each range is walked one integer at a time, so a wide range costs one pass per
                // value.
                if (startPrefix <= endPrefix) {
                    while (true) {
                        composeMarker = e_2.a;
                        String cardPrefix = String.valueOf(startPrefix);
                        int prefixMatch = 0;
                        int index = 0;

                        // Stops when the prefix is longer than the number. Such a prefix never
                        // matches, because prefixMatch stays below its length.
                        for (int length = cardPrefix.length(); index < length && cardPrefix.length() <= cnStripped.length(); ++index) {
                            if (cardPrefix.charAt(index) == cnStripped.charAt(index)) {
                                ++prefixMatch;
                            }
                        }

                        if (prefixMatch == cardPrefix.length() && prefixMatch >= maxPrefixMatch) {
                            maxPrefixMatch = prefixMatch;
                            cardType = type;
                        }

                        // Breaking before the increment avoids int overflow when end is
                        // Integer.MAX_VALUE.
                        if (startPrefix == endPrefix) {
                            break;
                        }

                        ++startPrefix;
                    }
                }
            }
        }

        return cardType;
    }

    public static int getPaymentBackground(boolean selected) {
        int composeMarker = e_2.a;
        return selected ? R.drawable.bg_payment_selected : R.drawable.bg_payment_normal;
    }

    public static String formatCardType(String cardType) {
        int composeMarker = e_2.a;
        String name;
        if (com.google.common.base.e_2.e(cardType, "master")) {
            name = "MasterCard";
        } else if (com.google.common.base.e_2.e(cardType, "maestro")) {
            name = "Maestro";
        } else if (com.google.common.base.e_2.e(cardType, "visa")) {
            name = "VISA";
        } else if (com.google.common.base.e_2.e(cardType, "belkart")) {
            name = "БЕЛКАРТ";
        } else if (com.google.common.base.e_2.e(cardType, "jcb")) {
            name = "JCB";
        } else if (com.google.common.base.e_2.e(cardType, "unionpay")) {
            name = "China UnionPay";
        } else if (com.google.common.base.e_2.e(cardType, "amex")) {
            name = "AMERICAN EXPRESS";
        } else if (com.google.common.base.e_2.e(cardType, "cirrus")) {
            name = "Cirrus";
        } else {
            // Unknown codes only get their first letter upper-cased, e.g. "discover" becomes
            // "Discover".
            StringBuilder builder = new StringBuilder(cardType == null ? "" : cardType);
            if (builder.length() > 0) {
                builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));
            }
            name = builder.toString();
            com.google.common.base.e_2.i(name);
        }
        return name;
    }

    public static boolean isCardNotExpired(CreditCardEntity card) {
        com.google.common.base.e_2.l(card, "creditCard");

        LocalDate now = LocalDate.now();
        int year = now.getYear();
        int month = now.getMonth().getValue();
        int composeMarker = e_2.a;
        // Both sides are the first day of their month, so only year and month affect the result.
        return LocalDate.of(year, month, 1).isBefore(LocalDate.of(card.expiryYear, card.expiryMonth, 1));
    }
}
