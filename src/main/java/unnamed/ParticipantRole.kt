/*
 * The two roles a participant can hold: ordinary member or moderator.
 */
package unnamed

enum class ParticipantRole {
    MEMBER,

    MODERATOR,
}
