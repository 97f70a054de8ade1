/*
 * Enumerates five participant roles, from admin through listener.
 */
package unnamed

enum class SpaceParticipantRole {
    ADMIN, SPEAKER, CONNECTING, REQUESTER, LISTENER
}
