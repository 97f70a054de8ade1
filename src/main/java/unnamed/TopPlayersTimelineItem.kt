/*
 * A timeline item holding a pair of leaderboard entries taken from the builder's
 * TournamentTopPlayers. The builder reports itself valid only once topPlayers has been set.
 */
package unnamed

class TopPlayersTimelineItem(builder: Builder) : TimelineItem5(builder) {

    /**
     * Always exactly two entries: the first player, then the second.
     */
    val items: List<LeaderboardEntry> = builder.topPlayers.let {
        listOf(it.firstPlayer(), it.secondPlayer())
    }

    class Builder(itemId: Long) : TimelineItem5.Builder<TopPlayersTimelineItem, Builder>(itemId) {

        lateinit var topPlayers: TournamentTopPlayers

        fun topPlayers(topPlayers: TournamentTopPlayers): Builder {
            this.topPlayers = topPlayers
            return this
        }

        override fun isValid(): Boolean {
            // The initialization check makes a builder without topPlayers report invalid, instead
            // of failing when items reads the property.
            return super.isValid() && this::topPlayers.isInitialized
        }

        override fun buildObject(): TopPlayersTimelineItem {
            return TopPlayersTimelineItem(this)
        }
    }
}
