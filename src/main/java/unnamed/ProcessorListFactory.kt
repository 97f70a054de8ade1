package unnamed

/**
 * Returns the list of cricket processors used by [CricketTimelineProcessor].
 */
object ProcessorListFactory : () -> List<EntryProcessor> {
    override operator fun invoke(): List<EntryProcessor> {
        // Order matters, because the router uses the first processor that matches.
        return listOf(ScoreCardProcessor(), TournamentStandingsConverter())
    }
}
