/*
 * Supplies chat metadata for each conversation. observe builds a ChatMetadataFetch from this
 * repository and the conversation id, and wraps it in a FlowSource inside a ChatMetadataFlow. It
 * passes the result through FlowOps.distinctValues and runs it on the IO dispatcher.
 * requestRefresh pushes a conversation id into requestChannel without suspending. The fetch
 * receives this repository, which holds both that channel and the keyed data source.
 */
package unnamed;

import com.twitter.model.dm.ConversationId;

public final class ChatMetadataRepository implements ChatMetadataSource {

    @Nonnull
    public final SharedEventFlow requestChannel;

    @Nonnull
    public final KeyedDataSource<ConversationId, ChatMetadata> metadataSource;

    @Nonnull
    public final TaskDispatcher ioDispatcher;

    public ChatMetadataRepository(@Nonnull KeyedDataSource<ConversationId, ChatMetadata> chatMetadataDataSource,
                                  @Nonnull TaskDispatcher ioDispatcher) {
        this.metadataSource = chatMetadataDataSource;
        this.ioDispatcher = ioDispatcher;
        this.requestChannel = FlowFactories.sharedFlow(0, 1, null, 5);
    }

    @Override
    public final ValueFlow observe(Object o) {
        // Any argument that is not a ConversationId throws ClassCastException here.
        final ConversationId args = (ConversationId) o;
        final ChatMetadataFetch chatMetadataFlow = new ChatMetadataFetch(this, args, null);
        final FlowSource fetchChatMetadata = new FlowSource<>(chatMetadataFlow);
        return FlowOps.runOn(FlowOps.distinctValues(new ChatMetadataFlow(fetchChatMetadata)), ioDispatcher);
    }

    @Override
    public final void requestRefresh(@Nonnull ConversationId conversationId) {
        requestChannel.tryEmit(conversationId);
    }

}
