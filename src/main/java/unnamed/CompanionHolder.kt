/*
 * Declares an empty internal ActionSheetFragment subclass whose only member is an empty companion
 * object.
 */
package unnamed

internal class CompanionHolder : ActionSheetFragment() {
    companion object
}
