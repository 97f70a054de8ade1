/*
 * Pairs the most-runs and most-wickets leaderboard entries and serializes them through the nested
 * serializer exposed as SERIALIZER. Each entry is written with its own entry serializer, runs
 * first, then wickets.
 */
package unnamed

import java.io.IOException

data class TournamentTopPlayers(
    val mostRuns: LeaderboardEntry.MostRunsEntry,
    val mostWickets: LeaderboardEntry.MostWicketsEntry
) {
    class TournamentTopPlayersSerializer : ObjectSerializer2<TournamentTopPlayers>() {
        @Throws(IOException::class)
        override fun serialize(output: Output<*>, obj: TournamentTopPlayers) {
            output.m(obj.mostRuns, LeaderboardEntry.MostRunsEntry.serializer)
            output.m(obj.mostWickets, LeaderboardEntry.MostWicketsEntry.serializer)
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserialize(input: Input, versionNumber: Int): TournamentTopPlayers {
            // Must read in the order serialize wrote, runs before wickets; versionNumber is not
            // consulted.
            val mostRuns = input.n(LeaderboardEntry.MostRunsEntry.serializer)
            val mostWickets = input.n(LeaderboardEntry.MostWicketsEntry.serializer)

            return TournamentTopPlayers(mostRuns, mostWickets)
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: TournamentTopPlayersSerializer = TournamentTopPlayersSerializer()
    }
}
