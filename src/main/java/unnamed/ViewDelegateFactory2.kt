package unnamed

import android.view.View
import android.widget.TextView
import com.twitter.ui.widget.TextContentView

object ViewDelegateFactory {
    @JvmField
    val DELEGATE_FACTORY = Mapper(::createDelegate)

    private fun createDelegate(view: View): ViewDelegate<View> {
        // Branch order matters: a view matching both types takes the TextView branch, and any
        // other view throws.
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
        } as ViewDelegate<View>
    }
}
