/*
 * Reasons a space join can be blocked; Unknown has ordinal 0.
 */
package unnamed;

public enum SpaceJoinBlockReason {
    Unknown,
    LowLatency,
    TooFull,
    OnlyFriends,
    Web,
    ChatDisabled
}
