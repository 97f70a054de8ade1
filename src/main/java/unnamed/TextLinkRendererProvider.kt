/*
 * Builds link renderers for tweet-style text. Each builder starts from
 * ImplicitTopicPromptData.createDefault(activity) and adds URL, text-entity, hashtag and mention
 * processors in that order. The default builder returns one ready object. The hashtag and scribe
 * builders return a Mapper2 that builds a fresh object for each input and passes that input to the
 * mention processor (and, in the hashtag variant, to the URL processor). Text-entity clicks always
 * go through a private helper that navigates to the entity's linkUrl.
 */
package unnamed

import android.app.Activity

interface TextLinkRendererProvider {
    object TextLinkRenderers {
        @JvmStatic
        fun createDefaultLinkRenderer(
            host: TextLinkRendererProvider,
            activity: Activity,
            uriNavigator: TweetDetailSource,
            linkClickListener: HashtagClickListener,
            urlClickHandler: ResultListener5,
            mentionClickHandler: LongValueListener
        ): ImplicitTopicPromptData {
            // Built once per call, with no event or scribe context, so URL and mention clicks
            // carry no tracking object.
            return ImplicitTopicPromptData.createDefault(activity)
                .add(UrlEntityProcessors.create(activity, urlClickHandler))
                .add(TextEntityProcessors.create(activity) { openTextEntityLink(uriNavigator, it) })
                .add(HashtagEntityProcessor(activity, linkClickListener))
                .add(MentionEntityProcessor(activity, mentionClickHandler))
        }

        /**
         * Navigation is delegated to the given navigator; the two other helpers below do exactly
         * the same.
         */
        private fun openTextEntityLink(uriNavigator: TweetDetailSource, textEntity: TextEntity) {
            uriNavigator.navigate(textEntity.linkUrl)
        }

        @JvmStatic
        fun createHashtagLinkRenderer(
            host: TextLinkRendererProvider,
            activity: Activity,
            uriNavigator: TweetDetailSource,
            urlClickHandler: ResultListener5,
            hashtagClickListener: HashtagClickListener,
            mentionClickHandler: LongValueListener
        ): Mapper2<ClientEventLog, ImplicitTopicPromptData> {
            // Nothing is built until the mapper is applied, and each application with a
            // ClientEventLog yields a separate instance.
            return Mapper2 { eventTarget ->
                ImplicitTopicPromptData.createDefault(activity)
                    .add(UrlEntityProcessors.createForEvent(activity, urlClickHandler, eventTarget))
                    .add(TextEntityProcessors.create(activity) { openHashtagEntityLink(uriNavigator, it) })
                    .add(HashtagEntityProcessor(activity, hashtagClickListener))
                    .add(MentionEntityProcessor(activity, mentionClickHandler, eventTarget))
            }
        }

        private fun openHashtagEntityLink(uriNavigator: TweetDetailSource, textEntity: TextEntity) {
            uriNavigator.navigate(textEntity.linkUrl)
        }

        @JvmStatic
        fun createScribeLinkRenderer(
            host: TextLinkRendererProvider,
            activity: Activity,
            uriNavigator: TweetDetailSource,
            urlClickHandler: ResultListener5,
            hashtagClickListener: HashtagClickListener,
            mentionClickHandler: LongValueListener
        ): Mapper2<ScribeAssociation2, ImplicitTopicPromptData> {
            // Each scribe association passed in yields its own instance built in the same order.
            return Mapper2 { scribeAssociation ->
                ImplicitTopicPromptData.createDefault(activity)
                    .add(UrlEntityProcessors.create(activity, urlClickHandler))
                    .add(TextEntityProcessors.create(activity) { openScribeEntityLink(uriNavigator, it) })
                    .add(HashtagEntityProcessor(activity, hashtagClickListener))
                    .add(MentionEntityProcessor(activity, mentionClickHandler, scribeAssociation))
            }
        }

        private fun openScribeEntityLink(uriNavigator: TweetDetailSource, textEntity: TextEntity) {
            uriNavigator.navigate(textEntity.linkUrl)
        }
    }
}
