/*
 * Decodes a lone JSON primitive through the tree-decoder base by pushing one "primitive" tag at
 * construction, so each element lookup resolves to the single wrapped value.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Decodes a single [JsonPrimitive], exposed under the "primitive" tag.
 */
private class JsonPrimitiveDecoder(
    json: JsonFormat,
    private val value: JsonPrimitive,
) : JsonTreeDecoderBase(json, value, null) {
    init {
        pushTag("primitive")
    }

    override fun currentValue(): JsonPrimitive = value

    /**
     * Always reports index 0, because the input holds exactly one element.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        return 0
    }

    override fun currentElement(tag: String): JsonElement {
        require(tag === "primitive") { "This input can only handle primitives with 'primitive' tag" }
        return currentValue()
    }
}
