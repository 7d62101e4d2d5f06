/*
 * Converts ReviewCarStateEntity to and from JSON with Moshi, using one key per constructor
 * parameter. fromJson reads keys in any order into local variables and records in mask0 which
 * defaultable properties appeared. It then calls either the plain constructor or a defaults-aware
 * constructor that it finds by reflection. The six list properties have no defaults, so a null or
 * missing value for any of them throws. toJson writes all thirty keys in the fixed order of
 * options and passes each value to the sub-adapter for its type; those sub-adapters are built once
 * from the Moshi instance passed in.
 */
package by.dorrinix.ab.activity.create_review.first_step

import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.Manufacturer
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.repository.model.generation.ModelDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types

import json.JsonErrors

import java.lang.reflect.Constructor

/**
 * The only state kept between calls is the cached constructor, so one instance can serve repeated
 * reads and writes; moshi is used only while the field adapters are built.
 */
class ReviewCarStateEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewCarStateEntity>() {
    /**
     * The position of each name here is the number selectName returns and the case that fromJson's
     * when handles, so reordering or inserting a name shifts every case and its mask bit. The keys
     * isModelClickable and isGenerationClickable keep the is prefix that the locals drop.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectedBody", "availableBody", "selectedDrive", "availableDrive", "showEngineCapacity", "engineCapacity", "selectedEngineType", "availableEngineTypes", "showHybrid", "hybrid", "showGas", "gas", "manufacturerDictionary", "manufacturer", "model", "isModelClickable", "generation", "showGeneration", "isGenerationClickable", "showWrongGenerationYear", "odometerAmount", "selectedOdometerUnit", "availableOdometerUnits", "selectedPowerUnit", "availablePowerUnits", "powerAmount", "torqueAmount", "selectedTransmission", "availableTransmissions", "year")

    /**
     * All five nullable Dictionary properties share this adapter; the third argument only labels
     * the field in Moshi error messages, so selectedBody appears there even when another property
     * is being read.
     */
    private val nullableDictionaryAdapter: JsonAdapter<Dictionary?> =
        moshi.adapter(Dictionary::class.java, emptySet(), "selectedBody")

