/*
 * Builds a ChatAdapter from the supplied collaborators in one factory call and keeps no state of
 * its own.
 */
package unnamed;

import android.content.Context;

import tv.periscope.model.chat.Message;

public class ChatMessageFactory {

    public ChatMessageFactory() {
    }

    public ChatAdapter createChatAdapter(Context context, ChatItemListener chatItemListener, ChatViewBinder<MediaItemHolder, Message> serializer, ChatSession chatSession,
            PocoItemViewHolder pocoItemViewHolder, CachedTweetDataSource cachedTweetDataSource, ChatCellConfig chatCellConfig, GuestRequestBinder guestRequestBinder,
            boolean enabled, ReporterRegistry reporterRegistry, ProductFeatureAvailability productFeatureAvailability, String text,
            int messagePagerSize, IdentifierConverter identifierConverter, ChatMessageDelegate chatMessageDelegate) {
        // The adapter always gets MessageFilter.NO_OP. The enabled flag sits later in the
        // adapter's argument order than in this method's. Only
        // productFeatureAvailability.observeEnabled() reaches the adapter, not the availability
        // object itself.
        return new ChatAdapter(context,
                chatItemListener,
                serializer,
                chatSession,
                pocoItemViewHolder,
                cachedTweetDataSource,
                chatCellConfig,
                guestRequestBinder,
                reporterRegistry,
                productFeatureAvailability.observeEnabled(),
                text,
                messagePagerSize,
                MessageFilter.NO_OP,
                enabled,
                identifierConverter,
                chatMessageDelegate);
    }
}
