/*
 * Closed set of actions: navigate with a sensitive-media result, log a metric event, or dismiss.
 */
package unnamed

import com.twitter.sensitivemedia.SensitiveMediaActivityContentViewResult

sealed class MediaAction2 {
    data class NavigateWithResult(val result: SensitiveMediaActivityContentViewResult) :
        MediaAction2()

    data class Scribe(val event: MetricEvent) : MediaAction2()
    object DismissAction : MediaAction2()
}
