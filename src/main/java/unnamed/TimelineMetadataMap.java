/*
 * Keeps card details keyed by id, plus reaction lists by key, and turns them into NavigationItem
 * trees and FeedbackInfo headers. getItem looks up one entry and copies its fields onto a
 * NavigationItem. It converts the entry's target behavior with mapFeedbackBehavior and resolves
 * its tags as child ids through the same lookup. toTimelineHeader resolves a contact's names in
 * the same way.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class TimelineMetadataMap {
    /**
     * Shared instance whose two maps are both empty.
     */
    public static final TimelineMetadataMap EMPTY = new TimelineMetadataMap(MapUtil.emptyMap(), MapUtil.emptyMap());

    public final Map<String, CardDetails> entities;
    public final Map<String, List<ImmediateReaction2>> actionsByKey;

    public TimelineMetadataMap(Map<String, CardDetails> entities, Map<String, List<ImmediateReaction2>> actionsByKey) {
        this.entities = ImmutableMapUtil.copyOf(entities);
        this.actionsByKey = ImmutableMapUtil.copyOf(actionsByKey);
    }

    /**
     * Converts each recognized behavior subtype into its matching builder result. Null input
     * returns null; an unrecognized subtype is reported to ErrorReporter and also gives null, so
     * the item is built without a ref.
     */
    private static SubtypeRegistry mapFeedbackBehavior(FeedbackBehavior behavior) {
        if (behavior == null)
            return null;

        else if (behavior instanceof DurationSpec)
            return new ItemIdentity.Builder().setItemId(((DurationSpec) behavior).itemId).createInstance();

        else if (behavior instanceof SourcedBehavior) {
            SourcedBehavior mixedBehavior = ((SourcedBehavior) behavior);
            return new SourcedFeedback.Builder()
                    .setItemId(mixedBehavior.itemId)
                    .setSource(mixedBehavior.source)
                    .createInstance();
        }
        else if (behavior instanceof KeyedBehavior)
            return new KeyedItem2.KeyedItemBuilder().setKey(((KeyedBehavior) behavior).key).createInstance();

        else if (behavior instanceof ValueHolder3)
            return new TimedSnapshot.Builder()
                    .setDuration(((ValueHolder3) behavior).value)
                    .createInstance();

        else if (behavior instanceof LinkedBehavior)
            return new LinkedFeedback.Builder().setItemId(((LinkedBehavior) behavior).itemId).createInstance();

        else {
            ErrorReporter.report(new IllegalArgumentException("Unexpected TimelineRichFeedbackBehavior type: " + behavior.getClass()));
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TimelineMetadataMap that = (TimelineMetadataMap) o;
        // Only entities decides equality and the hash, so two instances differing just in
        // actionsByKey are equal.
        return ObjectUtils.equal(entities, that.entities);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(entities);
    }

    private List<NavigationItem> mapIds(List<String> ids) {
        // Each id goes through getItem, so an id with no entry in entities maps to null.
        return IterablesUtil.toList(IterablesUtil.transformEach(ids, this::getItem));
    }

    public NavigationItem getItem(String key) {
        CardDetails details = entities.get(key);
        // An unknown key returns null rather than throwing.
        if (details == null) return null;

        NavigationItem.ItemBuilder builder = new NavigationItem.ItemBuilder()
                .setName(details.key)
                .setTitle(details.label)
                .setImageUrl(details.description)
                .setSubtitle(details.summary)
                .setSlug(details.footer)
                .setEnabled(details.enabled)
                .setOrder(details.count)
                .setSort(details.style)
                .setRef(mapFeedbackBehavior(details.target))
                .setKind(details.mode);
        // Children are set only for a non-empty tag list, and each tag is an id looked up again
        // through getItem.
        if (!CollectionUtils.isEmpty(details.tags))
            builder.setChildren(mapIds(details.tags));

        return builder.build();
    }

    public FeedbackInfo toTimelineHeader(ContactSelection contact) {
        return new FeedbackInfo.Builder()
                .setNames(mapIds(contact.names))
                .setLabel(contact.label)
                .setSource(contact.source)
                .build();
    }
}
