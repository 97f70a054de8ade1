/*
 * Declares the reader mode timeline view graph, which binds each TweetView through a
 * TweetViewViewDelegateBinder carrying the reader mode accessibility binder. The view model for
 * each view comes from the injected TweetViewViewModel.Factory.
 */
package com.twitter.longform.threadreader.di.view

import com.twitter.longform.threadreader.ReaderModeAccessibilityViewDelegateBinderImpl
import com.twitter.tweetdetail.di.view.TweetDetailTimelineViewGraph
import com.twitter.tweetview.core.TweetView
import com.twitter.tweetview.core.ui.TweetViewViewDelegateBinder
import unnamed.BinderViewDelegateBinding
import unnamed.GraphAnnotation
import unnamed.Lists
import unnamed.TweetViewViewModel
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinding
import unnamed.ViewModelFactory

@GraphAnnotation
interface ReaderModeTimelineViewGraph : TweetDetailTimelineViewGraph {

    interface ViewBindings {
        fun provideTweetViewDelegateBinding(
            accessibilityViewDelegateBinder: ReaderModeAccessibilityViewDelegateBinderImpl,
            factory: TweetViewViewModel.Factory
        ): ViewBinder7<*, *> {
            // The accessibility binder is the only sub-binder in the list handed to the tweet view
            // binder.
            val binder = TweetViewViewDelegateBinder(
                Lists.build(accessibilityViewDelegateBinder)
            )
            // Creates a view model per TweetView by passing that view to factory.create.
            val viewModelFactory = ViewModelFactory<TweetView, TweetViewViewModel> { factory.create(it) }
            return BinderViewDelegateBinding(binder, viewModelFactory)
        }
    }
}
