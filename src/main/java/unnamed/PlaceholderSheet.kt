/*
 * Dialog fragment that adds nothing to BaseDialogFragment.
 */
package unnamed

class PlaceholderSheet : BaseDialogFragment() {
}
