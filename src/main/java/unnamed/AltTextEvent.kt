/*
 * Closed set of alt-text events: closing with a content result, cancelling, or dismissing.
 */
package unnamed

import com.twitter.alttext.AltTextActivityContentViewResult

public sealed interface AltTextEvent {
    public data class CloseActivity constructor(public val result: AltTextActivityContentViewResult) : AltTextEvent

    public object Cancel : AltTextEvent

    public object Dismiss : AltTextEvent
}
