/*
 * Renders a report result by showing one of three views: the progress bar for Dismissed, the title
 * for Error, and the tweet view for Success. The other two views are hidden each time.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.twitter.tweetview.core.TweetView

class TweetStateViewBinder(root: View) : ViewDelegate<ReportResult, ActionItem3, Void> {

    private val progressBar: ProgressBar = root.findViewById(TweetPreviewIds.progress_bar)
    private val titleView: TextView = root.findViewById(TweetPreviewIds.title)
    private val tweetView: TweetView = root.findViewById(TweetPreviewIds.tweet_view)

    /**
     * Each branch sets all three visibilities, so what is shown depends only on the current state
     * and never on an earlier render.
     */
    override fun render(state: ReportResult) {
        when (state) {
            is ReportResult.Dismissed -> {
                progressBar.visibility = View.VISIBLE
                tweetView.visibility = View.GONE
                titleView.visibility = View.GONE
            }
            is ReportResult.Error -> {
                titleView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                tweetView.visibility = View.GONE
            }
            is ReportResult.Success -> {
                tweetView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                titleView.visibility = View.GONE
            }
        }
    }

}
