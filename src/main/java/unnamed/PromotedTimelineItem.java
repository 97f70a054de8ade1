/*
 * Timeline entry that also creates the builder for its promoted entry, copying its own state into
 * it.
 */
package unnamed;

public class PromotedTimelineItem extends BaseTimelineEntry implements BaseTimelineEntry.BuilderFactory {

    public final OwnerConfig ownerConfig;

    public PromotedTimelineItem(String id,
                                long countForBadge,
                                ItemMetadata metadata,
                                ContactSelection selectedId,
                                long prevId,
                                OwnerConfig ownerConfig,
                                boolean isUnread,
                                TreeEntry entry) {
        // Passes null for one superclass argument and forwards the rest; ownerConfig is kept only
        // in this class.
        super(id, countForBadge, metadata, selectedId,
                prevId, isUnread, null, entry);
        this.ownerConfig = ownerConfig;
    }

    @Override
    public PromotedTimelineEntry.Builder create(GlobalObjects activity, TimelineMetadataMap conversation) {
        // The builder is created from ownerConfig, then given the badge count, selected id, id,
        // extra info and tree entry from this entry's inherited fields. The activity and
        // conversation arguments are not used.
        PromotedTimelineEntry.Builder entry = new PromotedTimelineEntry.Builder(ownerConfig);
        entry.setCountForBadge(countForBadge)
                .setSelectedId(selectedId)
                .setId(id)
                .setExtraInfo(extraInfo);
        entry.setTreeEntry(treeEntry);
        return entry;
    }
}
