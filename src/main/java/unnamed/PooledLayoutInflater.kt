/*
 * Spreads inflation across a fixed pool of delegate inflaters. Each thread is given one delegate
 * in round-robin order, and an LRU map remembers it so that later calls from that thread reuse it.
 * The pool is built once at construction from the restored inflaters plus fresh ones from the
 * factory. Factory, factory2 and filter set on this object are pushed to every delegate.
 * cloneInContext clones each delegate into a new pool with the same settings.
 */
package unnamed

import android.content.Context
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.xmlpull.v1.XmlPullParser

/**
 * [LayoutInflater] that keeps a pool of layout inflaters which may be shared across threads.
 */
class PooledLayoutInflater @JvmOverloads constructor(
    context: Context,
    private val inflaterFactory: () -> LayoutInflater = { PrefixedLayoutInflater(context) },
    restoredLayoutInflaters: Iterable<LayoutInflater> = emptyList(),
    private val threadResolver: () -> Thread = { Thread.currentThread() },
    private val maxInflaters: Int = 1
) : LayoutInflater(context) {

    // Holds at most 16 thread mappings; an evicted thread gets the next delegate in rotation on
    // its next call, so it may switch inflaters.
    private val inflatersByThread = LruCache<Thread, LayoutInflater>(16)
    private val inflaters = createInflaters(restoredLayoutInflaters)
    private var nextIndex = 0

    // Keeps the restored inflaters and tops the pool up to maxInflaters with fresh ones.
    private fun createInflaters(
        layoutInflaters: Iterable<LayoutInflater>
    ): List<LayoutInflater> {
        val copiedSavedInflaters = layoutInflaters.asSequence()

        // Empty when the restored count already reaches maxInflaters, so 3 restored with
        // maxInflaters 1 keeps all 3 and adds none, while 0 restored with the default creates one.
        val neededInflaters = layoutInflaters.count() until maxInflaters
        val freshInflaters = neededInflaters.asSequence().map {
            inflaterFactory().also { inflater ->
                if (factory2 != null && inflater.factory2 == null) {
                    inflater.factory2 = factory2
                }
                if (factory != null && inflater.factory == null) {
                    inflater.factory = factory
                }
                if (filter != null && inflater.filter == null) {
                    inflater.filter = filter
                }
            }
        }

        return (copiedSavedInflaters + freshInflaters).toList()
    }

    /**
     * Selects a layout inflater.
     */
    fun selectInflater(): LayoutInflater {
        val threadKey = threadResolver()

        // The cache lookup runs outside the lock; only assigning a delegate and advancing
        // nextIndex are synchronized.
        var inflater: LayoutInflater? = inflatersByThread.get(threadKey)
        if (inflater == null) {
            synchronized(this) {
                inflater = inflaters[nextIndex]
                inflatersByThread.put(threadKey, inflater!!)
                // Wraps around, so with 3 inflaters the index goes 0, 1, 2, 0; selection needs a
                // non-empty pool.
                nextIndex = (nextIndex + 1) % inflaters.size
            }
        }

        return inflater!!
    }

    override fun cloneInContext(newContext: Context): LayoutInflater {
        // The cloned delegates become the restored inflaters of the new pool, which keeps the same
        // size.
        val copiedInflaters = inflaters.map { inflater ->
            val clonedInflater = inflater.cloneInContext(newContext)
            clonedInflater
        }

        return PooledLayoutInflater(
            newContext,
            inflaterFactory,
            copiedInflaters,
            threadResolver,
            maxInflaters
        )
    }

    override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        selectInflater().inflate(resource, root, attachToRoot)

    override fun inflate(parser: XmlPullParser, root: ViewGroup?, attachToRoot: Boolean): View =
        selectInflater().inflate(parser, root, attachToRoot)

    override fun setFactory(factory: LayoutInflater.Factory) {
        // The base setter throws if a factory was already set, and in that case the delegates are
        // left unchanged.
        super.setFactory(factory)
        inflaters.forEach { it.factory = factory }
    }

    override fun setFactory2(factory: LayoutInflater.Factory2) {
        super.setFactory2(factory)
        inflaters.forEach { it.factory2 = factory }
    }

    override fun setFilter(filter: LayoutInflater.Filter?) {
        super.setFilter(filter)
        // A null filter clears the filter on every delegate.
        inflaters.forEach { it.filter = filter }
    }

    companion object
}
