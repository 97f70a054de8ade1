/*
 * Wires the view-scope pieces of the audio space screen: an item host, the parent fragment as
 * optional PlayerControls, two named bindings to RoomAudioSpaceViewModel with their delegate
 * binders, a quote view binder and a tweet click listener whose callbacks both open tweet detail.
 * For each quote view, attach must run before bindTweet, since bindTweet reads the handler that
 * attach stored as a view tag.
 */
package com.twitter.rooms.ui.audiospace.di

import androidx.fragment.app.Fragment
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.rooms.ui.audiospace.RoomAudioSpaceViewModel
import com.twitter.tweetview.core.QuoteView
import unnamed.AudioSpaceDefaults
import unnamed.Callback
import unnamed.CardInstanceData
import unnamed.ClassViewBinding
import unnamed.ContextualTweet
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.InlineActionController
import unnamed.ItemHost
import unnamed.PlayerControls
import unnamed.QuoteViewBinder
import unnamed.QuoteViewFactories
import unnamed.QuoteViewHandler
import unnamed.ReplayIds
import unnamed.RoomAudioSpaceViewDelegate
import unnamed.RoomSpaceEntityReplyButtonDelegate
import unnamed.TweetDetailLauncher
import unnamed.TweetViewClickListener
import unnamed.ViewBinderScope
import unnamed.ViewBinderSpec
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewModelKey
import unnamed.cast
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface RoomAudioSpaceViewObjectGraph : ViewObjectGraph {

    interface AudioSpaceViewProviders {

        companion object

        fun provideScopedFactory(
            factory: DataInjector
        ): ItemHost {
            return factory.create(AudioSpaceDefaults.DEFAULT)
        }

        /**
         * A null fragment skips the parent lookup, so cast() gets null; a fragment with no parent
         * also leaves a null receiver.
         */
        fun provideFragmentHost(
            fragment: Fragment?
        ): PlayerControls? {
            return fragment?.getParentFragment().cast()
        }

        /**
         * Its run() is empty, so calling it has no effect.
         */
        fun provideDefaultCallback(): Callback {
            return object : Callback {
                override fun run() {}
            }
        }

        /**
         * This binding and provideEntityReplyButton share the same view model key and scope and
         * differ only in the name, RoomAudioSpaceFragment versus RoomEntityReplyButton.
         */
        fun provideFragmentBinding(): ClassViewBinding {
            val scope = ViewBinderScope.Default
            val name = ViewBinderSpec.Named("RoomAudioSpaceFragment")
            return ClassViewBinding(ViewModelKey(RoomAudioSpaceViewModel::class.java, ""), name, scope)
        }

        fun provideEntityReplyButton(): ClassViewBinding {
            val scope = ViewBinderScope.Default
            val name = ViewBinderSpec.Named("RoomEntityReplyButton")
            return ClassViewBinding(ViewModelKey(RoomAudioSpaceViewModel::class.java, ""), name, scope)
        }

        /**
         * Hands over factory::create as a function reference rather than calling it here.
         */
        fun provideDelegateBinder(
            factory: RoomAudioSpaceViewDelegate.Factory
        ): ViewBinder7<*, *> {
            return createViewDelegateBinder(factory::create)
        }

        fun provideEntityReplyButtonDelegateBinder(
            factory: RoomSpaceEntityReplyButtonDelegate.Factory
        ): ViewBinder7<*, *> {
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
                    // Throws IllegalStateException through error() if attach never ran for this
                    // view; a tag of another type fails the cast with ClassCastException.
                    val tag = view.getTag(ReplayIds.QUOTE_VIEW_TAG) ?: error("Tag not found")
                    (tag as QuoteViewHandler).bindTweet(contextualTweet)
                }
            }
        }

        /**
         * Each call returns a new controller built with no constructor arguments.
         */
        fun provideStubController(): InlineActionController {
            return InlineActionController()
        }

        fun provideTweetActionListener(launcher: TweetDetailLauncher): TweetViewClickListener {
            return object : TweetViewClickListener {
                /**
                 * The duration is not used: any call opens tweet detail for the quoting tweet.
                 */
                override fun onDurationChanged(quotingTweet: ContextualTweet, duration: Long) {
                    launcher.withTweet(quotingTweet).start()
                }

                /**
                 * The card data is not used; the voted tweet alone picks the detail screen.
                 */
                override fun onPollVoted(tweet: ContextualTweet, cardInstanceData: CardInstanceData) {
                    launcher.withTweet(tweet).start()
                }
            }
        }
    }
}
