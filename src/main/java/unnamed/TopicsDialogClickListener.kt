package unnamed

import android.app.Dialog

class TopicsDialogClickListener(
    private val topics: List<ItemConfig2>,
    private val topicTimelineLauncher: TopicUrlHandler,
    private val topicsManagementLauncher: TopicsManagementNavigator,
    private val dialogOpenSubject: BooleanSubject
) : DialogLayoutListener {

    override fun onDialogLayoutChanged(dialog: Dialog, which: Int, position: Int) {
        // The dialog is marked closed before either navigation starts.
        dialogOpenSubject.emitFalse()
        // The last position always opens topics management, so that entry must sit last in topics.
        // Every earlier position is read as a topic.
        if (position == topics.size - 1) {
            // The last option in the dialog is the redirect to the topics management page.
            topicsManagementLauncher.openTopicsManagementPage()
        } else {
            // Other options are topics, launch the corresponding topic timeline page.
            val topicId = topics[position].interestTopic.id
            topicTimelineLauncher.openTopic(topicId, null, EventName.defaultName())
        }
    }
}
