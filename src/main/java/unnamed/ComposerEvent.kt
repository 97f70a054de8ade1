/*
 * Events a composer emits: either a scribe log to record, or nothing.
 */
package unnamed

sealed class ComposerEvent {
    data class Scribe(val log: ClientEventBuilder) : ComposerEvent()
    object ComposerEmptyEvent : ComposerEvent()
}