    /**
     * Reads and writes the six required lists; a JSON null comes back from it as null, and the
     * callers turn that into an unexpectedNull error.
     */
    private val listOfDictionaryAdapter: JsonAdapter<List<Dictionary>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Dictionary::class.java), emptySet(), "availableBody")

    /**
     * The boxed Boolean class lets a JSON null come back as null instead of failing as a primitive
     * would, which the nine nullable flags need.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showEngineCapacity")

    /**
     * Reads the seven text fields; amounts such as engineCapacity, odometerAmount, powerAmount and
     * year stay strings, so no number parsing happens here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "engineCapacity")

    private val nullableManufacturerAdapter: JsonAdapter<Manufacturer?> =
        moshi.adapter(Manufacturer::class.java, emptySet(), "manufacturer")

    private val nullableModelDetailsAdapter: JsonAdapter<ModelDetails?> =
        moshi.adapter(ModelDetails::class.java, emptySet(), "model")

    private val nullableGenerationAdapter: JsonAdapter<Generation?> =
        moshi.adapter(Generation::class.java, emptySet(), "generation")

    /**
     * The builder capacity matches the result exactly: the prefix with its opening parenthesis is
     * 21 characters, the class name 20 and the closing parenthesis 1, which gives 42.
     */
    override fun toString(): String = StringBuilder(42)
        .append("GeneratedJsonAdapter(").append("ReviewCarStateEntity").append(')')
        .toString()

    /**
     * Holds the defaults-aware constructor after its first lookup; it is volatile so a value
     * cached by one thread is visible to others, and null means no lookup has happened yet.
     */
    @Volatile
    private var constructorRef: Constructor<ReviewCarStateEntity>? = null

    /**
     * Builds one entity from the next JSON object in reader. Unknown keys are skipped and a
     * repeated key keeps its last value. A null or missing required list throws through JsonErrors
     * instead of returning a partial object.
     */
    override fun fromJson(reader: JsonReader): ReviewCarStateEntity {
        // Each local starts as null: for the defaultable properties that means not seen, and for
        // the six lists it means still missing.
        var selectedBody: Dictionary? = null
        var availableBody: List<Dictionary>? = null
        var selectedDrive: Dictionary? = null
        var availableDrive: List<Dictionary>? = null
        var showEngineCapacity: Boolean? = null
        var engineCapacity: String? = null
        var selectedEngineType: Dictionary? = null
        var availableEngineTypes: List<Dictionary>? = null
        var showHybrid: Boolean? = null
        var hybrid: Boolean? = null
        var showGas: Boolean? = null
        var gas: Boolean? = null
        var manufacturerDictionary: Dictionary? = null
        var manufacturer: Manufacturer? = null
        var model: ModelDetails? = null
        var modelClickable: Boolean? = null
        var generation: Generation? = null
        var showGeneration: Boolean? = null
        var generationClickable: Boolean? = null
        var showWrongGenerationYear: Boolean? = null
        var odometerAmount: String? = null
        var selectedOdometerUnit: String? = null
        var availableOdometerUnits: List<Dictionary>? = null
        var selectedPowerUnit: String? = null
        var availablePowerUnits: List<Dictionary>? = null
        var powerAmount: String? = null
        var torqueAmount: String? = null
        var selectedTransmission: Dictionary? = null
        var availableTransmissions: List<Dictionary>? = null
        var year: String? = null
        // Starts with all 32 bits set. Reading property i clears bit i, except for the six lists,
        // whose bits stay set because they have no default. A set bit on a defaultable parameter
        // tells the constructor to use that parameter's default.
        var mask0 = -1
        // Throws unless the next token starts an object, so a JSON null or an array at this
        // position fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed
            // there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // On -1 the unmatched name has not been consumed, so the name is skipped
                    // before its value; skipping both lets unknown keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so a null in the input overrides
                    // the property's default instead of falling back to it.
                    selectedBody = this.nullableDictionaryAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                // A list that is present but null throws at once, while a missing list is caught
                // only after endObject; no mask bit is touched because lists have no default.
                1 -> availableBody = this.listOfDictionaryAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("availableBody", "availableBody", reader)
                2 -> {
                    selectedDrive = this.nullableDictionaryAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> availableDrive = this.listOfDictionaryAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("availableDrive", "availableDrive", reader)
                4 -> {
                    showEngineCapacity = this.nullableBooleanAdapter.fromJson(reader)
                    // 16 is bit 4, matching index 4 in options; each case clears 1 shl index, so
                    // index 20 below clears 1048576.
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    engineCapacity = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    selectedEngineType = this.nullableDictionaryAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> availableEngineTypes = this.listOfDictionaryAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("availableEngineTypes", "availableEngineTypes", reader)
                8 -> {
                    showHybrid = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    hybrid = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    showGas = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    gas = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    manufacturerDictionary = this.nullableDictionaryAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    manufacturer = this.nullableManufacturerAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    model = this.nullableModelDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    modelClickable = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    generation = this.nullableGenerationAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    showGeneration = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    generationClickable = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    showWrongGenerationYear = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    odometerAmount = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    selectedOdometerUnit = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                // Index 22 clears no bit, which is why 4194304 is skipped between the 2097152 and
                // 8388608 of the cases around it.
                22 -> availableOdometerUnits = this.listOfDictionaryAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("availableOdometerUnits", "availableOdometerUnits", reader)
                23 -> {
                    selectedPowerUnit = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> availablePowerUnits = this.listOfDictionaryAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("availablePowerUnits", "availablePowerUnits", reader)
                25 -> {
                    powerAmount = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    torqueAmount = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    selectedTransmission = this.nullableDictionaryAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> availableTransmissions = this.listOfDictionaryAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("availableTransmissions", "availableTransmissions", reader)
                29 -> {
                    year = this.nullableStringAdapter.fromJson(reader)
                    // Index 29 clears 536870912, the highest bit any case touches, so bits 30 and
                    // 31 never change from their starting value.
                    mask0 = mask0 and 536870912.inv()
                }
            }
        }
        // After a read with every defaultable key present, only the list bits 1, 3, 7, 22, 24 and
        // 28 and bits 30 and 31 remain set. 2+8+128+4194304+16777216+268435456+1073741824 minus
        // 2147483648 for bit 31 gives -784334710, the value tested next.
        reader.endObject()

        // Every property with a default value was read when all of their mask0 bits are cleared (-784334710)
        if (mask0 == -784334710) {
            // No defaults are needed, so the primary constructor is called directly
            return ReviewCarStateEntity(selectedBody, availableBody ?: throw JsonErrors.missingProperty("availableBody", "availableBody", reader), selectedDrive, availableDrive ?: throw JsonErrors.missingProperty("availableDrive", "availableDrive", reader), showEngineCapacity, engineCapacity, selectedEngineType, availableEngineTypes ?: throw JsonErrors.missingProperty("availableEngineTypes", "availableEngineTypes", reader), showHybrid, hybrid, showGas, gas, manufacturerDictionary, manufacturer, model, modelClickable, generation, showGeneration, generationClickable, showWrongGenerationYear, odometerAmount, selectedOdometerUnit, availableOdometerUnits ?: throw JsonErrors.missingProperty("availableOdometerUnits", "availableOdometerUnits", reader), selectedPowerUnit, availablePowerUnits ?: throw JsonErrors.missingProperty("availablePowerUnits", "availablePowerUnits", reader), powerAmount, torqueAmount, selectedTransmission, availableTransmissions ?: throw JsonErrors.missingProperty("availableTransmissions", "availableTransmissions", reader), year)
        } else {
            // Some properties were absent, so the synthetic constructor applies their defaults via the mask
            val constructor = this.constructorRef ?: ReviewCarStateEntity::class.java.getDeclaredConstructor(Dictionary::class.java, List::class.java, Dictionary::class.java, List::class.java, Boolean::class.javaObjectType, String::class.java, Dictionary::class.java, List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Dictionary::class.java, Manufacturer::class.java, ModelDetails::class.java, Boolean::class.javaObjectType, Generation::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, List::class.java, String::class.java, List::class.java, String::class.java, String::class.java, Dictionary::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The reflective lookup runs only on the first call with at least one defaultable
                // key absent, and later calls reuse constructorRef. Its parameter list is the
                // thirty properties followed by the Int mask and the marker type, so it must stay
                // in step with the entity's constructor.
                this.constructorRef = it
            }
            // Passes mask0 as the Int, so each set bit makes the constructor substitute that
            // parameter's default, and passes null for the marker slot. For example, if only year
            // was absent, bit 29 stays set, mask0 differs from -784334710 and this branch runs.
            return constructor.newInstance(selectedBody, availableBody ?: throw JsonErrors.missingProperty("availableBody", "availableBody", reader), selectedDrive, availableDrive ?: throw JsonErrors.missingProperty("availableDrive", "availableDrive", reader), showEngineCapacity, engineCapacity, selectedEngineType, availableEngineTypes ?: throw JsonErrors.missingProperty("availableEngineTypes", "availableEngineTypes", reader), showHybrid, hybrid, showGas, gas, manufacturerDictionary, manufacturer, model, modelClickable, generation, showGeneration, generationClickable, showWrongGenerationYear, odometerAmount, selectedOdometerUnit, availableOdometerUnits ?: throw JsonErrors.missingProperty("availableOdometerUnits", "availableOdometerUnits", reader), selectedPowerUnit, availablePowerUnits ?: throw JsonErrors.missingProperty("availablePowerUnits", "availablePowerUnits", reader), powerAmount, torqueAmount, selectedTransmission, availableTransmissions ?: throw JsonErrors.missingProperty("availableTransmissions", "availableTransmissions", reader), year, mask0, null)
        }
    }


    /**
     * Writes every property of a non-null value as one JSON object, with the keys in the same
     * order as options.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ReviewCarStateEntity?
    ) {
        // This adapter rejects null instead of writing a JSON null, so a nullable value must be
        // wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // run makes the entity the receiver so its properties read unqualified, which is why each
        // call needs the this@ReviewCarStateEntityJsonAdapter label to reach this adapter's
        // fields.
        value_.run {
            // A null field is passed to its adapter like any other value; whether its name and
            // null then appear in the output depends on the writer's serializeNulls setting.
            writer.name("selectedBody")
            this@ReviewCarStateEntityJsonAdapter.nullableDictionaryAdapter.toJson(
                writer,
                selectedBody
            )
            writer.name("availableBody")
            this@ReviewCarStateEntityJsonAdapter.listOfDictionaryAdapter.toJson(
                writer,
                availableBody
            )
            writer.name("selectedDrive")
            this@ReviewCarStateEntityJsonAdapter.nullableDictionaryAdapter.toJson(
                writer,
                selectedDrive
            )
            writer.name("availableDrive")
            this@ReviewCarStateEntityJsonAdapter.listOfDictionaryAdapter.toJson(
                writer,
                availableDrive
            )
            writer.name("showEngineCapacity")
            this@ReviewCarStateEntityJsonAdapter.nullableBooleanAdapter.toJson(
                writer,
                showEngineCapacity
            )
            writer.name("engineCapacity")
            this@ReviewCarStateEntityJsonAdapter.nullableStringAdapter.toJson(
                writer,
                engineCapacity
            )
            writer.name("selectedEngineType")
            this@ReviewCarStateEntityJsonAdapter.nullableDictionaryAdapter.toJson(
                writer,
                selectedEngineType
            )
            writer.name("availableEngineTypes")
            this@ReviewCarStateEntityJsonAdapter.listOfDictionaryAdapter.toJson(
                writer,
                availableEngineTypes
            )
            writer.name("showHybrid")
            this@ReviewCarStateEntityJsonAdapter.nullableBooleanAdapter.toJson(
                writer,
                showHybrid
            )
            writer.name("hybrid")
            this@ReviewCarStateEntityJsonAdapter.nullableBooleanAdapter.toJson(
                writer,
                hybrid
            )
            writer.name("showGas")
            this@ReviewCarStateEntityJsonAdapter.nullableBooleanAdapter.toJson(
                writer,
                showGas
            )
            writer.name("gas")
            this@ReviewCarStateEntityJsonAdapter.nullableBooleanAdapter.toJson(
                writer,
                gas
            )
            writer.name("manufacturerDictionary")
            this@ReviewCarStateEntityJsonAdapter.nullableDictionaryAdapter.toJson(
                writer,
                manufacturerDictionary
            )
            writer.name("manufacturer")
            this@ReviewCarStateEntityJsonAdapter.nullableManufacturerAdapter.toJson(
                writer,
                manufacturer
            )
            writer.name("model")
            this@ReviewCarStateEntityJsonAdapter.nullableModelDetailsAdapter.toJson(
                writer,
                model
            )
            // Written as isModelClickable, the same key that fromJson matches at index 15, so this
            // flag survives a round trip.
            writer.name("isModelClickable")
            this@ReviewCarStateEntityJsonAdapter.nullableBooleanAdapter.toJson(
                writer,
                isModelClickable
            )
            writer.name("generation")
            this@ReviewCarStateEntityJsonAdapter.nullableGenerationAdapter.toJson(
                writer,
                generation
            )
            writer.name("showGeneration")
            this@ReviewCarStateEntityJsonAdapter.nullableBooleanAdapter.toJson(
                writer,
                showGeneration
            )
            // Written as isGenerationClickable, the same key that fromJson matches at index 18.
            writer.name("isGenerationClickable")
            this@ReviewCarStateEntityJsonAdapter.nullableBooleanAdapter.toJson(
                writer,
                isGenerationClickable
            )
            writer.name("showWrongGenerationYear")
            this@ReviewCarStateEntityJsonAdapter.nullableBooleanAdapter.toJson(
                writer,
                showWrongGenerationYear
            )
            writer.name("odometerAmount")
            this@ReviewCarStateEntityJsonAdapter.nullableStringAdapter.toJson(
                writer,
                odometerAmount
            )
            writer.name("selectedOdometerUnit")
            this@ReviewCarStateEntityJsonAdapter.nullableStringAdapter.toJson(
                writer,
                selectedOdometerUnit
            )
            writer.name("availableOdometerUnits")
            this@ReviewCarStateEntityJsonAdapter.listOfDictionaryAdapter.toJson(
                writer,
                availableOdometerUnits
            )
            writer.name("selectedPowerUnit")
            this@ReviewCarStateEntityJsonAdapter.nullableStringAdapter.toJson(
                writer,
                selectedPowerUnit
            )
            writer.name("availablePowerUnits")
            this@ReviewCarStateEntityJsonAdapter.listOfDictionaryAdapter.toJson(
                writer,
                availablePowerUnits
            )
            writer.name("powerAmount")
            this@ReviewCarStateEntityJsonAdapter.nullableStringAdapter.toJson(
                writer,
                powerAmount
            )
            writer.name("torqueAmount")
            this@ReviewCarStateEntityJsonAdapter.nullableStringAdapter.toJson(
                writer,
                torqueAmount
            )
            writer.name("selectedTransmission")
            this@ReviewCarStateEntityJsonAdapter.nullableDictionaryAdapter.toJson(
                writer,
                selectedTransmission
            )
            writer.name("availableTransmissions")
            this@ReviewCarStateEntityJsonAdapter.listOfDictionaryAdapter.toJson(
                writer,
                availableTransmissions
            )
            // year is the last key, index 29 in options, which matches the final case in fromJson.
            writer.name("year")
            this@ReviewCarStateEntityJsonAdapter.nullableStringAdapter.toJson(
                writer,
                year
            )
        }
        // Balances beginObject so the writer can accept the next value, such as the following
        // element when this adapter is used inside a list.
        writer.endObject()
    }
}
