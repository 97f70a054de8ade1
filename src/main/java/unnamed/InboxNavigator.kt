/*
 * Contract for showing or hiding reply items and dismissing, on top of dialog launching.
 */
package unnamed

interface InboxNavigator : DialogLauncher {
    fun showItem(item: ReplyItemSubject)

    fun hideItem(item: ReplyItemSubject)

    fun dismiss()
}
