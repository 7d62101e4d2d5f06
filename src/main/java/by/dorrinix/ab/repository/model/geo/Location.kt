/*
 * Immutable location record with an id, a name, an optional slug and optional region and city
 * lists, serializable through Moshi and passable as an Android Parcelable.
 */
package by.dorrinix.ab.repository.model.geo

import android.os.Parcelable

import by.dorrinix.ab.repository.model.Dictionary

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Location(
    val id: String,
    val name: String,
    val slug: String?,
    @JvmField val regions: List<Dictionary>?,
    @JvmField val cities: List<Dictionary>?,
) : Parcelable
