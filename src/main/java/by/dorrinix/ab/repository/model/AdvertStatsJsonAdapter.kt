/*
 * Converts AdvertStats to and from JSON objects with the keys views and bookmarks, passing each
 * value to a nested adapter taken from the Moshi instance at construction. Both fields are
 * optional, so a missing key never causes a failure, and unknown keys are skipped.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertStatsJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertStats>() {
  /**
   * The positions here are the indices that selectName returns and that the when branches in
   * fromJson match on.
   */
  private val options = JsonReader.Options.of("views", "bookmarks")

  private val nullableAdvertViewsAdapter: JsonAdapter<AdvertViews?> =
      moshi.adapter(AdvertViews::class.java, emptySet(), "views")

  private val nullableAdvertBookmarksAdapter: JsonAdapter<AdvertBookmarks?> =
      moshi.adapter(AdvertBookmarks::class.java, emptySet(), "bookmarks")

  /**
   * A key absent from the object leaves its field null, and a key that appears twice keeps the
   * last value read.
   */
  override fun fromJson(reader: JsonReader): AdvertStats {
    var views: AdvertViews? = null
    var bookmarks: AdvertBookmarks? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> views = nullableAdvertViewsAdapter.fromJson(reader)
        1 -> bookmarks = nullableAdvertBookmarksAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdvertStats(
        views = views,
        bookmarks = bookmarks
    )
  }

  /**
   * Writes both keys in a fixed order and hands null fields to the nested adapters, but a null
   * root object throws.
   */
  override fun toJson(writer: JsonWriter, value_: AdvertStats?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("views")
    nullableAdvertViewsAdapter.toJson(writer, value_.views)
    writer.name("bookmarks")
    nullableAdvertBookmarksAdapter.toJson(writer, value_.bookmarks)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AdvertStats").append(')')
    }
}
