package unnamed

import android.view.View
import android.view.ViewGroup
import com.twitter.util.user.UserIdentifier

/**
 * The linger-impression helper for timelines that report no card impressions of their own: it hears
 * every card event and does nothing with it.
 */
object LingerImpressionHelperFactory {

    private object Silent : LingerImpressionHelper<Any?> {
        override fun onCardIndexChanged(index: Int) {}
        override fun onCardShown() {}
        override fun onCardBound(viewGroup: ViewGroup) {}
        override fun onCardImpression(userIdentifier: UserIdentifier, entityId: Long) {}
        override fun onCardClicked(view: View, item: Any?) {}
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> instance(): LingerImpressionHelper<T> = Silent as LingerImpressionHelper<T>
}
