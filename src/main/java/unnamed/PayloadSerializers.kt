/*
 * Builds kotlinx serializers for Java classes and adapts Serializer2 instances into KSerializers
 * that carry their payload as one byte array.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

// Uses the topmost serializable superclass of javaClass, if there is one.
fun <T> findSerializer(javaClass: Class<T>): KSerializer<Any>? {
  var currentClass: Class<*> = javaClass
  // Any failure, including a class with no serializer, is reported through ErrorReporter and turns
  // into a null result.
  val result = runCatching {
    var parentClass : Class<*>? = javaClass.superclass
    do {
      parentClass?.also {
        val serialInfo = SerializerInfo.lookup(it)
        if (serialInfo.isSerializable) {
          // Higher superclasses overwrite lower ones, so the last serializable ancestor wins; if
          // there is none, javaClass itself is used.
          currentClass = it
        }
      }
      parentClass = parentClass?.superclass
    } while (parentClass != null)

    serializer(currentClass)
  }
  result.exceptionOrNull()?.let {
    ErrorReporter.report(it)
  }
  return result.getOrNull()
}

fun <T : Any> wrapSerializer(serializer: Serializer2<T>): KSerializer<T> = WrappedSerializer(serializer)

private class WrappedSerializer<T : Any>(
  private val serializer: Serializer2<T>
) : KSerializer<T> {

  private val bytesSerializer = ByteArraySerializer()

  // Describes the payload as a class with one byte-array element.
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("SerialPayload") {
    element("serialPayload", bytesSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): T {
    // A null result from fromByteArray fails with IllegalArgumentException instead of returning
    // null.
    return requireNotNull(ByteSerializer
        .fromByteArray(bytesSerializer.deserialize(decoder), serializer))
  }

  override fun serialize(encoder: Encoder, value: T) {
    bytesSerializer.serialize(encoder, ByteSerializer.toByteArray(value, serializer))
  }
}
