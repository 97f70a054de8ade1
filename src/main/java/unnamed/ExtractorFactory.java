/*
 * Answers an item-count request for a timeline. It builds a TimelineIdentifier from the builder
 * factory's type, tag and owner id, then asks the lists schema for the count with the change
 * notifier and wraps that number in a Result.
 */
package unnamed;

public final class ExtractorFactory {

	private final ChangeNotifier platform;
	private final ListsSchema extractorConfig;

	public ExtractorFactory(ChangeNotifier platform, ListsSchema listsSchema) {
		extractorConfig = listsSchema;
		this.platform = platform;
	}

	public ItemCountRequest.Result createResult(ItemCountRequest request, ThreadContext threadContext, TimelineMetadataMap metadataMap, Topic2.TopicBuilderFactory builderFactory, RequestOptions requestOptions) {
		TimelineIdentifier timelineidentifier = (
			new TimelineIdentifier.Builder()).setTimelineType(builderFactory.timelineType).setTimelineTag(builderFactory.timelineTag).setOwnerId(builderFactory.ownerId).build();
		int i = extractorConfig.getItemCount(timelineidentifier, platform);
		return new ItemCountRequest.Result(i);
	}
}
