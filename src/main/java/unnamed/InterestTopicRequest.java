/*
 * Turns a timeline entry that points at an interest topic into an InterestTopicItem builder. The
 * constructor keeps the topic reference and passes the shared entry fields to the base entry.
 * createItemBuilder then looks the topic up in the global objects and copies the topic, the entry
 * fields, an optional header and the tree entry onto a new builder.
 */
package unnamed;

import com.twitter.util.InvalidDataException;

/**
 * Timeline entry for an interest topic.
 */
public class InterestTopicRequest extends BaseTimelineEntry implements BaseTimelineEntry.BuilderFactory {
    private final InterestTopicReference interestTopicKey;

    public InterestTopicRequest(String entryKey, long sortIndex, ClientEventInfo clientEventInfo,
                                ContactSelection contactSelection, long flags, boolean isSelfThread,
                                InterestTopicReference interestTopicKey, TreeEntry treeEntry) {
        super(entryKey, sortIndex, clientEventInfo, contactSelection, flags, isSelfThread,
                null, treeEntry);
        this.interestTopicKey = interestTopicKey;
    }

    @Override
    public EventBase.Builder createItemBuilder(final GlobalObjects globalObjects, final TimelineMetadataMap timelineMetadataMap) {
        InterestTopic interestTopic = globalObjects.findInterestTopic(interestTopicKey.topicId);
        // A failed lookup is only reported, not thrown, so the builder still receives the null
        // topic and building goes on.
        if (interestTopic == null) {
            ErrorReporter.logException(new InvalidDataException("Topic lookup in interestTopic map failed"));
        }

        EventBase.Builder builder = (InterestTopicItem.Builder) new InterestTopicItem.Builder()
                .setInterestTopic(interestTopic)
                .setTopicReference(interestTopicKey)
                .setEntryKey(entryKey).setSortIndex(sortIndex)
                .setFlags(flags).setClientEventInfo(clientEventInfo);
        // The header is built from the metadata map only when a contact selection is set;
        // otherwise the header is null.
        return ((InterestTopicItem.Builder) builder.setHeader(contactSelection != null ? timelineMetadataMap.toTimelineHeader(contactSelection) : null))
                .setTreeEntry(treeEntry);
    }
}
