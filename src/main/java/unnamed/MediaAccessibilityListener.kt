/*
 * Passes select and submit events to the pause and play callbacks and, when accessibility was last
 * found enabled, announces the matching label on the view. The view and context are held weakly,
 * so announcements and refreshes do nothing once either has been collected.
 */
package unnamed

import android.content.Context
import android.view.View
import java.lang.ref.WeakReference

class MediaAccessibilityListener(view: View, private val onPlay: () -> Unit, private val onPause: () -> Unit) : ActionDispatcher.Handler2 {

    private val viewRef = WeakReference<View>(view)
    private val contextRef = WeakReference<Context>(view.context)

    private val playLabel by lazy(LazyThreadSafetyMode.NONE) { contextRef.get()?.getString(R.string.playing_announcement) }
    private val pauseLabel by lazy(LazyThreadSafetyMode.NONE) { contextRef.get()?.getString(R.string.paused_announcement) }

    /**
     * Reset to false after each announcement, so updateAccessibilityEnabled must run again before
     * another event is announced.
     */
    private var accessibilityEnabled = false

    override fun onSelect(media: ParcelableItem2) {
        onPause()
        if (accessibilityEnabled) {
            viewRef.get()?.announceForAccessibility(pauseLabel)
            accessibilityEnabled = false
        }
    }

    override fun onSubmit(media: ParcelableItem2, startType: PlaybackStartType) {
        onPlay()
        if (accessibilityEnabled) {
            viewRef.get()?.announceForAccessibility(playLabel)
            accessibilityEnabled = false
        }
    }

    fun updateAccessibilityEnabled() {
        contextRef.get()?.let { context ->
            accessibilityEnabled = TextUtils2.isAccessibilityEnabled(context)
        }
    }
}
