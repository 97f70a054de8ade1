/*
 * View contract for a thread screen: show or update an item with a range, set the title and
 * subtitle, hide progress, and dismiss.
 */
package unnamed

interface ThreadView : HeldViewHolder {
	fun showItem(threadItem: ThreadItem, boundedRange: BoundedRange)
	fun dismiss()
	fun setTitle(charSequence: CharSequence)
	fun hideProgress()
	fun setSubtitle(charSequence: CharSequence)
	fun onEvent(twitterUser: TwitterUser)
	fun updateItem(threadItem: ThreadItem, boundedRange: BoundedRange)
}
