/*
 * Wires the view-scope pieces of the consumption preview screen: an item host, a no-op callback,
 * one named binding to RoomConsumptionPreviewViewModel with its delegate binder, a quote view
 * binder, an inline action controller and a tweet click listener that opens tweet detail. attach
 * must run on a quote view before bindTweet, which looks up the handler that attach stored as a
 * view tag.
 */
package com.twitter.rooms.ui.core.consumptionpreview.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.rooms.ui.core.consumptionpreview.RoomConsumptionPreviewViewModel
import com.twitter.tweetview.core.QuoteView
import unnamed.Callback
import unnamed.CardInstanceData
import unnamed.ClassViewBinding
import unnamed.ConsumptionDefaults
import unnamed.ContextualTweet
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.InlineActionController
import unnamed.ItemHost
import unnamed.QuoteViewBinder
import unnamed.QuoteViewFactories
import unnamed.QuoteViewHandler
import unnamed.ReplayIds
import unnamed.RoomConsumptionPreviewViewDelegate
import unnamed.TweetDetailLauncher
import unnamed.TweetViewClickListener
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface RoomConsumptionPreviewViewObjectGraph : ViewObjectGraph {

    interface ConsumptionViewFactory {

        /**
         * Unlike the audio space graph, the item host here is created from
         * ConsumptionDefaults.DEFAULT.
         */
        fun provideScopedFactory(
            factory: DataInjector
        ): ItemHost {
            return factory.create(ConsumptionDefaults.DEFAULT)
        }

        /**
         * Its run() is empty, so calling it has no effect.
         */
        fun provideEmptyCallback(): Callback {
            return object : Callback {
                override fun run() {}
            }
        }

        /**
         * The binding is keyed on RoomConsumptionPreviewViewModel and named
         * RoomConsumptionPreviewFragment in the default scope.
         */
        fun provideFragmentBinding(): ClassViewBinding {
            val scope = ViewBinderScope.Default
            val name = ViewBinderSpec.Named("RoomConsumptionPreviewFragment")
            return ClassViewBinding(ViewModelKey(RoomConsumptionPreviewViewModel::class.java, ""), name, scope)
        }

        fun provideDelegateBinder(
            factory: RoomConsumptionPreviewViewDelegate.Factory
        ): ViewBinder7<*, *> {
            // factory::create is passed as a function reference, not called here.
            return createViewDelegateBinder(factory::create)
        }

        fun provideQuoteViewHandler(
            tweetViewClickListener: TweetViewClickListener,
            factories: QuoteViewFactories
        ): QuoteViewBinder {
            return object : QuoteViewBinder {
                // The handler is kept as a view tag so later binds can reuse it.
                override fun attach(view: QuoteView) {
                    val handler =
                        QuoteViewHandler(view, tweetViewClickListener, factories)
                    view.setTag(ReplayIds.QUOTE_VIEW_TAG, handler)
                }

                override fun bindTweet(view: QuoteView, contextualTweet: ContextualTweet) {
                    // error() throws IllegalStateException when attach was skipped for this view;
                    // any other object under that tag fails the cast.
                    val tag = view.getTag(ReplayIds.QUOTE_VIEW_TAG) ?: error("Tag not found")
                    (tag as QuoteViewHandler).bindTweet(contextualTweet)
                }
            }
        }

        fun provideStubController(): InlineActionController {
            return InlineActionController()
        }

        fun provideTweetActionListener(launcher: TweetDetailLauncher): TweetViewClickListener {
            return object : TweetViewClickListener {
                /**
                 * The duration is ignored; the quoting tweet alone decides which detail screen
                 * opens.
                 */
                override fun onDurationChanged(quotingTweet: ContextualTweet, duration: Long) {
                    launcher.withTweet(quotingTweet).start()
                }

                override fun onPollVoted(tweet: ContextualTweet, cardInstanceData: CardInstanceData) {
                    // The card instance data is ignored, and only the voted tweet is launched.
                    launcher.withTweet(tweet).start()
                }
            }
        }
    }
}
