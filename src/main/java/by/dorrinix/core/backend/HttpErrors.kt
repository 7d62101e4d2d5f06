/*
 * Models an error response body and turns its loosely typed fields into text. resolveMessage picks
 * one display string by a fixed priority. collectErrors flattens every string found in errors,
 * message and error into (key, text) pairs. errors and error may hold any JSON shape: Map, List,
 * String or number.
 */
package by.dorrinix.core.backend

import com.squareup.moshi.JsonClass
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class HttpErrors(

    @JvmField val message: String?,
    val errors: Any?,
    val error: Any?,
    val key: String?,
    val id: String?,
    val detail: String?
) {
    /**
     * Set as a side effect of resolveMessage when the first element of an errors list is a map
     * with a "key" entry; otherwise it keeps whatever value it already had.
     */
    var errorKey: String? = null

    var errorMessage: String? = null

    /**
     * Checks errors first, then message, error as a map, detail, and error as a string, returning
     * the first match. Any exception inside returns the value assigned so far, which is null for
     * an empty errors list.
     */
    fun resolveMessage(): String? {
        var fixedMessage: String? = null
        try {
            // When errors is a Map or List, the message, detail and error fallbacks are skipped
            // even if extraction yields null.
            if (errors is Map<*, *>) {
                fixedMessage = extractMessage(errors)
            } else if (errors is List<*>) {
                val errorsList = errors as List<*>?
                val first = errorsList!![0]
                if (first is String) {
                    fixedMessage = first
                } else if (first is Map<*, *>) {
                    val errorMap = first as Map<String, Any>?
                    if (errorMap!!.containsKey("key")) {
                        errorKey = errorMap["key"].toString()
                    }
                    if (errorMap.containsKey("message")) {
                        errorMessage = errorMap["message"].toString()
                    }
                    // A non-empty message wins over key. For example, [{"key":"k","message":""}]
                    // gives "k". If neither entry exists, errorKey!! throws and the result is
                    // null.
                    fixedMessage =
                        if (errorMessage != null && !errorMessage!!.isEmpty()) errorMessage else errorKey!!
                } else if (first is List<*>) {
                    if (first.get(0) is String) fixedMessage = first[0].toString()
                }
            } else if (message != null && !message.isEmpty()) {
                fixedMessage = message
            } else if (error is Map<*, *>) {
                fixedMessage = extractMessage(error)
            } else if (detail != null && !detail.isEmpty()) {
                fixedMessage = detail
            } else if (error is String) {
                fixedMessage = error
            }
        } catch (e: Exception) {
        }

        return fixedMessage
    }

    /**
     * Any exception stops the collection, is logged, and leaves the pairs gathered so far.
     */
    fun collectErrors(): ArrayList<Pair<String?, String>> {
        val errors = ArrayList<Pair<String?, String>>()
        try {
            errors.addAll(flattenErrors(this.errors, "key"))
            // message is labelled with this.key, or with "key" when that is null.
            errors.addAll(flattenErrors(this.message, this.key ?: "key"))
            errors.addAll(flattenErrors(this.error, "key"))
        } catch (e: Exception) {
            Timber.e(e)
        }

        return errors
    }

    companion object {
        /**
         * Recurses through maps and lists. A map entry's key replaces the label for everything
         * under it, a list keeps its parent's label, and only strings yield pairs. For example,
         * {"a":{"b":["x","y"]}} gives ("b","x") and ("b","y"). Numbers, booleans and nulls are
         * dropped.
         */
        fun flattenErrors(obj: Any?, key: String?): ArrayList<Pair<String?, String>> {
            val errors = ArrayList<Pair<String?, String>>()
            if (obj is Map<*, *>) {
                for ((key1, value) in obj) {
                    errors.addAll(flattenErrors(value, key1.toString()))
                }
            }
            if (obj is List<*>) {
                val errorsList = obj as List<*>?
                for (error in errorsList!!) {
                    errors.addAll(flattenErrors(error, key))
                }
            }
            if (obj is String) {
                errors.add(Pair(key, obj))
            }
            return errors
        }

        /**
         * Takes the first usable text among the map's values. A string value is returned as is. A
         * nested map yields the first string in its first value's list. A list yields its first
         * element.
         */
        fun extractMessage(error: Any?): String? {
            if (error !is Map<*, *>) return null
            try {
                val values = ArrayList<Any?>(error.values)
                for (item in values) {
                    if (item is String) return item
                    if (item is Map<*, *>) {
                        val nestedValues: Any? = item.values.first()
                        if (nestedValues is List<*>) {
                            val firstErrorText = nestedValues.first()
                            if (firstErrorText is String) return firstErrorText
                        }
                    }
                    if (item is List<*> && item.isNotEmpty())
                            // A non-string first element throws ClassCastException. That, an empty
                            // nested map or an empty nested list ends the search, is logged, and
                            // returns null without trying later values.
                            return item[0] as String
                }

                return null
            } catch (e: Exception) {
                Timber.e(e)
            }
            return null
        }
    }
}
