/*
 * Immutable value holder for one feature offer: ids, display texts, image, details, a period, a
 * price text, option lists and min/max bounds, all set once by the constructor. equals compares
 * all twelve fields, and hashCode folds the same twelve fields in the same order with a multiplier
 * of 31. toString lists every field by name. Equality of the two option lists rests on the equals
 * of OptionEntity and SelectedOptionEntity.
 */
package app.feature.entity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import util.RxUtils;
import ui.ObjectStringHelper;

public final class FeatureEntity {
    public final long featureId;
    public final String featureNameId;
    public final String featureName;
    public final String featureImg;
    /**
     * Raw List with no element type; equals compares it with List equality, element by element.
     */
    public final List featureDetails;
    public final long featurePeriodId;
    public final int featurePeriod;
    public final String featurePrice;
    public final List<OptionEntity> featureOptions;
    public final List<SelectedOptionEntity> featureSelectedOptions;
    /**
     * Nullable, unlike featureMin; a null max hashes as 0 and equals only another null max.
     */
    public final Integer featureMax;
    public final int featureMin;

    /**
     * No argument is null-checked here, and each list is stored as the reference passed in, so a
     * caller that later changes a list also changes what this entity compares and hashes.
     */
    public FeatureEntity(long featureId, String featureNameId, String featureName, String featureImg, List featureDetails, long featurePeriodId, int featurePeriod, String featurePrice, List<OptionEntity> featureOptions, List<SelectedOptionEntity> featureSelectedOptions, Integer featureMax, int featureMin) {
        this.featureId = featureId;
        this.featureNameId = featureNameId;
        this.featureName = featureName;
        this.featureImg = featureImg;
        this.featureDetails = featureDetails;
        this.featurePeriodId = featurePeriodId;
        this.featurePeriod = featurePeriod;
        this.featurePrice = featurePrice;
        this.featureOptions = featureOptions;
        this.featureSelectedOptions = featureSelectedOptions;
        this.featureMax = featureMax;
        this.featureMin = featureMin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureEntity)) {
            return false;
        }
        FeatureEntity featureEntity = (FeatureEntity) obj;
        // Intrinsics.areEqual is null-safe and treats two nulls as equal; the long and int fields
        // are compared with ==.
        return this.featureId == featureEntity.featureId && Intrinsics.areEqual(this.featureNameId, featureEntity.featureNameId) && Intrinsics.areEqual(this.featureName, featureEntity.featureName) && Intrinsics.areEqual(this.featureImg, featureEntity.featureImg) && Intrinsics.areEqual(this.featureDetails, featureEntity.featureDetails) && this.featurePeriodId == featureEntity.featurePeriodId && this.featurePeriod == featureEntity.featurePeriod && Intrinsics.areEqual(this.featurePrice, featureEntity.featurePrice) && Intrinsics.areEqual(this.featureOptions, featureEntity.featureOptions) && Intrinsics.areEqual(this.featureSelectedOptions, featureEntity.featureSelectedOptions) && Intrinsics.areEqual(this.featureMax, featureEntity.featureMax) && this.featureMin == featureEntity.featureMin;
    }

    @Override
    public final int hashCode() {
        // The long id is folded to an int by XOR of its high and low 32 bits: for id = 2^32 + 5,
        // (2^32 + 5) ^ 1 = 2^32 + 4, which casts to 4.
        long id = this.featureId;
        int hashCode = ToStringHelper.addHash(this.featureNameId, (int) (id ^ id >>> 32) * 31, 31);
        hashCode = ToStringHelper.addHash(this.featureName, hashCode, 31);
        // Holds featureMax's hash and stays 0 when featureMax is null.
        int i = 0;
        String img = this.featureImg;
        // A null image adds 0 before the running hash is multiplied by 31.
        int hashCode2 = (hashCode + (img == null ? 0 : img.hashCode())) * 31;
        hashCode2 = RxUtils.combineHash(this.featureDetails, hashCode2, 31);
        long periodId = this.featurePeriodId;
        // featurePeriodId is folded like featureId, and featurePeriod is added as its own int
        // value.
        int hashCode3 = ((hashCode2 + (int) (periodId ^ periodId >>> 32)) * 31 + this.featurePeriod) * 31;
        String price = this.featurePrice;
        int hashCode4 = (hashCode3 + (price == null ? 0 : price.hashCode())) * 31;
        List<OptionEntity> options = this.featureOptions;
        int hashCode5 = (hashCode4 + (options == null ? 0 : options.hashCode())) * 31;
        List<SelectedOptionEntity> selectedOptions = this.featureSelectedOptions;
        int hashCode6 = (hashCode5 + (selectedOptions == null ? 0 : selectedOptions.hashCode())) * 31;
        Integer num = this.featureMax;
        if (num != null) {
            i = num.hashCode();
        }
        // featureMin is added last without a further multiply, ending the 31-based chain.
        return (hashCode6 + i) * 31 + this.featureMin;
    }

    @Override
    public final String toString() {
        // The last field and the closing parenthesis are passed separately to appendAndBuild.
        return ObjectStringHelper.appendAndBuild(new StringBuilder("FeatureEntity(featureId=").append(this.featureId).append(", featureNameId=").append(this.featureNameId)
                .append(", featureName=").append(this.featureName).append(", featureImg=").append(this.featureImg).append(", featureDetails=")
                .append(this.featureDetails).append(", featurePeriodId=").append(this.featurePeriodId).append(", featurePeriod=").append(this.featurePeriod)
                .append(", featurePrice=").append(this.featurePrice).append(", featureOptions=").append(this.featureOptions)
                .append(", featureSelectedOptions=").append(this.featureSelectedOptions).append(", featureMax=").append(this.featureMax).append(", featureMin="),
                this.featureMin, ")");
    }
}
