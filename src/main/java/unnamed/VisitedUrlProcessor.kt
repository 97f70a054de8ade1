/*
 * Records visited links by storing a hash of each link's normalized form in a key-value cache.
 * expandUrl resolves a link's redirect target when UriUtils.isTwitterResource matches it, and
 * normalizeUrl then reduces the result to lowercase authority plus path. processUrl stores the
 * hashed result under its hashedUrl. isUrlVisited repeats the same expansion and hashing to look
 * up that key, so both must keep identical steps for lookups to match.
 */
package unnamed

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import java.net.URI
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

open class VisitedUrlProcessor(typedKeyValueRepositoryManager: TypedKeyValueRepositoryManager) {
    companion object {
        /**
         * Built from CacheLimits.ENTRY_SIZE with 1024 * 1024 * 5 = 5,242,880 and a seven-day span
         * of 604,800,000 ms.
         */
        private val CACHE_CONFIGURATION: Cache4 = Cache4(
            CacheLimits(CacheLimits.ENTRY_SIZE, 1024 * 1024 * 5),
            TimeUnit.DAYS.toMillis(7L)
        )

        private val CONFIGURATION: Cache2<String, VisitedUrl> = Cache2.Builder<String, VisitedUrl>()
            .categoryName("visited_urls_category_name")
            .serializer(VisitedUrl.Companion.getSerializer())
            .policy(CACHE_CONFIGURATION)
            .evictionPolicy(EvictionStrategy.DEFAULT)
            .build()
    }

    private val repository: MultiKeyCache<String, VisitedUrl> =
        typedKeyValueRepositoryManager.getRepository(CONFIGURATION)

    private fun expandUrl(url: String): Single<TwoTuple<String, String>> {
        val expandUrlSingle: Single<String> = if (UriUtils.isTwitterResource(Uri.parse(url))) {
            // fromCallable defers the blocking request until subscription and turns a thrown I/O
            // error into an error signal; no scheduler is set here.
            Single.fromCallable {
                // Redirects are not followed, so the Location header of the first response can be
                // read; without that header the original url is kept.
                val redirectionClient = OkHttpClient().newBuilder()
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .build()
                val request = Request.Builder().url(url).build()
                redirectionClient.newCall(request).execute().use { it.header("Location") } ?: url
            }
        } else {
            Single.just(url)
        }
        return expandUrlSingle.flatMap { expandedUrl: String ->
            normalizeUrl(expandedUrl)
                ?.let { normalizedUrl -> Single.just(TwoTuple(expandedUrl, normalizedUrl)) }
                ?: Single.error(IllegalStateException("Unable to decode url: $expandedUrl"))
        }
    }

    private fun normalizeUrl(url: String): String? {
        val parsedUri = UriParser.parse(url) ?: return null
        val normalizedUrl =
            URI(null, parsedUri.getAuthority(), parsedUri.getPath(), null, null).toString()
        return normalizedUrl.lowercase(Locale.ROOT)
    }

    /**
     * Expands the url when it is a Twitter resource by making a network call, hashes the
     * expanded URL and saves it to the cache.
     *
     * @return a Completable that completes once the hashed URL is stored; errors are recorded and
     * passed on
     */
    open fun processUrl(url: String): Completable {
        val recordUrlAnalyticsDelegate = ArticleNudgeLogger2()
        // The hash is taken from the normalized string, while the success log receives the
        // expanded one.
        return expandUrl(url)
            .map { expansion ->
                TwoTuple(expansion.first, VisitedUrl.Companion.hashUrl(expansion.second))
            }
            .doOnSubscribe { recordUrlAnalyticsDelegate.logStart(url) }
            .doOnSuccess { expansion ->
                repository.put(expansion.second.hashedUrl, expansion.second)
                recordUrlAnalyticsDelegate.logSuccess(expansion.first)
            }
            .doOnError { recordUrlAnalyticsDelegate.logFailure(url) }
            .k0()
    }

    fun isUrlVisited(url: String): Single<Boolean> {
        return expandUrl(url)
            .map { expansion -> VisitedUrl.Companion.hashUrl(expansion.second) }
            .flatMap { visitedUrl -> repository.get(visitedUrl.hashedUrl).K { optional -> optional.i() } }
    }
}
