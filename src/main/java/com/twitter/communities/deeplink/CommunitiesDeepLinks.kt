/*
 * Builds Intents for community deep links, with each public entry passing a builder lambda to
 * IntentFactory.wrapLoggedInOnlyIntent. The builders check ValidationLimits feature flags and, for
 * detail and reported-tweet links, a community id read from the extras. When a check fails, the
 * builder returns IntentFactory.createSettingsIntent instead of the target screen. The home entry
 * is the only one that returns an IntentRouter, so that it can add the timeline intent alongside
 * the detail intent.
 */
package com.twitter.communities.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs
import com.twitter.communities.subsystem.api.args.CommunityCreateContentViewArgs
import com.twitter.communities.subsystem.api.args.ReportedTweetsContentViewArgs
import com.twitter.communities.subsystem.api.args.SuggestedCommunitiesContentViewArgs
import unnamed.ActivityArgsIntentFactory
import unnamed.DestinationType
import unnamed.IntentFactory
import unnamed.IntentRouter
import unnamed.ServiceLocator
import unnamed.TimelineDestination
import unnamed.ValidationLimits

object CommunitiesDeepLinks {
    @JvmStatic
    fun deepLinkToCommunities(context: Context, extras: Bundle): Intent =
        IntentFactory.wrapLoggedInOnlyIntent(context) { buildCommunitiesIntent(context, extras) }

    @JvmStatic
    fun deepLinkToCreateCommunity(context: Context): Intent =
        IntentFactory.wrapLoggedInOnlyIntent(context) { buildCreateCommunityIntent(context) }

    @JvmStatic
    fun deepLinkToCommunitiesSuggested(context: Context): Intent =
        IntentFactory.wrapLoggedInOnlyIntent(context) { buildSuggestedIntent(context) }

    @JvmStatic
    fun deepLinkToCommunitiesReportedTweets(context: Context, extras: Bundle): Intent {
        // The id is read here, outside the lambda, so the lambda captures only the String rather
        // than the Bundle; a missing key gives null, which buildReportedTweetsIntent rejects.
        val communityId = extras.communityId
        return IntentFactory.wrapLoggedInOnlyIntent(context) { buildReportedTweetsIntent(communityId, context) }
    }

    @JvmStatic
    fun deepLinkToCommunitiesDetailAbout(context: Context, extras: Bundle): Intent {
        return IntentFactory.wrapLoggedInOnlyIntent(context) { buildDetailAboutIntent(extras, context) }
    }

    @JvmStatic
    fun deepLinkToCommunitiesDetailLatest(context: Context, extras: Bundle): Intent {
        return IntentFactory.wrapLoggedInOnlyIntent(context) { buildDetailLatestIntent(extras, context) }
    }

    @JvmStatic
    fun deepLinkToCommunitiesDetailHome(context: Context, extras: Bundle): IntentRouter {
        return IntentRouter.create(context).apply {
            // Inside apply, this is the router itself, which buildDetailHomeIntent uses to add the
            // communities timeline intent; if the lambda runs while this argument is evaluated,
            // the timeline intent is added before the detail intent.
            addIntent(IntentFactory.wrapLoggedInOnlyIntent(context) { buildDetailHomeIntent(extras, this, context) })
        }
    }

    /**
     * Extras are forwarded to the timeline only when communities are enabled, and are dropped on
     * the settings fallback.
     */
    private fun buildCommunitiesIntent(context: Context, extras: Bundle): Intent {
        return if (ValidationLimits.featureCommunitiesEnabled()) {
            createCommunitiesIntent(context).putExtras(extras)
        } else {
            IntentFactory.createSettingsIntent(context)
        }
    }

    private fun createCommunitiesIntent(context: Context): Intent {
        return ActivityArgsIntentFactory.get().createIntent(context, TimelineDestination.create(DestinationType.COMMUNITIES))
    }

    private fun buildDetailAboutIntent(extras: Bundle, context: Context): Intent {
        // isNullOrBlank treats a missing, empty or whitespace-only id alike, so any of them leads
        // to the settings intent.
        return if (ValidationLimits.featureCommunitiesEnabled() && !extras.communityId.isNullOrBlank()) {
            // The first constructor argument is null here and in the other detail builders, so
            // only the id and the tab are set.
            ServiceLocator.get().settings.createIntent(context, CommunitiesDetailContentViewArgs(
                null,
                extras.communityId,
                CommunitiesDetailContentViewArgs.CommunityDetailTabPosition.ABOUT))
        } else {
            IntentFactory.createSettingsIntent(context)
        }
    }

    private fun buildDetailHomeIntent(extras: Bundle, intentRouter: IntentRouter, context: Context): Intent {
        if (ValidationLimits.featureCommunitiesEnabled() && !extras.communityId.isNullOrBlank()) {
            // The timeline intent is added only on this path, so on the fallback the router gets
            // no timeline intent.
            intentRouter.addIntent(createCommunitiesIntent(context))
            return ServiceLocator.get().settings.createIntent(context, CommunitiesDetailContentViewArgs(
                null,
                extras.communityId,
                CommunitiesDetailContentViewArgs.CommunityDetailTabPosition.HOME))
        } else {
            return IntentFactory.createSettingsIntent(context)
        }
    }

    private fun buildDetailLatestIntent(extras: Bundle, context: Context): Intent =
        if (ValidationLimits.featureCommunitiesEnabled() && !extras.communityId.isNullOrBlank()) {
            ServiceLocator.get().settings.createIntent(context, CommunitiesDetailContentViewArgs(
                null,
                extras.communityId,
                if (ValidationLimits.featureCommunityLatestAvailable()) {
                    CommunitiesDetailContentViewArgs.CommunityDetailTabPosition.LATEST
                } else {
                    CommunitiesDetailContentViewArgs.CommunityDetailTabPosition.HOME
                }))
        } else {
            IntentFactory.createSettingsIntent(context)
        }

    private fun buildReportedTweetsIntent(communityId: String?, context: Context): Intent =
        if (ValidationLimits.featureCommunitiesEnabled() && ValidationLimits.featureReportedTweetsEnabled() && !communityId.isNullOrBlank()) {
            ServiceLocator.get().settings.createIntent(context, ReportedTweetsContentViewArgs(communityId))
        } else {
            IntentFactory.createSettingsIntent(context)
        }

    private val Bundle.communityId: String?
        get() = getString("community_rest_id")

    private fun buildSuggestedIntent(context: Context): Intent = if (ValidationLimits.featureCommunitiesEnabled()) {
        ServiceLocator.get().settings.createIntent(context, SuggestedCommunitiesContentViewArgs())
    } else {
        IntentFactory.createSettingsIntent(context)
    }

    /**
     * Creation needs both the communities flag and the creation flag;
     * CommunityCreateContentViewArgs is passed without a constructor call, as a single object.
     */
    private fun buildCreateCommunityIntent(context: Context): Intent =
        if (ValidationLimits.featureCommunitiesEnabled() && ValidationLimits.featureCommunityCreationEnabled()) {
            ServiceLocator.get().settings.createIntent(context, CommunityCreateContentViewArgs)
        } else {
            IntentFactory.createSettingsIntent(context)
        }
}
