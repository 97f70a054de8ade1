/*
 * Supplies view-level bindings for a DM conversation screen on top of the list view graph. It
 * adapts the content view provider into the list view host. It builds three content-host variants
 * that differ in behaviour and in whether media forwarding is on. It also wires scribe logging: a
 * fixed open-link override, a tombstone logger per tweet, and a presenter that needs the
 * fragment's activity. Link handling is stubbed, so clicks do nothing and the website presenter is
 * null.
 */
package com.twitter.app.dm.conversation.di.view

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.twitter.app.dm.DMConversationContentViewProvider
import com.twitter.app.legacy.list.di.TwitterListViewObjectGraph
import unnamed.AutoGraph
import unnamed.Behaviour
import unnamed.ClickableItem
import unnamed.ContentHostFactories
import unnamed.ContentHosts
import unnamed.ConversationPresenter
import unnamed.ListViewHost
import unnamed.Mapper
import unnamed.MediaForwardConfig
import unnamed.Navigator
import unnamed.ScribeAssociation
import unnamed.ScribeOverride
import unnamed.SensitiveMediaState
import unnamed.TombstoneScribeLogger
import unnamed.Tweet
import unnamed.TweetInlineActionsListener
import unnamed.TwitterWebsitePresenter
import unnamed.cast

@AutoGraph
interface DMConversationViewObjectGraph : TwitterListViewObjectGraph {
    /**
     * Exposes the conversation content view provider to callers of the graph directly.
     */
    val contentViewProvider: DMConversationContentViewProvider

    interface BindingDeclarations {

        /**
         * The provider's list view host is cast to ListViewHost<Any>, so the list graph receives a
         * host with that element type.
         */
        fun provideContentViewProvider(
            provider: DMConversationContentViewProvider
        ): ListViewHost<Any> = cast(provider.getListViewHost())

        fun createConversationContentHosts(
            contentHostFactories: ContentHostFactories,
            mediaForwardConfig: MediaForwardConfig
        ): SensitiveMediaState {
            // The conversation and compact hosts differ only in behaviour; both read the media
            // forwarding flag from config, so changing that config affects both.
            return ContentHosts(
                mediaForwardConfig.isEnabled(),
                Behaviour.CONVERSATION,
                contentHostFactories
            )
        }

        fun createCompactContentHosts(
            factories: ContentHostFactories,
            mediaForwardConfig: MediaForwardConfig
        ): SensitiveMediaState {
            return ContentHosts(
                mediaForwardConfig.isEnabled(),
                Behaviour.COMPACT,
                factories
            )
        }

        fun createRenderableContentHosts(
            renderableFactories: ContentHostFactories
        ): SensitiveMediaState {
            // Renderable hosts always pass true for the flag that the other two variants read from
            // the media forwarding config.
            return ContentHosts(
                true,
                Behaviour.RENDERABLE,
                renderableFactories
            )
        }

        // Link clicks are not handled here
        fun createLinkClickHandler(): Mapper<ClickableItem, View.OnClickListener> = Mapper { _: ClickableItem ->
            View.OnClickListener {}
        }

        /**
         * The override carries one fixed event name for opening a link from a tweet in the
         * messages thread.
         */
        fun createOpenLinkScribeOverride(): ScribeOverride {
            val value = ScribeOverride.withEvents("messages:thread:tweet::open_link")
            return value
        }

        /**
         * Bound as null, so anything here that depends on a website presenter receives none.
         */
        fun provideNoLinkPresenter(): TwitterWebsitePresenter? = null

        /**
         * Each tweet passed through the mapper gets a new tombstone logger sharing the same
         * context and scribe association.
         */
        fun createMediaPreviewFactory(
            context: Context,
            scribeAssociation: ScribeAssociation
        ): Mapper<Tweet, TombstoneScribeLogger> = Mapper {
            return@Mapper TombstoneScribeLogger(context, scribeAssociation, it)
        }

        /**
         * Returns null when the fragment is null or getActivity() gives null; the component here is
         * "tweet", unlike the empty one in the retained graph.
         */
        fun createConversationPresenter(
            fragment: Fragment?,
            scribeOverride: ScribeOverride,
            navigator: Navigator<*>
        ): TweetInlineActionsListener? = fragment
            ?.getActivity()
            ?.let { activity ->
                val scribeAssociation = ScribeAssociation()
                    .setPage("messages")
                    .setSection("thread")
                    .setComponent("tweet")

                // Built only once an activity is available, and the presenter receives both that
                // activity and the fragment it came from.
                return@let ConversationPresenter(
                    activity,
                    fragment,
                    scribeAssociation,
                    scribeOverride,
                    navigator
                )
            }

        /**
         * Obtained through getInstance for the given context, and read by the conversation and
         * compact host providers.
         */
        fun getMediaForwardConfig(context: Context): MediaForwardConfig {
            return MediaForwardConfig.getInstance(context)
        }
    }
}
