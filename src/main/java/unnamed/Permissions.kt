package unnamed

import java.io.IOException

/**
 * What may be done with a post. Made from the post's flagged state and its level, or given by the
 * server with its details: the names of the actions that it allows. A flagged post can't be shared
 * unless the details allow it.
 */
class Permissions(val flagged: Boolean, val level: Int, val details: List<String>?) {

    fun canShare(): Boolean = details?.contains(SHARE) ?: !flagged

    override fun equals(other: Any?): Boolean =
        this === other || (other is Permissions && flagged == other.flagged && level == other.level &&
            details == other.details)

    override fun hashCode(): Int = ObjectUtils.hash(flagged, level, details)

    private class PermissionsSerializer : ObjectSerializer2<Permissions>() {
        @Throws(IOException::class)
        override fun write(output: Output<*>, permissions: Permissions) {
            output.writeBoolean(permissions.flagged).writeInt(permissions.level)
            output.writeObject(permissions.details, DETAILS)
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, versionNumber: Int): Permissions =
            Permissions(input.readBoolean(), input.readInt(), input.readNullableObject(DETAILS))
    }

    companion object {
        /** The action name under which the details allow sharing. */
        const val SHARE = "share"

        private val DETAILS: Serializer2<List<String>> = CollectionSerializers.listSerializer(DisplayTypeSerializer.STRING)

        @JvmField
        val SERIALIZER: Serializer2<Permissions> = PermissionsSerializer()

        /** The permissions that follow from the post's flagged state and level alone, with no details. */
        fun create(flagged: Boolean, level: Int): Permissions = Permissions(flagged, level, null)
    }
}
