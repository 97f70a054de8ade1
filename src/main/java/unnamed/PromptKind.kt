/*
 * Enumerates four kinds of prompt that code can switch on.
 */
package unnamed

enum class PromptKind {
    Nudge,
    MoreInfo,
    Feedback,
    Education
}
