/*
 * Deletes the entries listed in RemoveEntriesParams from the timeline named by the builder's
 * section, type and key, using ListsSchema.deleteEntries. It calls ChangeNotifier on the
 * UriNotifier only when the count is above zero, and returns the count in a
 * RemoveEntriesParams.Result. The objects, metadata map and request arguments are not read.
 */
package unnamed;

public final class ReviewSaver {

    private final UriNotifier cameraSettings;
    private final ListsSchema repository;

    public ReviewSaver(UriNotifier cameraSettings, ListsSchema repository) {
        this.cameraSettings = cameraSettings;
        this.repository = repository;
    }

    /**
     * Only section, type and key are copied, so no other builder field affects which timeline is
     * targeted.
     */
    TimelineIdentifier buildParams(TimelineResponse.Builder timelineBuilder) {
        TimelineIdentifier.Builder timelineParamsBuilder = new TimelineIdentifier.Builder();
        timelineParamsBuilder.setSection(timelineBuilder.section);
        timelineParamsBuilder.setType(timelineBuilder.type);
        timelineParamsBuilder.setKey(timelineBuilder.key);
        return timelineParamsBuilder.build();
    }

    public PersistResult persist(RemoveEntriesParams params, GlobalObjects objects, TimelineMetadataMap metadataMap,
                       TimelineResponse.Builder builder, TimelineRequest request) {
        TimelineIdentifier timelineParams = buildParams(builder);

        int removalCount = repository.deleteEntries(timelineParams, params.entries);

        if (removalCount > 0) {
            ChangeNotifier.notifyItem(cameraSettings, timelineParams);
        }
        return new RemoveEntriesParams.Result(removalCount);
    }

}
