/*
 * Describes a timeline fetch that also carries a TimelineConfig, and turns its stored fields into
 * a TimelineRequest builder. Token, load id, event info, fetch interval and tree entry are copied
 * across as they are; the header is built only when guest info is present.
 */
package unnamed;

public class ExtendedTimelineRequest
        extends BaseTimelineEntry
        implements BaseTimelineEntry.BuilderFactory {

    public final TimelineConfig timelineConfig;

    public ExtendedTimelineRequest(
            String token,
            long loadId,
            ClientEventInfo eventInfo,
            ContactSelection encodedGuestInfo,
            long fetchInterval,
            TimelineConfig config,
            boolean loadDirection,
            TreeEntry cont) {
        // The base class gets null in its seventh argument; the config is kept here instead.
        super(token, loadId, eventInfo, encodedGuestInfo, fetchInterval, loadDirection, null, cont);
        timelineConfig = config;
    }

    @Override
    public TimelineRequest.Builder buildRequest(GlobalObjects threadContext, TimelineMetadataMap metaCache) {
        return new TimelineRequest.Builder()
                .setToken(token)
                .setLoadId(loadId)
                .setEventInfo(eventInfo)
                .setTimelineConfig(timelineConfig)
                .setTimelineHeader(guestInfo != null ? metaCache.toTimelineHeader(guestInfo) : null)
                .setFetchInterval(fetchInterval)
                .setTreeEntry(treeEntry);
    }
}
