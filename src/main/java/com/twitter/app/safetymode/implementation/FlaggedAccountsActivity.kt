/*
 * Hosts a timeline fragment that lists flagged accounts, and logs an impression event once its
 * content is set up. createContent builds a new TimelineFragment, configures its empty state,
 * timeline tag and GraphQL query, and wraps it in FragmentHostActivity.Content. onCreateContent
 * runs the superclass setup and initContentView before it logs through Analytics. resolveTitle
 * reads the screen title from a string resource.
 */
package com.twitter.app.safetymode.implementation

import android.content.Intent
import android.os.Bundle
import unnamed.ActionLabelsC
import unnamed.Analytics
import unnamed.ArgumentResult
import unnamed.ClientEventLog
import unnamed.EventName
import unnamed.FragmentHostActivity
import unnamed.Graph
import unnamed.GraphQlQuery2
import unnamed.HelpStrings
import unnamed.SafetyModeStrings
import unnamed.StringResolver
import unnamed.TimelineFragment
import unnamed.TimelineFragmentArgs

class FlaggedAccountsActivity : FragmentHostActivity() {
    override fun onCreateContent(initialState: Bundle?, options: Graph) {
        super.onCreateContent(initialState, options)
        initContentView()

        // Only the first and last of the five event-name parts are filled, so the impression is
        // recorded as flagged_accounts with empty middle parts.
        Analytics.get().log(
            ClientEventLog()
                .setEventName(
                    EventName.create(
                        "flagged_accounts", "", "",
                        "", "impression"
                    )
                )
        )
    }

    /**
     * Each call creates a new fragment instance, so fragment arguments are never shared between
     * calls.
     */
    override fun createContent(startIntent: Intent, options: Graph): FragmentHostActivity.Content {
        val builder = TimelineFragment().also {
            // Title, description and link text are resolved lazily through StringResolver, while
            // the link URL is read immediately with getString. The query's timeline path is
            // viewer_v2, then rito_flagged_accounts_timeline, then timeline.
            it.setFragmentArgs(
                TimelineFragmentArgs.Builders.Builder(null)
                    .setEmptyState(
                        ArgumentResult.Builder()
                            .setTitle(StringResolver.fromResource(ActionLabelsC.empty_title))
                            .setDescription(StringResolver.fromResource(SafetyModeStrings.empty_description))
                            .setLinkText(StringResolver.fromResource(SafetyModeStrings.empty_link_text))
                            .setStyle(1)
                            .setLinkUrl(getString(HelpStrings.empty_link_url))
                            .build()
                    )
                    .setTimelineTag("flagged_accounts_timeline_tag")
                    .setGraphQlQuery(
                        GraphQlQuery2.Builder()
                            .setOperationName("viewer_flagged_accounts_timeline_query")
                            .setTimelinePath(
                                "viewer_v2",
                                "rito_flagged_accounts_timeline",
                                "timeline"
                            )
                            .build()
                    )
                    .build()
            )
        }
        return FragmentHostActivity.Content(builder)
    }

    /**
     * The title comes from the same string table as the empty-state texts.
     */
    override fun resolveTitle(startIntent: Intent): CharSequence = getString(SafetyModeStrings.flagged_accounts)

    companion object
}
