/*
 * Entity item of type 51 wrapping a TournamentStandings, built through Builder.
 */
package unnamed

/**
 * Model class for tournament standings.
 */
class TournamentStandings2 private constructor(
    b: Builder,
    type: Int
) : Entity(b, type), Entity.Item {
    @JvmField
    val tournamentStandings = b.tournamentStandings!!

    class Builder : Entity.Builder<TournamentStandings2, Builder>() {
        var tournamentStandings: TournamentStandings? = null

        override fun createInstance() = TournamentStandings2(this, 51)

        override fun isValidBase() = super.isValidBase() && tournamentStandings != null

        fun setTournamentStandings(tournamentStandings: TournamentStandings) = apply {
            this.tournamentStandings = tournamentStandings
        }
    }
}
