/*
 * Value wrapper around one Long that holds two Ints, where equality and hashing use the raw Long
 * and toString unpacks both halves.
 */
package geometry

/**
 * Две интовые координаты в одном лонге. x - старшие 32 бита, y - младшие.
 */
class PackedIntPair(val packed: Long) {

    companion object {
        const val ZERO_INT = 0
        val ZERO = (ZERO_INT.toLong() shl 32) or (ZERO_INT.toLong() and 0xFFFFFFFFL)
    }

    override fun equals(other: Any?): Boolean {
        return (other is PackedIntPair) && packed == other.packed
    }

    override fun hashCode(): Int {
        // XOR of the high half into the low half lets both coordinates affect the Int hash.
        val hash = packed xor (packed ushr 32)
        return hash.toInt()
    }

    override fun toString(): String {
        return "(${(packed shr 32).toInt()}, ${(packed and 0x00000000FFFFFFFFL).toInt()})"
    }
}
