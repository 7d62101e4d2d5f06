/*
 * Immutable description of one review input field: a hint, the current data and its id, a field
 * type, error types, a length limit, input types and a kind. The constructor takes a Kotlin-style
 * default mask in which a set bit replaces the passed value with a default. equals, hashCode and
 * toString cover all nine fields.
 */
package app.review;

import util.RxUtils;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReviewFieldData {
    public final int hintText;
    public final String fieldData;
    public final String fieldDataId;
    public final String fieldType;
    public final List fieldErrorTypes;
    public final int inputLength;
    public final List inputTypes;
    public final boolean hideHintOnFocus;
    public final AdvertSellerFieldElevenSupplier type;

    /**
     * Only bits 2, 4, 32, 64 and 256 are read, so hintText, fieldType and fieldErrorTypes are
     * always taken as passed. Example: mask 96 (32 | 64) sets inputLength to 255 and inputTypes to
     * null, while fieldData and fieldDataId keep the caller's values.
     */
    public ReviewFieldData(int hintText, String fieldData, String fieldDataId, String fieldType, List fieldErrorTypes, int inputLength, List inputTypes, int mask) {
        // DEFAULT is the only kind a field has, so a mask without bit 256 keeps it too.
        AdvertSellerFieldElevenSupplier type = AdvertSellerFieldElevenSupplier.DEFAULT;
        // fieldData, fieldDataId and inputTypes may end up null through the mask; hashCode counts
        // each of them as 0 in that case.
        if ((mask & 2) != 0) {
            fieldData = null;
        }

        if ((mask & 4) != 0) {
            fieldDataId = null;
        }

        if ((mask & 32) != 0) {
            inputLength = 255;
        }

        if ((mask & 64) != 0) {
            inputTypes = null;
        }

        if ((mask & 256) != 0) {
            type = AdvertSellerFieldElevenSupplier.DEFAULT;
        }
        Intrinsics.checkNotNullParameter(type, "type");
        this.hintText = hintText;
        this.fieldData = fieldData;
        this.fieldDataId = fieldDataId;
        this.fieldType = fieldType;
        this.fieldErrorTypes = fieldErrorTypes;
        this.inputLength = inputLength;
        this.inputTypes = inputTypes;
        // hideHintOnFocus has no constructor parameter and is always false, yet it still takes
        // part in equals and hashCode.
        this.hideHintOnFocus = false;
        this.type = type;
    }

    public String toString() {
        return "ReviewFieldData(hintText=" + this.hintText + ", fieldData=" + this.fieldData + ", fieldDataId=" + this.fieldDataId + ", fieldType=" + this.fieldType + ", fieldErrorTypes=" + this.fieldErrorTypes + ", inputLength=" + this.inputLength + ", inputTypes=" + this.inputTypes + ", hideHintOnFocus=" + this.hideHintOnFocus + ", type=" + this.type + ")";
    }

    public int hashCode() {
        // Fields are folded in declaration order, each added and then multiplied by 31. fieldType
        // and fieldErrorTypes go through combineHash helpers, and type is added last without a
        // multiply.
        int result = this.hintText * 31;
        String fieldData = this.fieldData;
        result = (result + (fieldData == null ? 0 : fieldData.hashCode())) * 31;
        String fieldDataId = this.fieldDataId;
        result = (result + (fieldDataId == null ? 0 : fieldDataId.hashCode())) * 31;
        result = ToStringHelper.combineHash(this.fieldType, result, 31);
        result = (RxUtils.combineHash(this.fieldErrorTypes, result, 31) + this.inputLength) * 31;
        List inputTypes = this.inputTypes;
        result = ((result + (inputTypes != null ? inputTypes.hashCode() : 0)) * 31 + (this.hideHintOnFocus ? 1231 : 1237)) * 31;
        return this.type.hashCode() + result;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReviewFieldData) {
                ReviewFieldData other = (ReviewFieldData)o;
                if (this.hintText != other.hintText) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.fieldData, other.fieldData)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.fieldDataId, other.fieldDataId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.fieldType, other.fieldType)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.fieldErrorTypes, other.fieldErrorTypes)) {
                    return false;
                }

                if (this.inputLength != other.inputLength) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.inputTypes, other.inputTypes)) {
                    return false;
                }

                if (this.hideHintOnFocus != other.hideHintOnFocus) {
                    return false;
                }

                // type is compared with ==, by reference rather than through equals.
                return this.type == other.type;
            }

            return false;
        } else {
            return true;
        }
    }
}
