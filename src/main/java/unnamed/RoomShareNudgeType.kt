package unnamed

/**
 * The kind of a Space's share nudge (`RoomShareNudgeArgs`); declares no members, as no caller reads one.
 */
interface RoomShareNudgeType
