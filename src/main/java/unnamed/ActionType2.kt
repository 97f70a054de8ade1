/*
 * Enumerates four action kinds; declaration order fixes each constant's ordinal.
 */
package unnamed

enum class ActionType2 {
    VIEW_PROFILE,
    REPORT,
    FOLLOW,
    BLOCK
}
