package com.twitter.aeromod.onboarding.core.loading.di.view

import android.app.Activity
import android.content.Intent
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.onboarding.ocf.CachedFlowRepository
import com.twitter.util.user.UserIdentifier
import unnamed.CompletableAction
import unnamed.ComposeResult
import unnamed.GraphAnnotation
import unnamed.IntentLauncher3
import unnamed.OcfStartFlowArgs
import unnamed.OnboardingFlowController
import unnamed.OnboardingTaskRequest
import unnamed.SubtaskIntentFactory
import unnamed.TaskRouter
import unnamed.TweetDetailSource
import unnamed.ViewHostContainer
import unnamed.ViewHostProvider
import com.twitter.onboarding.ocf.Navigator as FlowNavigator
import unnamed.Navigator as ArgsNavigator

@GraphAnnotation
interface OcfStartFlowViewObjectGraph : ViewObjectGraph {
    /** The controller that runs the screen's flow request and opens what it gives. */
    fun getFlowResultHandler(): OnboardingFlowController

    interface OcfStartFlowViewProviders {
        fun provideViewHost(provider: ViewHostProvider): ComposeResult =
            ViewHostContainer.create(provider)

        /**
         * Wraps the given intent in OcfStartFlowArgs and passes its flow data, then its flow
         * options, to LaunchConfig.
         */
        fun provideSubtaskInput(intent: Intent): OnboardingFlowController.LaunchConfig =
            OcfStartFlowArgs(intent).run {
                OnboardingFlowController.LaunchConfig(this.getFlowData(), this.getFlowOptions())
            }

        /** The screen's own intent. */
        fun provideIntent(activity: Activity): Intent = activity.intent

        /** The flow's tasks, fetched from the API host; the loader is closed when the screen is released. */
        fun provideFlowNavigator(release: CompletableAction): FlowNavigator =
            CachedFlowRepository(OnboardingTaskRequest(), release)

        /** Routes a task to its subtask's screen, which returns to the intent that started the flow (none where the screen's intent names none). */
        fun provideAppRouter(activity: Activity, navigator: ArgsNavigator<*>): TaskRouter =
            TaskRouter(object : IntentLauncher3 {
                override fun startIntents(p0: List<Intent>) = activity.startActivities(p0.toTypedArray())

                override fun startIntent(p0: Intent, p1: Boolean) =
                    activity.startActivity(if (p1) Intent(p0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) else p0)
            }, SubtaskIntentFactory(activity), navigator, TweetDetailSource(activity, UserIdentifier.getCurrent()),
                TaskRouter.getOriginalIntent(activity.intent))
    }
}
