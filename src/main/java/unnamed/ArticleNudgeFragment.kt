/*
 * Fragment that logs a nudge scribe event each time its view is created, then inflates the article
 * nudge layout with no parent view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

class ArticleNudgeFragment : BaseFragment() {

    companion object {
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle): View {
        super.onCreateView(inflater, savedInstanceState)
        UndoEventScribe.log(ScribeEventFactory.Nudges.create())
        return inflater.inflate(R.layout.article_nudge_fragment, null)
    }
}
