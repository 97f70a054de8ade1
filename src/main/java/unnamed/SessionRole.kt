/*
 * Lists five session roles as enum constants.
 */
package unnamed

enum class SessionRole { Fleetline, Participant, Host, Cohost, Fab }
