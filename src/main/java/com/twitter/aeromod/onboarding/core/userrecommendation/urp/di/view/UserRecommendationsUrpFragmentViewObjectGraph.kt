/*
 * Declares a fragment view graph whose provider assembles a binder from a view holder, a
 * properties record and a processor.
 */
package com.twitter.aeromod.onboarding.core.userrecommendation.urp.di.view

import com.twitter.app.chrome.di.view.DynamicChromeFragmentViewObjectGraph
import unnamed.ImplicitTopicPromptData
import unnamed.SerializableRecord
import unnamed.SubtaskBinder
import unnamed.TextViewProcessor
import unnamed.TweetQuoteViewHolder
import unnamed.TwitterObjectGraph

@TwitterObjectGraph
interface UserRecommendationsUrpFragmentViewObjectGraph : DynamicChromeFragmentViewObjectGraph {
    interface FragmentProviders {
        fun createViewObject(
            viewHolder: TweetQuoteViewHolder,
            properties: SerializableRecord,
            processor: ImplicitTopicPromptData
        ): SubtaskBinder {
            // The processor is not passed as it is: it is first wrapped in a TextViewProcessor,
            // which becomes the binder's third argument.
            return SubtaskBinder(
                viewHolder,
                properties,
                TextViewProcessor(processor)
            )
        }
    }
}
