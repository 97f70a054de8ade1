/*
 * Timeline entry that carries a request configuration and turns its fields into an EntityMark
 * builder.
 */
package unnamed;

public class TimelineRequest extends BaseTimelineEntry implements BaseTimelineEntry.BuilderFactory
{
    public final TransferableItem requestConfig;

    public TimelineRequest(String name, long timestamp, ClientEventInfo entity, ContactSelection inlineCompose, long ttl, boolean systemMessage, TransferableItem requestConfig, TreeEntry treeEntry)
    {
        // The base constructor receives null as its seventh argument; requestConfig is kept only
        // in this class.
        super(name, timestamp, entity, inlineCompose, ttl, systemMessage, null, treeEntry);

        this.requestConfig = requestConfig;
    }

    @Override
    public EventBase.Builder buildRequest(GlobalObjects apollo, TimelineMetadataMap metadataHelper)
    {
        // Only timestamp, name, requestConfig and treeEntry are copied into the new builder.
        return new EntityMark.Builder().setTimestamp(timestamp).setName(name).setRequestConfig(requestConfig)
                .setTreeEntry(treeEntry);
    }
}
