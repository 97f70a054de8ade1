/*
 * A dialog fragment that adds nothing to its base class.
 */
package unnamed

class EmptyNotificationSurface : BaseDialogFragment()
