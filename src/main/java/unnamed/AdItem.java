/*
 * A timeline entry for a promoted item. It stores a promotion tag next to the common entry fields
 * and turns both into a PromotedTimelineItem builder.
 */
package unnamed;

public class AdItem extends BaseTimelineEntry implements BaseTimelineEntry.BuilderFactory {
    private VersionTag promotion;

    public AdItem(String str, long j, ClientEventInfo clientEventInfo, ContactSelection contactSelection, long j2, boolean z, VersionTag versionTag, TreeEntry treeEntry) {
        // The base constructor always receives null as its seventh argument for this type, and the
        // version tag goes into its own field.
        super(str, j, clientEventInfo, contactSelection, j2, z, null, treeEntry);
        this.promotion = versionTag;
    }

    @Override
    public EventBase.Builder buildItem(GlobalObjects globalObjects, TimelineMetadataMap timelineMetadataMap) {
        // The tweet is looked up in globalObjects by the promotion's identifier and passed through
        // Preconditions2.checkNotNull. A header is built only when contactSelection is set;
        // otherwise it is null.
        return ((PromotedTimelineItem.Builder) ((PromotedTimelineItem.Builder) new PromotedTimelineItem.Builder().setEntryId(this.entryId).setSortIndex(this.sortIndex).setTreeInfo(this.treeInfo).setScribeInfo(this.scribeInfo)).setHeader(this.contactSelection != null ? timelineMetadataMap.toTimelineHeader(this.contactSelection) : null)).setTweet(Preconditions2.checkNotNull(globalObjects.getTweet(this.promotion.identifier))).setPromotion(this.promotion).setDisplayInfo(this.displayInfo);
    }
}
