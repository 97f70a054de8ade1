/*
 * Holds the composer's audience choice as view-model state, starting as public, and maps the
 * narrowcast type the composer picks to an audience option through updateNarrowcast. A community
 * choice also records whether that community has rules, using only cached community data. On the
 * empty-screen intent it observes the state and emits a ShowRules effect whenever the state is a
 * community option with an id. resetState returns the state to public.
 */
package com.twitter.composer.conversationcontrol.narrowcasting

import android.content.Context
import com.twitter.app.arch.mvi.MviViewModel
import unnamed.AudienceOption
import unnamed.CommunityRepository
import unnamed.CommunityRulesAction
import unnamed.CompletableAction
import unnamed.HtmlTextUtils
import unnamed.NarrowcastStrings
import unnamed.NarrowcastType
import unnamed.R
import unnamed.ScreenState
import unnamed.Tweet
import unnamed.weaver

class ComposerNarrowcastCtaViewModel(
    private val communitiesRepository: CommunityRepository,
    releaseCompletable: CompletableAction,
    private val context: Context
) : MviViewModel<AudienceOption, ScreenState, CommunityRulesAction>(
    releaseCompletable,
    AudienceOption.ForPublic
) {

    /**
     * Only communities already in the cache are searched, and the first one whose id matches is
     * used; a missing community, null rules or an empty rules list all give false.
     */
    private fun communityHasRules(communityRestId: String) =
        communitiesRepository.getCachedCommunities().firstOrNull {
            it.restId == communityRestId
        }?.rules?.isNotEmpty() ?: false

    override val intents by weaver {
        registerProcessor<ScreenState.ScreenStateEmpty> {
            observeState {
                // The id on a community option is nullable, so no rules effect is emitted for a
                // community without one.
                if (it is AudienceOption.ForCommunity && it.communityRestId != null) {
                    emitEffect(CommunityRulesAction.ShowRules(it.communityRestId))
                }
            }
        }
    }

    /**
     * Only isReply == true selects the reply wording, so null behaves like false; replyTweet is
     * only read for the mention name.
     */
    fun updateNarrowcast(type: NarrowcastType, isReply: Boolean?, replyTweet: Tweet?) =
        setState {
            // The private type is matched by equality and the other two by subtype; any other type
            // maps to the public audience.
            when (type) {
                NarrowcastType.Private.PrivateType -> AudienceOption.ForPrivate
                is NarrowcastType.ColoredNarrowcastType -> AudienceOption.ForCommunity(
                    type.communityRestId(),
                    type.communityName(),
                    true,
                    communityHasRules(type.communityRestId())
                )
                is NarrowcastType.HandleNarrowcastType -> AudienceOption.ForTrustedFriends(
                    buttonLabelRes = if (isReply == true) {
                        NarrowcastStrings.TRUSTED_FRIENDS_REPLY_CTA_BUTTON_LABEL
                    } else {
                        NarrowcastStrings.TRUSTED_FRIENDS_CTA_BUTTON_LABEL
                    },
                    replyContextText = buildReplyContextText(
                        isReply = isReply,
                        displayScreenName = replyTweet?.data?.replyToName
                    )
                )
                else -> AudienceOption.ForPublic
            }
        }

    /**
     * In a reply the mention is built from displayScreenName, which is null when the reply tweet
     * or its data is absent; otherwise a fixed trusted-friends string is used.
     */
    private fun buildReplyContextText(isReply: Boolean?, displayScreenName: String?) =
        if (isReply == true) {
            context.getString(
                R.string.composer_trusted_friends_reply_context_text_public,
                HtmlTextUtils.formatMention(displayScreenName)
            )
        } else {
            context.getString(R.string.composer_trusted_friends_reply_context_text_trusted_friends)
        }

    /**
     * Public is also the initial state passed to the base class, so this undoes any earlier
     * updateNarrowcast.
     */
    fun resetState() {
        setState { AudienceOption.ForPublic }
    }
}
