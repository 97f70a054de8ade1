/*
 * Serializes an operation through its own serialize method, into either a nested map or a UTF-8
 * JSON string. Both wrap the output in one top-level object and declare IOException.
 */
@file:JvmName("OperationSerializer")

package unnamed

import java.io.IOException

@Throws(IOException::class)
fun <D> Operation<D>.toMapData(
    customScalarAdapters: ExecutionContext
): Operation.SerializedData {
    val writer = MapJsonWriter()
    writer.beginObject()
    serialize(writer, customScalarAdapters)
    writer.endObject()
    // The cast holds because beginObject and endObject make the root a single object.
    @Suppress("UNCHECKED_CAST")
    return Operation.SerializedData(writer.root() as Map<String, Any?>)
}

@Throws(IOException::class)
fun <D> Operation<D>.toJsonString(
    customScalarAdapters: ExecutionContext
): String {
    val buffer = Buffer()

    val writer = JsonStringWriter(buffer)
    writer.beginObject()
    serialize(writer, customScalarAdapters)
    writer.endObject()
    return buffer.toUtf8String()
}
