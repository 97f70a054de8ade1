/*
 * Decides what nudge, if any, goes with a tweet's links. createNudge drops links to the platform's
 * own hosts, checks the rest against the visited URL repository off the main thread, and hands the
 * unvisited ones to buildNudgeResult, which weighs them against the news domain list and two
 * experiment flags. Analytics are logged when the check starts, after the links are classified and
 * on failure, and any error or slow lookup ends in the no-nudge result.
 */
package unnamed

import android.content.Context
import android.net.Uri
import io.reactivex.Observable
import unnamed.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object ArticleNudgeProvider {

    /**
     * Compared as suffixes of each link's lowercased host, so a subdomain such as
     * mobile.twitter.com is dropped too, while a link whose host cannot be read is kept.
     */
    private val TWITTER_DOMAINS = setOf(
        "pscp.tv",
        "periscope.tv",
        "twitter.com"
    )

    @JvmStatic
    @JvmOverloads
    fun createNudge(
        context: Context,
        tweet: Tweet,
        mainScheduler: Scheduler = ChatOptions.mainThread(),
        ioScheduler: Scheduler = ChatIdentity.io(),
        visitedUrlRepository: VisitedUrlProcessor = ScopeProvider.get()
            .getSubgraph(ScreenDependencies::class.java)
            .getVisitedUrlRepository(),
        checkUrlAnalyticsDelegate: CheckUrlAnalyticsDelegate = CheckUrlAnalyticsDelegate()
    ): Single<NudgeResult> {
        // Read once per call on the calling thread, before any scheduler switch.
        val newsDomains = ScopeProvider.get()
            .getSubgraph(ScreenDependencies::class.java)
            .getNewsDomainsProvider()
            .getDomains()

        // Links to the platform's own hosts never trigger a nudge
        val allUrlEntities = tweet.allUrlEntities
            .filter { urlEntity ->
                TWITTER_DOMAINS.all { domain ->
                    Uri.parse(urlEntity.expandedUrl).authority?.lowercase()?.endsWith(domain) != true
                }
            }
        // A tweet with no remaining links skips the repository lookup and resolves at once to the
        // no-nudge result.
        return if (allUrlEntities.isEmpty())
            Single.just(NO_NUDGE_RESULT_FOR_RETWEET)
        else {
            // The lookup runs on ioScheduler and must finish within 300 ms, or a TimeoutException
            // takes its place. Because doOnError follows flatMap, lookup, timeout and
            // result-building errors are all logged as failures, and onErrorReturn turns each one
            // into the no-nudge result, so the returned Single never emits an error.
            fetchUnvisitedUrls(
                visitedUrlRepository = visitedUrlRepository,
                urlEntities = allUrlEntities,
            )
                .subscribeOn(ioScheduler)
                .timeout(300, TimeUnit.MILLISECONDS, Single.error(TimeoutException()))
                .observeOn(mainScheduler)
                .doOnSubscribe { checkUrlAnalyticsDelegate.logCheckStarted(tweet.id, allUrlEntities.toMutableList()) }
                .flatMap { unvisitedUrls ->
                    buildNudgeResult(context, tweet, allUrlEntities, unvisitedUrls, newsDomains, checkUrlAnalyticsDelegate)
                }
                .doOnError { checkUrlAnalyticsDelegate.logCheckFailed(tweet.id, allUrlEntities.toMutableList()) }
                .onErrorReturn { noNudgeOnError(it) }
        }
    }


    /**
     * Branches are tried in order, so the all-links experiment wins over the redesign one.
     * Example: one news link, already visited, with redesign on and all-links off. unvisitedUrls
     * is empty, the third branch's flag is off, and the fourth returns code 0 with the Article for
     * that link.
     */
    private fun buildNudgeResult(
        context: Context,
        tweet: Tweet,
        allUrlEntities: List<ButtonEntity>,
        unvisitedUrls: List<ButtonEntity>,
        newsDomains: List<String>,
        checkUrlAnalyticsDelegate: CheckUrlAnalyticsDelegate
    ): Single<NudgeResult> {
        fun filterByNewsDomains(tweet: Tweet, urlEntities: List<ButtonEntity>, newsDomains: List<String>): List<ButtonEntity> =
            urlEntities.filter { url ->
                newsDomains.any { domain ->
                    Uri.parse(url.expandedUrl).authority?.lowercase()?.endsWith(domain) == true ||
                        Uri.parse("https://" + Article.create(tweet, url).vanityUrl).authority?.lowercase()?.endsWith(domain) == true
                }
            }

        val urlsFromAllowedDomains = filterByNewsDomains(tweet, allUrlEntities, newsDomains)
        // Keeps the order of unvisitedUrls and relies on ButtonEntity equality to match entries
        // across the two lists.
        val unvisitedMatchingUrls = unvisitedUrls.filter(urlsFromAllowedDomains::contains)

        logNudgeAnalytics(tweet, allUrlEntities, unvisitedUrls, urlsFromAllowedDomains, unvisitedMatchingUrls, checkUrlAnalyticsDelegate)

        return when {
            unvisitedUrls.isNotEmpty() && ExperimentFeatures.isEnabledForUser("nudges_android_article_nudge_all_links_enabled") ->
                buildAllLinksNudge(context, tweet, unvisitedUrls)
            unvisitedMatchingUrls.isNotEmpty() && ExperimentFeatures.isEnabledForUser("nudges_android_article_nudge_redesign_enabled") ->
                buildArticleNudge(context, tweet, unvisitedMatchingUrls)
            ExperimentFeatures.isEnabledForUser("nudges_android_article_nudge_all_links_enabled") ->
                Single.just(NudgeResult(0, primaryCtaResId = allUrlEntities.firstOrNull()?.let { Article.create(tweet, it) }))
            urlsFromAllowedDomains.isNotEmpty() && ExperimentFeatures.isEnabledForUser("nudges_android_article_nudge_redesign_enabled") ->
                Single.just(NudgeResult(0, primaryCtaResId = urlsFromAllowedDomains.firstOrNull()?.let { Article.create(tweet, it) }))
            else -> Single.just(NO_NUDGE_RESULT_FOR_RETWEET)
        }
    }

    /**
     * Builds a code 1 result for the all-links experiment. Callers pass a non-empty list because
     * first() throws on an empty one. Headings are resolved now from context resources, text
     * entries stay as resource ids, and articleTextResId carries a drawable.
     */
    private fun buildAllLinksNudge(
        context: Context,
        tweet: Tweet,
        unvisitedUrls: List<ButtonEntity>
    ): Single<NudgeResult> {
        val r = context.resources
        return Single.just(
            NudgeResult(
                1,
                primaryCtaResId = Article.create(tweet, unvisitedUrls.first()),
                popupHeadingResId = r.getString(R.string.all_links_nudge_prompt_heading),
                popupTextResId = R.string.all_links_nudge_prompt_text,
                articleHeadingResId = r.getString(R.string.all_links_nudge_condensed_title),
                articleTextResId = R.drawable.all_links_nudge_icon,
                undoButtonResId = r.getString(R.string.thank_you_expanded_heading),
                undoDescriptionResId = R.string.thank_you_expanded_text,
                openHelpLabelResId = r.getString(R.string.all_links_condensed_title),
                helpLink = "https://help.twitter.com/using-twitter/how-to-retweet#prompt"
            )
        )
    }

    /**
     * Same code 1 shape as buildAllLinksNudge, but with article headings and no drawable, pointing
     * at the first unvisited news link.
     */
    private fun buildArticleNudge(
        context: Context,
        tweet: Tweet,
        unvisitedMatchingUrls: List<ButtonEntity>
    ): Single<NudgeResult> {
        val r = context.resources
        return Single.just(
            NudgeResult(
                1,
                popupHeadingResId = r.getString(R.string.article_nudge_prompt_heading),
                popupTextResId = R.string.article_nudge_prompt_text,
                articleHeadingResId = r.getString(R.string.article_nudge_condensed_title),
                undoButtonResId = r.getString(R.string.thank_you_expanded_heading),
                undoDescriptionResId = R.string.thank_you_expanded_text,
                openHelpLabelResId = r.getString(R.string.all_links_condensed_title),
                helpLink = "https://help.twitter.com/using-twitter/how-to-retweet#prompt",
                primaryCtaResId = Article.create(tweet, unvisitedMatchingUrls.first())
            )
        )
    }

    /**
     * The throwable is ignored, so timeouts and lookup failures all yield the same result.
     */
    private fun noNudgeOnError(it: Throwable): NudgeResult = NO_NUDGE_RESULT_FOR_RETWEET

    /**
     * Makes three independent logs: whether all links were visited, whether any are news links,
     * and, only when news links exist, whether any of them is unvisited.
     */
    private fun logNudgeAnalytics(
        tweet: Tweet,
        allUrlEntities: List<ButtonEntity>,
        unvisitedUrls: List<ButtonEntity>,
        urlsFromAllowedDomains: List<ButtonEntity>,
        unvisitedMatchingUrls: List<ButtonEntity>,
        checkUrlAnalyticsDelegate: CheckUrlAnalyticsDelegate
    ) {
        when {
            unvisitedUrls.isEmpty() -> checkUrlAnalyticsDelegate.logAllUrlsVisited(tweet.id, allUrlEntities)
            else -> checkUrlAnalyticsDelegate.logUnvisitedUrls(tweet.id, unvisitedUrls)
        }

        when {
            urlsFromAllowedDomains.isEmpty() -> checkUrlAnalyticsDelegate.logNoNewsUrls(tweet.id, allUrlEntities)
            else -> checkUrlAnalyticsDelegate.logNewsUrls(tweet.id, urlsFromAllowedDomains)
        }

        when {
            urlsFromAllowedDomains.isNotEmpty() && unvisitedMatchingUrls.isEmpty() ->
                checkUrlAnalyticsDelegate.logNewsUrlsVisited(tweet.id, urlsFromAllowedDomains)
            urlsFromAllowedDomains.isNotEmpty() && unvisitedMatchingUrls.isNotEmpty() ->
                checkUrlAnalyticsDelegate.logUnvisitedNewsUrls(tweet.id, unvisitedMatchingUrls)
        }
    }


    /**
     * Checks each link separately and gathers the unvisited ones into one list, which is empty
     * when all are visited. flatMap merges results as lookups finish, so the order may differ from
     * the tweet's order.
     */
    private fun fetchUnvisitedUrls(
        visitedUrlRepository: VisitedUrlProcessor,
        urlEntities: List<ButtonEntity>
    ) = Observable.fromIterable(urlEntities)
        .flatMap { url -> filterUnvisited(visitedUrlRepository, url) }.toList()

    /**
     * Emits the entity only when the repository reports it as not visited, and otherwise completes
     * with nothing.
     */
    private fun filterUnvisited(visitedUrlRepository: VisitedUrlProcessor, urlEntity: ButtonEntity) =
        visitedUrlRepository.isVisited(urlEntity.expandedUrl)
            .toObservable()
            .filter { isNotVisited(it) }
            .map { mapToUrlEntity(urlEntity, it) }

    private fun mapToUrlEntity(urlEntity: ButtonEntity, it: Boolean): ButtonEntity = urlEntity

    private fun isNotVisited(visited: Boolean): Boolean = !visited
}
