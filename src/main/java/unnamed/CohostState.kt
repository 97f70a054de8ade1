/*
 * Enumerates three cohost states: DEFAULT, INVITED and COHOST.
 */
package unnamed

enum class CohostState {
    DEFAULT,
    INVITED,
    COHOST
}
