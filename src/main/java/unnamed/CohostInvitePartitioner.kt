package unnamed

import com.twitter.rooms.model.helpers.CohostInvite

object CohostInvitePartitioner {
    /**
     * Returns a [Pair] with a first list of [CohostInvite]s whose previous invite total
     * is below the limit and a second list with the remaining [CohostInvite]s.
     *
     * @param invites A [Set] of [CohostInvite]s.
     * @param inviteTotals A [Map] of the number of previously sent
     *          [CohostInvite]s for each user id.
     */
    fun partitionByInviteTotals(
        invites: Set<CohostInvite>,
        inviteTotals: Map<String, Int>,
    ): Pair<List<CohostInvite>, List<CohostInvite>> {
        val farReturningCohostInvites = mutableListOf<CohostInvite>()
        val readyReturningCohostInvites = mutableListOf<CohostInvite>()
        // List order follows the iteration order of invites.
        invites.forEach {
            // Users absent from inviteTotals count as 0; a total equal to the limit goes to the
            // second list, e.g. with limit 3, a total of 2 is first and 3 is second.
            if ((inviteTotals[it.twitterId] ?: 0) < FeatureFlags2.cohostInviteLimit()) {
                farReturningCohostInvites.add(it)
            } else {
                readyReturningCohostInvites.add(it)
            }
        }
        return Pair(farReturningCohostInvites, readyReturningCohostInvites)
    }
}
