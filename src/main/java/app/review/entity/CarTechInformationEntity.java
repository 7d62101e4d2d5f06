/*
 * Immutable value holder for seven optional car specification strings, any of which may be null.
 * Equality, hashing and the text form each cover all seven fields in declaration order.
 */
package app.review.entity;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CarTechInformationEntity {

    public final String year;
    public final String odometerValue;
    public final String carBody;
    public final String engine;
    public final String power;
    public final String transmission;
    public final String drivetrain;

    /**
     * Arguments map by position: odometer to odometerValue, bodyType to carBody, transmissionType
     * to transmission and driveType to drivetrain; none are checked for null.
     */
    public CarTechInformationEntity(String year, String odometer, String bodyType, String engine, String power, String transmissionType,  String driveType) {
        this.year = year;
        this.odometerValue = odometer;
        this.carBody = bodyType;
        this.engine = engine;
        this.power = power;
        this.transmission = transmissionType;
        this.drivetrain = driveType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CarTechInformationEntity)) {
            return false;
        } else {
            CarTechInformationEntity that = (CarTechInformationEntity)other;
            // Each comparison is null-safe, so two entities whose fields are all null are equal.
            if (!Intrinsics.areEqual(this.year, that.year)) {
                return false;
            } else if (!Intrinsics.areEqual(this.odometerValue, that.odometerValue)) {
                return false;
            } else if (!Intrinsics.areEqual(this.carBody, that.carBody)) {
                return false;
            } else if (!Intrinsics.areEqual(this.engine, that.engine)) {
                return false;
            } else if (!Intrinsics.areEqual(this.power, that.power)) {
                return false;
            } else if (!Intrinsics.areEqual(this.transmission, that.transmission)) {
                return false;
            } else if (!Intrinsics.areEqual(this.drivetrain, that.drivetrain)) {
                return false;
            }
            return true;
        }
    }

    public final int hashCode() {
        // A null field contributes 0, and each step multiplies the running result by 31 before the
        // next field is added.
        int result = (this.year == null ? 0 : this.year.hashCode()) * 31;
        result = (result + (this.odometerValue == null ? 0 : this.odometerValue.hashCode())) * 31;
        result = (result + (this.carBody == null ? 0 : this.carBody.hashCode())) * 31;
        result = (result + (this.engine == null ? 0 : this.engine.hashCode())) * 31;
        result = (result + (this.power == null ? 0 : this.power.hashCode())) * 31;
        result = (result + (this.transmission == null ? 0 : this.transmission.hashCode())) * 31;
        // With only drivetrain set to "A" the hash is 65; with only transmission set to "A" it is
        // 65*31 = 2015. Large values wrap around the int range silently.
        return result + (this.drivetrain == null ? 0 : this.drivetrain.hashCode());
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("CarTechInformationEntity(year=");
        // StringBuilder writes null fields as the text null, so an empty entity still prints every
        // label.
        builder.append(this.year)
                .append(", odometerValue=")
                .append(this.odometerValue)
                .append(", carBody=")
                .append(this.carBody)
                .append(", engine=")
                .append(this.engine)
                .append(", power=")
                .append(this.power)
                .append(", transmission=")
                .append(this.transmission)
                .append(", drivetrain=");
        // The helper receives the builder, the last field and the closing parenthesis to finish
        // the string.
        return RxUtils.appendAndBuild(builder, this.drivetrain, ")");
    }
}
