/*
 * Answers back presses by sending a nudge education result for the contextual tweet read from the
 * retained intent, and consumes the event.
 */
package unnamed

import com.twitter.features.nudges.preemptive.PreemptiveNudgeEducationContentViewResult

class PreemptiveNudgeResultHandler(
    private val activityFinisher: ResultSink,
    private val retainedArguments: IntentArgs2
) : HitTarget<Any> {

    /**
     * Parsed once at construction, so every back press reports the same tweet id.
     */
    private val nudgeContent: ContextualTweetArgs = ContextualTweetArgs.fromIntent(retainedArguments.intent)

    override fun onBackPressed(): Boolean {
        val result: PreemptiveNudgeEducationContentViewResult = PreemptiveNudgeEducationContentViewResult(
            nudgeContent.contextualTweet.id,
            true,
            true
        )
        activityFinisher.setListener(result)
        // True marks the back press as handled.
        return true
    }
}
