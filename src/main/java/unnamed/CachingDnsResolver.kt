package unnamed

import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.TimeUnit

import okhttp3.Dns
import io.reactivex.Scheduler

/**
 * Caching in memory around the system DNS resolver.
 */
internal abstract class CachingDnsResolver(
        systemDns: Dns,
        // Throttle interval for publishing update events
        private val intervalSecs: Long,
        // Where cache updates are to happen
        private val ioScheduler: Scheduler
) : DnsDelegate(systemDns) {
    // Event subject, emits whenever addresses are put into the cache.
    private val subject: PublishSubject<Unit> = PublishSubject.create()

    // Resolved InetAddress cache.
    private val resolvedAddressCache: ConcurrentMap<String, List<InetAddress>> = ConcurrentHashMap()

    override fun putAddresses(hostname: String, addresses: List<InetAddress>) {
        // putIfAbsent keeps the first list for a hostname until evict removes it; the event is
        // emitted even when nothing changed.
        resolvedAddressCache.putIfAbsent(hostname, addresses)
        this.subject.onNext(Unit)
    }

    /**
     * Particular implementations can use this to evict bad hostname binding.
     */
    protected fun evict(hostname: String) {
        resolvedAddressCache.remove(hostname)
    }

    /**
     * Reacts to cache change events in a given interval.
     *
     * Subscription and emissions happen on the IO scheduler.
     */
    protected fun observeCache(): io.reactivex.Observable<ConcurrentMap<String, List<InetAddress>>> {
        // throttleLast emits at most once per interval, so a burst of puts yields a single cache
        // emission.
        return this.subject
                .throttleLast(intervalSecs, TimeUnit.SECONDS)
                .map(this::currentCache)
                .subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
    }

    // Returns the current dns cache.
    private fun currentCache(_item: Unit): ConcurrentMap<String, List<InetAddress>> {
        // This is the live map itself, so receivers see later puts and evictions.
        return resolvedAddressCache
    }
}
