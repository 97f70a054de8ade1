/*
 * Creates the content fragment for a GraphQL generic timeline activity from the retained intent.
 * The intent is wrapped as a RitoTimelineIntent, and its fields are copied onto builder args that
 * become the new TimelineFragment's fragmentArgs.
 */
package com.twitter.app.safetymode.implementation.di

import com.twitter.app.timeline.graphql.di.view.GraphQlGenericTimelineActivityViewGraph
import unnamed.AutoblockedTimelineFragment
import unnamed.BaseFragment
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.RitoTimelineIntent
import unnamed.TimelineFragment

@GraphAnnotation
interface FlaggedTweetsActivityViewGraph : GraphQlGenericTimelineActivityViewGraph {

    interface BindingDeclarations {

        fun createActivityFragment(
            retainedArguments: IntentArgs
        ): BaseFragment {
            val args = RitoTimelineIntent(retainedArguments.intent)
            return TimelineFragment().apply {
                // The builder starts from null and takes seven values from the intent wrapper,
                // including the autoblocked flag; any value not set here is absent from the
                // fragment's args.
                fragmentArgs = AutoblockedTimelineFragment.Args.ArgsBuilder(null)
                    .setEmptyConfig(args.emptyConfig)
                    .setRequiresLogin(args.requiresLogin)
                    .setMaxItems(args.maxItems)
                    .setDefaultEventNamespace(args.defaultEventNamespace)
                    .setSwipeToRefreshEnabled(args.swipeToRefreshEnabled)
                    .setUrtEndpoint(args.urtEndpoint)
                    .setAutoblocked(args.isAutoblocked)
                    .build()
            }
        }
    }
}
