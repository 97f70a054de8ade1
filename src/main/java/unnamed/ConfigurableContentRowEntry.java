/*
 * Holds a timeline row entry that carries a GlobalObjects config and turns it into a
 * ConfigurableContentRow request builder. The builder is filled with the shared entry fields, the
 * config, the feedback flag and the children.
 */
package unnamed;

public class ConfigurableContentRowEntry extends BaseTimelineEntry implements BaseTimelineEntry.BuilderFactory {
    GlobalObjects config;

    public ConfigurableContentRowEntry(
            String gid,
            long created,
            ClientEventInfo eventInfo,
            ContactSelection author,
            long sortIndex,
            boolean feedback,
            GlobalObjects config,
            TreeEntry children
    ) {
        // The base constructor gets null in the slot between feedback and children; this entry
        // keeps its config in its own field.
        super(gid, created, eventInfo, author, sortIndex, feedback, null, children);
        this.config = config;
    }

    @Override
    public EventBase.Builder buildRequest(RequestContext requestContext, TimelineMetadataMap metadata) {
        EventBase.Builder builder = new ConfigurableContentRow.Builder().setConfig(config)
                                          .setGid(gid).setCreated(created).setEventInfo(eventInfo);

        ContactSelection author = this.author;
        // The author is turned into a timeline header through the metadata only when it is set;
        // otherwise null is passed as the header.
        return ((ConfigurableContentRow.Builder) ((ConfigurableContentRow.Builder) builder
                .setAuthorHeader(author != null ? metadata.toTimelineHeader(author) : null))
                .setFeedback(feedback))
                .setChildren(children);
    }
}
