/*
 * Chooses one badge for a tweet's author avatar by running eligibility checks in a fixed priority
 * order, then asks the UserImageBadgeController to show it. The last applied type is kept in
 * labelType, so a repeated call that resolves to the same type returns an already completed
 * Completable and leaves the view alone. The checks draw on a lazily read feature flag, the
 * current user's id and the fleet repository's status for the tweet. The extension helpers on a
 * nullable PromotedTweet in the companion object treat a null item as matching no module and as
 * not promoted.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Completable
import unnamed.FollowRelationship.FollowingState
import unnamed.FollowRelationship.FollowingState.FOLLOWING
import unnamed.FollowRelationship.FollowingState.FOLLOW_ATTEMPT
import unnamed.FollowRelationship.FollowingState.FOLLOW_CONFIRMATION
import unnamed.FollowRelationship.FollowingState.NOT_FOLLOWING
import unnamed.UserImageBadgeController.BadgeType
import unnamed.UserImageBadgeController.BadgeType.AUTHOR_LABEL
import unnamed.UserImageBadgeController.BadgeType.NONE
import unnamed.UserImageBadgeController.BadgeType.SPACE_BADGE

/**
 * Decides which [BadgeType] to show for a tweet and applies it through the
 * [UserImageBadgeController].
 */
class FollowButtonLabelController(
    private val featureConfiguration: ContentStateHolder,
    private val fleetsRepository: FleetRepository,
    private val currentUserIdentifier: UserIdentifier,
    private val viewDelegate: UserImageBadgeController
) {
    /**
     * Read once on first access and cached for this instance's lifetime, so a flag change after
     * that is not seen.
     */
    private val followOonEnabled by lazy {
        featureConfiguration.isEnabled("follow_oon_tweet_avatar_button_enabled")
    }

    /**
     * Starts at NONE, so a first request for NONE completes at once and showBadge is never called
     * for it.
     */
    private var labelType: BadgeType = NONE

    /**
     * True only when the repository reports ACTIVE_SPACE for the tweet's uniqueId.
     */
    private fun Tweet2.isSpaceActive(): Boolean =
        fleetsRepository.getStatus(this.uniqueId) == FleetState.ACTIVE_SPACE

    private fun Tweet2.isTweetByCurrentUser(): Boolean =
        authorId == currentUserIdentifier.id

    private fun checkAuthorLabelEligibility(promotedTweet: PromotedTweet?): Boolean =
        ConversationReplyFlowChecker.shouldUseConversationReplyFlow(promotedTweet, featureConfiguration) &&
            promotedTweet.isAuthorLabelItem()

    /**
     * All five conditions must hold; because FOLLOWING and FOLLOW_CONFIRMATION fail the last one,
     * only NOT_FOLLOWING or FOLLOW_ATTEMPT can pass.
     */
    private fun checkOonFollowEligibility(
        promotedTweet: PromotedTweet?,
        tweet: Tweet2,
        followingState: FollowingState
    ): Boolean = promotedTweet.isInOonModuleList() &&
        !promotedTweet.checkPromoted() &&
        !tweet.isTweetByCurrentUser() &&
        followOonEnabled &&
        !followingState.checkFollowingState()

    /**
     * Unlike the follow check, this also accepts highlighted modules; the repository is queried
     * only once the module and promoted checks pass, because && short-circuits.
     */
    private fun checkSpaceBadgeEligibility(
        promotedTweet: PromotedTweet?,
        tweet: Tweet2
    ): Boolean =
        promotedTweet.checkOonItem() &&
            !promotedTweet.checkPromoted() &&
            tweet.isSpaceActive() &&
            isSpaceEnabled()

    /**
     * Resolves the appropriate badge type based on tweet, timeline item metadata, and feature flags.
     */
    fun resolveLabelType(
        tweet: Tweet2,
        timelineItem: PromotedTweet?,
        followingState: FollowingState?
    ): BadgeType = when {
        // Branch order sets precedence: a tweet in an author module whose author also has an
        // active space gets AUTHOR_LABEL, not SPACE_BADGE.
        checkAuthorLabelEligibility(timelineItem) -> AUTHOR_LABEL
        checkSpaceBadgeEligibility(timelineItem, tweet) -> SPACE_BADGE
        // A null followingState skips the follow check entirely, so the result falls through to
        // NONE.
        followingState != null &&
            checkOonFollowEligibility(
                timelineItem,
                tweet,
                followingState
            ) -> followingState.mapFollowingToLabelType()

        else -> NONE
    }

    /**
     * Updates the label for the given tweet and optional timeline item metadata.
     */
    fun updateLabelForTweet(
        tweet: Tweet2,
        timelineItem: PromotedTweet? = null,
        followingState: FollowingState,
        animated: Boolean = false
    ): Completable = applyLabelType(
        resolveLabelType(tweet, timelineItem, followingState),
        animated
    )

    /**
     * Shows [type] through the [UserImageBadgeController]; completes at once when it is already shown.
     */
    fun applyLabelType(type: BadgeType, animated: Boolean = false): Completable =
        if (labelType == type) {
            Completable.complete()
        } else {
            // The new type is recorded when the Completable is created, not when it completes, so
            // a later call with the same type returns complete even before the badge has finished
            // showing.
            labelType = type
            viewDelegate.showBadge(type, animated)
        }

    companion object {
        /**
         * Spaces count as enabled when either of the two switches is on.
         */
        private fun isSpaceEnabled() = SpacesFeatures.isSpacesEnabled() || SpacesConfig.isEnabled()

        /**
         * NOT_FOLLOWING maps to OON_FOLLOW and FOLLOW_ATTEMPT to OON_FOLLOWED; the other two
         * states map to NONE.
         */
        private fun FollowingState.mapFollowingToLabelType() = when (this) {
            FOLLOWING -> BadgeType.NONE
            NOT_FOLLOWING -> BadgeType.OON_FOLLOW
            FOLLOW_ATTEMPT -> BadgeType.OON_FOLLOWED
            FOLLOW_CONFIRMATION -> BadgeType.NONE
        }

        private fun PromotedTweet?.isAuthorLabelItem(): Boolean =
            this != null && ModuleTypes.isAuthor(moduleType)

        private fun FollowingState.checkFollowingState() =
            this == FOLLOWING || this == FOLLOW_CONFIRMATION

        private fun PromotedTweet?.isInOonModuleList(): Boolean =
            this != null && ModuleTypes.categoryTypes().contains(moduleType)

        /**
         * A null item counts as not promoted.
         */
        private fun PromotedTweet?.checkPromoted(): Boolean = this?.isPromoted ?: false

        private fun PromotedTweet?.isHighlightedItem() =
            this != null && ModuleTypes.isHighlighted(moduleType)

        /**
         * True for items in a category module or a highlighted module.
         */
        private fun PromotedTweet?.checkOonItem(): Boolean =
            isInOonModuleList() || isHighlightedItem()
    }

    interface Factory {
        /**
         * Creates a new instance of the [FollowButtonLabelController] for a specific [viewDelegate].
         */
        fun create(viewDelegate: UserImageBadgeController): FollowButtonLabelController
    }
}
