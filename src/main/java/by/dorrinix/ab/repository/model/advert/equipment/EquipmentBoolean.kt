/*
 * Holds a single yes-or-no equipment entry; name() returns title and value() returns the Boolean
 * data, as EquipmentItem requires.
 */
package by.dorrinix.ab.repository.model.advert.equipment

import equipment.EquipmentItem
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EquipmentBoolean(
    override val key: String,
    val title: String,
    val data: Boolean
) : Parcelable, EquipmentItem {
    override fun name(): String = title
    override fun value(): Any = data
}
