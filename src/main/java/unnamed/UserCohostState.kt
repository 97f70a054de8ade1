package unnamed

/** The current user's cohost standing in a space: INVITED once a host has invited them. */
enum class UserCohostState {
    INVITED
}
