/*
 * Immutable standings record. Its serializer writes the id and then the nullable standings list,
 * and reads them back in the same order.
 */
package unnamed

data class TournamentStandings internal constructor(
    val id: String,
    val result: List<TournamentStanding>
) {

    internal object TournamentStandingsSerializer : ObjectSerializer<TournamentStandings>() {

        /**
         * A missing list reads back as empty and null entries are dropped, so result never holds
         * nulls.
         */
        override fun deserialize(input: Input, versionNumber: Int): TournamentStandings =
            TournamentStandings(
                input.readNotNullString(),
                input.readNullable(TournamentStanding.TournamentStandingSerializer.listSerializer())
                    ?.filterNotNull() ?: emptyList()
            )

        override fun serialize(output: Output<*>, tournamentStandings: TournamentStandings) {
            output.writeNotNullString(tournamentStandings.id)
            output.writeNullable(
                tournamentStandings.result,
                TournamentStanding.TournamentStandingSerializer.listSerializer()
            )
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer2<TournamentStandings> = TournamentStandingsSerializer
    }
}
