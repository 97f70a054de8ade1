/*
 * Builds the soft-intervention nudge shown before a like, retweet or quote of a Tweet2. Each
 * builder takes the forward pivot from the tweet's primaryAction and falls back to the caller's
 * override. It returns a fully populated NudgeResult only when that pivot is a soft intervention
 * with non-empty kind text and the matching SoftInterventionNudges check passes; otherwise it
 * returns a shared config object. The like and retweet variants wrap the result in a Single that
 * delivers on the given scheduler.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.Resources
import io.reactivex.Scheduler as TaskScheduler
import io.reactivex.Single

object NudgeResults {

    /**
     * Single.just evaluates its argument immediately, so the nudge is built on the calling thread
     * at call time; only delivery to subscribers moves to mainScheduler.
     */
    @JvmStatic
    fun observeLikeNudge(
        res: Resources,
        tweet: Tweet2,
        mainScheduler: TaskScheduler,
        forwardPivotOverride: RequestConfig2?,
    ): Single<NudgeResult> =
        Single
            .just(getNudgeResultForLike(res, tweet, forwardPivotOverride))
            .observeOn(mainScheduler)

    /**
     * Same eager evaluation as observeLikeNudge; the result comes from the retweet check and falls
     * back to emptyConfig.
     */
    @JvmStatic
    fun observeRetweetNudge(
        res: Resources,
        tweet: Tweet2,
        mainScheduler: TaskScheduler,
        forwardPivotOverride: RequestConfig2?,
    ): Single<NudgeResult> =
        Single
            .just(getNudgeResultForRetweet(res, tweet, forwardPivotOverride))
            .observeOn(mainScheduler)

    private fun getNudgeResultForLike(
        res: Resources,
        tweet: Tweet2,
        forwardPivotOverride: RequestConfig2?,
    ): NudgeResult {
        val softInterventionNudges = SoftInterventionNudges()
        // primaryAction wins when non-null, and the override is consulted only when the tweet has
        // none. For example, a null primaryAction plus a soft-intervention override with kind text
        // yields a nudge built from the override.
        val forwardPivot = tweet.primaryAction ?: forwardPivotOverride
        // All four conditions must hold. The null check comes first so the later property reads
        // are on a non-null pivot, and state is compared by reference identity.
        return if (
            forwardPivot != null &&
            forwardPivot.state === InterventionType.SoftIntervention &&
            forwardPivot.kind.text.isNotEmpty() &&
            softInterventionNudges.isLikeNudgeEnabled(tweet)
        ) {
            // The pivot's kind text becomes the reason, and the Article built from the pivot and
            // tweet id becomes the content. The host page is dismissed and pedestal notification
            // is off.
            NudgeResult(
                2,
                Article.fromForwardPivot(forwardPivot, tweet.id),
                reason = forwardPivot.kind.text,
                title = NudgeStrings.likeNudgeTitle,
                titleTextColor = ActionStringIds.nudgeTitleTextColor,
                titleBarColorStateList = ColorStateList.valueOf(res.getColor(ColorIds2.nudgeTitleBar)),
                titleBarBackgroundDrawableId = ViewIds8.ID_SECOND,
                instructionText = res.getString(NudgeStrings.nudgeInstruction),
                shouldDismissHostPage = true,
                shouldNotifyPedestal = false,
                dismissHostPageNotificationMessage = "soft_intervention_nudge"
            )
        } else {
            defaultConfig
        }
    }

    private fun getNudgeResultForRetweet(
        res: Resources,
        tweet: Tweet2,
        forwardPivotOverride: RequestConfig2?,
    ): NudgeResult {
        // Same pivot selection as the like path; this path gates on isRetweetNudgeEnabled and uses
        // the share title.
        val forwardPivot = tweet.primaryAction ?: forwardPivotOverride
        val softInterventionNudges = SoftInterventionNudges()
        return if (
            forwardPivot != null &&
            forwardPivot.state === InterventionType.SoftIntervention &&
            forwardPivot.kind.text.isNotEmpty() &&
            softInterventionNudges.isRetweetNudgeEnabled(tweet)
        ) {
            NudgeResult(
                2,
                Article.fromForwardPivot(forwardPivot, tweet.id),
                reason = forwardPivot.kind.text,
                title = NudgeStrings.shareNudgeTitle,
                titleTextColor = ActionStringIds.nudgeTitleTextColor,
                titleBarColorStateList = ColorStateList.valueOf(res.getColor(ColorIds2.nudgeTitleBar)),
                titleBarBackgroundDrawableId = ViewIds8.ID_SECOND,
                instructionText = res.getString(NudgeStrings.nudgeInstruction),
                shouldDismissHostPage = true,
                shouldNotifyPedestal = false,
                dismissHostPageNotificationMessage = "soft_intervention_nudge"
            )
        } else {
            emptyConfig
        }
    }

    /**
     * Unlike the other two builders, this one is public and synchronous and returns the
     * NudgeResult directly; it gates on isShareNudgeEnabled.
     */
    @JvmStatic
    fun getQuoteNudgeResult(
        res: Resources,
        tweet: Tweet2,
        forwardPivotOverride: RequestConfig2?,
    ): NudgeResult {
        val softInterventionNudges = SoftInterventionNudges()
        val forwardPivot = tweet.primaryAction ?: forwardPivotOverride
        return if (
            forwardPivot != null &&
            forwardPivot.state === InterventionType.SoftIntervention &&
            forwardPivot.kind.text.isNotEmpty() &&
            softInterventionNudges.isShareNudgeEnabled(tweet)
        ) {
            NudgeResult(
                2,
                Article.fromForwardPivot(forwardPivot, tweet.id),
                reason = forwardPivot.kind.text,
                title = NudgeStrings.shareNudgeTitle,
                titleTextColor = ActionStringIds.nudgeTitleTextColor,
                titleBarColorStateList = ColorStateList.valueOf(res.getColor(ColorIds2.nudgeTitleBar)),
                titleBarBackgroundDrawableId = ViewIds8.ID_SECOND,
                instructionText = res.getString(NudgeStrings.nudgeInstruction),
                shouldDismissHostPage = true,
                shouldNotifyPedestal = false,
                dismissHostPageNotificationMessage = "soft_intervention_nudge"
            )
        } else {
            fallbackConfig
        }
    }
}
