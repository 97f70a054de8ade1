/*
 * Two plain constants, OPEN and DISMISS, with no fields or behavior.
 */
package unnamed

enum class ActionSheetAction { OPEN, DISMISS }
