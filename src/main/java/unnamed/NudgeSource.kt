/*
 * Gives each implementer one read-only nudgeData property of type ClickableLinkSpan.
 */
package unnamed

interface NudgeSource {
    val nudgeData: ClickableLinkSpan
}
