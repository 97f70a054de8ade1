/*
 * Lists four kinds of feedback prompt: private, survey, thanks and learn more.
 */
package unnamed

enum class FeedbackPromptType {
    PRIVATE,
    SURVEY,
    THANKS,
    LEARN_MORE;
}
