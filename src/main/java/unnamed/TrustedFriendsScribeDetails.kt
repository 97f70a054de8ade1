/*
 * Carries a trusted friends list member count for scribe logs, in both JSON and binary form.
 * writeBody emits an object with the single field list_member_count, while SERIALIZER stores only
 * the int. Equality and hashing depend on the count alone.
 */
package unnamed

class TrustedFriendsScribeDetails(val memberCount: Int) : JsonObjectWriter() {
    override fun writeBody(gen: JsonGenerator) {
        gen.writeStartObject()
        gen.writeNumberField("list_member_count", memberCount)
        gen.writeEndObject()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrustedFriendsScribeDetails) return false
        return memberCount == other.memberCount
    }

    override fun hashCode(): Int {
        // The count itself serves as the hash, which stays consistent with equals comparing only
        // the count.
        return memberCount
    }

    override fun toString(): String {
        return "TrustedFriendsScribeDetails(memberCount=$memberCount)"
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer<TrustedFriendsScribeDetails> = object : ObjectSerializer<TrustedFriendsScribeDetails>() {
            // The version number is ignored; one int is read, the single value that serialize
            // writes.
            override fun deserialize(input: Input, versionNumber: Int): TrustedFriendsScribeDetails {
                val memberCount = input.readInt()
                return TrustedFriendsScribeDetails(memberCount)
            }

            override fun serialize(
                output: Output<out Output<*>>,
                details: TrustedFriendsScribeDetails
            ) {
                output.writeInt(details.memberCount)
            }
        }
    }
}
