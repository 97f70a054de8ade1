/*
 * Supplies the activity-scoped view objects for the topic peek screen. The generic Activity is
 * cast to TopicPeekActivity, a DialogFragmentHelper is built on the fragment manager under a fixed
 * tag, and a factory is provided that turns a topic id and an event namespace into a
 * TimelineDialogFragment. createViewDelegate takes those three results as inputs and combines them
 * into a PeekViewDelegate wrapped in a component binding. provideViewConfig and provideViewModel
 * supply the view model key, binder spec and scope, and the item host created for the peek content
 * view.
 */
package com.twitter.aeromod.topics.peek.di.view

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.twitter.aeromod.topics.peek.activity.TopicPeekActivity
import com.twitter.aeromod.topics.peek.activity.TopicPeekActivityViewModel
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.AuthSettingsHolder
import unnamed.ComponentBinding
import unnamed.DialogCreator
import unnamed.DialogFragmentHelper
import unnamed.EventName
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.DataInjector
import unnamed.PeekResources
import unnamed.PeekViewDelegate
import unnamed.TimelineDialogFragment
import unnamed.TimelineDialogFragmentArgs
import unnamed.TopicViewOptions
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder
import unnamed.safeCast

@GraphAnnotation
interface TopicPeekActivityViewObjectGraph : ViewObjectGraph {

    interface ActivityViewBindings {
        /**
         * Topic view options are built from the given id and namespace at the PEEK_ENTRY_LEVEL
         * entry level and attached to the fragment args before create() produces the fragment.
         */
        private fun buildTopicPeekFragment(
            topicId: String,
            referringEventNamespace: EventName
        ) =
            TimelineDialogFragmentArgs.Builder(1)
                .setOptions(
                    TopicViewOptions.Builder(
                        topicId,
                        referringEventNamespace,
                        PeekResources.PEEK_ENTRY_LEVEL
                    ).build()
                )
                .create()

        fun provideActivity(activity: Activity): TopicPeekActivity {
            return activity.safeCast(TopicPeekActivity::class.java)
        }

        fun providePresenter(fragmentManager: FragmentManager): DialogFragmentHelper {
            return DialogFragmentHelper(fragmentManager, "TopicPeekActivityDialogTag")
        }

        fun provideFragmentFactory()
            : DialogCreator<String, EventName, TimelineDialogFragment> {
            // A new fragment is built on every call, so each dialog shown for a topic gets its own
            // instance with its own options.
            return { topicId: String, eventNamespace: EventName ->
                buildTopicPeekFragment(topicId, eventNamespace) as TimelineDialogFragment
            }
        }

        fun createViewDelegate(activity: TopicPeekActivity,
                               presenter: DialogFragmentHelper,
                               fragmentFactory: DialogCreator<String, EventName, TimelineDialogFragment>)
            : ComponentBinding<*, *> {
            // The binder's lambda ignores its argument and builds a new PeekViewDelegate from the
            // three injected objects each time it runs.
            return createViewDelegateBinder { _ ->
                PeekViewDelegate(activity, presenter, fragmentFactory)
            }
        }

        fun provideViewConfig(): AuthSettingsHolder {
            return AuthSettingsHolder(
                ViewModelKey(TopicPeekActivityViewModel::class.java, ""),
                ViewBinderSpec.BaseViewBinderSpec("TopicPeek"),
                ViewBinderScope.ViewBinderScopeInstance
            )
        }

        fun provideViewModel(factory: DataInjector): ItemHost {
            return factory.create(PeekResources.CONTENT_VIEW)
        }
    }
}
