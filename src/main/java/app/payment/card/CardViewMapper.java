/*
 * Turns a payment-core CreditCard into the CreditCardEntity used to show it. The title joins the
 * formatted brand, a bullet and the last four digits. The icon is chosen by card type first and
 * brand second. The expiry goes out as month, two-digit year and full year, and a last-used flag
 * given by the caller overrides the card's own.
 */
package app.payment.card;

import by.dorrinix.advert.R;
import by.dorrinix.payment.core.entity.card.CreditCard;

import cards.CreditCardEntity;
import app.input.CreditCardUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class CardViewMapper {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    /**
     * bool, when non-null, overrides creditCard.isLastUsed(); when both are null the result is
     * false.
     */
    public static CreditCardEntity toCardItem(CreditCard creditCard, Boolean bool) {
        String substring;
        Intrinsics.checkNotNullParameter(creditCard, "creditCard");
        StringBuilder sb = new StringBuilder();
        int noCardType = CreditCardUtils.STABILITY;
        String brand = creditCard.getBrand();
        sb.append(CreditCardUtils.formatCardType(brand));
        // The spaced bullet between brand and digits gives a title such as "<brand> • 4242".
        sb.append(" \u2022 ").append(creditCard.getLast4());
        Integer expYear = creditCard.getExpYear();
        String str = "";
        // A missing year becomes an empty string, which later yields a short year of 0.
        String num = expYear != null ? expYear.toString() : null;
        if (num != null) {
            str = num;
        }
        // keep only the last two digits of the year
        if (str.length() > 2) {
            // For 2027 this takes "27"; a year of one or two digits is kept whole.
            substring = str.substring(str.length() - 2, str.length());
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        } else {
            substring = str;
        }
        Object creator = CreditCardEntity.CREATOR;
        String id = creditCard.getId();
        Boolean verificationValueRequired = creditCard.getVerificationValueRequired();
        // A card that does not say whether a CVV is required is treated as requiring one.
        boolean booleanValue = verificationValueRequired != null ? verificationValueRequired.booleanValue() : true;
        // Order of precedence: the caller's flag, then the card's own isLastUsed, then false.
        if (bool == null && (bool = creditCard.isLastUsed()) == null) {
            bool = false;
        }
        boolean booleanValue2 = bool.booleanValue();
        CreditCard.Type type = creditCard.getType();
        // HALVA and COBRAND are tested before the brand, so their icons win whatever the brand is.
        // Brand matches are exact and case-sensitive, and any other brand, or a null brand, gives
        // ic_no_card.
        int icon = type == CreditCard.Type.HALVA ? R.drawable.ic_halva_card_border
                : type == CreditCard.Type.COBRAND ? R.drawable.ic_card_clever
                : Intrinsics.areEqual(brand, "master") ? R.drawable.ic_mastercard_border
                : Intrinsics.areEqual(brand, "maestro") ? R.drawable.ic_maestro_border
                : Intrinsics.areEqual(brand, "visa") ? R.drawable.ic_visa_border
                : Intrinsics.areEqual(brand, "belkart") ? R.drawable.ic_belcard_border
                : Intrinsics.areEqual(brand, "jcb") ? R.drawable.ic_jcb_border
                : Intrinsics.areEqual(brand, "unionpay") ? R.drawable.ic_union_pay_border
                : Intrinsics.areEqual(brand, "amex") ? R.drawable.ic_american_express_border
                : Intrinsics.areEqual(brand, "cirrus") ? R.drawable.ic_cirrus_border
                : Intrinsics.areEqual(brand, "elo") ? R.drawable.ic_elo_border
                : Intrinsics.areEqual(brand, "mir") ? R.drawable.ic_mir_border
                : Intrinsics.areEqual(brand, "discover") ? R.drawable.ic_discover_border
                : Intrinsics.areEqual(brand, "hipercard") ? R.drawable.ic_hipercard_border
                : Intrinsics.areEqual(brand, "dinersclub") ? R.drawable.ic_dinersclub_border
                : Intrinsics.areEqual(brand, "hiper") ? R.drawable.ic_hiper_border : R.drawable.ic_no_card;
        String title = sb.toString();
        Integer expMonth = creditCard.getExpMonth();
        // A missing month becomes 0.
        int month = expMonth != null ? expMonth.intValue() : 0;
        // The empty check keeps parseInt from throwing on "" when no year was given; "27" parses
        // to 27.
        int shortYear = substring.isEmpty() ? 0 : Integer.parseInt(substring);
        int year = expYear != null ? expYear.intValue() : 0;
        // The constructor takes its arguments in this order: CVV flag, icon, month, short year,
        // full year, last-used flag, id, title.
        return new CreditCardEntity(booleanValue, icon, month, shortYear, year, booleanValue2, id, title);
    }
}
