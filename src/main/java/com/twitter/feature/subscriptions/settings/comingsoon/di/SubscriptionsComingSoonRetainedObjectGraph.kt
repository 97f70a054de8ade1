/*
 * Supplies the coming soon screen's SubscriptionsFragmentProvider, building a
 * SubscriptionsComingSoonFragment from the retained intent arguments' extras.
 */
package com.twitter.feature.subscriptions.settings.comingsoon.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.SubscriptionsComingSoonFragment
import unnamed.SubscriptionsFragmentProvider

@GraphAnnotation
interface SubscriptionsComingSoonRetainedObjectGraph : RetainedObjectGraph {

    interface ComingSoonRetainedModule {
        /**
         * The extras are passed along without decoding, so no null assertion can fail here.
         */
        fun provideRetainedArgs(retainedArgs: IntentArgs): SubscriptionsFragmentProvider =
            SubscriptionsComingSoonFragment(retainedArgs.extras)
    }
}
