/*
 * Empty sealed base type for bottom sheet states, with no members.
 */
package unnamed

sealed class BottomSheetState {
}
