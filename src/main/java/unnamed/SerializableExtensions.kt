/*
 * Writes Thrift objects as byte blobs on Output and reads them back from Input; decode returns
 * null when no bytes are read.
 */
package unnamed

fun <S : Input, T: ThriftObject<*, *>> S.decode(constructor: Factory<T>): T? {
    val bytes = readBytes() ?: return null
    return ThriftUtils.deserialize(bytes, constructor)
}

fun <S : Output<out S>, T: ThriftObject<*, *>> S.encode(obj: T): S {
    val bytes = ThriftUtils.serialize(obj)
    return writeBytes(bytes)
}
