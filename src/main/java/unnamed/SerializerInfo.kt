package unnamed

import kotlinx.serialization.serializer

/** What kotlinx.serialization knows of a class: whether it has a serializer of its own. */
class SerializerInfo private constructor(val isSerializable: Boolean) {

    companion object {
        @JvmStatic
        fun lookup(javaClass: Class<*>): SerializerInfo =
            SerializerInfo(runCatching { serializer(javaClass) }.isSuccess)
    }
}
