/*
 * Fragment-args builder that passes a fixed id and creates a DismissDialogFragment.
 */
package unnamed

internal class EmojiReactionsRequest : IdFragmentArgs.Builder<Any, EmojiReactionsRequest>(
    12355531
) {
    override fun createFragment(): ActionSheet3 {
        return DismissDialogFragment()
    }
}
