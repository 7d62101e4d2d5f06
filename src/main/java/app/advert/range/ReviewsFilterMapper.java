/*
 * Maps stream values into network results, or filters numeric text, depending on the kind given at
 * construction. Kinds 0 and 2 wrap the incoming value in a Success from RxUtils.success, and kinds
 * 1 and 3 treat it as a Throwable and wrap it in a Failure. Kinds 4, 5 and any other value pass it
 * through validateNumeric. The six constants are shared instances, one per kind.
 */
package app.advert.range;

import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Success;

import util.RxUtils;

import functional.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewsFilterMapper implements UnaryFunction {
    public static final ReviewsFilterMapper SUCCESS_MAPPER = new ReviewsFilterMapper(0);
    public static final ReviewsFilterMapper ERROR_MAPPER = new ReviewsFilterMapper(1);
    public static final ReviewsFilterMapper SUCCESS_MAPPER_ALT = new ReviewsFilterMapper(2);
    public static final ReviewsFilterMapper ERROR_MAPPER_ALT = new ReviewsFilterMapper(3);
    public static final ReviewsFilterMapper NUMERIC_VALIDATOR = new ReviewsFilterMapper(4);
    public static final ReviewsFilterMapper NUMERIC_VALIDATOR_ALT = new ReviewsFilterMapper(5);
    public final int kind;

    public ReviewsFilterMapper(int kind) {
        this.kind = kind;
    }

    // Keeps the value only if it parses as a number, otherwise returns an empty string
    public final String validateNumeric(String value) {
        // Both branches run the same check, so kind does not matter here. Double.parseDouble
        // decides what counts, but the original text is returned: "12.5" and "1e3" come back
        // unchanged, while "abc" or "" become an empty string. A null value fails checkNotNull and
        // throws, since only NumberFormatException is caught.
        switch (this.kind) {
            case 4:
                try {
                    Intrinsics.checkNotNull(value);
                    Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    value = "";
                }
                return value;
            default:
                try {
                    Intrinsics.checkNotNull(value);
                    Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    value = "";
                }
                return value;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        // Only the outer switch decides the result; each inner switch makes the same call on both
        // of its paths.
        switch (kind) {
            case 0: {
                Success success;
                switch (kind) {
                    case 0:
                        success = RxUtils.success(obj, "it", String.class, obj);
                        break;
                    default:
                        success = RxUtils.success(obj, "it", String.class, obj);
                        break;
                }
                return success;
            }
            case 1: {
                // A value that is not a Throwable makes this cast throw ClassCastException.
                Throwable error = (Throwable) obj;
                Failure failure;
                switch (kind) {
                    case 1:
                        failure = RxUtils.failure(error, "it", error, String.class);
                        break;
                    default:
                        failure = RxUtils.failure(error, "it", error, String.class);
                        break;
                }
                return failure;
            }
            case 2: {
                Success success;
                switch (kind) {
                    case 0:
                        success = RxUtils.success(obj, "it", String.class, obj);
                        break;
                    default:
                        success = RxUtils.success(obj, "it", String.class, obj);
                        break;
                }
                return success;
            }
            case 3: {
                Throwable error = (Throwable) obj;
                Failure failure;
                switch (kind) {
                    case 1:
                        failure = RxUtils.failure(error, "it", error, String.class);
                        break;
                    default:
                        failure = RxUtils.failure(error, "it", error, String.class);
                        break;
                }
                return failure;
            }
            case 4:
                // Casts to String, so non-text input throws here before validation.
                return validateNumeric((String) obj);
            default:
                return validateNumeric((String) obj);
        }
    }
}
