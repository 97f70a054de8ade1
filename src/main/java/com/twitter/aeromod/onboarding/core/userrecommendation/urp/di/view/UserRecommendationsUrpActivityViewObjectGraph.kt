/*
 * Declares an activity view graph whose provider turns the launching intent's extras into content
 * view arguments.
 */
package com.twitter.aeromod.onboarding.core.userrecommendation.urp.di.view

import android.content.Intent
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import unnamed.ContentViewArgs
import unnamed.GraphAnnotation
import unnamed.UrpViewArgs

@GraphAnnotation
interface UserRecommendationsUrpActivityViewObjectGraph : TwitterFragmentActivityViewObjectGraph {
    interface ActivityProviders {
        /**
         * Passes the extras bundle straight through; no keys are read here.
         */
        fun createFromIntent(intent: Intent): ContentViewArgs =
            UrpViewArgs(intent.extras)
    }
}
