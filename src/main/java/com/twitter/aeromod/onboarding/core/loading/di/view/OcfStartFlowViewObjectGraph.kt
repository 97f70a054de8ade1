package com.twitter.aeromod.onboarding.core.loading.di.view

import android.content.Intent
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.ComposeResult
import unnamed.FlowStarter
import unnamed.GraphAnnotation
import unnamed.StartFlowIntentArgs
import unnamed.ViewHostContainer
import unnamed.ViewHostProvider

@GraphAnnotation
interface OcfStartFlowViewObjectGraph : ViewObjectGraph {
    interface OcfStartFlowViewProviders {
        fun provideViewHost(provider: ViewHostProvider): ComposeResult =
            ViewHostContainer.create(provider)

        /**
         * Wraps the given intent in StartFlowIntentArgs and passes its flow data, then its flow
         * options, to LaunchConfig.
         */
        fun provideSubtaskInput(intent: Intent): FlowStarter.LaunchConfig =
            StartFlowIntentArgs(intent).run {
                FlowStarter.LaunchConfig(this.getFlowData(), this.getFlowOptions())
            }
    }
}
