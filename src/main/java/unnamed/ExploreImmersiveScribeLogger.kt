/*
 * Logs client events for an immersive explore view. Each event is a ClientEventBuilder whose name
 * EventNameBuilder.create builds from five positional parts, usually starting with the
 * association's page and section. Every method creates its builder, attaches the constructor's
 * item and details through withImmersiveItem and withImmersiveDetails, and logs at once. No state
 * changes between calls, so the methods can run in any order, and one instance always reports the
 * same user, association, item and details.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

internal class ExploreImmersiveScribeLogger(
    private val currentUser: UserIdentifier,
    private val scribeAssociation: ScribeAssociation,
    private val exploreImmersiveDetails: ImmersiveExploreDetails,
    private val exploreImmersiveItem: ImmersiveExploreDetails_Builder
) {

    /**
     * The name is page, section, the caller's component, "tweet", "expand"; logTweetClick differs
     * only in the last part.
     */
    fun logTweetExpand(scribeComponent: String) {
        ClientEventBuilder(
            currentUser, EventNameBuilder.create(
                scribeAssociation.page,
                scribeAssociation.section,
                scribeComponent,
                "tweet",
                "expand"
            )
        ).apply {
            withImmersiveItem(exploreImmersiveItem)
            withImmersiveDetails(exploreImmersiveDetails)
        }.log()
    }

    /**
     * The name is fixed with an empty fourth part: page, section, "feed", empty, "empty".
     */
    fun logFeedEmpty() {
        ClientEventBuilder(
            currentUser, EventNameBuilder.create(
                scribeAssociation.page,
                scribeAssociation.section,
                "feed",
                EMPTY_STRING,
                "empty"
            )
        ).apply {
            withImmersiveItem(exploreImmersiveItem)
            withImmersiveDetails(exploreImmersiveDetails)
        }.log()
    }

    /**
     * Same shape as logFeedEmpty but the caller picks the action: logFeedAction("refresh") yields
     * page, section, "feed", empty, "refresh".
     */
    fun logFeedAction(action: String) {
        ClientEventBuilder(
            currentUser, EventNameBuilder.create(
                scribeAssociation.page,
                scribeAssociation.section,
                "feed",
                EMPTY_STRING,
                action
            )
        ).apply {
            withImmersiveItem(exploreImmersiveItem)
            withImmersiveDetails(exploreImmersiveDetails)
        }.log()
    }

    fun logTopShow() {
        ClientEventBuilder(
            currentUser, EventNameBuilder.create(
                scribeAssociation.page,
                scribeAssociation.section,
                "feed",
                "top",
                "show"
            )
        ).apply {
            withImmersiveItem(exploreImmersiveItem)
            withImmersiveDetails(exploreImmersiveDetails)
        }.log()
    }

    /**
     * Component and element are both empty here and in logNavigate, so only the final action tells
     * these two events apart.
     */
    fun logImpression() {
        ClientEventBuilder(
            currentUser, EventNameBuilder.create(
                scribeAssociation.page,
                scribeAssociation.section,
                EMPTY_STRING,
                EMPTY_STRING,
                "impression"
            )
        ).apply {
            withImmersiveItem(exploreImmersiveItem)
            withImmersiveDetails(exploreImmersiveDetails)
        }.log()
    }

    fun logNavigate() {
        ClientEventBuilder(
            currentUser, EventNameBuilder.create(
                scribeAssociation.page,
                scribeAssociation.section,
                EMPTY_STRING,
                EMPTY_STRING,
                "navigate"
            )
        ).apply {
            withImmersiveItem(exploreImmersiveItem)
            withImmersiveDetails(exploreImmersiveDetails)
        }.log()
    }

    /**
     * The second part is the literal "trending" instead of scribeAssociation.section, so this
     * event carries that section whatever association was supplied.
     */
    fun logTrendingNavigate() {
        ClientEventBuilder(
            currentUser, EventNameBuilder.create(
                scribeAssociation.page,
                "trending",
                EMPTY_STRING,
                EMPTY_STRING,
                "navigate"
            )
        ).apply {
            withImmersiveItem(exploreImmersiveItem)
            withImmersiveDetails(exploreImmersiveDetails)
        }.log()
    }

    /**
     * Sets element "tab" and leaves the component empty, where logNavigate leaves both empty.
     */
    fun logTabNavigate() {
        ClientEventBuilder(
            currentUser, EventNameBuilder.create(
                scribeAssociation.page,
                scribeAssociation.section,
                EMPTY_STRING,
                "tab",
                "navigate"
            )
        ).apply {
            withImmersiveItem(exploreImmersiveItem)
            withImmersiveDetails(exploreImmersiveDetails)
        }.log()
    }

    /**
     * The caller chooses the action under component "feed" and element "onboarding".
     */
    fun logOnboardingAction(action: String) {
        ClientEventBuilder(
            currentUser, EventNameBuilder.create(
                scribeAssociation.page,
                scribeAssociation.section,
                "feed",
                "onboarding",
                action
            )
        ).apply {
            withImmersiveItem(exploreImmersiveItem)
            withImmersiveDetails(exploreImmersiveDetails)
        }.log()
    }

    /**
     * The only method that records a duration: it calls setDuration on the value returned by
     * withImmersiveDetails.
     */
    fun logBottomAction(action: String, duration: Long) {
        ClientEventBuilder(
            currentUser, EventNameBuilder.create(
                scribeAssociation.page,
                scribeAssociation.section,
                EMPTY_STRING,
                "bottom",
                action
            )
        ).apply {
            withImmersiveItem(exploreImmersiveItem)
            withImmersiveDetails(exploreImmersiveDetails).setDuration(duration)
        }.log()
    }

    /**
     * scribeComponent fills the third part, so an empty argument yields page, section, empty,
     * "tweet", "click".
     */
    fun logTweetClick(scribeComponent: String) {
        ClientEventBuilder(
            currentUser, EventNameBuilder.create(
                scribeAssociation.page,
                scribeAssociation.section,
                scribeComponent,
                "tweet",
                "click"
            )
        ).apply {
            withImmersiveItem(exploreImmersiveItem)
            withImmersiveDetails(exploreImmersiveDetails)
        }.log()
    }
}
