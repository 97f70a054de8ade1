/*
 * Timeline entry for a list tab that turns the tab's timeline into a TimelineListItem builder. It
 * looks up the timeline by the tab's timelineId in the global objects. It then resolves that
 * timeline's tweet and users from the same objects and copies this entry's own fields onto the
 * builder.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class PageTabAdapter extends BaseTimelineEntry implements BaseTimelineEntry.ItemBuilderFactory
{
    /**
     * Provides the timelineId that is looked up and the display type and options copied onto the
     * item.
     */
    public final ListTabInfo tab;
    
    public PageTabAdapter(final String entityId, final long sortIndex, final ClientEventInfo clientEventInfo, final ContactSelection contactSelection, final long timestamp, final ListTabInfo tab, final boolean enabled, final DataFormat dataFormat, final TreeEntry treeEntry) {
        super(entityId, sortIndex, clientEventInfo, contactSelection, timestamp, enabled, dataFormat, treeEntry);
        this.tab = tab;
    }
    
    /**
     * Looks up the tweet by the timeline's tweetId turned into a string; a missing timeline gives
     * null.
     */
    private static ApiTweet buildTimelineKey(final GlobalObjects globalObjects, final TimelineData timelineData) {
        if (timelineData == null) {
            return null;
        }
        return globalObjects.getTweet(String.valueOf(timelineData.tweetId));
    }
    
    /**
     * A missing timeline gives an empty list rather than null. Otherwise each user id is mapped to
     * the user stored under its string id.
     */
    private static List<TwitterUser> buildUsers(final GlobalObjects globalObjects, final TimelineData timelineData) {
        if (timelineData == null) {
            return CollectionUtils2.emptyList();
        }
        return MapChecks.map(timelineData.userIds, identifier -> toUserEntity(globalObjects, identifier));
    }
    
    private static TwitterUser toUserEntity(final GlobalObjects globalObjects, final UserIdentifier userIdentifier) {
        return globalObjects.getUser(userIdentifier.getStringId());
    }
    
    @Override
    public TimelineListItem.Builder createItemBuilder(final GlobalObjects globalObjects, final TimelineMetadataMap timelineMetadataMap) {
        // The helpers below accept a null timeline and turn it into a null tweet and an empty user
        // list.
        final TimelineData timeline = globalObjects.timelines.get(this.tab.timelineId);
        final TimelineItem.Builder builder = (TimelineListItem.Builder)new TimelineListItem.Builder().setTimelineData(timeline).setUsers(buildUsers(globalObjects, timeline)).setTweet(buildTimelineKey(globalObjects, timeline)).setEntityId(this.entityId).setSortIndex(this.sortIndex).setClientEventInfo(this.clientEventInfo);
        // Metadata is looked up only when a contact selection is present, and is set to null
        // otherwise.
        return (TimelineListItem.Builder)((TimelineListItem.Builder)builder.setMetadata(this.contactSelection != null ? timelineMetadataMap.getMetadata(this.contactSelection) : null)).setDisplayType(this.tab.displayType).setDataFormat(this.dataFormat).setDisplayOptions(this.tab.displayOptions).setTimestamp(this.timestamp).setTreeEntry(this.treeEntry);
    }
}
