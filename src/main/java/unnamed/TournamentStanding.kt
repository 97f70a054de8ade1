/*
 * Holds one participant's row in tournament standings and serializes it as a fixed sequence of
 * fields. deserializeValue reads them back in exactly the order serializeValue writes them, so any
 * change to one must be mirrored in the other.
 */
package unnamed

import java.io.IOException

data class TournamentStanding(
    val tournamentParticipant: TournamentParticipant,
    val rank: Int,
    val played: Int,
    val win: Int,
    val draw: Int?,
    val loss: Int,
    val noResult: Int?,
    val points: Int,
    val outcome: String?,
    val netRunRate: Double?
) {
    object TournamentStandingSerializer : ObjectSerializer2<TournamentStanding>() {
        @Throws(IOException::class)
        override fun serializeValue(output: Output<*>, tournamentStanding: TournamentStanding) {
            output.writeObject(tournamentStanding.tournamentParticipant, TournamentParticipant.serializer)
            output.writeInt(tournamentStanding.rank)
            output.writeInt(tournamentStanding.played)
            output.writeInt(tournamentStanding.win)
            // A null draw is written as 0, so it returns as 0 rather than null after a round trip;
            // noResult does the same, and a null netRunRate returns as 0.0.
            output.writeInt(tournamentStanding.draw ?: 0)
            output.writeInt(tournamentStanding.loss)
            output.writeInt(tournamentStanding.noResult ?: 0)
            output.writeInt(tournamentStanding.points)
            output.writeString(tournamentStanding.outcome)
            output.writeDouble(tournamentStanding.netRunRate ?: 0.0)
        }

        /**
         * The version argument is not used; a null participant read from input fails the !! with
         * NullPointerException.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeValue(input: Input, version: Int): TournamentStanding =
            TournamentStanding(
                input.readObject(TournamentParticipant.serializer)!!,
                input.readInt(),
                input.readInt(),
                input.readInt(),
                input.readInt(),
                input.readInt(),
                input.readInt(),
                input.readInt(),
                input.readString(),
                input.readDouble()
                )
    }
}
