/*
 * Declares the dependency graphs for the connected accounts settings fragment. The retained graph
 * exposes the user's SSO connections as a set. The nested view graph registers a handler for
 * results coming back from an onboarding content view.
 */
package com.twitter.app.settings.connectedaccounts.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.onboarding.ocf.OcfContentViewResult
import unnamed.AsyncResultHandler
import unnamed.GraphAnnotation
import unnamed.Navigator
import unnamed.OcfArgsBundle
import unnamed.ResultParser
import unnamed.SsoConnection
import unnamed.UserSettings

@GraphAnnotation
interface ConnectedAccountsSettingsFragmentRetainedObjectGraph : RetainedObjectGraph {

    interface Defaults {
        /**
         * toSet collapses duplicate connections by equality, and an empty list gives an empty set.
         */
        fun provideSsoConnections(settings: UserSettings): Set<SsoConnection> = settings.ssoConnections.toSet()
    }

    @GraphAnnotation
    interface ConnectedAccountsSettingsFragmentViewGraph : ViewObjectGraph {

        interface Defaults {
            fun provideContentViewResult(
                navigator: Navigator<*>
            ): AsyncResultHandler<OcfArgsBundle, OcfContentViewResult> =
                navigator.registerForResult(
                    OcfContentViewResult::class.java,
                    ResultParser.of(OcfContentViewResult::class.java)
                )
        }
    }
}
