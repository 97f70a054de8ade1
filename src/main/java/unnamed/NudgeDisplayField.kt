/*
 * Names the two nudge fields a display can show.
 */
package unnamed

enum class NudgeDisplayField {
    NAME,
    PURPOSE
}
