/*
 * Implements the DataSource share actions by building a quick share dialog for a space, tweet or
 * event and routing each builder to showDialog. There, the dialog is created, configured and
 * presented under its own tag. The fragment manager is held only weakly, so this navigator does
 * not keep it alive.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class DialogNavigator(fragmentManager: FragmentManager) :
    DataSource {
    private val fragmentManagerRef: WeakReference<FragmentManager> = WeakReference<FragmentManager>(fragmentManager)

    private fun showDialog(builder: QuickShareDialogFragment2.QuickShareDialogBuilder) {
        val fm = fragmentManagerRef.get()
        // Does nothing when the manager has been collected or isStateSaved() returns true.
        if (fm == null || fm.isStateSaved()) {
            return
        }

        val dialogFragment = builder.createDialog()
        dialogFragment.applyDialogConfig(builder.dialogConfig())

        // An IllegalStateException thrown while presenting is caught and ignored, so the share
        // simply does not appear.
        try {
            val dialogTag = dialogFragment.dialogTag()
            dialogFragment.present(fm, dialogTag)
        } catch (e: IllegalStateException) {
        }
    }


    override fun shareSpace(space: String) {
        val builder =
            QuickShareDialogFragment2.QuickShareDialogBuilder.forSpace(space)
        showDialog(builder)
    }

    override fun shareTweet(tweet: Tweet3) {
        val builder =
            QuickShareDialogFragment2.QuickShareDialogBuilder.forTweet(tweet)
        showDialog(builder)
    }

    override fun shareEvent(event: TweetEvent) {
        val builder =
            QuickShareDialogFragment2.QuickShareDialogBuilder.forEvent(event)
        showDialog(builder)
    }
}
