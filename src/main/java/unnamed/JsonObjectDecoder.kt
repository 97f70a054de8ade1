/*
 * Decodes a JsonObject as a flat run of alternating key and value elements, so a map-style
 * deserializer sees each entry as two consecutive indices. A position counter that starts at -1 is
 * advanced by decodeElementIndex and read by currentElement, so each index must be fetched before
 * its element is read.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonObjectDecoder(json: Json, override val value: JsonObject) : JsonTreeDecoder(json, value) {
    private val keys: List<String> = value.keys.toList()

    private val elementCount: Int = keys.size * 2

    private var position: Int = -1

    override fun elementName(desc: SerialDescriptor, index: Int): String {
        // Two indices share one key: indices 2 and 3 both map to keys[1].
        return keys[index.div(2)]
    }

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    // Even positions decode the key itself, odd positions the value stored under it.
    override fun currentElement(tag: String): JsonElement {
        if (position % 2 == 0) {
            return JsonPrimitive(tag)
        } else {
            return value.getValue(tag)
        }
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // With 2 keys, elementCount is 4, so this yields 0, 1, 2 and 3 and then -1 to end; an
        // empty object ends at once.
        if (position < elementCount - 1) {
            position++
            return position
        }
        return -1
    }
}
