/*
 * Holds a thread reader header's user and round-trips it through a custom serializer. Serialize
 * writes the user as a non-null object, and deserialize reads it back, ignoring the version
 * number. Equality and hashing depend on the user alone.
 */
package unnamed

import java.io.IOException

class ThreadReaderHeader(val user: TwitterUser) {
    class HeaderSerializer: ObjectSerializer2<ThreadReaderHeader>() {

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserialize(input: Input, versionNumber: Int): ThreadReaderHeader {
            val user = input.readNotNullObject(TwitterUser.SERIALIZER)
            return ThreadReaderHeader(user)
        }

        @Throws(IOException::class)
        override fun serialize(output: Output<*>, header: ThreadReaderHeader) {
            output.writeNotNullObject(header.user, TwitterUser.SERIALIZER)
        }

    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val SERIALIZER = HeaderSerializer()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadReaderHeader) return false

        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }

    override fun toString(): String {
        return "ThreadReaderHeader(user=$user)"
    }
}
