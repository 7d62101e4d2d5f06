package equipment

import android.os.Parcelable

/**
 * One item of an equipment group: its key, its display name and its value.
 */
interface EquipmentItem : Parcelable {
    val key: String

    fun name(): String

    fun value(): Any
}
