package equipment

import android.os.Parcelable

/**
 * One equipment entry of an advert: a yes/no, one value or a list of values, under its key.
 */
interface EquipmentItem : Parcelable {
    val key: String

    fun name(): String

    fun value(): Any
}
