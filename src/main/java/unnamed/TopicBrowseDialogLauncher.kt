/*
 * Maps a list of topics to a PromptShower that wraps a list dialog with one row per topic,
 * labelled with the topic's full name. Row clicks go to a TopicsDialogClickListener built from the
 * same list, and the open listener hears when the dialog is shown, cancelled or dismissed.
 */
package unnamed

import androidx.fragment.app.FragmentManager

class TopicBrowseDialogLauncher(
    private val fragmentManager: FragmentManager,
    private val topicTimelineLauncher: TopicUrlHandler,
    private val topicsManagementLauncher: TopicsManagementNavigator,
    private val openSubject: DialogOpenListener
) : Mapper<List<ItemConfig2>, PromptShower> {

    override fun apply(topics: List<ItemConfig2>): PromptShower {
        val listener = TopicsDialogClickListener(
            topics,
            topicTimelineLauncher,
            topicsManagementLauncher,
            openSubject
        )
        // Row i shows topics[i], so the row order follows the order of the input list.
        val listItemText =
            topics.map { topic -> topic.item.fullName }.toTypedArray()
        val dialog = ListDialogBuilder(ObjectUtils.idFor("browse_pivot_dialog"))
            .setItems(listItemText)
            .createDialog() as ListDialogFragment
        dialog.setOnDialogShownListener { _, _, _ -> openSubject.onOpened() }
        dialog.setOnClickListener(listener)
        // Cancel and dismiss both report onClosed, so the listener is told of a close on either
        // path.
        dialog.setOnCancelListener { _, _ -> openSubject.onClosed() }
        dialog.setOnDismissListener { _, _ -> openSubject.onClosed() }

        // The dialog is not shown here; the PromptShower holds it together with the fragment
        // manager.
        return PromptShower(dialog, fragmentManager)
    }

    companion object
}
