/*
 * View bindings for the topic peek dialog fragment. The injected fragment is cast to
 * TimelineDialogFragment, and the injected TopicPeekViewDelegate is wrapped into a component
 * binding. A content-view factory maps TimelineFragmentArgs to a fresh PlaceholderSection section.
 */
package com.twitter.aeromod.topics.peek.di.view

import androidx.fragment.app.Fragment
import com.twitter.app.dialog.timeline.di.TimelineDialogFragmentViewObjectGraph
import unnamed.BaseFragment
import unnamed.ComponentBinding
import unnamed.GraphAnnotation
import unnamed.Mapper2
import unnamed.PlaceholderSection
import unnamed.TimelineDialogArgs
import unnamed.TimelineDialogFragment
import unnamed.TimelineFragmentArgs
import unnamed.TopicPeekViewDelegate
import unnamed.createViewDelegateBinder
import unnamed.safeCast

@GraphAnnotation
interface TopicPeekViewObjectGraph : TimelineDialogFragmentViewObjectGraph {
    interface ViewBindings {
        /**
         * Each call creates a new PlaceholderSection whose destination is the given args after
         * safeCast to TimelineDialogArgs.
         */
        private fun createContentView(it: TimelineFragmentArgs) =
            PlaceholderSection().apply { setDestination(it.safeCast(TimelineDialogArgs::class.java)) }

        fun provideContentViewFactory(): Mapper2<TimelineFragmentArgs, BaseFragment> {
            return { it: TimelineFragmentArgs ->
                createContentView(it)
            }
        }

        fun provideTopicPeekFragment(fragment: Fragment?): TimelineDialogFragment {
            return fragment.safeCast(TimelineDialogFragment::class.java)
        }

        fun provideViewDelegate(topicPeekViewDelegate: TopicPeekViewDelegate): ComponentBinding<*, *> {
            // The same injected delegate instance is returned each time the binder's lambda runs;
            // no new delegate is made.
            return createViewDelegateBinder { topicPeekViewDelegate }
        }
    }
}
