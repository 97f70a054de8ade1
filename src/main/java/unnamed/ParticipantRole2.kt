/*
 * Four participant roles, with ordinals that follow their declared order.
 */
package unnamed

enum class ParticipantRole2 {
    COHOST,
    HOST,
    SPEAKER,
    UNKNOWN
}
