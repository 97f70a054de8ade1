/*
 * Models whether a section is closed or open as two singleton states.
 */
package unnamed

sealed class SectionState {

    object Closed : SectionState()

    object Open : SectionState()

}
