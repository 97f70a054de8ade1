/*
 * Scribe payload that writes an activity type plus optional numeric fields.
 */
package unnamed

import java.io.IOException

data class ShareScribeItem(val activityType: String, val id: Long?, val itemType: Int?) : JsonObjectWriter() {
    @Throws(IOException::class)
    override fun writeBody(gen: JsonGenerator) {
        gen.writeStringField("activity_type", activityType)
        // A null id or itemType omits the field entirely instead of writing JSON null.
        if (id != null) gen.writeNumberField("id", id)
        if (itemType != null) gen.writeNumberField("item_type", itemType)
    }
}
