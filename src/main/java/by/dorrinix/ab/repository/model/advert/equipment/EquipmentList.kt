/*
 * Holds an equipment entry whose value is a list of strings; name() exposes title and value()
 * returns data through EquipmentItem.
 */
package by.dorrinix.ab.repository.model.advert.equipment

import equipment.EquipmentItem
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EquipmentList(
    override val key: String,
    val title: String,
    val data: List<String>
) : Parcelable, EquipmentItem {
    override fun name(): String = title
    override fun value(): Any = data
}
