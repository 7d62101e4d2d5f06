/*
 * Holds an id, an optional display name and an optional URL, exposing the id as its key and the
 * name as its label, with hand-written value equality and Parcel writing over all three fields.
 */
package by.dorrinix.ab.repository.model

import advert.LabeledOption
import advert.ModelParcelCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@Suppress("NullableBooleanElvis")
@JsonClass(generateAdapter = true)
class Dictionary(
  override val id: String,
  override val name: String? = null,
  val dictionariesUrl: String? = null
) : LabeledOption(), Parcelable {

  fun getKey(): String = id

  override fun getLabel(): String? = name

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Dictionary) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (dictionariesUrl != other.dictionariesUrl) return false

    return true
  }

  /**
   * Null fields count as 0; for example id "a" with both others null gives 97, then 31 * 97 =
   * 3007, then 31 * 3007 = 93217.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (dictionariesUrl?.hashCode() ?: 0)
    return result
  }

  /**
   * Whatever reads these parcels must take the three strings in this same order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
    out.writeString(dictionariesUrl)
  }

  override fun toString(): String =
    "Dictionary(id=$id, name=$name, dictionariesUrl=$dictionariesUrl)"

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Dictionary> = ModelParcelCreator(18)
  }
}
