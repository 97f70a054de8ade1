/*
 * Manages which renderable content host sits inside a tweet's content host container.
 * bindContentHost stores the host on the container, binds it, adds its view and shows the
 * container. unbindContentHost removes all views, unbinds and releases the stored host, and clears
 * the reference, so binds and unbinds are meant to be paired. Divider and offset sizes are read
 * once at construction, and the companion factory creates one binder per container.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.twitter.tweetview.core.TweetViewContentHostContainer

class TweetContentHostBinder(
    private val container: TweetViewContentHostContainer
) : ViewHost2<TweetViewContentHostContainer> {
    var contentHost: ContentHostViewState? = null
        private set

    init {
        container.setShouldMeasureRenderableContentHost(true)
    }

    val mediaDividerSize: Int = container.mediaDividerSize

    val fullBleedOffsetEnd: Int = container.fullBleedOffsetEnd

    val fullBleedOffsetStart: Int = container.fullBleedOffsetStart

    fun unbindContentHost() {
        container.run {
            removeAllViews()
            visibility = View.GONE

            // Unbind runs before release. The reference is cleared afterwards, so a second unbind
            // finds no host to release.
            renderableContentHost?.let { host ->
                host.unbind()
                host.release()
            }

            renderableContentHost = null
        }
    }

    fun resetConstraints() {
        (container.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = 0
            endToEnd = 0
        }.run {
            container.layoutParams = this
        }
    }

    fun bindContentHost(contentHost: RenderableContentHost) {
        container.run {
            renderableContentHost = contentHost
            contentHost.bind()
            addView(contentHost.view())
            visibility = View.VISIBLE
        }
    }

    fun setContentHostVisible(visible: Boolean) {
        // Returns without doing anything when no host is bound; only a false value changes
        // visibility here.
        val retContentHost = container.renderableContentHost ?: return

        if (!visible) {
            setVisibility(retContentHost.view(), View.INVISIBLE)
        }
    }

    fun setContentHostListener(listener: ContentHostViewState) {
        contentHost = listener
    }

    companion object {
        @JvmField
        val factory: Mapper2<TweetViewContentHostContainer, TweetContentHostBinder> =
            Mapper2 { TweetContentHostBinder(it) }
    }
}
