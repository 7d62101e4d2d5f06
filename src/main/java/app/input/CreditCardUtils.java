/*
 * Card helpers: a brand table keyed by ranges of leading digits, brand detection from a typed
 * number, display names for brand codes, the payment background for a selection state, and an
 * expiry check against the current month. detectCardType tries every range of every brand and
 * keeps the brand with the longest fully matching prefix. Because an equal length also replaces
 * the current pick, later enum constants win ties.
 */
package app.input;

import by.dorrinix.advert.R;

import cards.CreditCardEntity;
import app.range.CardPattern;
import app.range.PrefixRange;
import java.time.LocalDate;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CreditCardUtils {

    /**
     * The card brands told apart by their leading digits: the name of the security code and its
     * length, the shortest number (digits only) and the longest as typed in the card field, where
     * a space follows every four digits.
     */
    public enum CardTypes {
        VISA("CVV", 3, 13, 16, new CardPattern(4)),
        MASTERCARD("CVC", 3, 16, 16, new CardPattern(51, 55), new CardPattern(2221, 2720)),
        MAESTRO("CVC", 3, 12, 19, new CardPattern(50), new CardPattern(56, 69)),
        BELKART("CVV", 3, 16, 16, new CardPattern(9112)),
        MIR("CVP2", 3, 16, 19, new CardPattern(2200, 2204)),
        AMEX("CID", 4, 15, 15, new CardPattern(34), new CardPattern(37)),
        JCB("CAV2", 3, 16, 19, new CardPattern(3528, 3589)),
        UNIONPAY("CVN2", 3, 16, 19, new CardPattern(62)),
        DISCOVER("CID", 3, 16, 19, new CardPattern(6011), new CardPattern(644, 649), new CardPattern(65)),
        DINERSCLUB("CVV", 3, 14, 19, new CardPattern(300, 305), new CardPattern(36), new CardPattern(38, 39));

        private final String code;
        private final int codeSize;
        private final int minLength;
        private final int maxLength;
        private final List<CardPattern> patterns;

        CardTypes(String code, int codeSize, int minLength, int maxDigits, CardPattern... patterns) {
            this.code = code;
            this.codeSize = codeSize;
            this.minLength = minLength;
            // Turns a digit count into the formatted length by adding one space for each full
            // group of four before the last digit: 16 digits give 16 + 15/4 = 19, 19 give 23 and
            // 15 give 18.
            this.maxLength = maxDigits + (maxDigits - 1) / 4;
            this.patterns = Arrays.asList(patterns);
        }

        public String getCode() {
            return code;
        }

        public int getCodeSize() {
            return codeSize;
        }

        public int getMinLength() {
            return minLength;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public List<CardPattern> getPatterns() {
            return patterns;
        }
    }

    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    public static CardTypes detectCardType(String cardNumber) {
        Intrinsics.checkNotNullParameter(cardNumber, "creditCard");

        // Spaces are removed so that indexes line up with the raw digits, for example 4111 1111 is
        // compared as 41111111.
        String cnStripped = StringsKt.replace(cardNumber, " ", "", false);
        CardTypes cardType = null;
        int maxPrefixMatch = 0;

        for (CardTypes type : CardTypes.values()) {
            Iterator<CardPattern> patterns = type.getPatterns().iterator();

            while (patterns.hasNext()) {
                PrefixRange prefixRange = patterns.next();
                int startPrefix = prefixRange.start;
                int endPrefix = prefixRange.end;
                // Each range is expanded into every integer between its ends inclusive, and each
                // integer is compared as a decimal prefix; 2221..2720 alone yields 500 candidates.
                if (startPrefix <= endPrefix) {
                    while (true) {
                        String cardPrefix = String.valueOf(startPrefix);
                        int prefixMatch = 0;
                        int index = 0;

                        // The loop runs only when the number is at least as long as the candidate;
                        // otherwise prefixMatch stays 0 and the candidate cannot match, so an
                        // input of just 5 matches nothing until more digits are typed.
                        for (int length = cardPrefix.length(); index < length && cardPrefix.length() <= cnStripped.length(); ++index) {
                            if (cardPrefix.charAt(index) == cnStripped.charAt(index)) {
                                ++prefixMatch;
                            }
                        }

                        // A candidate counts only when all its digits match. Example: 6011 0000
                        // first matches MAESTRO's 60 with two digits, then DISCOVER's 6011 with
                        // four, so DISCOVER is returned.
                        if (prefixMatch == cardPrefix.length() && prefixMatch >= maxPrefixMatch) {
                            maxPrefixMatch = prefixMatch;
                            cardType = type;
                        }

                        if (startPrefix == endPrefix) {
                            break;
                        }

                        ++startPrefix;
                    }
                }
            }
        }

        // Null when no prefix matches, including for empty input.
        return cardType;
    }

    /**
     * Picks the drawable for a payment option's selected or normal state.
     */
    public static int getPaymentBackground(boolean selected) {
        return selected ? R.drawable.bg_payment_selected : R.drawable.bg_payment_normal;
    }

    /**
     * Maps lower-case brand codes to display names. Any other code is returned with only its first
     * character upper-cased, so mir becomes Mir, and null becomes an empty string.
     */
    public static String formatCardType(String cardType) {
        String name;
        if (Intrinsics.areEqual(cardType, "master")) {
            name = "MasterCard";
        } else if (Intrinsics.areEqual(cardType, "maestro")) {
            name = "Maestro";
        } else if (Intrinsics.areEqual(cardType, "visa")) {
            name = "VISA";
        } else if (Intrinsics.areEqual(cardType, "belkart")) {
            name = "БЕЛКАРТ";
        } else if (Intrinsics.areEqual(cardType, "jcb")) {
            name = "JCB";
        } else if (Intrinsics.areEqual(cardType, "unionpay")) {
            name = "China UnionPay";
        } else if (Intrinsics.areEqual(cardType, "amex")) {
            name = "AMERICAN EXPRESS";
        } else if (Intrinsics.areEqual(cardType, "cirrus")) {
            name = "Cirrus";
        } else {
            StringBuilder builder = new StringBuilder(cardType == null ? "" : cardType);
            if (builder.length() > 0) {
                builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));
            }
            name = builder.toString();
            Intrinsics.checkNotNull(name);
        }
        return name;
    }

    /**
     * LocalDate.of throws DateTimeException when the card's expiryMonth is outside 1..12.
     */
    public static boolean isCardExpired(CreditCardEntity card) {
        Intrinsics.checkNotNullParameter(card, "creditCard");

        LocalDate now = LocalDate.now();
        int year = now.getYear();
        int month = now.getMonth().getValue();
        // Both sides are the first day of their month, so only year and month affect the result:
        // a card stays valid through its expiry month.
        return LocalDate.of(card.expiryYear, card.expiryMonth, 1).isBefore(LocalDate.of(year, month, 1));
    }
}
