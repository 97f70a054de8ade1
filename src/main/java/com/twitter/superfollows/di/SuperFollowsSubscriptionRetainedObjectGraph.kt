/*
 * Declares the retained graph for the Super Follows subscription screen. It provides a fresh
 * PublishSubject for AudienceRewardsBenefitsData results and the screen's args decoded from the
 * launching intent's extras.
 */
package com.twitter.superfollows.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.superfollows.SuperFollowsSubscriptionContentViewArgs
import io.reactivex.subjects.PublishSubject
import unnamed.ArgsDecoder
import unnamed.AudienceRewardsBenefitsData
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

@GraphAnnotation
interface SuperFollowsSubscriptionRetainedObjectGraph : RetainedObjectGraph {

    interface RetainedSubscriptionModule {
      /**
       * A PublishSubject keeps no history, so subscribers only see items emitted after they
       * subscribe.
       */
      fun createResultSubject(): PublishSubject<AudienceRewardsBenefitsData>
          = PublishSubject.create()

      fun providesSuperFollowsSubscriptionArgs(
        retainedArguments: IntentArgs2
      ): SuperFollowsSubscriptionContentViewArgs {
        // The !! throws NullPointerException if decoding yields null.
        return ArgsDecoder.decode(
          retainedArguments.intent.extras,
          SuperFollowsSubscriptionContentViewArgs::class.java
        )!! as SuperFollowsSubscriptionContentViewArgs
      }
    }
}
