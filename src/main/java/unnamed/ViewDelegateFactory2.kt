/*
 * Maps a View to a TweetContentDelegate. A TextView gets a RichTextContentView delegate and a
 * TextContentView gets a TweetCopyViewHolder delegate. Any other view throws
 * IllegalArgumentException naming its class.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.twitter.ui.widget.TextContentView

object ViewDelegateFactory2 {
    @JvmField
    val DELEGATE_FACTORY = Mapper2<View, TweetContentDelegate<*>> { createDelegate(it) }

    private fun createDelegate(view: View): TweetContentDelegate<*> {
        // Branches are tested in order, so a view matching both types takes the TextView branch.
        return when (view) {
            is TextView -> {
                RichTextContentView.FACTORY.create(view)
            }
            is TextContentView -> {
                TweetCopyViewHolder.FACTORY.create(view)
            }
            else -> {
                throw IllegalArgumentException("No corresponding delegate found for view: " + view.javaClass.canonicalName)
            }
        }
    }
}
