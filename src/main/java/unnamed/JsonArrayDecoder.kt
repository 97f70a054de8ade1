/*
 * Decodes a JsonArray element by element, using each index, written as a string, as its tag, which
 * e0 parses back to fetch the element.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

private class JsonArrayDecoder(
    json: e1l,
    private val value: JsonArray
) : dh(json, value, null) {

    private val size: Int = s0().size
    private var currentIndex = -1

    override fun Z(desc: SerialDescriptor, index: Int): String = index.toString()
    override fun e0(tag: String): JsonElement = s0()[tag.toInt()]
    /**
     * Yields 0 up to size-1 in turn, then -1; a two-element array gives 0, 1, -1.
     */
    override fun o(descriptor: SerialDescriptor): Int = if (currentIndex < size - 1) ++currentIndex else -1
    override fun s0(): JsonArray = value
}
