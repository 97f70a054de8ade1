/*
 * Pairs a panel transition with a room share nudge type as one value.
 */
package unnamed

public data class RoomShareNudgeArgs(
    public val action: PanelTransition,
    public val nudgeType: RoomShareNudgeType
)
