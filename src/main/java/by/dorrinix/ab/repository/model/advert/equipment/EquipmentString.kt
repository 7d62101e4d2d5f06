/*
 * Holds an equipment entry with a text value; name() returns title and value() returns the data
 * string for EquipmentItem.
 */
package by.dorrinix.ab.repository.model.advert.equipment

import equipment.EquipmentItem
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EquipmentString(
    override val key: String,
    val title: String,
    val data: String
) : Parcelable, EquipmentItem {
    override fun name(): String = title
    override fun value(): Any = data
}
