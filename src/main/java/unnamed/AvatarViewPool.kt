package unnamed

import android.content.Context
import android.view.ViewGroup

class AvatarViewPool(context: Context) : ViewGroup(context) {
    /**
     * nextIndex wraps to 0 after reaching maxPoolSize - 1, which is 4.
     */
    private val maxPoolSize: Int = 5
    private val activeViews = mutableListOf<RippleHost>()
    private val idleViews = mutableListOf<RippleHost>()
    private val assignments = RippleIndicationRegistry()

    /**
     * Starts at 1 because index 0 holds the default host created in init.
     */
    private var nextIndex = 1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The pool should always report a size of 0 x 0
        setMeasuredDimension(0, 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // No-op, child views are never laid out
    }

    init {
        // Children are not clipped, so ripples can draw outside this zero-size view.
        clipChildren = false

        val defaultView = RippleHost(context)
        addView(defaultView)
        activeViews.add(defaultView)
        idleViews.add(defaultView)
        setTag(ViewTagIds.ripple_pool, true)
    }

    fun release(indication: RippleIndication) {
        // The ripple is cleared even when the indication has no host assigned.
        indication.clearRipple()
        assignments.getHostForIndication(indication)?.let { host ->
            host.reset()
            assignments.removeIndication(indication)
            idleViews.add(host)
        }
    }

    fun acquire(indication: RippleIndication): RippleHost {
        // If the ripple is already assigned a host, return it.
        assignments.getHostForIndication(indication)?.let { return it }
        // If the ripple was not assigned, use/create a host and assign it.
        val host = idleViews.removeLastOrNull() ?: when {
            // When the index is past the end of activeViews, a new host is created and the pool
            // grows.
            nextIndex > activeViews.lastIndex -> {
                val newHost = RippleHost(context)
                addView(newHost)
                activeViews.add(newHost)
                newHost
            }
            else -> {
                // Otherwise the host at nextIndex is reused, and its current indication loses its
                // ripple and assignment first.
                val activeHost = activeViews[nextIndex]
                // remove ripple effect for this host's assigned indication.
                assignments.getIndicationForHost(activeHost)?.let {
                    it.clearRipple()
                    assignments.removeIndication(it)
                    activeHost.reset()
                }
                activeHost
            }
        }.also {
            // The index cycles 1, 2, 3, 4, 0, 1 and so on across calls.
            if (nextIndex < maxPoolSize - 1) {
                nextIndex++
            } else {
                nextIndex = 0
            }
        }
        // Records the pairing so that a repeat acquire for the same indication returns this host.
        assignments.addIndication(indication, host)
        return host
    }
}
