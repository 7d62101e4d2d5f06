/*
 * Declares a Moshi JSON qualifier annotation, kept at runtime so it can be read by reflection.
 */
package by.dorrinix.core.moshi

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonOrNull
