/*
 * Timeline entry that carries an EntryAnnotation and turns it into an AnnotatedTimelineItem
 * builder filled from the annotation and the base entry fields. Equality and hashing combine the
 * base class state with the annotation.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AnnotatedEntry extends BaseTimelineEntry implements BaseTimelineEntry.BuilderFactory {

    @NonNull
    public final EntryAnnotation metadata;

    public AnnotatedEntry(String entryId,
            long sortIndex,
            ClientEventInfo clientEventInfo,
            ContactSelection contactSelection,
            long timestamp,
            EntryAnnotation annotation,
            boolean isPinned,
            TreeEntry treeEntry) {
        super(entryId, sortIndex, clientEventInfo, contactSelection, timestamp, isPinned, null, treeEntry);
        this.metadata = annotation;
    }

    @Override
    public AnnotatedTimelineItem.Builder createItemBuilder(ThreadContext threadContext,
            TimelineMetadataMap metadataMap) {
        // The author is not stored on the entry; it is looked up in threadContext by the
        // annotation's authorId.
        TwitterUser author = threadContext.getUser(this.metadata.authorId);
        // The casts keep the chain typed as AnnotatedTimelineItem.Builder so the later setters
        // stay reachable. displayContext is resolved through metadataMap only when it is non-null;
        // otherwise null is set.
        AnnotatedTimelineItem.Builder builder = ((AnnotatedTimelineItem.Builder) ((AnnotatedTimelineItem.Builder) new AnnotatedTimelineItem.Builder()
                .setAuthor(author)
                .setBody(this.metadata.body)
                .setHeadline(this.metadata.headline)
                .setStyle(this.metadata.style)
                .setSortIndex(this.sortIndex)
                .setEntryId(this.entryId)
                .setActionUrl(this.metadata.actionUrl))
                .setDisplayContext(this.displayContext != null ? metadataMap.getMetadata(this.displayContext) : null))
                .setEventInfo(this.eventInfo)
                .setTimestamp(this.timestamp)
                .setPinned(this.pinned)
                .setExtras(this.metadata.extras);
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof admits subclasses; equality then needs both the base fields and metadata to
        // match.
        if (!(o instanceof AnnotatedEntry)) {
            return false;
        }

        AnnotatedEntry that = (AnnotatedEntry) o;
        return super.equals(o) && ObjectUtils.equals(this.metadata, that.metadata);
    }

    @Override
    public int hashCode() {
        // Mixes metadata with the base hash, the same parts equals compares.
        return ObjectUtils.hash(this.metadata, super.hashCode());
    }
}
