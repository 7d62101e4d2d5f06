package advert.items

import by.dorrinix.ab.repository.model.Dictionary
import kotlin.jvm.internal.m_2
import pk.h_2
import yk.k_2

object DictionaryJoiner : m_2<String>(1), k_2<h_2<Any?, Iterable<Dictionary>>, String> {
    override fun invoke(value: h_2<Any?, Iterable<Dictionary>>): String {
        // Generation names join with the default comma-space separator; every other key uses a
        // single space.
        return if (value.d() == "generation") {
            value.e().map { it.name }.joinToString()
        } else {
            value.e().map { it.name }.joinToString(" ")
        }
    }
}
