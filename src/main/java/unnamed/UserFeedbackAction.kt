package unnamed

/**
 * Actions a user can take when giving feedback.
 */
enum class UserFeedbackAction {
    Back,

    /**
     * The yes and no answers to the got-it-wrong question.
     */
    GotItWrongYes,

    GotItWrongNo,

    /**
     * User dismissed the feedback
     */
    Dismiss
}
