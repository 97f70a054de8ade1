/*
 * A timeline entry that keeps a ResultBuilder and converts itself into a ParticipantListBuilder.
 * That builder carries the entry's sort index, event info, key, timestamp, tree entry and resolved
 * headers.
 */
package unnamed;

import java.util.List;

public class ScopedRequestItem extends BaseTimelineEntry implements BaseTimelineEntry.BuilderProvider {

  public final ResultBuilder requestInfo;

  public ScopedRequestItem(
      String entryKey,
      long sortIndex,
      ClientEventInfo clientEventInfo,
      ContactSelection promotedContent,
      long timestamp,
      ResultBuilder requestInfo,
      boolean pinned,
      TreeEntry treeEntry) {

    super(entryKey,
        sortIndex,
        clientEventInfo,
        promotedContent,
        timestamp,
        pinned,
        null,
        treeEntry);
    this.requestInfo = requestInfo;
  }


  @Override
  public ParticipantListBuilder createBuilder(GlobalObjects globalObjects, TimelineMetadataMap helper) {
    // Each header key in requestInfo is resolved through globalObjects, keeping the keys' order in
    // the header list.
    List<TimelineHeader> xHeaders = IterablesUtil.toList(
        IterablesUtil.map(requestInfo.headerKeys, globalObjects::resolve)
    );

    // The builder's content comes from requestInfo, given the same globalObjects and helper.
    TimelineItem.Builder builder = (ParticipantListBuilder) new ParticipantListBuilder(
        requestInfo.createContent(globalObjects, helper))
        .setSortIndex(sortIndex)
        .setClientEventInfo(clientEventInfo)
        .setEntryKey(entryKey);
    // Promoted content goes through helper.convert only when present, and otherwise the builder
    // gets null.
    ContactSelection promotedContent = this.promotedContent;
    return ((ParticipantListBuilder) ((ParticipantListBuilder) builder.setPromotedContent(
        promotedContent != null ? helper.convert(promotedContent) : null))
        .setTimestamp(timestamp))
        .setHeaders(xHeaders)
        .setTreeEntry(treeEntry);
  }
}
