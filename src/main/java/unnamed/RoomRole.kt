/*
 * Three room roles, in order: admin, speaker, listener.
 */
package unnamed

enum class RoomRole {
    ADMIN,
    SPEAKER,
    LISTENER,
}
