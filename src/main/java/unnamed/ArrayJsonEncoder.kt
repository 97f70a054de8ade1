/*
 * Builds a JSON array from encoded elements: each element's index becomes its string tag, and the
 * tags are parsed back to ints when elements are put.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

internal class ArrayJsonEncoder(json: Json, nodeConsumer: (JsonElement) -> Unit) : JsonTreeEncoder(json, nodeConsumer) {
    private val elements = arrayListOf<JsonElement>()

    override fun tagForIndex(descriptor: SerialDescriptor, index: Int) = index.toString()

    override fun currentElement() = JsonArray(elements)

    override fun putElement(key: String, element: JsonElement) {
        val idx = key.toInt()
        // Inserts at the parsed index, so indexes must arrive in order without gaps; an index past
        // the list size throws.
        elements.add(idx, element)
    }
}
