/*
 * Maps each participant filter to the list of space roles it covers.
 */
package unnamed

enum class ParticipantFilter(val filter: List<SpaceParticipantRole>) {
    /**
     * All lists each of the four roles that the single-role filters use, once each.
     */
    All(listOf(
        SpaceParticipantRole.ADMIN,
        SpaceParticipantRole.SPEAKER,
        SpaceParticipantRole.REQUESTER,
        SpaceParticipantRole.LISTENER,
    )),
    Cohosts(listOf(SpaceParticipantRole.ADMIN)),
    Speakers(listOf(SpaceParticipantRole.SPEAKER)),
    Requests(listOf(SpaceParticipantRole.REQUESTER)),
    Listeners(listOf(SpaceParticipantRole.LISTENER)),
    /**
     * Removed lists no roles at all.
     */
    Removed(emptyList()),
}
