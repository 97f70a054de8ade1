/*
 * Shared zero-length serializer array, exposed as a static field for Java callers.
 */
package unnamed

import kotlinx.serialization.KSerializer

object EmptySerializers {
    @JvmField
    val EMPTY_SERIALIZERS: Array<KSerializer<*>> = arrayOf()
}
