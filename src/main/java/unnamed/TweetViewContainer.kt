/*
 * View built on BaseDraweeView that creates a TweetViewHelper bound to itself at construction.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet

class TweetViewContainer(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseDraweeView(context, attributeSet, defStyle) {
    val tweetViewHelper = TweetViewHelper(this)
}
