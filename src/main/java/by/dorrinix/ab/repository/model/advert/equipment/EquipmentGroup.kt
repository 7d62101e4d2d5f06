/*
 * Groups equipment entries under an id and a name; items may mix different EquipmentItem
 * implementations in one list.
 */
package by.dorrinix.ab.repository.model.advert.equipment

import equipment.EquipmentItem
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EquipmentGroup(
    val id: String,
    val name: String,
    val items: List<@JvmSuppressWildcards EquipmentItem>
) : Parcelable
