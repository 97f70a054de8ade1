/*
 * Holds a timeline snapshot: its entries, sort metadata, a cursor and an id. The constructor fills
 * in defaults, and equality looks only at entries, sort order and cursor. It is built through
 * TimelineStateBuilder, whose isValidBase additionally requires entries to be set.
 */
package unnamed;

import java.util.List;

public class TimelineState2 {
  public final List<ImmediateReaction2> entries;

  public final TimelineMetadataMap sortOrder;

  public final TimelineCursor cursor;

  @NonNullField
  public final String timelineId;

  public TimelineState2(TimelineStateBuilder timelineStateBuilder) {
    // A null id becomes "no-timeline-id", keeping the field non-null as its annotation states.
    timelineId = Preconditions2.defaultIfNull(TimelineStateBuilder.readTimelineId(timelineStateBuilder),
            "no-timeline-id");
    // Entries are copied with ActionList.copyOf instead of keeping the builder's list.
    entries = ActionList.copyOf(TimelineStateBuilder.readEntries(timelineStateBuilder));
    // A null sort order becomes TimelineMetadataMap.EMPTY.
    sortOrder = Preconditions2.defaultIfNull(TimelineStateBuilder.readSortOrder(timelineStateBuilder),
            TimelineMetadataMap.EMPTY);
    cursor = TimelineStateBuilder.readCursor(timelineStateBuilder);
  }

  /**
   * timelineId is not compared, so two states that differ only in id are equal. For example, ids
   * "a" and "b" with the same entries, sort order and cursor give true.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TimelineState2 other = (TimelineState2) obj;
    if (!ObjectUtils.equals(entries, other.entries) || !ObjectUtils.equals(sortOrder,
            other.sortOrder) || !ObjectUtils.equals(cursor, other.cursor)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields equals compares, keeping equal objects' hash codes equal.
    return ObjectUtils.hash(new Object[] {entries, sortOrder, cursor});
  }

  public final static class TimelineStateBuilder extends Builder<TimelineState2> {
    private String timelineId;

    private List<ImmediateReaction2> entries;

    private TimelineMetadataMap sortOrder;

    private TimelineCursor cursor;

    public TimelineStateBuilder() {
    }

    static String readTimelineId(TimelineStateBuilder timelineStateBuilder) {
      return timelineStateBuilder.timelineId;
    }

    static List readEntries(TimelineStateBuilder timelineStateBuilder) {
      return timelineStateBuilder.entries;
    }

    static TimelineCursor readCursor(TimelineStateBuilder timelineStateBuilder) {
      return timelineStateBuilder.cursor;
    }

    static TimelineMetadataMap readSortOrder(TimelineStateBuilder timelineStateBuilder) {
      return timelineStateBuilder.sortOrder;
    }

    public TimelineStateBuilder setTimelineId(String str) {
      timelineId = str;
      return this;
    }

    public TimelineStateBuilder setEntries(List<ImmediateReaction2> list) {
      entries = list;
      return this;
    }

    public TimelineStateBuilder setCursor(TimelineCursor timelineCursor) {
      cursor = timelineCursor;
      return this;
    }

    public TimelineStateBuilder setSortOrder(TimelineMetadataMap metadataMap) {
      sortOrder = metadataMap;
      return this;
    }

    /**
     * Adds the rule that entries must be set on top of the base validity check; the other slots
     * may stay null because the constructor defaults or accepts them.
     */
    @Override
    public boolean isValidBase() {
      return super.isValidBase() && entries != null;
    }

    @Override
    protected TimelineState2 createInstance() {
      return new TimelineState2(this);
    }
  }
}
