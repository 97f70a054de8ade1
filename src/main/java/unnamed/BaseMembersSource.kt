package unnamed

/**
 * A source of members, as `MembersSource` names it.
 */
interface BaseMembersSource
