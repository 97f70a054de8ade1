/*
 * Stores a community's fields and serializes them as a fixed sequence of five strings and one
 * long. The reader must consume the fields in the same order the writer emits them.
 */
package unnamed

import java.io.IOException
import java.util.Date

open class Community(
    open val restId: String,
    open val access: String,
    open val createdAt: Date,
    open val name: String,
    open val role: String,
    open val defaultTheme: String
) {
    companion object {
        @JvmField
        val SERIALIZER = CommunitySerializer()
    }

    class CommunitySerializer : ObjectSerializer2<Community>() {
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readObject(input: Input, versionNumber: Int): Community {
            // The version number does not change the layout, and a null string read here throws at
            // the non-null assertion.
            val restId = input.readString()!!
            val access = input.readString()!!
            // The creation date is stored as epoch milliseconds through Date.time and rebuilt from
            // that value.
            val createdAt = input.readLong().let { Date(it) }
            val name = input.readString()!!
            val role = input.readString()!!
            val defaultTheme = input.readString()!!

            return Community(restId, access, createdAt, name, role, defaultTheme)
        }

        @Throws(IOException::class)
        override fun writeObject(output: Output<*>, community: Community) {
            output.writeString(community.restId)
                .writeString(community.access)
                .writeLong(community.createdAt.time)
                .writeString(community.name)
                .writeString(community.role)
                .writeString(community.defaultTheme)
        }
    }
}
