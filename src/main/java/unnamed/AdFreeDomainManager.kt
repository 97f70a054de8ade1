/*
 * Decides whether a URL should open in the ad-free article mode, and builds the URL that carries a
 * scroll token. A URL is first passed through UrlSchemes.withScheme with "https" and
 * HostNames.getHostWithoutWwwPrefix. When a user is given, the resulting host may be swapped for a
 * per-user override from UserDomainOverride. The host is then matched against the domain set read
 * from articlesConfiguration or sent to the token data source. scheduleDomainFetch enqueues an
 * AdFreeDomainFetchWorker job, and this class itself only reads the set.
 */
package unnamed

import android.net.Uri
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.twitter.longform.adfreearticles.api.AdFreeDomainFetchWorker
import java.util.concurrent.TimeUnit

class AdFreeDomainManager(
    private val articlesConfiguration: TagStore,
    private val adFreeExchangeTokenDataSource: UserQueryOperation,
    private val workManager: WorkManager
) {
    interface DomainFetchListener {
        fun onUrlReady(url: String)
        fun onFetchFailed()
    }

    /**
     * Re-read from articlesConfiguration.items on every access, so each check in
     * matchesAdFreeDomain's loop sees the current set rather than one taken at construction.
     */
    private val adFreeDomains: Set<String>
        get() = articlesConfiguration.items

    /**
     * Looks up the override domain configured for the given domain and user, or null if none matches.
     */
    private fun getTokenForDomain(domain: String, userId: Long): String? {
        return UserDomainOverride.values().firstOrNull {
            it.domain == domain && it.userId == userId
        }?.overrideDomain
    }

    /**
     * Returns the normalised host of url, replaced by the override domain when userId is given and
     * UserDomainOverride has an entry for that host and user; with a null userId no override is
     * consulted.
     */
    fun resolveHost(url: String, userId: Long?): String {
        val urlWithScheme = UrlSchemes.withScheme(url, "https", null).toString()
        var host: String = HostNames.getHostWithoutWwwPrefix(urlWithScheme)
        if (userId != null) {
            val overrideHost = getTokenForDomain(host, userId)
            if (overrideHost != null) {
                host = overrideHost
            }
        }
        return host
    }

    fun fetchScrollToken(url: String, userId: Long?, listener: DomainFetchListener) {
        val uri = Uri.parse(url)
        val host = resolveHost(url, userId)
        // The token is requested for the resolved host, but the success path appends it to the
        // original uri; no value within two seconds becomes a timeout error, and every error only
        // calls listener.onFetchFailed, with the Throwable dropped.
        adFreeExchangeTokenDataSource.fetch(host)
            .timeout(2, TimeUnit.SECONDS)
            .subscribe(
                { token -> notifyTokenFetched(uri, listener, token) },
                { error -> notifyFetchFailed(listener, error) }
            )
    }

    /**
     * Matches without a user, so per-user overrides are never considered here.
     */
    fun isAdFreeDomain(url: String?): Boolean {
        return matchesAdFreeDomain(url)
    }

    fun matchesAdFreeDomain(domain: String?, userId: Long? = null): Boolean {
        if (domain == null) return false
        val urlWithScheme = UrlSchemes.withScheme(domain, "https", null).toString()
        val host: String = HostNames.getHostWithoutWwwPrefix(urlWithScheme)
        if (host.isEmpty()) return false

        // Check the host and each of its parent domains against the ad-free set.
        var targetDomain: List<String> = host.split('.')
        while (targetDomain.isNotEmpty()) {
            val componentString = targetDomain.joinToString(".")
            if (adFreeDomains.contains(componentString)) return true
            targetDomain = targetDomain.drop(1)
        }

        // Only reached when no suffix matched: the user's override domain for the exact host must
        // itself be in the set, with no suffix walk on it.
        if (userId != null) {
            val scrollToken = getTokenForDomain(host, userId)
            return adFreeDomains.contains(scrollToken)
        }
        return false
    }

    fun scheduleDomainFetch() {
        val work = OneTimeWorkRequest.Builder(AdFreeDomainFetchWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            ).build()
        // REPLACE means a call while a job with this unique name is still pending or running
        // cancels it and enqueues the new request, so repeated calls never stack copies; the job
        // waits for a connected network.
        workManager.enqueueUniqueWork("AdFreeArticlesDomainFetch", ExistingWorkPolicy.REPLACE, work)
    }

    fun shouldUseAdFreeArticles(url: String, userId: Long?): Boolean {
        // Falls back to the whole url string when Uri.parse finds no host.
        val host = Uri.parse(url).host ?: url
        // The setting is checked first and short-circuits, so no domain matching runs while it is
        // disabled; the literal host is accepted without being in the ad-free set.
        return AppComponent3.get().settings.isAdFreeArticlesEnabled() &&
            (matchesAdFreeDomain(url, userId) || host == "login.partner.example")
    }

    companion object {
        private fun notifyTokenFetched(uri: Uri, listener: DomainFetchListener, token: ValidatedString) {
            // Example: a uri whose query is x=1, with token value abc, gains scrolltoken=abc after
            // x=1, the value being encoded by Uri.Builder.
            val scrollUrl = uri.buildUpon().appendQueryParameter("scrolltoken", token.value).build().toString()
            listener.onUrlReady(scrollUrl)
        }

        private fun notifyFetchFailed(listener: DomainFetchListener, error: Throwable) {
            listener.onFetchFailed()
        }
    }
}
