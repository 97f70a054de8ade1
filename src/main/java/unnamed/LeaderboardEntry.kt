/*
 * Models two kinds of leaderboard row, batting (MostRuns) and bowling (MostWickets), each tied to
 * a player and a team and each with its own ObjectSerializer. Every serializer writes the player
 * and team through their SERIALIZER objects, then the statistics one by one in declaration order.
 * Reading consumes the same fields in the same order, so both methods of a serializer must change
 * together. No field names or tags are stored, so field order and type are the whole format.
 */
package unnamed

sealed interface LeaderboardEntry {
    val player: TournamentPlayer
    val team: TournamentParticipant


    /**
     * Batting totals; average and strikeRate are held as given and are not derived from runs,
     * innings or ballsFaced here.
     */
    data class MostRuns(
        override val player: TournamentPlayer,
        override val team: TournamentParticipant,
        val matches: Int,
        val innings: Int,
        val notOuts: Int,
        val runs: Int,
        val highestScore: Int,
        val average: Double,
        val ballsFaced: Int,
        val strikeRate: Double,
        val centuries: Int,
        val halfCenturies: Int,
        val fours: Int,
        val sixers: Int,
    ) : LeaderboardEntry {

        /**
         * Fields are read and written by position only, so inserting, removing or retyping one
         * field shifts every field after it.
         */
        class MostRunsSerializer : ObjectSerializer<MostRuns>() {

            /**
             * Reads player and team as non-null objects, then twelve numbers; versionNumber is not
             * consulted, so data written with a different field layout would be misread rather
             * than rejected.
             */
            override fun deserializeObject(input: ObjectInput2, versionNumber: Int): MostRuns {
                val player = input.readNotNullObject(TournamentPlayer.SERIALIZER)
                val team = input.readNotNullObject(TournamentParticipant.SERIALIZER)
                val matches = input.readInt()
                val innings = input.readInt()
                val notOuts = input.readInt()
                val runs = input.readInt()
                val highestScore = input.readInt()
                // average and strikeRate are the only doubles; reading either with readInt would
                // misalign every later field.
                val average = input.readDouble()
                val ballsFaced = input.readInt()
                val strikeRate = input.readDouble()
                val centuries = input.readInt()
                val halfCenturies = input.readInt()
                val fours = input.readInt()
                val sixers = input.readInt()

                return MostRuns(player, team, matches, innings, notOuts, runs, highestScore, average, ballsFaced, strikeRate, centuries, halfCenturies, fours, sixers)
            }

            /**
             * Must mirror deserializeObject exactly, writing the same types in the same sequence,
             * or stored entries will not read back.
             */
            override fun serializeObject(output: ObjectOutput2<out ObjectOutput2<*>>, obj: MostRuns) {
                output.writeObject(obj.player, TournamentPlayer.SERIALIZER)
                output.writeObject(obj.team, TournamentParticipant.SERIALIZER)
                output.writeInt(obj.matches)
                output.writeInt(obj.innings)
                output.writeInt(obj.notOuts)
                output.writeInt(obj.runs)
                output.writeInt(obj.highestScore)
                output.writeDouble(obj.average)
                output.writeInt(obj.ballsFaced)
                output.writeDouble(obj.strikeRate)
                output.writeInt(obj.centuries)
                output.writeInt(obj.halfCenturies)
                output.writeInt(obj.fours)
                output.writeInt(obj.sixers)
            }

        }

        companion object {
            /**
             * One serializer instance per class, reachable as MostRuns.serializer.
             */
            val serializer = MostRunsSerializer()
        }
    }

    /**
     * Bowling totals; overs is a Double and bestBowling a String, so their stored types differ
     * from the surrounding integer counts.
     */
    data class MostWickets(
        override val player: TournamentPlayer,
        override val team: TournamentParticipant,
        val matches: Int,
        val innings: Int,
        val overs: Double,
        val runs: Int,
        val wickets: Int,
        val bestBowling: String,
        val average: Double,
        val economy: Double,
        val strikeRate: Double,
        val fiveWickets: Int,
        val fourWickets: Int,
    ) : LeaderboardEntry {

        class MostWicketsSerializer : ObjectSerializer<MostWickets>() {

            /**
             * Same pattern as MostRuns: player, team, then eleven fields, with bestBowling read as
             * a non-null string between wickets and average.
             */
            override fun deserializeObject(input: ObjectInput2, versionNumber: Int): MostWickets {
                val player = input.readNotNullObject(TournamentPlayer.SERIALIZER)
                val team = input.readNotNullObject(TournamentParticipant.SERIALIZER)
                val matches = input.readInt()
                val innings = input.readInt()
                val overs = input.readDouble()
                val runs = input.readInt()
                val wickets = input.readInt()
                val bestBowling = input.readNotNullString()
                val average = input.readDouble()
                val economy = input.readDouble()
                val strikeRate = input.readDouble()
                val fiveWickets = input.readInt()
                val fourWickets = input.readInt()
                return MostWickets(player, team, matches, innings, overs, runs, wickets, bestBowling, average, economy, strikeRate, fiveWickets, fourWickets)
            }

            /**
             * bestBowling goes out through writeString and comes back through readNotNullString;
             * its non-null Kotlin type keeps a null from being written.
             */
            override fun serializeObject(output: ObjectOutput2<out ObjectOutput2<*>>, obj: MostWickets) {
                output.writeObject(obj.player, TournamentPlayer.SERIALIZER)
                output.writeObject(obj.team, TournamentParticipant.SERIALIZER)
                output.writeInt(obj.matches)
                output.writeInt(obj.innings)
                output.writeDouble(obj.overs)
                output.writeInt(obj.runs)
                output.writeInt(obj.wickets)
                output.writeString(obj.bestBowling)
                output.writeDouble(obj.average)
                output.writeDouble(obj.economy)
                output.writeDouble(obj.strikeRate)
                output.writeInt(obj.fiveWickets)
                output.writeInt(obj.fourWickets)
            }

        }

        companion object {
            /**
             * Shared instance, reachable as MostWickets.serializer.
             */
            val serializer = MostWicketsSerializer()
        }
    }
}
