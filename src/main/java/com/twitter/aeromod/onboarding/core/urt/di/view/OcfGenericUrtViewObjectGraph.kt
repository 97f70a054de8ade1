/*
 * View-scope object graph that gives the generic URT activity its fragment factory and the
 * SubtaskBinder it attaches once the fragment view is ready. One module method builds an
 * OcfLinkSubtask as the ContentViewProvider, another turns a ContentViewProvider into a
 * TopicsState2 through ContentViewDelegateFactory, and a third builds the SubtaskBinder from a
 * TweetQuoteViewHolder, the subtask model and the analytics object.
 */
package com.twitter.aeromod.onboarding.core.urt.di.view

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import com.twitter.onboarding.ocf.NavigationHandler
import com.twitter.onboarding.ocf.analytics.OcfEventReporter
import unnamed.ActivityFinisher
import unnamed.Analytics
import unnamed.BackButtonHandler
import unnamed.BaseFragment
import unnamed.ContentViewDelegateFactory
import unnamed.ContentViewProvider
import unnamed.Factory
import unnamed.GraphAnnotation
import unnamed.NavigationLinkManagerFactory
import unnamed.OcfLinkSubtask
import unnamed.RichTextManagerFactory
import unnamed.SubtaskBinder
import unnamed.SubtaskModel
import unnamed.SubtaskNavigator
import unnamed.TopicsState2
import unnamed.TweetQuoteViewHolder
import unnamed.UrtGenericViewHolder

@GraphAnnotation
interface OcfGenericUrtViewObjectGraph : TwitterFragmentActivityViewObjectGraph {
  /**
   * The activity reads isAttached and viewHolder().view from this binder to place its view into
   * the fragment.
   */
  val ocfViewState: SubtaskBinder

  /**
   * The activity calls this only when its container holds no fragment yet.
   */
  val fragmentProvider: Factory<BaseFragment>
  interface OcfGenericUrtViewModule {
    fun provideDelegate(provider: ContentViewProvider): TopicsState2 {
      return ContentViewDelegateFactory.create(provider)
    }

    fun createRichTextProvider(viewHolder: UrtGenericViewHolder, richTextManagerFactory: RichTextManagerFactory, navigationLinkMgrFactory: NavigationLinkManagerFactory, activityFinisher: ActivityFinisher, properties: SubtaskModel, ocfRichTextProcessorHelper: Analytics, navigationHandler: NavigationHandler, navigator: SubtaskNavigator, ocfEventReporter: OcfEventReporter, backButtonHandler: BackButtonHandler): ContentViewProvider {
      // The same UrtGenericViewHolder is passed as both of the first two constructor arguments.
      return OcfLinkSubtask(viewHolder, viewHolder, richTextManagerFactory, navigationLinkMgrFactory, activityFinisher, properties, ocfRichTextProcessorHelper, navigationHandler, navigator, ocfEventReporter, backButtonHandler)
    }

    fun createViewState(viewHolder: TweetQuoteViewHolder, properties: SubtaskModel, ocfRichTextProcessorHelper: Analytics): SubtaskBinder {
      return SubtaskBinder(viewHolder, properties, ocfRichTextProcessorHelper)
    }

  }

}
