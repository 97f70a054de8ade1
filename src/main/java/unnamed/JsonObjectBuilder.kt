/*
 * Accumulates JSON elements in a key-to-element map and wraps that map in a JsonObject when q0
 * runs; r0 stores each element under its key, so a repeated key keeps only the last element.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

internal open class JsonObjectBuilder(
    json: e1l,
    nodeConsumer: Transformer<JsonElement, UnitValue>,
) : eh(json, nodeConsumer) {

    protected val content: MutableMap<String, JsonElement> = mutableMapOf()

    override fun q0(): JsonElement {
        return JsonObject(content)
    }

    override fun r0(key: String, element: JsonElement) {
        content[key] = element
    }
}
