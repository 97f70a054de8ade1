/*
 * Value type for one tournament participant, with a hand-written binary serializer available
 * through the companion. serialize writes the fields in declaration order, and deserialize reads
 * them back in that same order using matching reader calls. The two methods must change together:
 * adding, removing or reordering a field in one without the other shifts every later read.
 */
package unnamed

public data class TournamentParticipant(
    val id: String,
    val fullName: String?,
    val shortName: String?,
    val color: ProfileImageColor?,
    val logo: Logo?,
    val eventUrl: String?,
    val affiliation: String?,
    val twitterUserId: Long?,
) {
        public companion object {
        public val serializer: TournamentParticipantSerializer = TournamentParticipantSerializer()
    }

    public class TournamentParticipantSerializer : ObjectSerializer2<TournamentParticipant>() {
        /**
         * The version number is not consulted, so every stored version is read with this single
         * layout.
         */
        override fun deserialize(input: Input, versionNumber: Int): TournamentParticipant {
            return TournamentParticipant(
                input.readNotNullString(),
                input.readString(),
                input.readString(),
                input.readNullableObject(ProfileImageColor.SERIALIZER),
                input.readNullableObject(Logo.SERIALIZER),
                input.readString(),
                input.readString(),
                input.readLong()
            )
        }

        override fun serialize(output: Output<*>, obj: TournamentParticipant) {
            // The id is non-null, which is why the reader uses readNotNullString for it.
            output.writeString(obj.id)
            output.writeString(obj.fullName)
            output.writeString(obj.shortName)
            output.writeNullableObject(obj.color, ProfileImageColor.SERIALIZER)
            output.writeNullableObject(obj.logo, Logo.SERIALIZER)
                        output.writeString(obj.eventUrl)
                        output.writeString(obj.affiliation)
            // A null user id is written as 0, so it reads back as 0 and not as null.
            output.writeLong(obj.twitterUserId ?: 0L)
        }
    }
}
