package advert.items

import by.dorrinix.ab.repository.model.Dictionary
import kotlin.jvm.internal.Lambda

object DictionaryJoiner : Lambda<String>(1), (Pair<Any?, Iterable<Dictionary>>) -> String {
    override fun invoke(value: Pair<Any?, Iterable<Dictionary>>): String {
        // Generation names join with the default comma-space separator; every other key uses a
        // single space.
        return if (value.first == "generation") {
            value.second.map { it.name }.joinToString()
        } else {
            value.second.map { it.name }.joinToString(" ")
        }
    }
}
