/*
 * Pairs each cricket statistics JSON type with the key it is read from, giving JsonPathParser
 * leaves for batting and bowling statistics.
 */
package com.twitter.model.json.tournamentsports

import unnamed.JsonPathParser

sealed class TournamentStatsLeaf<T : Any>(
    klass: Class<T>,
    leafPath: String
) : JsonPathParser<T>(klass, leafPath) {
    class BattingStatsLeaf : TournamentStatsLeaf<JsonBattingStats>(JsonBattingStats::class.java, "cricket_batting_statistics")
    class BowlingStatsLeaf : TournamentStatsLeaf<JsonBowlingStats>(JsonBowlingStats::class.java, "cricket_bowling_statistics")
}
