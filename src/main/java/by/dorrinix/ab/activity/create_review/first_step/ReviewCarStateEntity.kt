/*
 * Holds one car's choices and entries (body, drive, engine type, transmission, odometer and power
 * units with their option lists, typed amounts, manufacturer, model and generation), plus nullable
 * flags for which fields show or can be clicked. The same immutable object is turned into JSON
 * through a Moshi-generated adapter and passed through an Android Parcel. writeToParcel writes
 * every property in declaration order, so CREATOR must read them back in exactly that order. The
 * static copy lets Java callers replace some properties while keeping the rest, choosing them with
 * a bit mask.
 */
package by.dorrinix.ab.activity.create_review.first_step

import android.os.Parcel
import android.os.Parcelable
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.Manufacturer
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.repository.model.generation.ModelDetails
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the JSON adapter from this constructor, so defaults such as "km" and
 * "horse" fill absent fields. The six List properties have no default, so every constructor call
 * must supply them.
 */
@JsonClass(generateAdapter = true)
data class ReviewCarStateEntity(
    val selectedBody: Dictionary? = null,
    val availableBody: List<Dictionary>,
    val selectedDrive: Dictionary? = null,
    val availableDrive: List<Dictionary>,
    val showEngineCapacity: Boolean? = null,
    val engineCapacity: String? = null,
    val selectedEngineType: Dictionary? = null,
    val availableEngineTypes: List<Dictionary>,
    val showHybrid: Boolean? = null,
    val hybrid: Boolean? = null,
    val showGas: Boolean? = null,
    val gas: Boolean? = null,
    val manufacturerDictionary: Dictionary? = null,
    val manufacturer: Manufacturer? = null,
    val model: ModelDetails? = null,
    val isModelClickable: Boolean? = null,
    val generation: Generation? = null,
    val showGeneration: Boolean? = null,
    val isGenerationClickable: Boolean? = null,
    val showWrongGenerationYear: Boolean? = null,
    val odometerAmount: String? = null,
    val selectedOdometerUnit: String? = "km",
    val availableOdometerUnits: List<Dictionary>,
    val selectedPowerUnit: String? = "horse",
    val availablePowerUnits: List<Dictionary>,
    val powerAmount: String? = null,
    val torqueAmount: String? = null,
    val selectedTransmission: Dictionary? = null,
    val availableTransmissions: List<Dictionary>,
    val year: String? = null,
) : Parcelable {

    /**
     * In copy, the mask only covers bits 0 to 29, one for each of the 30 properties. A clear bit
     * takes the argument as given, even null, so the "km" and "horse" defaults are not applied
     * there. A clear bit on a list (bits 1, 3, 7, 22, 24, 28) with a null argument throws at the
     * !! step. For example, mask 0x1FFFFFFF keeps bits 0–28 from the entity and takes only the new
     * year.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewCarStateEntity> = ReviewCarStateEntityCreator() as Parcelable.Creator<ReviewCarStateEntity>

        /**
         * The entity with the given values, for the Java callers: bit n of mask set keeps the
         * entity's own value for the n-th property (in declaration order), a clear bit takes the
         * argument, as Kotlin's copy with named arguments does.
         */
        @JvmStatic
        fun copy(
            entity: ReviewCarStateEntity,
            selectedBody: Dictionary?,
            availableBody: List<Dictionary>?,
            selectedDrive: Dictionary?,
            availableDrive: List<Dictionary>?,
            showEngineCapacity: Boolean?,
            engineCapacity: String?,
            selectedEngineType: Dictionary?,
            availableEngineTypes: List<Dictionary>?,
            showHybrid: Boolean?,
            hybrid: Boolean?,
            showGas: Boolean?,
            gas: Boolean?,
            manufacturerDictionary: Dictionary?,
            manufacturer: Manufacturer?,
            model: ModelDetails?,
            isModelClickable: Boolean?,
            generation: Generation?,
            showGeneration: Boolean?,
            isGenerationClickable: Boolean?,
            showWrongGenerationYear: Boolean?,
            odometerAmount: String?,
            selectedOdometerUnit: String?,
            availableOdometerUnits: List<Dictionary>?,
            selectedPowerUnit: String?,
            availablePowerUnits: List<Dictionary>?,
            powerAmount: String?,
            torqueAmount: String?,
            selectedTransmission: Dictionary?,
            availableTransmissions: List<Dictionary>?,
            year: String?,
            mask: Int
        ) = ReviewCarStateEntity(
            if (mask and (1 shl 0) != 0) entity.selectedBody else selectedBody,
            if (mask and (1 shl 1) != 0) entity.availableBody else availableBody!!,
            if (mask and (1 shl 2) != 0) entity.selectedDrive else selectedDrive,
            if (mask and (1 shl 3) != 0) entity.availableDrive else availableDrive!!,
            if (mask and (1 shl 4) != 0) entity.showEngineCapacity else showEngineCapacity,
            if (mask and (1 shl 5) != 0) entity.engineCapacity else engineCapacity,
            if (mask and (1 shl 6) != 0) entity.selectedEngineType else selectedEngineType,
            if (mask and (1 shl 7) != 0) entity.availableEngineTypes else availableEngineTypes!!,
            if (mask and (1 shl 8) != 0) entity.showHybrid else showHybrid,
            if (mask and (1 shl 9) != 0) entity.hybrid else hybrid,
            if (mask and (1 shl 10) != 0) entity.showGas else showGas,
            if (mask and (1 shl 11) != 0) entity.gas else gas,
            if (mask and (1 shl 12) != 0) entity.manufacturerDictionary else manufacturerDictionary,
            if (mask and (1 shl 13) != 0) entity.manufacturer else manufacturer,
            if (mask and (1 shl 14) != 0) entity.model else model,
            if (mask and (1 shl 15) != 0) entity.isModelClickable else isModelClickable,
            if (mask and (1 shl 16) != 0) entity.generation else generation,
            if (mask and (1 shl 17) != 0) entity.showGeneration else showGeneration,
            if (mask and (1 shl 18) != 0) entity.isGenerationClickable else isGenerationClickable,
            if (mask and (1 shl 19) != 0) entity.showWrongGenerationYear else showWrongGenerationYear,
            if (mask and (1 shl 20) != 0) entity.odometerAmount else odometerAmount,
            if (mask and (1 shl 21) != 0) entity.selectedOdometerUnit else selectedOdometerUnit,
            if (mask and (1 shl 22) != 0) entity.availableOdometerUnits else availableOdometerUnits!!,
            if (mask and (1 shl 23) != 0) entity.selectedPowerUnit else selectedPowerUnit,
            if (mask and (1 shl 24) != 0) entity.availablePowerUnits else availablePowerUnits!!,
            if (mask and (1 shl 25) != 0) entity.powerAmount else powerAmount,
            if (mask and (1 shl 26) != 0) entity.torqueAmount else torqueAmount,
            if (mask and (1 shl 27) != 0) entity.selectedTransmission else selectedTransmission,
            if (mask and (1 shl 28) != 0) entity.availableTransmissions else availableTransmissions!!,
            if (mask and (1 shl 29) != 0) entity.year else year
        )
    }

    /**
     * Each nullable object or Boolean is preceded by a presence int, 0 for null and 1 for present.
     * Booleans are then stored as a second int, 1 or 0. Lists are written as their size followed
     * by each element, and Strings go through writeString. Any change here must be mirrored in the
     * creator's read order, or every later field is read from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Because selectedBody is a val, the null check smart-casts it, so the else branch can
        // call its writeToParcel without a safe call.
        if (selectedBody == null) {
            writeInt(0)
        } else {
            writeInt(1)
            selectedBody.writeToParcel(this, flags)
        }
        // The size tells the reader how many Dictionary records follow. An empty list writes just
        // 0 and nothing else.
        writeInt(availableBody.size)
        availableBody.forEach {
            it.writeToParcel(this, flags)
        }
        if (selectedDrive == null) {
            writeInt(0)
        } else {
            writeInt(1)
            selectedDrive.writeToParcel(this, flags)
        }
        writeInt(availableDrive.size)
        availableDrive.forEach {
            it.writeToParcel(this, flags)
        }
        // A Boolean? takes one int when null and two when set. For example, null writes 0, false
        // writes 1 then 0, and true writes 1 then 1.
        if (showEngineCapacity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (showEngineCapacity) 1 else 0)
        }
        // writeString encodes a null String itself, so no presence int is written before it,
        // unlike the Dictionary and Boolean fields.
        writeString(engineCapacity)
        if (selectedEngineType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            selectedEngineType.writeToParcel(this, flags)
        }
        writeInt(availableEngineTypes.size)
        availableEngineTypes.forEach {
            it.writeToParcel(this, flags)
        }
        if (showHybrid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (showHybrid) 1 else 0)
        }
        if (hybrid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hybrid) 1 else 0)
        }
        if (showGas == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (showGas) 1 else 0)
        }
        if (gas == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (gas) 1 else 0)
        }
        // The manufacturer dictionary and the Manufacturer are written as two separate optional
        // records, each with its own presence int.
        if (manufacturerDictionary == null) {
            writeInt(0)
        } else {
            writeInt(1)
            manufacturerDictionary.writeToParcel(this, flags)
        }
        if (manufacturer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            manufacturer.writeToParcel(this, flags)
        }
        if (model == null) {
            writeInt(0)
        } else {
            writeInt(1)
            model.writeToParcel(this, flags)
        }
        // The model and generation flags sit between their objects in the parcel, matching
        // declaration order rather than being grouped by type.
        if (isModelClickable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isModelClickable) 1 else 0)
        }
        if (generation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            generation.writeToParcel(this, flags)
        }
        if (showGeneration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (showGeneration) 1 else 0)
        }
        if (isGenerationClickable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isGenerationClickable) 1 else 0)
        }
        // showWrongGenerationYear closes the nullable-flag block. The typed and selected String
        // values and their option lists follow.
        if (showWrongGenerationYear == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (showWrongGenerationYear) 1 else 0)
        }
        // The odometer amount stays the raw text as entered, a String, and is not parsed into a
        // number here.
        writeString(odometerAmount)
        // The "km" default only applies at construction. If a caller passed null, null is written
        // and read back, not "km".
        writeString(selectedOdometerUnit)
        writeInt(availableOdometerUnits.size)
        availableOdometerUnits.forEach {
            it.writeToParcel(this, flags)
        }
        // The power unit is written the same way: its String, then the size-prefixed list of
        // available units.
        writeString(selectedPowerUnit)
        writeInt(availablePowerUnits.size)
        availablePowerUnits.forEach {
            it.writeToParcel(this, flags)
        }
        writeString(powerAmount)
        writeString(torqueAmount)
        // The transmission follows the same presence-int pattern as the other Dictionary
        // selections.
        if (selectedTransmission == null) {
            writeInt(0)
        } else {
            writeInt(1)
            selectedTransmission.writeToParcel(this, flags)
        }
        writeInt(availableTransmissions.size)
        availableTransmissions.forEach {
            it.writeToParcel(this, flags)
        }
        // year is the last value written, so the reader must end after reading this String.
        writeString(year)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
