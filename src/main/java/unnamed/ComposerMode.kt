package unnamed

/**
 * What a message composer screen is opened for; FEEDBACK is the comment step of a DM feedback card.
 */
enum class ComposerMode {
    FEEDBACK
}
