/*
 * Decodes strings or byte arrays into Thrift structs and encodes structs to bytes, reporting each
 * failure and returning null instead of throwing.
 */
package unnamed

import org.apache.thrift.TException

fun <T : ThriftStruct<*, *>> String.deserializeFromSourceBytes(constructor: Factory<T>): T? {
    // Catches every Exception, so a failure to decode the string is reported and yields null, just
    // as a Thrift error does.
    return try {
        EncodedBytes.decode(this).deserialize(constructor)
    } catch (e: Exception) {
        ErrorReporter.report(e)
        null
    }
}

fun <T : ThriftStruct<*, *>> ByteArray.deserialize(constructor: Factory<T>): T? {
    val struct = constructor.create()
    try {
        ThriftDeserializer().deserialize(struct, this)
    } catch (protocolException: TException) {
        ErrorReporter.report(protocolException)
        return null
    }
    return struct
}

fun <T : ThriftStruct<*, *>> T.serialize(): ByteArray? {
    return try {
        ThriftSerializer().serialize(this)
    } catch (protocolException: TException) {
        ErrorReporter.report(protocolException)
        null
    }
}
