package by.dorrinix.ab.activity.create_review.first_step

import android.os.Parcel
import android.os.Parcelable
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.Manufacturer
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.repository.model.generation.ModelDetails
import com.squareup.moshi.JsonClass

/**
 * The class also gets a generated Moshi JSON adapter, so renaming a property changes its JSON key.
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

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewCarStateEntity> = ReviewCarStateEntityCreator() as Parcelable.Creator<ReviewCarStateEntity>
    }

    /**
     * Fields are written in one fixed sequence with no tags, so the creator must read them back in
     * exactly this order. Adding, removing or reordering a field here without matching the read
     * side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Each nullable object gets a presence int first: 0 means null and nothing follows, 1
        // means its own parcel data follows.
        if (selectedBody == null) {
            writeInt(0)
        } else {
            writeInt(1)
            selectedBody.writeToParcel(this, flags)
        }
        // Lists go as a count followed by that many elements, each without a null marker, so
        // elements must be non-null. An empty list writes just 0.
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
        // Nullable Booleans take two ints so that null, false and true stay distinct: null writes
        // 0, false writes 1 then 0, true writes 1 then 1.
        if (showEngineCapacity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (showEngineCapacity) 1 else 0)
        }
        // writeString carries null itself, so nullable strings need no presence flag.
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
        if (showWrongGenerationYear == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (showWrongGenerationYear) 1 else 0)
        }
        writeString(odometerAmount)
        // The "km" and "horse" defaults apply only when a caller omits the argument. A null set
        // explicitly is written as null.
        writeString(selectedOdometerUnit)
        writeInt(availableOdometerUnits.size)
        availableOdometerUnits.forEach {
            it.writeToParcel(this, flags)
        }
        writeString(selectedPowerUnit)
        writeInt(availablePowerUnits.size)
        availablePowerUnits.forEach {
            it.writeToParcel(this, flags)
        }
        writeString(powerAmount)
        writeString(torqueAmount)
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
        writeString(year)
    }

    override fun describeContents(): Int {
        return 0
    }
}
