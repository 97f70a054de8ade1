/*
 * Holds a list id and member count; Serializer writes the id as a long, then the count as an int,
 * and read takes them back in that order whatever versionNumber is.
 */
package unnamed

data class TrustedFriendsList(val id: Long, val memberCount: Int) {

    class Serializer : ObjectSerializer2<TrustedFriendsList>() {
        override fun read(input: Input, versionNumber: Int): TrustedFriendsList {
            return TrustedFriendsList(input.readLong(), input.readInt())
        }

        override fun write(output: Output<out Output<*>>, trustedFriendsList: TrustedFriendsList) {
            output.writeLong(trustedFriendsList.id).writeInt(trustedFriendsList.memberCount)
        }

    }

    companion object {
        @JvmField
        val SERIALIZER = Serializer()
    }
}
