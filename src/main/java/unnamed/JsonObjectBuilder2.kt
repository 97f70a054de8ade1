/*
 * Turns a flat series of JSON elements into a JsonObject by pairing each element with the next
 * one. The expectingKey flag flips on every r0 call, a key's content waits in currentKey until its
 * value arrives and is then stored into the map from s0, and q0 wraps that map as the result.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitive

/**
 * Builds a [JsonObject] from alternating elements: a primitive key followed by its value.
 */
private class JsonObjectBuilder2(json: e1l, nodeConsumer: (JsonElement) -> Unit) :
    q8l(json, nodeConsumer) {
    private var expectingKey = true
    private lateinit var currentKey: String

    override fun q0(): JsonElement = JsonObject(s0())

    /**
     * The key argument is ignored, so pairing depends only on the order of calls.
     */
    override fun r0(key: String, element: JsonElement) {
        if (expectingKey) {
            if (element is JsonPrimitive) {
                currentKey = element.content
                expectingKey = false
            } else {
                when (element) {
                    is JsonObject -> throw m3l.d(JsonObjectSerializer.descriptor)
                    is JsonArray -> throw m3l.d(JsonArraySerializer.descriptor)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        } else {
            s0()[currentKey] = element
            expectingKey = true
        }
    }
}
