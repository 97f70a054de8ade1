/*
 * Supplies retained-scope defaults for the anniversary screen: a scribe page section and content
 * arguments decoded from the launching intent's extras.
 */
package com.twitter.notifications.anniversary.di.retained

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.notifications.anniversary.AnniversaryContentViewArgs
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.PageSection
import unnamed.toContentViewArgs

@GraphAnnotation
interface AnniversaryRetainedObjectGraph : RetainedObjectGraph {

    interface ArgumentProviderDefaults {

        fun provideScribeComponent() =
            PageSection.create("connect", "anniversary")

        /**
         * Reads the retained intent's extras back into AnniversaryContentViewArgs, reversing the
         * toBundle step used when the landing intent is built.
         */
        fun provideContentViewArgs(retainedArguments: IntentArgs):
                AnniversaryContentViewArgs =
            retainedArguments.intent.extras.toContentViewArgs(AnniversaryContentViewArgs::class.java)
    }
}
