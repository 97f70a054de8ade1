/*
 * Shows a sheet dialog for a tweet and first dismisses any dialog already shown under the same
 * tag.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/*
 * Class used to show the tweet dialog Fragment
 */
class TweetDialogPresenter() {

    fun showTweetDialog(tweet: Tweet2, activity: FragmentActivity?) {
        if (activity == null) return
        val fm: FragmentManager = activity.supportFragmentManager
        val existingDialog: Fragment? = fm.findFragmentByTag((SheetDialogHost::class.java).getSimpleName())
        if (existingDialog != null) {
            (existingDialog as DialogFragment).dismiss()
            // Flushes the dismissal so the old fragment is gone before the new one is added under
            // the same tag.
            fm.executePendingTransactions()
        }

        // The entry point is built from the tweet's creation time in milliseconds.
        val contextArgs = GiftSelectionState.GiftSelection(tweet.createdAtMillis)

        val viewObjectGraph = EntrypointRequestBuilder()
            .setEntrypoint(contextArgs)
            .createDialog()

        viewObjectGraph.show(
            fm,
            (SheetDialogHost::class.java).getSimpleName()
        )
    }
}
